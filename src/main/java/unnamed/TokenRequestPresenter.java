/*
 * Calls getHomeHotGames for a token on an ApiService built from the RetrofitClient singleton at
 * ApiEndpoints.baseUrl. Gson and Application are held until onDestroy() clears them after
 * BasePresenter's teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class TokenRequestPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements ListContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public TokenRequestPresenter(ServiceContainer model, AppPreferences dataManager,
                                 Gson gson, Application application) {
        super(model, dataManager);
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
    public ResponseCall<BaseResultData> fetch(String token) {
        // The one-entry map keyed "token" is used only to compute the signature, and the request
        // receives the token string itself. For the token "abc", the signed map is {token=abc}.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHomeHotGames(PictureHelper.getSign(map), token);
    }
}
