/*
 * Model for the login-verification screen. Both request methods look up ApiService through
 * RetrofitClient on every call rather than keeping one in a field. Each returns the ResponseCall
 * without running it here. Gson and Application are held from construction until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model of the login-verification screen: the SMS code for the phone (login/sendcode) and the
 * login with it (login/verifyCode), each signed by PictureHelper.signParams.
 */
@ActivityScope
public class LoginVerifiModel extends BasePresenter<ServiceContainer, AppPreferences> implements ContractAB.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public LoginVerifiModel(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> codeInfo(Map<String, String> params) {
        // The map is signed and sent in one expression, so every field must be in it before this
        // call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .sendCode(PictureHelper.signParams(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> codeLogin(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .verifyCode(PictureHelper.signParams(params), params);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are dropped. The request methods
        // still work afterwards, since neither of them reads these fields.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
