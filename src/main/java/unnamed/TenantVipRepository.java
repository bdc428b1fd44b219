/*
 * Network model for the tenant VIP screen. Each of its three requests signs the caller's map with
 * PictureHelper.sign, then sends that signature and the same map to one ApiService endpoint at
 * ApiEndpoints.baseUrl, returning the resulting ResponseCall to the caller. onDestroy tears down
 * the base presenter and then clears the Gson and Application it was built with.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The tenant VIP requests: the discount VIP offers with goods, the money a level saves and buying one.
 */
@ActivityScope
public class TenantVipRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle12.MineApiRequests12 {
    private Gson gson;
    private Application application;

    @Inject
    public TenantVipRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestRentals(Map<String, String> map) {
        // Calls showDiscountVipAndGoodsList. The map is signed before it is sent, so the signature
        // covers exactly the keys passed.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).showDiscountVipAndGoodsList(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> requestRentalDetails(Map<String, String> map) {
        // Calls getSaveMoney, signed and sent the same way as the offer list.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getSaveMoney(PictureHelper.sign(map), map);
    }

    /**
     * Buys the VIP level (token, vip_id); the server answers whether it was paid.
     */
    @Override
    public ResponseCall<BaseResultData> requestRentalStatus(Map<String, String> map) {
        // The signature is computed from the same map that is sent as the request's parameters.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).buyDiscountVip(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are the two references cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
