package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model of the login screen: each request goes through ApiService with the caller's map and its
 * signature (PictureHelper.signParams).
 */
@ActivityScope
public class LoginModel extends BasePresenter<ServiceContainer, AppPreferences> implements HomeContracts.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public LoginModel(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    private ApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class);
    }

    /**
     * Registration with the SMS code (login/reg).
     */
    @Override
    public ResponseCall<BaseResultData> register(Map<String, String> params) {
        return api().reg(PictureHelper.signParams(params), params);
    }

    /**
     * Password login (login/login).
     */
    @Override
    public ResponseCall<BaseResultData> loginByCode(Map<String, String> params) {
        return api().login(PictureHelper.signParams(params), params);
    }

    /**
     * Login with the phone and its SMS code (login/verifyCode).
     */
    @Override
    public ResponseCall<BaseResultData> loginByPhone(Map<String, String> params) {
        return api().verifyCode(PictureHelper.signParams(params), params);
    }

    /**
     * Sends the SMS code (login/sendcode).
     */
    @Override
    public ResponseCall<BaseResultData> auth(Map<String, String> params) {
        return api().sendCode(PictureHelper.signParams(params), params);
    }

    /**
     * Tourist login (login/guestlogin).
     */
    @Override
    public ResponseCall<BaseResultData> sendCode(Map<String, String> params) {
        return api().guestlogin(PictureHelper.signParams(params), params);
    }

    /**
     * QQ login (login/qqlogin).
     */
    @Override
    public ResponseCall<BaseResultData> checkCode(Map<String, String> params) {
        return api().qqlogin(PictureHelper.signParams(params), params);
    }

    /**
     * WeChat login (login/wxlogin).
     */
    @Override
    public ResponseCall<BaseResultData> bind(Map<String, String> params) {
        return api().wxlogin(PictureHelper.signParams(params), params);
    }

    /**
     * One-tap login with the carrier's login token (login/quickLogin).
     */
    @Override
    public ResponseCall<BaseResultData> unbind(Map<String, String> params) {
        return api().quickLogin(PictureHelper.signParams(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
