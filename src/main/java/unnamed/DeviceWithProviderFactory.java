/*
 * Dagger factory for ItemListModel: each call takes a ListPresenter from the provider and passes
 * it through DeviceModule.adapt, which returns that same object as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceWithProviderFactory implements Factory<MineApiBundle17.ItemListModel> {
    private final DeviceModule module;

    private final Provider<ListPresenter> provider;

    public DeviceWithProviderFactory(DeviceModule module, Provider<ListPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MineApiBundle17.ItemListModel get() {
        return provide();
    }

    public MineApiBundle17.ItemListModel provide() {
        // The provider is consulted each time. A null from the provider or from adapt raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle17.ItemListModel> create(DeviceModule module, Provider<ListPresenter> provider) {
        return new DeviceWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link DeviceModule#adapt}.
     */
    public static MineApiBundle17.ItemListModel provideAdapted(DeviceModule instance, ListPresenter provider) {
        // Static route for a ListPresenter the caller already holds; unlike provide, it has no
        // null check.
        return instance.adapt(provider);
    }
}
