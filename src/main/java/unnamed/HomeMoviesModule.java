package unnamed;

import dagger.Provides;

/**
 * Gives the videos tab of the home page its view and the SettingsContract model that HomeMoviesPresenter implements.
 */
@ModuleDeclaration
public class HomeMoviesModule {
    private SettingsContract.View2 view;

    public HomeMoviesModule(SettingsContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingsContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SettingsContract.Model provideModel(HomeMoviesPresenter model) {
        return model;
    }
}
