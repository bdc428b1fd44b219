package unnamed;

import dagger.Provides;

/**
 * Module of the goods search screens: the screen itself, and SearchUpperAndLowerUseCase as its
 * model.
 */
@ModuleDeclaration
public class SearchModule {
    private MineApiBundle06.AccountView view;

    public SearchModule(MineApiBundle06.AccountView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    MineApiBundle06.AccountView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    MineApiBundle06.AccountModel providePresenter(SearchUpperAndLowerUseCase useCase) {
        return useCase;
    }
}
