/*
 * RxCache provider interface: getUsers wraps a source Observable of users and returns its result
 * inside a Reply.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.entity.User;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public interface UserApi {

    /**
     * Cached results expire after two minutes; the DynamicKey selects the cache entry, and the
     * EvictDynamicKey decides whether that entry is cleared before the call.
     */
    @LifeCache(duration = 2L, timeUnit = TimeUnit.MINUTES)
    public Observable<Reply<List<User>>> getUsers(
            final Observable<List<User>> mObservable,
            final DynamicKey user,
            final EvictDynamicKey mLoadListener);

}
