/*
 * Serves SessionHolder.Model with two calls against ApiEndpoints.baseUrl. fetchQuery signs and
 * sends a map from the caller, and fetchQueryByText takes one token string. Each call creates its
 * ApiService through the shared RetrofitClient, and Gson and Application are kept from injection
 * until onDestroy nulls them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SessionSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements SessionHolder.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SessionSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
    public ResponseCall<BaseResultData> fetchQuery(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHotArticleList(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> fetchQueryByText(String token) {
        // For token "abc" the map {token=abc} exists only as input to PictureHelper.sign.
        // getServiceInfo receives the plain string "abc" as its second argument, not the map.
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getServiceInfo(PictureHelper.sign(m), token);
    }
}
