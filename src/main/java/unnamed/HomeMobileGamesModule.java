package unnamed;

import dagger.Provides;

/**
 * Gives the mobile games tab of the home page its view and the ProfileContract model that HomeMobileGamesPresenter implements.
 */
@ModuleDeclaration
public class HomeMobileGamesModule {
    private ProfileContract.View2 view;

    public HomeMobileGamesModule(ProfileContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProfileContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ProfileContract.Model provideModel(HomeMobileGamesPresenter model) {
        return model;
    }
}
