/*
 * Hands the account audit view held by a PersonalAccountAuditModule to the injector as a Factory,
 * asking the module again on every get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in PersonalAccountAuditModule.
 */
public final class PersonalAccountAuditCallbacksModule implements Factory<PersonalAccountAuditContract.IView> {
    private final PersonalAccountAuditModule module;

    public PersonalAccountAuditCallbacksModule(PersonalAccountAuditModule module) {
        this.module = module;
    }

    @Override
    public PersonalAccountAuditContract.IView get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module holds a null view, so that case fails here rather than inside the presenter.
        return Preconditions.checkNotNull(module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalAccountAuditContract.IView> provideCallbacks(PersonalAccountAuditModule module) {
        return new PersonalAccountAuditCallbacksModule(module);
    }
}
