package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The real-name binding requests: the member's binding state and binding an ID card.
 */
@ActivityScope
public class FilterSource extends BasePresenter<ServiceContainer, AppPreferences> implements FilterHolder.FilterModel {
    private Gson gson;
    private Application application;

    @Inject
    public FilterSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Whether the member (token) has bound an ID card, and the masked name and number if so; the
     * map exists only so the signature covers the token.
     */
    @Override
    public ResponseCall<BaseResultData> getByKey(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).check(PictureHelper.sign(map), token);
    }

    /**
     * Binds an ID card: token, cardNo and realName.
     */
    @Override
    public ResponseCall<BaseResultData> query(Map<String, String> params) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).auth(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
