/*
 * Serves the withdraw list request for the invoice contract. It signs the parameter map with
 * Utils.signParams and calls ApiService, built from the shared RetrofitClient at
 * ApiEndpoints.baseUrl.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterF extends BasePresenter<ServiceContainer, AppPreferences> implements InvoiceContract.Model {
    private Gson gson;
    private Application application;


    @Inject
    public AccountPresenterF(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls Gson and Application only after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * The map goes out twice, signed and as plain parameters, so callers must fill it completely
     * before calling.
     */
    @Override
    public ResponseCall<BaseResultData> fetchWithdrawList(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getWithdrawList(Utils.signParams(params), params);
    }


}
