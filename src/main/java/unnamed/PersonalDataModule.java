package unnamed;

import dagger.Provides;

/**
 * Module of the personal data screen: the screen itself, and PersonalDataService as its requests.
 */
@ModuleDeclaration
public class PersonalDataModule {
    private PersonalDataContract.View view;

    public PersonalDataModule(PersonalDataContract.View view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    PersonalDataContract.View provideCallbacks() {
        return view;
    }

    @Provides
    @PresenterScope
    PersonalDataContract.Requests provideRequests(PersonalDataService service) {
        return service;
    }
}
