package unnamed;

import dagger.Provides;

/**
 * Gives the home page its view and the UserContract model that HomeFragmentPresenter implements.
 */
@ModuleDeclaration
public class HomeFragmentModule {
    private UserContract.View2 view;

    public HomeFragmentModule(UserContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideModel(HomeFragmentPresenter model) {
        return model;
    }
}
