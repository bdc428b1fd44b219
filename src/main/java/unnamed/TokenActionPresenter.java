/*
 * Serves SixthContract.SixthModel with four calls against ApiEndpoints.baseUrl. queryByToken takes
 * a single token, and the three submit methods sign and send a map from the caller. Each call
 * builds its own ApiService through the shared RetrofitClient and returns the ResponseCall without
 * acting on it. Gson and Application live from injection until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TokenActionPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements SixthContract.SixthModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TokenActionPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public ResponseCall<BaseResultData> queryByToken(String token) {
        // With token "abc" the one-entry map {token=abc} is signed, but getBuyernumsList receives
        // the plain string "abc", not the map.
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getBuyernumsList(PictureHelper.sign(m), token);
    }

    @Override
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        // This call and submitSecond and submitThird share no state here, so any order between the
        // order and payment steps is up to the caller.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .addPropsOrder(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitSecond(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .payPropsOrder(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitThird(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .checkSaleNumInfo(PictureHelper.sign(map), map);
    }
}
