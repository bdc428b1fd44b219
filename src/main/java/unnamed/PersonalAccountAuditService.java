/*
 * Implements the account audit request by signing the caller's parameters and sending them,
 * together with the signature, to getUserGoodsList of ApiService.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The account audit request: a page of the member's goods by state.
 */
@ActivityScope
public class PersonalAccountAuditService extends BasePresenter<ServiceContainer, AppPreferences> implements PersonalAccountAuditContract.Requests {
    private Gson gson;
    private Application application;

    @Inject
    public PersonalAccountAuditService(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestAccountList(Map<String, String> params) {
        // A new ApiService is obtained from RetrofitClient on each call. Example: {token=ab,
        // status=1, page=1, limit=10} is signed as
        // "limit=10&page=1&status=1&token=ab&timestamp=T", T being the current time in seconds.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getUserGoodsList(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
