/*
 * Serves the total income and seller remark requests. Each method signs its parameter map with
 * Utils.signParams, builds ApiService from the shared RetrofitClient at ApiEndpoints.baseUrl, and
 * returns the resulting ResponseCall. Gson and Application are held until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterB extends BasePresenter<ServiceContainer, AppPreferences> implements AccountTotalRevenueContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AccountPresenterB(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs first; afterwards both fields are null, so no method may rely on them
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetchTotalIncome(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getTotalIncome(Utils.signParams(params), params);
    }

    /**
     * Sends the same map as both the signed argument and the plain parameters, so any change to it
     * before the call affects both.
     */
    @Override
    public ResponseCall<BaseResultData> editSellerRemark(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).editSellerRemark(Utils.signParams(params), params);
    }

}
