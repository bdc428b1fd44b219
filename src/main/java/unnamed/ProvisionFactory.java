package unnamed;

import dagger.internal.Factory;

/**
 * A factory for a presenter built from its providers. provide returns what get returns.
 */
public interface ProvisionFactory<T> extends Factory<T> {
    T provide();
}
