// Stand-in for io.rx_cache2.EvictDynamicKey (RxCache, not served by any registry): the type of the
// flag that drops the cached answer under a DynamicKey, which UserApi names.
package io.rx_cache2;

public class EvictDynamicKey {
}
