/*
 * Dagger factory that returns the view held by a StreamModule. get() throws a NullPointerException
 * with the message shown when the module was built with a null view.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in StreamModule, the same object on every get().
 */
public final class StreamBundleFactory implements Factory<StreamHolder.View> {
    private final StreamModule module;

    public StreamBundleFactory(StreamModule module) {
        this.module = module;
    }

    @Override
    public StreamHolder.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StreamHolder.View> create(StreamModule module) {
        return new StreamBundleFactory(module);
    }
}
