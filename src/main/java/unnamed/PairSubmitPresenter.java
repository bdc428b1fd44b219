/*
 * Serves SeventhContract.SeventhModel with two map-based calls: sendCode, which
 * BatchActionPresenter.submitSecond also uses, and editTelephone. Each call creates an ApiService
 * for ApiEndpoints.baseUrl through the shared RetrofitClient and passes PictureHelper.sign of the
 * map along with the map. Gson and Application are held until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PairSubmitPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements SeventhContract.SeventhModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PairSubmitPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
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
    public ResponseCall<BaseResultData> submitFirst(Map<String, String> map) {
        // No state connects this call with submitSecond; any required order between them is up to
        // the caller.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .sendCode(PictureHelper.sign(map), map);
    }

    @Override
    public ResponseCall<BaseResultData> submitSecond(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .editTelephone(PictureHelper.sign(map), map);
    }
}
