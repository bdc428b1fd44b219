/*
 * Implements the bond model with one request, requestSummary. It creates an ApiService for
 * ApiEndpoints.baseUrl and calls its getGoodsCategoryList endpoint with the parameter map and a
 * PictureHelper signature of that map. The injected Gson and Application are kept locally and
 * cleared on destroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RequestPresenterB extends BasePresenter<ServiceContainer, AppPreferences>

        implements BondContract.BondModel {

    private Gson gson;

    private Application application;

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the two local references are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Inject
    public RequestPresenterB(ServiceContainer apiService, AppPreferences repository, Gson gson, Application application) {
        super(apiService, repository);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestSummary(Map<String, String> params) {
        // The same map serves as the input to the signature and as the request parameters.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getGoodsCategoryList(PictureHelper.sign(params), params);
    }
}
