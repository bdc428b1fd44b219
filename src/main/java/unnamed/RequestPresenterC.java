/*
 * Fulfils the ReturnContract model type with no request methods of its own. It passes the
 * ServiceContainer and AppPreferences to the base class, holds the Gson and Application, and
 * clears both in onDestroy after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class RequestPresenterC extends BasePresenter<ServiceContainer, AppPreferences>

        implements ReturnContract.ReturnModel {

    private Gson gson;

    private Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Inject
    public RequestPresenterC(ServiceContainer apiService, AppPreferences repository, Gson gson, Application application) {
        super(apiService, repository);
        this.gson = gson;
        this.application = application;
    }
}
