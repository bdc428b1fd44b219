/*
 * Declares a profile fetch keyed by one string id, with one View2 callback that takes
 * BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

public interface ProfileContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchProfile(String id);
    }

    interface View2 extends BaseView {
        void onFetchProfile(BaseResultData result);
    }
}
