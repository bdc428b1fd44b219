/*
 * Implements the issue-flow model with seven requests against the ApiService built for
 * ApiEndpoints.baseUrl. Five take a parameter map and send it along with a PictureHelper signature
 * of it. requestByKey and requestById take a single string, put it in a one-entry map under the
 * key token only to compute the signature, and send the bare string as the request argument. The
 * Gson and Application are kept locally and cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TokenPresenter2 extends BasePresenter<ServiceContainer, AppPreferences>

        implements IssueFlowContract.IssueFlowModel {

    private Gson gson;

    private Application application;

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the Gson and Application are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Inject
    public TokenPresenter2(ServiceContainer apiService, AppPreferences repository, Gson gson, Application application) {
        super(apiService, repository);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> requestByKey(String action) {
        // This map is built only for signing: it goes to PictureHelper.sign, while the endpoint
        // receives action itself. For example, action "abc" signs the map {token=abc} and sends
        // "abc".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", action);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getQiniuToken(PictureHelper.sign(paramsMap), action);
    }

    @Override
    public ResponseCall<BaseResultData> requestByParams(Map<String, String> paramsMap) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .addGoods(PictureHelper.sign(paramsMap), paramsMap);
    }

    @Override
    public ResponseCall<BaseResultData> requestById(String param) {
        // Uses the same one-entry signing map as requestByKey, but for getErrorDeposit; param is
        // sent on its own.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", param);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getErrorDeposit(PictureHelper.sign(paramsMap), param);
    }

    @Override
    public ResponseCall<BaseResultData> requestByQuery(Map<String, String> paramsMap) {
        // Shares the getAttentions endpoint with RequestPresenterA.requestDetail.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getAttentions(PictureHelper.sign(paramsMap), paramsMap);
    }

    @Override
    public ResponseCall<BaseResultData> requestCount(Map<String, String> paramsMap) {
        // Shares the getGameFieldConfig endpoint with RequestPresenterA.requestSave.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getGameFieldConfig(PictureHelper.sign(paramsMap), paramsMap);
    }

    @Override
    public ResponseCall<BaseResultData> requestPage(Map<String, String> paramsMap) {
        // Signs the caller's map and sends it unchanged, the same as the other map-based requests.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getOtherAttribute(PictureHelper.sign(paramsMap), paramsMap);
    }

    @Override
    public ResponseCall<BaseResultData> requestExport(Map<String, String> paramsMap) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .vipExclusive(PictureHelper.sign(paramsMap), paramsMap);
    }
}
