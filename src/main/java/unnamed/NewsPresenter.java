/*
 * Serves four follow-related requests: each method builds the ApiService from the Retrofit bound
 * to ApiEndpoints.baseUrl and calls a single endpoint with the PictureHelper.signParams result
 * first and the original parameter map second. The service container and preference store pass to
 * the base class; onDestroy runs the base cleanup before clearing the Gson and Application fields.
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
public class NewsPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements FollowContract.Model {
    private Gson gson;          // JSON解析工具
    private Application application;  // 全局Application实例

    /**
     * 构造方法注入依赖
     * @param serviceContainer 服务容器
     * @param dataManager 数据管理器
     * @param gson JSON解析器
     * @param application 全局Application实例
     */
    @Inject
    public NewsPresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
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
    public ResponseCall<BaseResultData> queryFollows(Map<String, String> params) {
        // The map is signed at the moment of the call, so changes made to it afterwards are not
        // reflected in the signature.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getGoodsInfo((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> followUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .changeGoodsCollection((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> unfollowUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getShareLink((PictureHelper.signParams(params)), params);
    }

    @Override
    public ResponseCall<BaseResultData> queryFollowers(Map<String, String> params) {
        // As in the other methods, no check on the map's contents is made here; an empty map is
        // still signed and sent.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getIsVip((PictureHelper.signParams(params)), params);
    }
}
