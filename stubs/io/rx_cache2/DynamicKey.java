// Stand-in for io.rx_cache2.DynamicKey (RxCache, not served by any registry): the type of the key
// that tells apart the cached answers of one provider, which UserApi names.
package io.rx_cache2;

public class DynamicKey {
}
