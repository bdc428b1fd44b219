package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Receives the outcome of ActivityArgsHelper.request: true when every permission asked for is
 * granted.
 */
public interface PermissionConsumer<T> extends Consumer<T> {
}
