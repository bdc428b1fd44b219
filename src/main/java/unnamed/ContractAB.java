package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Two requests and two view callbacks, all carrying BaseResultData.
 */
public interface ContractAB {

    interface View2 extends BaseView {

        void onFirstLoaded(BaseResultData data);

        void onSecondLoaded(BaseResultData data);

    }

    interface Presenter extends BaseModel {

        /**
         * Both fetches take their parameters as a string map.
         */
        ResponseCall<BaseResultData> fetchFirst(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSecond(Map<String, String> params);
    }

}
