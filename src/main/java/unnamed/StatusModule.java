/*
 * Provides the ProfileContract.View2 passed to its constructor and exposes the injected
 * HomeMobileGamesPresenter as ProfileContract.Model, both bound under PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class StatusModule {
    private ProfileContract.View2 view;

    public StatusModule(ProfileContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    ProfileContract.View2 provideStatus() {
        return view;
    }

    @Provides
    @PresenterScope
    ProfileContract.Model provideStatusAdapter(HomeMobileGamesPresenter presenter) {
        return presenter;
    }
}
