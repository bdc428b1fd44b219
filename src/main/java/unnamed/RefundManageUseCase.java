package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The seller's refund manage request: signs its parameters with PictureHelper.sign and sends
 * them through a fresh ApiService.
 */
@ActivityScope
public class RefundManageUseCase extends BasePresenter<ServiceContainer, AppPreferences>
        implements MineApiBundle04.MineApiRequests04 {
    private Gson gson;
    private Application application;

    @Inject
    public RefundManageUseCase(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the refund requests on the seller's orders, filtered by the seller's answer.
     */
    @Override
    public ResponseCall<BaseResultData> requestAddresses(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .refundManage(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
