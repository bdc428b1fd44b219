/*
 * Sends the two registration requests, a verification code and the sign-up itself, by signing the
 * parameter map with PictureHelper.getSign and passing both the sign and the map to an ApiService
 * built from the Retrofit that RetrofitClient keeps for ApiEndpoints.baseUrl. Nothing goes over
 * the network until the returned ResponseCall is subscribed, and each subscription repeats the
 * call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for RegisterContract, serving both the code request and registration. It is the model
 * RegisterComponent hands to RegisterPresenter (it stood under that name in RegisterPresenter's
 * second file).
 */
@PresenterScope
public class RegisterDualRequestPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements RegisterContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public RegisterDualRequestPresenter(ServiceContainer model, AppPreferences dataManager,
                             Gson gson, Application application) {
        super(model, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references so this presenter no longer holds them once destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> sendCode(Map<String, String> map) {
        // A new ApiService is created on every call, while the Retrofit beneath it is made once
        // per base URL and reused.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .sendCode(PictureHelper.getSign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> register(Map<String, String> map) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .reg(PictureHelper.getSign(map), map);
    }
}
