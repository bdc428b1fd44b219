package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The personal data screen: the member's profile, setting the login account, saving the profile
 * and the token an avatar is uploaded with.
 */
public interface PersonalDataContract {
    interface View extends BaseView {
        void onGetUserInfo(BaseResultData baseResultData);

        void onAccountSuccess(BaseResultData baseResultData);

        void onUpdateSuccess(BaseResultData baseResultData);

        void onUploadToken(BaseResultData baseResultData);
    }

    interface Requests extends BaseModel {
        ResponseCall<BaseResultData> requestUserInfo(String token);

        ResponseCall<BaseResultData> requestUpdateAccount(Map<String, String> params);

        ResponseCall<BaseResultData> requestUpdateUserInfo(Map<String, String> params);

        ResponseCall<BaseResultData> requestUploadToken(String token);
    }
}
