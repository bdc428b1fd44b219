/*
 * Extends Map with two methods that each take a listener of the nested type. That type's single
 * callback receives the map and a key.
 */
package unnamed;

import java.util.Map;

public interface ObservableMap<K, V> extends Map<K, V> {
    void a(a<? extends ObservableMap<K, V>, K, V> listener);
    void b(a<? extends ObservableMap<K, V>, K, V> listener);
    abstract class a<T extends ObservableMap<K, V>, K, V> {
        public abstract void a(T observable, K key);
    }
}
