/*
 * Hands the personal data view stored in a PersonalDataModule to the injector, asking the module
 * again on every get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in PersonalDataModule.
 */
public final class PersonalDataCallbacksModule implements Factory<PersonalDataContract.View> {
    private final PersonalDataModule module;

    public PersonalDataCallbacksModule(PersonalDataModule module) {
        this.module = module;
    }

    @Override
    public PersonalDataContract.View get() {
        // A null view from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalDataContract.View> provideCallbacks(PersonalDataModule module) {
        return new PersonalDataCallbacksModule(module);
    }
}
