/*
 * Declares two parallel requests: the presenter side returns a call for the first and for the
 * second fetch, and the view side gets one callback per result.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface ContractAB2 {
    interface View2 extends BaseView {

        void onFirstLoaded(BaseResultData data);

        void onSecondLoaded(BaseResultData data);

    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetchFirst(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSecond(Map<String, String> params);
    }
}
