package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Model of the lease page. The page only shows its layout, so there is no request here.
 */
@ActivityScope
public class LeaseModel extends BasePresenter<ServiceContainer, AppPreferences> implements ContractStubs.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public LeaseModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
