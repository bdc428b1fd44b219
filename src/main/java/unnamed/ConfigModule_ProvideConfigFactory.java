package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in ConfigModule.User, which is the same object on every get().
 */
public final class ConfigModule_ProvideConfigFactory implements Factory<UserContract.View2> {

    private final ConfigModule.User module;

    public ConfigModule_ProvideConfigFactory(ConfigModule.User module) {
        this.module = module;
    }

    @Override
    public UserContract.View2 get() {
        return provideConfig();
    }

    public UserContract.View2 provideConfig() {
        // A ConfigModule.User built with a null view fails here instead of injecting null.
        return Preconditions.checkNotNull(
        module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserContract.View2> create(ConfigModule.User module) {
        return new ConfigModule_ProvideConfigFactory(module);
    }

     /**
      * Skips the null check, so this can return null.
      */
     public static UserContract.View2 proxyProvideConfig(ConfigModule.User instance) {
        return instance.provideConfig();
    }
}
