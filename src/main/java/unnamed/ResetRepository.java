/*
 * Sends the youth-mode reset for the member named in the map. requestOrders signs the map with
 * PictureHelper.sign and passes both the signature and the map to ApiService.resetYouthMode, using
 * the Retrofit that RetrofitClient keeps for ApiEndpoints.baseUrl. Nothing goes over the network
 * until the returned ResponseCall is subscribed.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The teenagers-mode appeal: turns the mode off for the member whose name and ID number are given.
 */
@ActivityScope
public class ResetRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle09.MineApiRequests09 {
    private Gson gson;
    private Application application;

    @Inject
    public ResetRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * token, name and idcard.
     */
    @Override
    public ResponseCall<BaseResultData> requestOrders(Map<String, String> map) {
        // The signature reflects the map at this moment, so every entry must be in place before
        // the call. A new ApiService is created each time, while the Retrofit is cached per URL.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).resetYouthMode(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
