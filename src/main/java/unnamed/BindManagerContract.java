package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The account binding screen: which of QQ and WeChat are bound, the verification code a binding
 * needs, binding either one and releasing a binding.
 */
public interface BindManagerContract {
    interface BindManagerContractView extends BaseView {
        void onBindInfoLoaded(BaseResultData data);

        void onSendCodeResult(BaseResultData data);

        void onQqBindSuccess(BaseResultData data);

        void onWxBindSuccess(BaseResultData data);

        void onUnbindSuccess(BaseResultData data);
    }

    interface SecondModel extends BaseModel {
        /**
         * The binding state: token.
         */
        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);

        /**
         * Sends a verification code to the member's phone.
         */
        ResponseCall<BaseResultData> submitSecond(Map<String, String> map);

        ResponseCall<BaseResultData> submitThird(Map<String, String> map);

        ResponseCall<BaseResultData> submitFourth(Map<String, String> map);

        /**
         * Releases the QQ or WeChat binding.
         */
        ResponseCall<BaseResultData> submitFifth(Map<String, String> map);
    }
}
