package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The real-name binding screen: whether the member's ID card is bound, and the reply to binding
 * one.
 */
public interface FilterHolder {
    interface FilterView extends BaseView {
        void handleBindStateResult(BaseResultData baseResultData);

        void handleAuthResult(BaseResultData baseResultData);
    }

    interface FilterModel extends BaseModel {
        ResponseCall<BaseResultData> getByKey(String token);

        ResponseCall<BaseResultData> query(Map<String, String> params);
    }
}
