/*
 * Presenter implementation for the token contract. postToken sends a single token string to the
 * remote service and returns the call without subscribing to it. Shared services arrive by
 * injection, and onDestroy clears its own references after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TokenPostRequest extends BasePresenter<ServiceContainer, AppPreferences> implements TokenPostContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public TokenPostRequest(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application){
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

    @Override
    public ResponseCall<BaseResultData> postToken(String map) {
        // The token is wrapped in a one-entry map under the key "token" only for encodeParams; the
        // raw string, not the map, is the second argument to getHotGames.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", map);

        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHotGames(PictureHelper.encodeParams(hashMap), map);
    }
}
