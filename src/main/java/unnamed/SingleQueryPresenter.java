/*
 * Serves FifthContract.FifthModel with one call, queryByParams. It uses the same blackByMe service
 * method as PairActionPresenter.submitFirst, built on ApiEndpoints.baseUrl through the shared
 * RetrofitClient, and sends PictureHelper.sign of the map together with the map. Gson and
 * Application are held until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SingleQueryPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements FifthContract.FifthModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingleQueryPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public ResponseCall<BaseResultData> queryByParams(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .blackByMe(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both fields become null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
