package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Model of the home shell: the start-up requests through ApiService, each signed by
 * PictureHelper.signParams (a token-only request signs a map holding just the token), and the
 * update package download, whose body reports its progress to the listener while it is read.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<ServiceContainer, AppPreferences> implements UpdateContract.UpdateApi {
    private Gson gson;
    private Application application;

    @Inject
    public HomePresenter(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    private ApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class);
    }

    private Map<String, String> tokenMap(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    /**
     * update/state with the map's token.
     */
    @Override
    public ResponseCall<BaseResultData> requestUpdate(Map<String, String> map) {
        return api().updateState(PictureHelper.signParams(map), map.get("token"));
    }

    /**
     * The latest version (update/version).
     */
    @Override
    public ResponseCall<BaseResultData> requestSingle(String token) {
        return api().updateVersion(PictureHelper.signParams(tokenMap(token)), token);
    }

    @Override
    public ResponseCall<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener) {
        return new ResponseCall<>(api().downloadFile(url)
                .map(body -> (ResponseBody) new DownloadResponseBody(body, listener)));
    }

    /**
     * The customer-service e-mail (article/getEmail).
     */
    @Override
    public ResponseCall<BaseResultData> requestById(String token) {
        return api().getEmail(PictureHelper.signParams(tokenMap(token)), token);
    }

    /**
     * The member's message count (member/personMsgCount).
     */
    @Override
    public ResponseCall<BaseResultData> requestByName(String token) {
        return api().personMsgCount(PictureHelper.signParams(tokenMap(token)), token);
    }

    /**
     * Which actions need real-name verification (identity/status).
     */
    @Override
    public ResponseCall<BaseResultData> requestStatus(Map<String, String> map) {
        return api().identityStatus(PictureHelper.signParams(map), map);
    }

    /**
     * The teenager-mode state (member/getYouthMode).
     */
    @Override
    public ResponseCall<BaseResultData> requestSummary(Map<String, String> map) {
        return api().getYouthMode(PictureHelper.signParams(map), map);
    }

    /**
     * The notices to pop up on the home screen (notice/getPopList).
     */
    @Override
    public ResponseCall<BaseResultData> requestLatest(String token) {
        return api().getPopList(PictureHelper.signParams(tokenMap(token)), token);
    }

    /**
     * The member's push settings (member/getPushSetting).
     */
    @Override
    public ResponseCall<BaseResultData> requestDetails(Map<String, String> map) {
        return api().getPushSetting(PictureHelper.signParams(map), map);
    }

    /**
     * The member's order total (stat/order).
     */
    @Override
    public ResponseCall<BaseResultData> requestCount(String token) {
        return api().stat_order(PictureHelper.signParams(tokenMap(token)), token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
