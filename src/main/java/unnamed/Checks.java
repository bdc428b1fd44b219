package unnamed;

import dagger.internal.Preconditions;

/**
 * Null check for the arguments a screen's view methods receive (a message, an intent). Throws
 * NullPointerException through Dagger's Preconditions.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
