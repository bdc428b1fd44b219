/*
 * Serves FourthContract.FourthModel with two map-based calls, blackByMe and delBlackByMe, both
 * built on ApiEndpoints.baseUrl through the shared RetrofitClient. Each call signs the caller's
 * map with PictureHelper.sign and sends the same map. Gson and Application come in through
 * injection and are released in onDestroy after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PairActionPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements FourthContract.FourthModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PairActionPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        // Both submit methods sign and send the same map; only the ApiService method they call
        // differs.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .blackByMe(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitSecond(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .delBlackByMe(PictureHelper.sign(map), map);
    }
}
