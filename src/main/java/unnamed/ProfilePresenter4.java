/*
 * Presenter binding ReturnContract.ReturnModel and ReturnContract.ReturnView through
 * BasePresenter2, keeping four more injected collaborators in fields; it declares no request
 * methods of its own.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter4 extends
        BasePresenter2<ReturnContract.ReturnModel, ReturnContract.ReturnView> {

    private DataRepository useCase;
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public ProfilePresenter4(ReturnContract.ReturnModel model, ReturnContract.ReturnView view, DataRepository useCase,
                             Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    @Override
    public void release() {
        // model and view are left to the base release; only the four fields declared here are
        // nulled.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
