package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Requests of the message centre: one page of the user's messages, and the official account
 * (its QR image).
 */
@ActivityScope
public class NewsModel extends BasePresenter<ServiceContainer, AppPreferences> implements ContractAB2.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public NewsModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * One page of messages (token, page, page_size).
     */
    @Override
    public ResponseCall<BaseResultData> fetchFirst(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMessageList(PictureHelper.getSign(params), params);
    }

    /**
     * The official account, whose img is its QR code.
     */
    @Override
    public ResponseCall<BaseResultData> fetchSecond(Map<String, String> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getWx(PictureHelper.getSign(params), params);
    }
}
