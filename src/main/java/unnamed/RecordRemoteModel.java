/*
 * Model with no request methods of its own. It passes the ServiceContainer and AppPreferences to
 * its BasePresenter base, keeps Gson and the Application, and drops both references in onDestroy
 * after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class RecordRemoteModel extends BasePresenter<ServiceContainer, AppPreferences> implements RecordContract2.RecordModel {
    private Gson gson;
    private Application application;

    @Inject
    public RecordRemoteModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
