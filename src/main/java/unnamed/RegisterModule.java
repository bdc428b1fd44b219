/*
 * Gives the registration component its view, fixed at construction, and binds
 * RegisterDualRequestPresenter to the RegisterContract.Presenter interface. Both bindings are
 * presenter-scoped.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies RegisterActivity as the registration view and RegisterDualRequestPresenter as its
 * RegisterContract.Presenter.
 */
@Module
public class RegisterModule {
    private RegisterContract.View2 view;

    public RegisterModule(RegisterContract.View2 view) {
        this.view = view;
    }

    @PresenterScope
    @Provides
    RegisterContract.View2 provideView2() {
        return view;
    }

    @PresenterScope
    @Provides
    RegisterContract.Presenter providePresenter(RegisterDualRequestPresenter presenter) {
        return presenter;
    }
}
