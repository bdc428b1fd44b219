/*
 * Implements the personal data requests: each method signs its parameters with PictureHelper.sign
 * and sends them, with the signature, to an ApiService obtained from RetrofitClient at
 * ApiEndpoints.baseUrl. Requests that take a map sign the caller's map. Requests that take only a
 * token build a one-entry map to sign but send the bare token.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The personal data requests: the member's profile, setting the login account, saving the profile and the avatar upload token.
 */
@ActivityScope
public class PersonalDataService extends BasePresenter<ServiceContainer, AppPreferences> implements PersonalDataContract.Requests {
    private Gson gson;
    private Application application;

    @Inject
    public PersonalDataService(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * member/info takes the token alone; the map exists only so the signature covers it.
     */
    @Override
    public ResponseCall<BaseResultData> requestUserInfo(String token) {
        // With token ab at time T the signed text is "token=ab&timestamp=T"; a null token is
        // signed as "token=&timestamp=T", since sign writes null values as empty text.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).member_info(PictureHelper.sign(map), token);
    }

    @Override
    public ResponseCall<BaseResultData> requestUpdateAccount(Map<String, String> params) {
        // The same map is both signed and sent, so the signature covers exactly the keys that are
        // sent.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).editInitAccount(PictureHelper.sign(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> requestUpdateUserInfo(Map<String, String> params) {
        // Like requestUpdateAccount: the profile map is signed as a whole, keys in sorted order,
        // then sent alongside its signature.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateMemberInfo(PictureHelper.sign(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> requestUploadToken(String token) {
        // Built as in requestUserInfo, so the signature covers the token alone.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getQiniuToken(PictureHelper.sign(map), token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
