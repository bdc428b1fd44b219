package unnamed;

/**
 * Supplies the user view and exposes UserInfoPresenter as UserContract.Model within one presenter
 * scope.
 */
@ModuleDeclaration
public class ConfigModule {
    private UserContract.View2 view;

    public ConfigModule(UserContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    UserContract.View2 provideConfig() {
        return view;
    }

    @Provides
    @PresenterScope
    UserContract.Model provideConfigAdapter(UserInfoPresenter presenter) {
        return presenter;
    }
}
