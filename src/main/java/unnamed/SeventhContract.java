package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The change-phone screen: sending a verification code, and moving the account to the new phone.
 */
public interface SeventhContract {
    interface SeventhView extends BaseView {
        void onCodeResult(BaseResultData data);

        void onChangePhoneResult(BaseResultData data);
    }

    interface SeventhModel extends BaseModel {
        /**
         * Sends a verification code to a phone.
         */
        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);

        /**
         * Checks both codes and moves the account to the new phone.
         */
        ResponseCall<BaseResultData> submitSecond(Map<String, String> map);
    }
}
