/*
 * Builds and returns five request calls for BindManagerContract.SecondModel, and every one goes
 * through the same chain. RetrofitClient's shared instance is pointed at ApiEndpoints.baseUrl, an
 * ApiService is created from it, and one service method receives PictureHelper.sign of the
 * caller's map plus the map itself. The calls share no state, so they can run in any order. Gson
 * and Application come in through the injected constructor and are dropped in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BatchActionPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements BindManagerContract.SecondModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BatchActionPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then both references become null, so anything reading mGson or
        // mApplication afterwards sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        // A fresh ApiService is created on each call, and the same map is passed to
        // PictureHelper.sign and then sent as the parameters.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .bindStatus(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitSecond(Map<String, String> map) {
        // Same chain as submitFirst; only the ApiService method differs.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .sendCode(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitThird(Map<String, String> map) {
        // Same chain again, with the caller's map both signed and sent.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .bindQQ(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitFourth(Map<String, String> map) {
        // Same chain; the returned ResponseCall is not acted on here.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .bindWX(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitFifth(Map<String, String> map) {
        // Same chain as the four methods above, differing only in the service method called.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .releaseWXandQQ(PictureHelper.sign(map), map);
    }
}
