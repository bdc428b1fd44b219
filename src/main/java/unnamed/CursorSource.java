package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The first editing step's requests: a game's regions or a region's servers, the renting notice and the game's field settings.
 */
@ActivityScope
public class CursorSource extends BasePresenter<ServiceContainer, AppPreferences> implements CursorHolder.Model {
    private Gson gson;
    private Application application;

    @Inject
    public CursorSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * token, type, game_id and parent_id (0 for the game's regions, a region's id for its
     * servers).
     */
    @Override
    public ResponseCall<BaseResultData> fetchAttentions(Map<String, String> options) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGoodsRegionList(PictureHelper.sign(options), options);
    }

    /**
     * The notice of the given type (token, type).
     */
    @Override
    public ResponseCall<BaseResultData> submitAttention(Map<String, String> options) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getAttentions(PictureHelper.sign(options), options);
    }

    /**
     * The game's field settings: token, type and game_id.
     */
    @Override
    public ResponseCall<BaseResultData> cancelAttention(Map<String, String> options) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGameFieldConfig(PictureHelper.sign(options), options);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
