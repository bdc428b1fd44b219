/*
 * Serves three favorite-related requests, each signing its parameter map with
 * PictureHelper.signParams and passing the signature and the map to one ApiService endpoint
 * created from the Retrofit bound to ApiEndpoints.baseUrl. The injected Gson and Application stay
 * in fields until onDestroy, which runs the base cleanup and then nulls them.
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
public class PayPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements FavoriteContract.Model {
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
    public PayPresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> queryFavorites(Map<String, String> params) {
        // The service proxy is requested on each call rather than kept in a field, so there is
        // nothing here for onDestroy to reset.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .sendCode((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> addFavorite(Map<String, String> params) {
        // There is no null check on params, so what happens with a null map is left to signParams.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .forgetpwd((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> removeFavorite(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .forgetpwd2((PictureHelper.signParams(params)), params);
    }

    /**
     * 资源释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
