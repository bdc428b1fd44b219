package unnamed;

import dagger.Provides;

/**
 * Supplies the upgrade application view and exposes OpenUpgradeRepository as its model within one
 * presenter scope.
 */
@ModuleDeclaration
public class OpenUpgradeModule {
    private ListQueryContract.View view;

    public OpenUpgradeModule(ListQueryContract.View view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    ListQueryContract.View provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    ListQueryContract.Model providePresenter(OpenUpgradeRepository repository) {
        return repository;
    }
}
