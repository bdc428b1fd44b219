package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Requests of the videos tab: the video games of the home page.
 */
@ActivityScope
public class HomeMoviesPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements SettingsContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeMoviesPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
     * The video games shown in the tab's grid.
     */
    @Override
    public ResponseCall<BaseResultData> fetchSettings(String token) {
        // The map only carries the token for the signature; the request takes the token itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHomeVideos(PictureHelper.getSign(map), token);
    }
}
