/*
 * Serves ViewHolder.Model with two calls against ApiEndpoints.baseUrl. fetchSearchResults takes a
 * single token for getMachines, and fetchSearchResultsByMap signs and sends a map from the caller
 * through deleteEquip. Each call creates its ApiService through the shared RetrofitClient, and
 * Gson and Application are kept until onDestroy nulls them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ViewSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements ViewHolder.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ViewSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public ResponseCall<BaseResultData> fetchSearchResults(String token) {
        // With token "abc", PictureHelper.sign receives the map {token=abc}, while getMachines
        // receives the plain string "abc".
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMachines(PictureHelper.sign(m), token);
    }

    @Override
    public ResponseCall<BaseResultData> fetchSearchResultsByMap(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .deleteEquip(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both fields read as null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
