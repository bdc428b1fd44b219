package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The notification settings: reading the member's push settings and saving them.
 */
@ActivityScope
public class NotiSetupRepository extends BasePresenter<ServiceContainer, AppPreferences> implements RentalListContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public NotiSetupRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The push settings of the member (token).
     */
    @Override
    public ResponseCall<BaseResultData> getList(Map<String, String> param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getPushSetting(PictureHelper.sign(param), param);
    }

    /**
     * Saves every push setting at once: token and setting, the JSON text of all of them.
     */
    @Override
    public ResponseCall<BaseResultData> getCount(Map<String, String> param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updatePushSetting(PictureHelper.sign(param), param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
