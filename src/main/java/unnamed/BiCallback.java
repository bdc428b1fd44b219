package unnamed;

/**
 * A callback taking two values, such as a countdown's tick and whether it has finished.
 */
public interface BiCallback<T, U> {
    void accept(T t, U u);
}
