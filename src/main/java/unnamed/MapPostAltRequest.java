/*
 * Presenter implementation for the alternate map form. It posts a string map to the remote service
 * and returns the call without subscribing to it. The constructor receives shared services by
 * injection, and onDestroy clears its own references after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MapPostAltRequest extends BasePresenter<ServiceContainer, AppPreferences> implements MapPostAltContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public MapPostAltRequest(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application){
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
    public ResponseCall<BaseResultData> postFormAlt(Map<String, String> map) {
        // The service is built from the client singleton on every call; the same map goes through
        // PictureHelper.encodeParams and is also passed unchanged as the second argument.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGoodsCategoryList(PictureHelper.encodeParams(map), map);
    }

}
