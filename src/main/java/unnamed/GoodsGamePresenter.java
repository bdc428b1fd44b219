/*
 * Issues three signed list requests, for goods, games and a game choice. Each builds an ApiService
 * through the RetrofitClient singleton at ApiEndpoints.baseUrl and sends the query map together
 * with PictureHelper.getSign(map) computed from it. Model and preferences go to BasePresenter;
 * Gson and Application are kept here and set to null in onDestroy() after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class GoodsGamePresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements TripleRequestContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public GoodsGamePresenter(ServiceContainer model, AppPreferences dataManager,
                              Gson gson, Application application) {
        super(model, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetchFirst(Map<String, String> map) {
        // A new ApiService is created on each call, and the same map is both signed and sent as
        // the query.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGoodsList(PictureHelper.getSign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> fetchSecond(Map<String, String> map) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGameList(PictureHelper.getSign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> fetchThird(Map<String, String> map) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGameChoose(PictureHelper.getSign(map), map);
    }
}
