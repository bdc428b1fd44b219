package unnamed;

import dagger.Provides;

/**
 * Gives the PC games tab of the home page its view and the FeedbackContract model that HomePcGamesPresenter implements.
 */
@ModuleDeclaration
public class HomePcGamesModule {
    private FeedbackContract.View2 view;

    public HomePcGamesModule(FeedbackContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.Model provideModel(HomePcGamesPresenter model) {
        return model;
    }
}
