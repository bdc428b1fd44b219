/*
 * Adapts PublicNumberModule's presenter binding for Dagger. The factory keeps the module and a
 * provider of WxRequestPresenter. Each get() pulls a presenter from that provider, passes it
 * through module.presenter and returns it as the screen's MapQueryContract.Presenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MapQueryContract.Presenter by handing the WxRequestPresenter from its provider to
 * PublicNumberModule.
 */
public final class PublicNumberModule_PresenterFactory implements Factory<MapQueryContract.Presenter> {
    private final PublicNumberModule module;
    private final Provider<WxRequestPresenter> presenterProvider;

    public PublicNumberModule_PresenterFactory(PublicNumberModule module, Provider<WxRequestPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MapQueryContract.Presenter get() {
        // If the result is null, checkNotNull throws a NullPointerException with this message.
        // Because module.presenter returns its argument, that happens only when the provider
        // yields null.
        return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapQueryContract.Presenter> create(PublicNumberModule module, Provider<WxRequestPresenter> presenterProvider) {
        return new PublicNumberModule_PresenterFactory(module, presenterProvider);
    }
}
