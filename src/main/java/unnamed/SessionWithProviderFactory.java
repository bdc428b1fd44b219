/*
 * Dagger factory for ContactModel: it obtains a ContactRepository from the provider and passes it
 * through SessionModule2.adapt, which returns that same object as the interface.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionWithProviderFactory implements Factory<ContactContract.ContactModel> {
    private final SessionModule2 module;

    private final Provider<ContactRepository> provider;

    public SessionWithProviderFactory(SessionModule2 module, Provider<ContactRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ContactContract.ContactModel get() {
        return provide();
    }

    public ContactContract.ContactModel provide() {
        // The provider is asked on every call. A null from the provider or from adapt raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactContract.ContactModel> create(SessionModule2 module, Provider<ContactRepository> provider) {
        return new SessionWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link SessionModule2#adapt}.
     */
    public static ContactContract.ContactModel provideAdapted(SessionModule2 instance, ContactRepository provider) {
        // Static route for a ContactRepository the caller already holds; it skips the null check
        // that provide applies.
        return instance.adapt(provider);
    }
}
