/*
 * Each laheiBuyer call builds a new ApiService from RetrofitClient for ApiEndpoints.baseUrl and
 * returns the ResponseCall without subscribing; LaHeiBuyerPresenter subscribes to it. onDestroy
 * lets the base class tear down first, then drops the Gson and Application references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The blacklist-a-buyer request: signs its parameters with PictureHelper.sign and sends them
 * through a fresh ApiService.
 */
@ActivityScope
public class LaHeiBuyerModel extends BasePresenter<ServiceContainer, AppPreferences>
        implements LaHeiBuyerContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public LaHeiBuyerModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> laheiBuyer(Map<String, String> params) {
        // The same map goes in twice: PictureHelper.sign turns it into the first argument, and it
        // is also sent as the parameters.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .laheiBuyer(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
