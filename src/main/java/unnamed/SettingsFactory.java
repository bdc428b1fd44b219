/*
 * Dagger factory that gives out the MineApiBundle15 MemberInfoView held by a SettingsModule,
 * through get and provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<MineApiBundle15.MemberInfoView> {
    private final SettingsModule module;

    public SettingsFactory(SettingsModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle15.MemberInfoView get() {
        return provide();
    }

    public MineApiBundle15.MemberInfoView provide() {
        // A null view in the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle15.MemberInfoView> create(SettingsModule module) {
        return new SettingsFactory(module);
    }

    /**
     * Proxies {@link SettingsModule#getValue}.
     */
    public static MineApiBundle15.MemberInfoView provideStatic(SettingsModule instance) {
        // Returns the module's value as is, skipping the null check that provide applies.
        return instance.getValue();
    }
}
