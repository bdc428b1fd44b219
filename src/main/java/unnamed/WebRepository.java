package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Model of WebActivity: fetches a file through ApiService.downloadFile and hands the body on wrapped
 * in a DownloadResponseBody, so the listener hears of every chunk as the presenter reads it.
 */
@ActivityScope
public class WebRepository extends BasePresenter<ServiceContainer, AppPreferences> implements ResponseBodyContract.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public WebRepository(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<ResponseBody> download(String url, final DownloadResponseBody.DownloadListener2 listener) {
        return new ResponseCall<>(RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .downloadFile(url)
                .map(body -> (ResponseBody) new DownloadResponseBody(body, listener)));
    }
}
