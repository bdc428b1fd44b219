package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * A model built by its factory from the app's services, like the other request models; no screen
 * asks it for a request, so it holds its collaborators only.
 */
@ActivityScope
public class RentalPresenter3 extends BasePresenter<ServiceContainer, AppPreferences> {
    private Gson gson;
    private Application application;

    @Inject
    public RentalPresenter3(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }
}
