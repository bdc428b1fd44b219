/*
 * Model for the issue screen. It passes the ServiceContainer and AppPreferences to its
 * BasePresenter base and keeps Gson and the Application itself. requestIssues gets an ApiService
 * from RetrofitClient at ApiEndpoints.baseUrl and calls getGameAttribute with
 * PictureHelper.buildSignature(params) and the params.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IssueRemoteModel extends BasePresenter<ServiceContainer, AppPreferences> implements IssueContract2.IssueContractModel {
    private Gson gson;
    private Application application;

    @Inject
    public IssueRemoteModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base cleanup runs first, then both references are dropped, so any later use of these
     * fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public ResponseCall<BaseResultData> requestIssues(Map<String, String> params) {

        // The service is looked up on each call, and the same params map feeds both the signature
        // and the request.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGameAttribute(PictureHelper.buildSignature(params), params);

    }

}
