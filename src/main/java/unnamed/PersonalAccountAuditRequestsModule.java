/*
 * Each get() asks the service provider for an instance, lets PersonalAccountAuditModule return it
 * typed as the contract's Requests, and rejects a null result with a NullPointerException carrying
 * the given message.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the requests through PersonalAccountAuditModule from the PersonalAccountAuditService provider.
 */
public final class PersonalAccountAuditRequestsModule implements Factory<PersonalAccountAuditContract.Requests> {
    private final PersonalAccountAuditModule module;

    private final Provider<PersonalAccountAuditService> serviceProvider;

    public PersonalAccountAuditRequestsModule(PersonalAccountAuditModule module, Provider<PersonalAccountAuditService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PersonalAccountAuditContract.Requests get() {
        // serviceProvider.get() runs before provideRequests, so an exception while building the
        // service surfaces from this call.
        return Preconditions.checkNotNull(module.provideRequests(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalAccountAuditContract.Requests> provideRequests(PersonalAccountAuditModule module, Provider<PersonalAccountAuditService> serviceProvider) {
        return new PersonalAccountAuditRequestsModule(module, serviceProvider);
    }
}
