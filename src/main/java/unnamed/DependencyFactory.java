package unnamed;

import dagger.internal.Factory;

/**
 * A factory for a presenter built from its providers; get creates a new instance on each call.
 */
public interface DependencyFactory<T> extends Factory<T> {
}
