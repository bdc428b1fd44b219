package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ConfigModule {

    private MineApiBundle07.AppUpdateView value;

    public ConfigModule(MineApiBundle07.AppUpdateView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle07.AppUpdateView getValue() {
        return value;
    }

    /**
     * Returns the repository itself as the model, so AppUpdateRepository must stay assignable to
     * MineApiBundle07.AppUpdateModel.
     */
    @Provides
    @ActivityScope
    MineApiBundle07.AppUpdateModel adapt(AppUpdateRepository repository) {
        return repository;
    }

    /**
     * Supplies the user view and exposes HomeFragmentPresenter as UserContract.Model within one
     * presenter scope. (It stood beside this module under the same name.)
     */
    @ModuleDeclaration
    public static class User {
        private UserContract.View2 view;

        public User(UserContract.View2 view) {
            this.view = view;
        }

        @Provides
        @PresenterScope
        UserContract.View2 provideConfig() {
            return view;
        }

        @Provides
        @PresenterScope
        UserContract.Model provideConfigAdapter(HomeFragmentPresenter presenter) {
            return presenter;
        }
    }
}
