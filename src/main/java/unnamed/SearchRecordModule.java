package unnamed;

import dagger.Provides;

/**
 * Gives SearchRecordActivity its view and the ListContract model, TokenRequestPresenter (the hot
 * games shown under the search box).
 */
@ModuleDeclaration
public class SearchRecordModule {
    private ListContract.View2 view;

    public SearchRecordModule(ListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ListContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ListContract.Presenter providePresenter(TokenRequestPresenter repository) {
        return repository;
    }
}
