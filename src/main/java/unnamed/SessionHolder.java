package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The customer service screen: the common questions, and the service's working hours.
 */
public interface SessionHolder {
    interface View extends BaseView {
        void onSuccess(BaseResultData comProblemBean);

        void onWorkTimeLoaded(BaseResultData workTimeBean);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchQuery(Map<String, String> options);

        ResponseCall<BaseResultData> fetchQueryByText(String token);
    }
}
