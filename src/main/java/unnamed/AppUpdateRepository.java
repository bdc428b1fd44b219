package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * The settings screen's requests: whether a login password is set, setting one, the latest version and the update download.
 */
@ActivityScope
public class AppUpdateRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle07.AppUpdateModel {
    private Gson gson;
    private Application application;

    @Inject
    public AppUpdateRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Whether the member (token) has a login password.
     */
    @Override
    public ResponseCall<BaseResultData> requestInfo(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).passwordStatus(PictureHelper.sign(map), map);
    }

    /**
     * Sets the login password: token, password and repassword.
     */
    @Override
    public ResponseCall<BaseResultData> requestRecord(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).setloginPassword(PictureHelper.sign(map), map);
    }

    /**
     * The latest version; updateVersion takes the token alone, the map exists only so the
     * signature covers it.
     */
    @Override
    public ResponseCall<BaseResultData> requestById(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateVersion(PictureHelper.sign(map), token);
    }

    /**
     * The package at url; its body tells listener how much of it has been read.
     */
    @Override
    public Observable<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).downloadFile(url)
                .map(body -> (ResponseBody) new DownloadResponseBody(body, listener));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
