/*
 * Serves the member balance list request for the bank card contract. The map is signed with
 * Utils.signParams, ApiService is built from the shared RetrofitClient at ApiEndpoints.baseUrl,
 * and the ResponseCall is returned.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenterE extends BasePresenter<ServiceContainer, AppPreferences> implements BankCardContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AccountPresenterE(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears Gson and Application after the base teardown, leaving both null for the rest of the
     * presenter's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetchMemberBalanceList(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class).getMemberBalanceList(Utils.signParams(params), params);
    }

}
