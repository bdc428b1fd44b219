/*
 * Activity-scoped presenter that keeps the model, the view and four injected collaborators, and
 * starts no requests of its own. Its only behaviour is releasing those references in detach.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class EmptyPresenter extends BasePresenter2<ContractStubs.Presenter, ContractStubs.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public EmptyPresenter(ContractStubs.Presenter model, ContractStubs.View2 view,
                          DataRepository repository,
                          Application application,
                          AccountManager scheduler,
                          Navigator preferences) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.scheduler = scheduler;
        this.preferences = preferences;
    }

    @Override
    public void detach() {
        // The base detach runs first. The four injected references are then set to null, so the
        // presenter stops holding them once it is detached.
        super.detach();
        this.repository = null;
        this.preferences = null;
        this.scheduler = null;
        this.application = null;
    }
}
