package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The "my" page's requests. Each one signs its parameters with PictureHelper.sign and sends them
 * through a fresh ApiService; the token ones sign a one-entry map holding the token.
 */
@ActivityScope
public class MyFragmentRepository extends BasePresenter<ServiceContainer, AppPreferences>
        implements MineContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MyFragmentRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The user's balance.
     */
    @Override
    public ResponseCall<BaseResultData> getNumber(String token) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberInfo(PictureHelper.sign(tokenMap(token)), token);
    }

    /**
     * The user's order income.
     */
    @Override
    public ResponseCall<BaseResultData> getOrder(String token) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberIncome(PictureHelper.sign(tokenMap(token)), token);
    }

    /**
     * The user's member info.
     */
    @Override
    public ResponseCall<BaseResultData> getMemberInfo(String token) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .member_info(PictureHelper.sign(tokenMap(token)), token);
    }

    /**
     * How many personal messages the user has not read.
     */
    @Override
    public ResponseCall<BaseResultData> getDetail(String token) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .personMsgCount(PictureHelper.sign(tokenMap(token)), token);
    }

    /**
     * Which WeChat pay the app offers (app or H5).
     */
    @Override
    public ResponseCall<BaseResultData> getByMap(Map<String, String> param) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .wx_pay_type(PictureHelper.sign(param), param);
    }

    private static Map<String, String> tokenMap(String token) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return m;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
