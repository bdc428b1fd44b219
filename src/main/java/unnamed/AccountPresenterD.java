/*
 * Serves three refund contract requests: complaint reasons, an upload token and the refund
 * application. Each request builds ApiService from the shared RetrofitClient at
 * ApiEndpoints.baseUrl and signs with Utils.signParams. The token request signs a map it builds
 * for itself. Gson and Application are held until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterD extends BasePresenter<ServiceContainer, AppPreferences> implements RefundContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AccountPresenterD(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs first; afterwards both fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public ResponseCall<BaseResultData> fetchComplaintReason(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getComplaintReason(Utils.signParams(params), params);
    }

    /**
     * Only the signature comes from the map. For token "abc" the map is {token=abc} and is signed
     * for the first argument, while the bare string "abc" is sent as the second.
     */
    @Override
    public ResponseCall<BaseResultData> fetchQiniuToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getQiniuToken(Utils.signParams(map), token);
    }

    /**
     * The same map is passed signed and plain, so it must be complete before the call.
     */
    @Override
    public ResponseCall<BaseResultData> applyOrderRefund(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).applyOrderRefund(Utils.signParams(params), params);
    }


}
