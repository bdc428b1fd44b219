package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Requests of the home page: the banners, the recommended goods by page, the notices, the customer
 * service and the platform red envelope.
 */
@ActivityScope
public class HomeFragmentPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements UserContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeFragmentPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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

    /**
     * The banners at the top of the home page.
     */
    @Override
    public ResponseCall<BaseResultData> fetchUser(String token) {
        // The map only carries the token for the signature; the request takes the token itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getBanner(PictureHelper.getSign(map), token);
    }

    /**
     * One page of the recommended goods (token, system, page).
     */
    @Override
    public ResponseCall<BaseResultData> queryUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getRecommendGoodsList(PictureHelper.getSign(params), params);
    }

    /**
     * The notices of the marquee (the ones not shown as popups).
     */
    @Override
    public ResponseCall<BaseResultData> fetchUserInfo(String token) {
        // The map only carries the token for the signature; the request takes the token itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getNopopList(PictureHelper.getSign(map), token);
    }

    /**
     * Whether the platform red envelope is offered to the user, and which.
     */
    @Override
    public ResponseCall<BaseResultData> updateUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getPlatformRedPackageMask(PictureHelper.getSign(params), params);
    }

    /**
     * The customer service's contact (hx) and working time.
     */
    @Override
    public ResponseCall<BaseResultData> deleteUser(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getServiceInfo(PictureHelper.getSign(map), token);
    }
}
