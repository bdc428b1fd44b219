/*
 * Each get() asks the service provider for a PersonalDataService, lets PersonalDataModule return
 * it typed as the contract's Requests, and rejects a null result with a NullPointerException
 * carrying the given message.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the requests through PersonalDataModule from the PersonalDataService provider.
 */
public final class PersonalDataRequestsModule implements Factory<PersonalDataContract.Requests> {
    private final PersonalDataModule module;

    private final Provider<PersonalDataService> serviceProvider;

    public PersonalDataRequestsModule(PersonalDataModule module, Provider<PersonalDataService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PersonalDataContract.Requests get() {
        // serviceProvider.get() runs before provideRequests, so an exception while building the
        // service surfaces from this call.
        return Preconditions.checkNotNull(module.provideRequests(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalDataContract.Requests> provideRequests(PersonalDataModule module, Provider<PersonalDataService> serviceProvider) {
        return new PersonalDataRequestsModule(module, serviceProvider);
    }
}
