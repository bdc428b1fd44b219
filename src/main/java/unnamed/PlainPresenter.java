/*
 * Declares no request methods of its own for ThirdContract.ThirdModel. It passes the first two
 * injected arguments to BasePresenter, keeps Gson and Application in fields, and nulls both in
 * onDestroy after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class PlainPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements ThirdContract.ThirdModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlainPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
