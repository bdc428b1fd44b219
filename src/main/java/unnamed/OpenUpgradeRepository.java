package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The upgrade application requests: the cities, the application itself and the verification code.
 */
@ActivityScope
public class OpenUpgradeRepository extends BasePresenter<ServiceContainer, AppPreferences> implements ListQueryContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public OpenUpgradeRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The provinces and their cities to upgrade in: token.
     */
    @Override
    public ResponseCall<BaseResultData> getFirstPage(Map<String, String> param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getCity(PictureHelper.sign(param), param);
    }

    /**
     * The application: token, status, name, telephone, province_id, city_id, email, remark and
     * the verification code.
     */
    @Override
    public ResponseCall<BaseResultData> getNextPage(Map<String, String> param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).joinUs(PictureHelper.sign(param), param);
    }

    /**
     * Sends a verification code to telephone (type 3).
     */
    @Override
    public ResponseCall<BaseResultData> query(Map<String, String> param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).sendCode(PictureHelper.sign(param), param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
