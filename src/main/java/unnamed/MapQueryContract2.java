/*
 * Declares one request taking a parameter map and one view callback that receives its result data.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MapQueryContract2 {

    interface View2 extends BaseView {

        void onLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetch(Map<String, String> params);
    }
}
