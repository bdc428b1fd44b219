package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The recharge screen's requests. Each one signs its parameters with PictureHelper.sign and sends
 * them through a fresh ApiService.
 */
@ActivityScope
public class RechargeService extends BasePresenter<ServiceContainer, AppPreferences>
        implements MineApiBundle01.MineApiRequests01 {
    private Gson gson;
    private Application application;

    @Inject
    public RechargeService(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Makes a recharge order for the amount and pay type in the map.
     */
    @Override
    public ResponseCall<BaseResultData> requestAccount(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .addRecharge(PictureHelper.sign(map), map);
    }

    /**
     * Asks for the WeChat app pay parameters of an order.
     */
    @Override
    public ResponseCall<BaseResultData> requestWxRecharge(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .payApp(PictureHelper.sign(map), map);
    }

    /**
     * Asks for the Alipay order string of an order.
     */
    @Override
    public ResponseCall<BaseResultData> requestAlipayRecharge(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .aliPayOrder(PictureHelper.sign(map), map);
    }

    /**
     * Asks for the address of the WeChat H5 pay page.
     */
    @Override
    public ResponseCall<BaseResultData> requestWxPay(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .domain(PictureHelper.sign(map), map);
    }

    /**
     * Asks for the balance of the user the token belongs to.
     */
    @Override
    public ResponseCall<BaseResultData> requestDetail(String token) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberInfo(PictureHelper.sign(m), token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
