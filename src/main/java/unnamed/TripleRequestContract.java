/*
 * Declares three fetches, each taking a parameter map and returning its own call, with one view
 * callback per fetch matched by order: first, second, third.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface TripleRequestContract {

    interface View2 extends BaseView {

        void onFirstLoaded(BaseResultData data);

        void onSecondLoaded(BaseResultData data);

        void onThirdLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetchFirst(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSecond(Map<String, String> params);

        ResponseCall<BaseResultData> fetchThird(Map<String, String> params);

    }

}
