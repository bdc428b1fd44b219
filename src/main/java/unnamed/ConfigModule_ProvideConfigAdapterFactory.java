/*
 * Backs the UserContract.Model binding of ConfigModule.User. get() reaches provideConfigAdapter(),
 * which pulls a HomeFragmentPresenter and hands it to the module, while the static proxy lets a
 * caller pass both module and presenter directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserContract.Model by passing the HomeFragmentPresenter from its provider to the module.
 */
public final class ConfigModule_ProvideConfigAdapterFactory implements Factory<UserContract.Model> {

    private final ConfigModule.User module;
    private final Provider<HomeFragmentPresenter> userInfoPresenterProvider;

    public ConfigModule_ProvideConfigAdapterFactory(ConfigModule.User module, Provider<HomeFragmentPresenter> userInfoPresenterProvider) {
        this.module = module;
        this.userInfoPresenterProvider = userInfoPresenterProvider;
    }


    @Override
    public UserContract.Model get() {
        return provideConfigAdapter();
    }

    public UserContract.Model provideConfigAdapter() {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null.
        return Preconditions.checkNotNull(
        module.provideConfigAdapter(userInfoPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserContract.Model> create(ConfigModule.User module, Provider<HomeFragmentPresenter> userInfoPresenterProvider) {
        return new ConfigModule_ProvideConfigAdapterFactory(module, userInfoPresenterProvider);
    }

     /**
      * This path makes no null check, so a null from the module comes back as is.
      */
     public static UserContract.Model proxyProvideConfigAdapter(ConfigModule.User instance, HomeFragmentPresenter presenter) {
        return instance.provideConfigAdapter(presenter);
    }
}
