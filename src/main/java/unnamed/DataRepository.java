package unnamed;

import android.app.Application;

/**
 * App-wide object handed to the presenters by the app component, built from the application and
 * its Dispatcher.
 */
public class DataRepository {
    private final Application application;
    private final Dispatcher dispatcher;

    public DataRepository(Application application, Dispatcher dispatcher) {
        this.application = application;
        this.dispatcher = dispatcher;
    }
}
