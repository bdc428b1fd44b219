// Stand-in for io.rx_cache2.Reply (RxCache, not served by any registry): the type of a cached
// provider's answer, which UserApi names.
package io.rx_cache2;

public final class Reply<T> {
}
