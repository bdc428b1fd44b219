/*
 * Holds the injected Gson and Application for the order contract's model and releases both on
 * destroy; it declares no request methods of its own.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterC extends BasePresenter<ServiceContainer, AppPreferences> implements OrderContract.Model {
    private Gson gson;
    private Application application;


    @Inject
    public AccountPresenterC(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls both fields only after the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
