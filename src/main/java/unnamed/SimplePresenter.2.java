package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * Presenter for EmptyContract. It sends no requests and only stores the injected collaborators.
 */
@brw
public class SimplePresenter extends bse<EmptyContract.Presenter, EmptyContract.View2> {

    private fiu repository;
    private Application application;
    private btg preferences;
    private bqu navigator;

    @Inject
    public SimplePresenter(EmptyContract.Presenter model, EmptyContract.View2 view, fiu repository, Application application, btg preferences, bqu navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Drops the four injected references once super.a() has returned.
     */
    @Override
    public void a() {
        super.a();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
    }
}
