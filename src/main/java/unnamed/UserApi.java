package unnamed;

import com.solrovan.ne.rentalnumber.mvp.entity.User;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;

public interface UserApi {

    @ege(a = 2L, b = TimeUnit.MINUTES)
    public Observable<egi<List<User>>> getUsers(
            final Observable<List<User>> mObservable,
            final efw user,
            final egc mLoadListener);

}
