/*
 * Dagger factory for RentalListContract.Model on the notification settings screen. get obtains a
 * NotiSetupRepository from its provider and routes it through NotiSetupModule.providePresenter,
 * which returns that repository itself as the model.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model by passing the provider's NotiSetupRepository through
 * NotiSetupModule.providePresenter on every get().
 */
public final class NotiSetupModule_ProvidePresenterFactory implements Factory<RentalListContract.Model> {
    private final NotiSetupModule module;

    private final Provider<NotiSetupRepository> repositoryProvider;

    public NotiSetupModule_ProvidePresenterFactory(NotiSetupModule module, Provider<NotiSetupRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RentalListContract.Model get() {
        // checkNotNull turns a null from providePresenter into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static method is named provide rather than create; it only calls the constructor.
     */
    public static Factory<RentalListContract.Model> provide(NotiSetupModule module, Provider<NotiSetupRepository> repositoryProvider) {
        return new NotiSetupModule_ProvidePresenterFactory(module, repositoryProvider);
    }
}
