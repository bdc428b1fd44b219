/*
 * Serves PageHolder.Model with three calls against ApiEndpoints.baseUrl. Two take a map built by
 * the caller, and queryByToken takes a single token string. Each call creates its ApiService
 * through the shared RetrofitClient and passes PictureHelper.sign of a map as the first argument.
 * Gson and Application are kept from injection until onDestroy sets them to null.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PageSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements PageHolder.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PageSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public ResponseCall<BaseResultData> submitSecond(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .orderComplain(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> queryByToken(String token) {
        // For token "abc" the map is {token=abc}. It only feeds PictureHelper.sign, and the
        // service method receives the plain string "abc" as its second argument.
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getQiniuToken(PictureHelper.sign(m), token);
    }

    @Override
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getComplaintReason(PictureHelper.sign(map), map);
    }
}
