/*
 * Presenter implementation for the map form. postForm posts a string map to the remote service and
 * returns the call for the caller to subscribe to, as MapSubmitPresenter does. Shared services
 * arrive by injection, and onDestroy clears them after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MapPostRequest extends BasePresenter<ServiceContainer, AppPreferences> implements MapPostContract.Presenter{

    private Gson gson;
    private Application application;

    @Inject
    public MapPostRequest(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application){
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> postForm(Map<String, String> map) {
        // The service is built from the client singleton on every call; the map goes through
        // PictureHelper.encodeParams and is also sent unchanged as the second argument.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGoodsCategoryList(PictureHelper.encodeParams(map), map);
    }

}
