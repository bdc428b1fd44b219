package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The membership purchase requests: the plans on offer and opening one.
 */
@ActivityScope
public class MaxHaoRepository extends BasePresenter<ServiceContainer, AppPreferences> implements CouponHolder.CouponModel {
    private Gson gson;
    private Application application;

    @Inject
    public MaxHaoRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The membership plans: token.
     */
    @Override
    public ResponseCall<BaseResultData> getCoupons(Map<String, String> params) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getVipList(PictureHelper.sign(params), params);
    }

    /**
     * Opens a plan (token, type and month); the server answers whether it was paid.
     */
    @Override
    public ResponseCall<BaseResultData> redeemCoupon(Map<String, String> params) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).openVip(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
