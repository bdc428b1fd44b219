package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Requests of the mobile games tab: the mobile games of the home page.
 */
@ActivityScope
public class HomeMobileGamesPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements ProfileContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeMobileGamesPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
     * The mobile games shown in the tab's grid.
     */
    @Override
    public ResponseCall<BaseResultData> fetchProfile(String token) {
        // The map only carries the token for the signature; the request takes the token itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHomePhoneGames(PictureHelper.getSign(map), token);
    }
}
