package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * Presenter of the blacklist home screen. Its pages load their own lists, so it sends nothing
 * itself; it holds the screen and its model until the screen is gone.
 */
@PresenterScope
public class BlackListHomePresenter extends BasePresenter2<ThirdContract.ThirdModel, ThirdContract.ThirdView> {
    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public BlackListHomePresenter(ThirdContract.ThirdModel model, ThirdContract.ThirdView view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.accountManager = null;
        this.navigator = null;
    }
}
