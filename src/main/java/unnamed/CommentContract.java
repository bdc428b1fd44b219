/*
 * Declares a comments query. Model turns a string-to-string parameter map into a ResponseCall, and
 * View2 receives a BaseResultData in onQueryComments.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface CommentContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> queryComments(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onQueryComments(BaseResultData result);
    }
}
