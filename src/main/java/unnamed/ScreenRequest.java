/*
 * Presenter implementation for the screen contract. It holds injected services and declares no
 * request methods of its own, and onDestroy runs the base cleanup before clearing its Gson and
 * Application references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class ScreenRequest extends BasePresenter<ServiceContainer, AppPreferences> implements ScreenContract.Presenter{

    private Gson gson;
    private Application application;

    @Inject
    public ScreenRequest(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application){
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
