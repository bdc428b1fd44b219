package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wraps a factory so that its value is created once and then shared: the work is Dagger's
 * DoubleCheck.provider. of and provider are the two names the components use for it.
 */
public final class SingletonProvider {
    private SingletonProvider() {
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <T> Provider<T> provider(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
