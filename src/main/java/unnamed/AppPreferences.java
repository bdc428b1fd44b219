/*
 * Injected singleton that holds the UserApi service and returns it unchanged from getService;
 * release does nothing.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferences implements BaseModel {

    private UserApi service;

    @Inject
    public AppPreferences(UserApi service) {
        this.service = service;
    }

    public UserApi getService() {
        return service;
    }

    @Override
    public void release() {

    }
}
