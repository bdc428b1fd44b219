/*
 * Holds the ThirdContract model and view plus four injected references without issuing any
 * requests in this class; onDetach runs the base detach and then clears those four references.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;
import unnamed.ThirdContract.ThirdModel;
import unnamed.ThirdContract.ThirdView;

@ActivityScope
public class ThirdPresenter extends BasePresenter2<ThirdModel, ThirdView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public ThirdPresenter(ThirdModel model, ThirdView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
        super(model, rootView);
        this.networkManager = networkManager;
        this.application = application;
        this.userSession = userSession;
        this.appSettings = appSettings;
    }

    /**
     * Clearing happens after super.onDetach, so the base class detaches while the references are
     * still set.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        networkManager = null;
        appSettings = null;
        userSession = null;
        application = null;
    }
}
