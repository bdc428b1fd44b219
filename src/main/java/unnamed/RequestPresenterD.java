/*
 * Implements the payment model with two requests. Each creates an ApiService for
 * ApiEndpoints.baseUrl and sends the caller's map together with a PictureHelper signature of that
 * map. The Gson and Application references are held here and set to null in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RequestPresenterD extends BasePresenter<ServiceContainer, AppPreferences>

        implements PaymentContract.PaymentModel {

    private Gson gson;

    private Application application;

    @Override
    public void onDestroy() {
        // The base cleanup runs before the local references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Inject
    public RequestPresenterD(ServiceContainer apiService, AppPreferences repository, Gson gson, Application application) {
        super(apiService, repository);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestPrimary(Map<String, String> params) {
        // Reaches getDepositPageInfo. requestSecondary below reaches buyDepositSeller and handles
        // the map in the same way.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getDepositPageInfo(PictureHelper.sign(params), params);
    }

    @Override
    public ResponseCall<BaseResultData> requestSecondary(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .buyDepositSeller(PictureHelper.sign(params), params);
    }
}
