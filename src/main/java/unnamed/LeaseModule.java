package unnamed;

import dagger.Provides;

/**
 * Gives LeaseFrgmentFragment its view and the ContractStubs model, which sends no requests.
 */
@ModuleDeclaration
public class LeaseModule {
    private ContractStubs.View2 view;

    public LeaseModule(ContractStubs.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContractStubs.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ContractStubs.Presenter provideModel(LeaseModel model) {
        return model;
    }
}
