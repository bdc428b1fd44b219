package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Caches a scoped binding for the life of its component, like Dagger's DoubleCheck.provider, to
 * which each of create, provide and wrap hands on.
 */
public final class ScopedProvider {
    private ScopedProvider() {
    }

    public static <T> Provider<T> create(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <T> Provider<T> provide(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <T> Provider<T> wrap(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
