package unnamed;

import javax.inject.Provider;

/**
 * Supplies the ContactModel by handing the provider's repository to SessionModule2.adapt.
 */
public final class SessionWithProviderFactory implements dbl<ContactContract.ContactModel> {
    private final SessionModule2 module;

    private final Provider<ContactRepository> provider;

    public SessionWithProviderFactory(SessionModule2 module, Provider<ContactRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ContactContract.ContactModel b() {
        return provide();
    }

    /**
     * Asks the provider again on each call, then runs adapt's result through dbt.a with the
     * null-return message.
     */
    public ContactContract.ContactModel provide() {
        return dbt.a(module.adapt(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dbl<ContactContract.ContactModel> create(SessionModule2 module, Provider<ContactRepository> provider) {
        return new SessionWithProviderFactory(module, provider);
    }

    /**
     * Proxies {@link SessionModule2#adapt}.
     */
    public static ContactContract.ContactModel provideAdapted(SessionModule2 instance, ContactRepository provider) {
        // Calls adapt directly with no dbt.a step, unlike provide.
        return instance.adapt(provider);
    }
}
