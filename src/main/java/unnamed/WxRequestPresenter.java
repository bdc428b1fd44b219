/*
 * Sends the getWx request: fetch() builds an ApiService from the RetrofitClient singleton at
 * ApiEndpoints.baseUrl and passes the query map together with PictureHelper.getSign(map). Gson and
 * Application stay set until onDestroy() nulls them after BasePresenter's teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class WxRequestPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements MapQueryContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public WxRequestPresenter(ServiceContainer model, AppPreferences dataManager,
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
        // A new ApiService is created on each call, and the same map is both signed and sent.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getWx(PictureHelper.getSign(map), map);
    }
}
