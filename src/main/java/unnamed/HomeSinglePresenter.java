/*
 * Issues one list request: loadList signs the parameter map with PictureHelper.signParams and
 * sends the signature plus the original map to an ApiService obtained from the Retrofit bound to
 * ApiEndpoints.baseUrl. The injected Gson and Application stay in fields until onDestroy nulls
 * them after the base cleanup.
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
public class HomeSinglePresenter extends BasePresenter<ServiceContainer, AppPreferences> implements ListContract2.ListApi {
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
    public HomeSinglePresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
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
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> loadList(Map<String, String> params) {
        // Both arguments come from the same map, so it must be fully filled before loadList is
        // called.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getHotArticleList((PictureHelper.signParams(params)), params);
    }
}
