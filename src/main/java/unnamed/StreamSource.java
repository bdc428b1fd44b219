/*
 * Serves StreamHolder.Model with one call, fetchItems. It creates an ApiService for
 * ApiEndpoints.baseUrl through the shared RetrofitClient and passes PictureHelper.sign of the map
 * with the map. The injected Gson and Application are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StreamSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements StreamHolder.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public StreamSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before both references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetchItems(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGameInfoById(PictureHelper.sign(map), map);
    }
}
