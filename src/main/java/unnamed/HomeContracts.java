/*
 * Defines the home screen's contract: the presenter side returns one request call for each account
 * operation, from registration and code login to binding and unbinding, while the view side takes
 * results, errors and loading changes and exposes its context, argument helper and the triggers
 * for register, login and one-key login.
 */
package unnamed;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

public interface HomeContracts {

    interface View2 extends BaseView {

        void showResult(BaseResultData data);

        void onRegisterResult(RegisterBean data);

        void onCodeSent(BaseResultData data);

        void showErrorResult(BaseResultData data);

        ActivityArgsHelper getHelper();

        void showLoading();

        void hideLoading();

        void submitRegister();

        void submitLogin();

        void startOneKeyLogin();

        void hideProgress();

        Context getContext();

        void loginByType(int value);

        /**
         * Receives the platform that finished authorization together with an int type supplied by
         * the caller.
         */
        void onThirdPartyAuthorized(Platform platform, int type);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> register(Map<String, String> params);

        ResponseCall<BaseResultData> loginByCode(Map<String, String> params);

        ResponseCall<BaseResultData> loginByPhone(Map<String, String> params);

        ResponseCall<BaseResultData> auth(Map<String, String> params);

        ResponseCall<BaseResultData> sendCode(Map<String, String> params);

        ResponseCall<BaseResultData> checkCode(Map<String, String> params);

        ResponseCall<BaseResultData> bind(Map<String, String> params);

        ResponseCall<BaseResultData> unbind(Map<String, String> params);

    }

}
