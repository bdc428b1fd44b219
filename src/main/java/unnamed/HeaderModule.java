/*
 * Binds the FavoriteContract.View2 passed in at construction and returns the injected PayPresenter
 * as FavoriteContract.Model, each provision marked PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class HeaderModule {
    private FavoriteContract.View2 view;

    public HeaderModule(FavoriteContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    FavoriteContract.View2 provideHeader() {
        return view;
    }

    @Provides
    @PresenterScope
    FavoriteContract.Model provideHeaderAdapter(PayPresenter presenter) {
        return presenter;
    }
}
