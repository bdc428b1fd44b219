package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The order detail screen's requests. Each one signs its parameters with PictureHelper.sign and
 * sends them through a fresh ApiService.
 */
@ActivityScope
public class OrderInfoService extends BasePresenter<ServiceContainer, AppPreferences>
        implements OrderInfoContract.Requests {
    private Gson gson;
    private Application application;

    @Inject
    public OrderInfoService(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The order's details.
     */
    @Override
    public ResponseCall<BaseResultData> getOrderDetail(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getOrderDetail(PictureHelper.sign(params), params);
    }

    /**
     * The guide pages laid over the order detail.
     */
    @Override
    public ResponseCall<BaseResultData> getGuideImages(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getOrderDetailMaskLayer(PictureHelper.sign(params), params);
    }

    /**
     * An upload token for the proof pictures of the user the token belongs to.
     */
    @Override
    public ResponseCall<BaseResultData> getUploadToken(String token) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getQiniuToken(PictureHelper.sign(m), token);
    }

    /**
     * Sends the seller's verdict (agree or refuse, remark, proof pictures) on a refund request.
     */
    @Override
    public ResponseCall<BaseResultData> commitRefund(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .editRefundStatus(PictureHelper.sign(params), params);
    }

    /**
     * Cancels a refund request.
     */
    @Override
    public ResponseCall<BaseResultData> cancelRefund(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .cancelRefundOrder(PictureHelper.sign(params), params);
    }

    /**
     * The renewals of an order.
     */
    @Override
    public ResponseCall<BaseResultData> getReletList(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .renewalOrderList(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
