/*
 * Supplies the customer service screen's view from SessionModule.provideView; since the module
 * only returns the object it was constructed with, a null there makes get() throw a
 * NullPointerException with the message below.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in SessionModule, the same object on every get().
 */
public final class SessionBundleFactory implements Factory<SessionHolder.View> {
    private final SessionModule module;

    public SessionBundleFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public SessionHolder.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionHolder.View> create(SessionModule module) {
        return new SessionBundleFactory(module);
    }
}
