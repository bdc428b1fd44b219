package unnamed;

import dagger.Provides;

/**
 * Gives the popular tab of the home page its view and the VersionContract model that HomePopularPresenter implements.
 */
@ModuleDeclaration
public class HomePopularModule {
    private VersionContract.View2 view;

    public HomePopularModule(VersionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VersionContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    VersionContract.Model provideModel(HomePopularPresenter model) {
        return model;
    }
}
