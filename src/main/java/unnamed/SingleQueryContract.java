/*
 * Declares one fetch taking a parameter map and a single view callback that receives its result.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface SingleQueryContract {

    interface View2 extends BaseView {

        void onLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetch(Map<String, String> params);
    }

}
