/*
 * Implements the order model's three requests. Each builds an ApiService from the Retrofit
 * instance for ApiEndpoints.baseUrl and calls one endpoint, passing the parameter map together
 * with a PictureHelper signature of it. The injected ServiceContainer and AppPreferences go to the
 * base class, while the Gson and Application are kept here and set to null in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RequestPresenterA extends BasePresenter<ServiceContainer, AppPreferences>

        implements OrderContract3.OrderModel {

    private Gson gson;

    private Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Inject
    public RequestPresenterA(ServiceContainer apiService, AppPreferences repository, Gson gson, Application application) {
        super(apiService, repository);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestList(Map<String, String> params) {
        // Each call creates a new ApiService. The map is used twice: once through
        // PictureHelper.sign and once as the request parameters.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getGoodsRegionList(PictureHelper.sign(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> requestDetail(Map<String, String> params) {
        // Same pattern as requestList. TokenPresenter2.requestByQuery also uses the getAttentions
        // endpoint, so a change to that endpoint affects both methods.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getAttentions(PictureHelper.sign(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> requestSave(Map<String, String> params) {
        // TokenPresenter2.requestCount also uses getGameFieldConfig, so changes to that endpoint
        // reach both methods.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getGameFieldConfig(PictureHelper.sign(params), params);
    }
}
