/*
 * Unlike the other models here, it gets Retrofit through getRetrofit and signs with
 * PictureHelper.signParams. Each call makes a new ApiService and returns the call unsubscribed.
 * onDestroy clears the Gson and Application references after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model of the start screen: queryCoupons asks banner/getStartupImg for the splash images, the
 * parameters signed by PictureHelper.signParams.
 */
@ActivityScope
public class LauncherModel extends BasePresenter<ServiceContainer, AppPreferences> implements CouponContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public LauncherModel(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> queryCoupons(Map<String, String> params) {
        // The same map is signed for the first argument and sent as the request parameters.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getStartupImg(PictureHelper.signParams(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
