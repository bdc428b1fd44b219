/*
 * Presenter with no request methods of its own: model and preferences go to BasePresenter, and the
 * Gson and Application it keeps are set to null in onDestroy().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@PresenterScope
public class PresenterWithoutRequest extends BasePresenter<ServiceContainer, AppPreferences>
        implements EmptyContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public PresenterWithoutRequest(ServiceContainer model, AppPreferences dataManager,
                                   Gson gson, Application application) {
        super(model, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while both fields are still set.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
