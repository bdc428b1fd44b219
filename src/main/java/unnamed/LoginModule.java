package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies LoginActivity as the login view and LoginModel as its HomeContracts.Presenter.
 */
@Module
public class LoginModule {
    private HomeContracts.View2 view;

    public LoginModule(HomeContracts.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContracts.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HomeContracts.Presenter provideModel(LoginModel model) {
        return model;
    }
}
