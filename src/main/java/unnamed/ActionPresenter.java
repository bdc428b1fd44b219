/*
 * Presenter for the ScreenContract screen that stores its injected collaborators and releases them
 * on destroy; it defines no requests of its own, so its behaviour beyond that comes from
 * BasePresenter2.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class ActionPresenter extends BasePresenter2<ScreenContract.Presenter, ScreenContract.View2> {

    private Application application;
    private AccountManager settings;
    private DataRepository dataSource;
    private Navigator userStore;

    @Inject
    public ActionPresenter(ScreenContract.Presenter model, ScreenContract.View2 view, DataRepository repositoryManager, Application application, AccountManager settings, Navigator userStore) {
        super(model, view);
        this.dataSource = repositoryManager;
        this.application = application;
        this.settings = settings;
        this.userStore = userStore;
    }

    /**
     * Base cleanup runs first, then each held reference is set to null so this activity-scoped
     * object no longer keeps the Application or its collaborators reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataSource = null;
        this.userStore = null;
        this.settings = null;
        this.application = null;
    }
}
