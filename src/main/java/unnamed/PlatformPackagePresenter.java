/*
 * Requests the platform package through receivePlatformPackage: fetch() builds an ApiService from
 * the RetrofitClient singleton at ApiEndpoints.baseUrl and sends the map along with
 * PictureHelper.getSign(map). Gson and Application are held until onDestroy() nulls them after
 * BasePresenter's teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class PlatformPackagePresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements MapQueryContract2.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public PlatformPackagePresenter(ServiceContainer model, AppPreferences dataManager,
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
    public ResponseCall<BaseResultData> fetch(Map<String, String> map) {
        // The same map supplies both the signature input and the query.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .receivePlatformPackage(PictureHelper.getSign(map), map);
    }
}
