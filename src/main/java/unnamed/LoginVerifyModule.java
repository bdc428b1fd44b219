package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies LoginVerifiActivity as the verification view and LoginVerifiModel as its ContractAB.Presenter.
 */
@Module
public class LoginVerifyModule {
    private ContractAB.View2 view;

    public LoginVerifyModule(ContractAB.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContractAB.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ContractAB.Presenter provideModel(LoginVerifiModel model) {
        return model;
    }
}
