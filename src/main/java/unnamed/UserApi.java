package unnamed;

import com.solrovan.ne.rentalnumber.mvp.entity.User;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface UserApi {

    @ege(a = 2L, b = TimeUnit.MINUTES)
    public dcy<egi<List<User>>> getUsers(
            final dcy<List<User>> mObservable,
            final efw user,
            final egc mLoadListener);

}
