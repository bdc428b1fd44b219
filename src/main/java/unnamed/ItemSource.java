/*
 * Exposes ItemHolder.Model's submitFirst. It creates an ApiService for ApiEndpoints.baseUrl
 * through the shared RetrofitClient and passes PictureHelper.sign of the map together with the
 * map. The injected Gson and Application are held only until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * A single request, getComplaintsList, served through ItemHolder.Model.
 */
@ActivityScope
public class ItemSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements ItemHolder.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ItemSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getComplaintsList(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        // Clears both references after the base cleanup, so they read as null from then on.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
