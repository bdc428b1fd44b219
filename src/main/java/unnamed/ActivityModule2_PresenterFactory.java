/*
 * Dagger factory behind the presenter binding of ActivityModule2. Each get pulls a
 * PlatformPackagePresenter from the provider and passes it through module.presenter, which returns
 * it unchanged; the factory itself caches nothing.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MapQueryContract2.Presenter by handing the PlatformPackagePresenter from its provider to
 * ActivityModule2.
 */
public final class ActivityModule2_PresenterFactory implements Factory<MapQueryContract2.Presenter> {
    private final ActivityModule2 module;
    private final Provider<PlatformPackagePresenter> presenterProvider;

    public ActivityModule2_PresenterFactory(ActivityModule2 module, Provider<PlatformPackagePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MapQueryContract2.Presenter get() {
        // Throws a NullPointerException with this message if the module ever yields null, because
        // the binding is not marked @Nullable.
        return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapQueryContract2.Presenter> create(ActivityModule2 module, Provider<PlatformPackagePresenter> presenterProvider) {
        return new ActivityModule2_PresenterFactory(module, presenterProvider);
    }
}
