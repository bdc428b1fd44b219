package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The topping purchase requests: the goods and props to choose from, buying props, a props order to pay later and the check whether a goods may be topped.
 */
@ActivityScope
public class ToppingRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle13.OrderModel {
    private Gson gson;
    private Application application;

    @Inject
    public ToppingRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * getTopList takes the token alone; the map exists only so the signature covers it.
     */
    @Override
    public ResponseCall<BaseResultData> getOrder(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getTopList(PictureHelper.sign(map), token);
    }

    /**
     * Buys props for a goods and pays for them: token, goods_id, props_id and nums.
     */
    @Override
    public ResponseCall<BaseResultData> getOrderByParams(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).payPropsOrder(PictureHelper.sign(map), map);
    }

    /**
     * Creates a props order to pay later: token, goods_id, props_id and nums.
     */
    @Override
    public ResponseCall<BaseResultData> updateOrder(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).addPropsOrder(PictureHelper.sign(map), map);
    }

    /**
     * Asks whether the goods (token, goods_id) may be topped.
     */
    @Override
    public ResponseCall<BaseResultData> cancelOrder(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getPropsLimit(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
