package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The submit-comment screen's model: it sends nothing itself and only lets go of what it holds
 * when the screen is gone.
 */
@ActivityScope
public class ContactRepository extends BasePresenter<ServiceContainer, AppPreferences>
        implements ContactContract.ContactModel {
    private Gson gson;
    private Application application;

    @Inject
    public ContactRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
