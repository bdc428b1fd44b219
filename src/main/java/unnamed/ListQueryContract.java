package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The upgrade application screen: the cities to choose from, the reply to the application, and
 * the reply to sending a verification code.
 */
public interface ListQueryContract {
    interface View extends BaseView {
        void handleCitysResult(BaseResultData resultData);

        void handleUpgradeResult(BaseResultData data);

        void handleSmsFailure(BaseResultData data);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> getFirstPage(Map<String, String> param);

        ResponseCall<BaseResultData> getNextPage(Map<String, String> param);

        ResponseCall<BaseResultData> query(Map<String, String> param);
    }
}
