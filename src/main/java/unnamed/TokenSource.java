package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The examine-refund screen's requests. Each one signs its parameters with PictureHelper.sign and
 * sends them through a fresh ApiService.
 */
@ActivityScope
public class TokenSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements TokenHolder.TokenModel {
    private Gson gson;
    private Application application;

    @Inject
    public TokenSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * An upload token for the proof pictures of the user the token belongs to.
     */
    @Override
    public ResponseCall<BaseResultData> uploadImage(String token) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getQiniuToken(PictureHelper.sign(m), token);
    }

    /**
     * The details of a refund request.
     */
    @Override
    public ResponseCall<BaseResultData> uploadForm(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getRefundInfo(PictureHelper.sign(params), params);
    }

    /**
     * Sends the seller's verdict (agree or refuse, remark, proof pictures) on a refund request.
     */
    @Override
    public ResponseCall<BaseResultData> loadForm(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .editRefundStatus(PictureHelper.sign(params), params);
    }

    /**
     * Cancels a refund request.
     */
    @Override
    public ResponseCall<BaseResultData> saveForm(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .cancelRefundOrder(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
