/*
 * Sends member and order requests: fetchRecord builds its signing map from a bare token, while the
 * five other methods sign the caller's map with PictureHelper.signParams and send the signature
 * with that map. Each call creates the ApiService from the Retrofit bound to ApiEndpoints.baseUrl.
 * The injected Gson and Application live in fields until onDestroy clears them after the base
 * cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model层实现
 * 功能：通过 ApiService 发起请求，参数先经 PictureHelper.signParams 处理
 */
@ActivityScope
public class UserPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements RecordContract.Model {
    private Gson gson;          // JSON解析工具
    private Application application;  // 全局Application实例

    /**
     * 构造方法注入依赖
     * @param serviceContainer 服务容器
     * @param dataManager 数据管理器
     * @param gson JSON工具
     * @param application 应用程序实例
     */
    @Inject
    public UserPresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 资源释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter holds no reference to the application.
        this.gson = null;
        this.application = null;
    }

    /**
     * 以 token 构造参数做签名，token 本身也一并传给接口
     */
    @Override
    public ResponseCall<BaseResultData> fetchRecord(String params) {
        // The token is wrapped in a one-entry map only so signParams can sign it; the request
        // itself receives the plain string. Example: fetchRecord("t1") signs {token=t1} and passes
        // "t1" as the second argument. A null token is still put into the map, since HashMap
        // accepts null values.
        Map<String, String> args = new HashMap<>();
        args.put("token", params);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getMemberInfo((PictureHelper.signParams(args)), params);
    }

    @Override
    public ResponseCall<BaseResultData> queryRecords(Map<String, String> params) {
        // Unlike fetchRecord, these methods add no entries; the caller's map is signed and sent
        // exactly as given.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .addOrder((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> createRecord(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .payOrder((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> updateRecord(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .renewOrder((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> deleteRecord(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .payRenewal((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> searchRecords(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .judgeIfHaveRedEnvelope((PictureHelper.signParams(params)), params);
    }
}
