/*
 * Sends order-related requests for the view layer: each of the five operations creates the
 * ApiService from the Retrofit bound to ApiEndpoints.baseUrl and calls one endpoint, passing the
 * output of PictureHelper.signParams as the first argument and the unchanged parameter map as the
 * second. The injected Gson and Application are held only until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model层实现
 * 功能：通过 ApiService 发起请求，参数先经 PictureHelper.signParams 处理
 */
@ActivityScope
public class HomeListPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements OrderContract2.Model {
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
    public HomeListPresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        // The service container and preference store are handed straight to the base class; only
        // Gson and Application are kept here.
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
        // Clearing the fields after the base cleanup drops this presenter's references to the JSON
        // tool and the application, so they are not held past destroy.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> queryOrders(Map<String, String> params) {
        // A new service proxy is requested on every call, and signParams sees the map as it is at
        // this moment, so the caller must finish filling the map before calling.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .sendCode((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> createOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .qqbindTelephone((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> cancelOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .wxbindTelephone((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> payOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .bindTelephoneOne((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> refundOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .bindTelephoneTwo((PictureHelper.signParams(params)), params);
    }
}
