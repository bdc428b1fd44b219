/*
 * Implements the recharge record request used by RechargeListPresenter. getRechargeList gets a
 * Retrofit for the base URL through RetrofitClient, creates an ApiService and calls
 * getMemberRechargeList with a signature of the params and the params themselves. The ResponseCall
 * comes back unsubscribed, so the presenter chooses its threads and subscribes.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The recharge record screen's request: signs its parameters with PictureHelper.sign and sends
 * them through a fresh ApiService.
 */
@ActivityScope
public class RechargeListService extends BasePresenter<ServiceContainer, AppPreferences>
        implements RechargeListContract.Requests {
    private Gson gson;
    private Application application;

    @Inject
    public RechargeListService(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> getRechargeList(Map<String, String> params) {
        // Java evaluates the arguments left to right, so PictureHelper.sign sees the map before
        // getMemberRechargeList receives that same map.
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberRechargeList(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
