/*
 * Dagger factory that returns the ItemListView held by a DeviceModule, either through an
 * instance's get and provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceFactory implements Factory<MineApiBundle17.ItemListView> {
    private final DeviceModule module;

    public DeviceFactory(DeviceModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle17.ItemListView get() {
        return provide();
    }

    public MineApiBundle17.ItemListView provide() {
        // Throws NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle17.ItemListView> create(DeviceModule module) {
        return new DeviceFactory(module);
    }

    /**
     * Proxies {@link DeviceModule#getValue}.
     */
    public static MineApiBundle17.ItemListView provideStatic(DeviceModule instance) {
        // Returns the module's value directly; no null check is made on this route.
        return instance.getValue();
    }
}
