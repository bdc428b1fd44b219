/*
 * Presenter binding RecordContract2.RecordModel and RecordContract2.RecordView through
 * BasePresenter2, holding four more injected collaborators in fields; it declares no request
 * methods of its own.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class CollectionPresenter extends
        BasePresenter2<RecordContract2.RecordModel, RecordContract2.RecordView> {

    private DataRepository useCase;
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public CollectionPresenter(RecordContract2.RecordModel model, RecordContract2.RecordView view, DataRepository useCase,
                               Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    @Override
    public void release() {
        // model and view are left to the base release; only this class's four fields are nulled
        // here.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
