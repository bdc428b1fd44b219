/*
 * Dagger factory that returns the ContactView held by a SessionModule2, either through an
 * instance's get and provide or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<ContactContract.ContactView> {
    private final SessionModule2 module;

    public SessionFactory(SessionModule2 module) {
        this.module = module;
    }

    @Override
    public ContactContract.ContactView get() {
        return provide();
    }

    public ContactContract.ContactView provide() {
        // Throws NullPointerException with this message when the module was built with a null
        // view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactContract.ContactView> create(SessionModule2 module) {
        return new SessionFactory(module);
    }

    /**
     * Proxies {@link SessionModule2#getValue}.
     */
    public static ContactContract.ContactView provideStatic(SessionModule2 instance) {
        // Returns the module's value directly; no null check is made on this route.
        return instance.getValue();
    }
}
