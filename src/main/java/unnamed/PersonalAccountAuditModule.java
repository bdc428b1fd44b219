package unnamed;

import dagger.Provides;

/**
 * Module of the account audit screens: the screen itself, and PersonalAccountAuditService as its requests.
 */
@ModuleDeclaration
public class PersonalAccountAuditModule {
    private PersonalAccountAuditContract.IView view;

    public PersonalAccountAuditModule(PersonalAccountAuditContract.IView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    PersonalAccountAuditContract.IView provideCallbacks() {
        return view;
    }

    @Provides
    @PresenterScope
    PersonalAccountAuditContract.Requests provideRequests(PersonalAccountAuditService service) {
        return service;
    }
}
