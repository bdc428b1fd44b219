/*
 * Serves three signed requests for the history contract. Each fetch method takes a parameter map,
 * builds ApiService from the shared RetrofitClient at ApiEndpoints.baseUrl, and returns the
 * ResponseCall the service gives back. The injected Gson and Application are held only until
 * onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterA extends BasePresenter<ServiceContainer, AppPreferences> implements HistoryContract.HistoryModel {
    private Gson gson;
    private Application application;

    @Inject
    public AccountPresenterA(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown first, then drops both references; after this both fields are null,
     * so nothing here may use them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Passes the same map twice, through Utils.signParams as the first argument and unchanged as
     * the second, so both arguments describe one set of parameters and the map must be complete
     * before the call.
     */
    @Override
    public ResponseCall<BaseResultData> fetchBuyerOrderList(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getBuyerOrderListVv(Utils.signParams(params), params);
    }


    @Override
    public ResponseCall<BaseResultData> fetchMemberRefundManage(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).memberRefundManage(Utils.signParams(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> fetchDiscountVipStatus(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getIsVip(Utils.signParams(params), params);
    }

}
