/*
 * Declares a version fetch keyed by one string id, with one View2 callback that takes
 * BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

public interface VersionContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchVersion(String id);
    }

    interface View2 extends BaseView {
        void onFetchVersion(BaseResultData result);
    }
}
