/*
 * Dagger module that supplies a ContactView given at construction and binds ContactRepository as
 * ContactModel, both under @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SessionModule2 {

    private ContactContract.ContactView value;

    public SessionModule2(ContactContract.ContactView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    ContactContract.ContactView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    ContactContract.ContactModel adapt(ContactRepository repository) {
        // Returns the repository itself, typed as ContactModel.
        return repository;
    }
}
