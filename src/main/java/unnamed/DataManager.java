package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide object handed to the presenters by the app component.
 */
@Singleton
public class DataManager {
    @Inject
    public DataManager() {
    }
}
