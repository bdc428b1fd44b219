/*
 * Declares a feedback fetch keyed by one string id, with a single View2 callback that takes
 * BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

public interface FeedbackContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchFeedback(String id);
    }

    interface View2 extends BaseView {
        void onFetchFeedback(BaseResultData result);
    }
}
