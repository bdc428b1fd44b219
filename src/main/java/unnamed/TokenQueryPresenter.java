/*
 * Serves WithdrawContract.FirstModel with two calls against ApiEndpoints.baseUrl. queryByParams
 * signs and sends a map through addWithdraw, and queryByToken fetches getRechargeLimit with a
 * single token. Both create their ApiService through the shared RetrofitClient. Gson and
 * Application are held from injection until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TokenQueryPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements WithdrawContract.FirstModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TokenQueryPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public ResponseCall<BaseResultData> queryByParams(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .addWithdraw(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> queryByToken(String token) {
        // For token "abc" the map {token=abc} only feeds PictureHelper.sign, and getRechargeLimit
        // gets "abc" itself as its second argument.
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getRechargeLimit(PictureHelper.sign(m), token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
