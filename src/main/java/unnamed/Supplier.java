package unnamed;

/**
 * An object that provides values of type {@code T}.
 *
 * @param <T> the provided type
 */
public interface Supplier<T> {
    /*
     * Returns an instance of the provided type.
     */
    T get();
}
