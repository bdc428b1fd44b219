package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The seller's order screens' requests. Each one signs its parameters with PictureHelper.sign and
 * sends them through a fresh ApiService.
 */
@ActivityScope
public class SalerOrderUseCase extends BasePresenter<ServiceContainer, AppPreferences>
        implements MineApiBundle05.MineApiRequests05 {
    private Gson gson;
    private Application application;

    @Inject
    public SalerOrderUseCase(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the seller's orders, filtered by status, dates and refund status.
     */
    @Override
    public ResponseCall<BaseResultData> requestSalerOrders(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getSalerOrderList(PictureHelper.sign(map), map);
    }

    /**
     * Saves the seller's remark on a goods.
     */
    @Override
    public ResponseCall<BaseResultData> requestSalerOrderStats(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .editSellerRemark(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
