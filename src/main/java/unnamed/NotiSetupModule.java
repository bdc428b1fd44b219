package unnamed;

import dagger.Provides;

/**
 * Supplies the notification settings view and exposes NotiSetupRepository as its model within one
 * presenter scope.
 */
@ModuleDeclaration
public class NotiSetupModule {
    private RentalListContract.View view;

    public NotiSetupModule(RentalListContract.View view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    RentalListContract.View provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    RentalListContract.Model providePresenter(NotiSetupRepository repository) {
        return repository;
    }
}
