/*
 * Dagger factory that gives out the AppUpdateView stored in a ConfigModule, through get and
 * provide on an instance or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<MineApiBundle07.AppUpdateView> {
    private final ConfigModule module;

    public ConfigFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle07.AppUpdateView get() {
        return provide();
    }

    public MineApiBundle07.AppUpdateView provide() {
        // Throws NullPointerException with this message when the module was built with a null
        // view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle07.AppUpdateView> create(ConfigModule module) {
        return new ConfigFactory(module);
    }

    /**
     * Proxies {@link ConfigModule#getValue}.
     */
    public static MineApiBundle07.AppUpdateView provideStatic(ConfigModule instance) {
        // Returns the module's value as is, without the null check that provide applies.
        return instance.getValue();
    }
}
