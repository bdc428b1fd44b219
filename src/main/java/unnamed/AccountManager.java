package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide object handed to the presenters by the app component, built on the Kernel.
 */
@Singleton
public class AccountManager {
    private final Kernel kernel;

    @Inject
    public AccountManager(Kernel kernel) {
        this.kernel = kernel;
    }
}
