package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The notification settings screen: the push settings as stored, and the reply to saving them.
 */
public interface RentalListContract {
    interface View extends BaseView {
        void showPushSettings(BaseResultData response);

        void onSaveResult(BaseResultData response);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> getList(Map<String, String> param);

        ResponseCall<BaseResultData> getCount(Map<String, String> param);
    }
}
