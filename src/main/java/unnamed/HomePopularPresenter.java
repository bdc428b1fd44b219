package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Requests of the popular tab: the hot games of the home page.
 */
@ActivityScope
public class HomePopularPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements VersionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomePopularPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
     * The hot games shown in the popular tab's grid.
     */
    @Override
    public ResponseCall<BaseResultData> fetchVersion(String token) {
        // The map only carries the token for the signature; the request takes the token itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHomeHotGames(PictureHelper.getSign(map), token);
    }
}
