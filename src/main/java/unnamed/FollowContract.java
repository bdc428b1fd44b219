/*
 * Declares four follow requests: list follows, follow, unfollow and list followers. Each takes a
 * string-to-string parameter map and returns a ResponseCall of BaseResultData. View2 pairs each
 * Model method with an on-prefixed callback that takes BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface FollowContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> queryFollows(Map<String, String> params);
        ResponseCall<BaseResultData> followUser(Map<String, String> params);
        ResponseCall<BaseResultData> unfollowUser(Map<String, String> params);
        ResponseCall<BaseResultData> queryFollowers(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onQueryFollows(BaseResultData result);
        void onFollowUser(BaseResultData result);
        void onUnfollowUser(BaseResultData result);
        void onQueryFollowers(BaseResultData result);
    }
}
