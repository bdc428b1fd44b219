package unnamed;

import dagger.internal.Preconditions;

/**
 * The null checks the hand-wired components run on modules, component methods and provided
 * values. Each hands on to Dagger's Preconditions, which throws NullPointerException.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
