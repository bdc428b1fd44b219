/*
 * Implements StringQueryContract.Presenter as a thin request layer: fetch builds an ApiService for
 * ApiEndpoints.baseUrl on each call and returns its ResponseCall. onDestroy drops the Gson and
 * Application references after the base class has cleaned up.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model of NoticeListActivity: asks notice/getNoticeList for the notices, signed over the token.
 */
@ActivityScope
public class NoticeListModel extends BasePresenter<ServiceContainer, AppPreferences> implements StringQueryContract.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public NoticeListModel(ServiceContainer serviceContainer, AppPreferences dataManager, Gson gson, Application application) {
        super(serviceContainer, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null afterwards, so nothing may read them once onDestroy has run.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetch(String token) {
        // The map only feeds the signature, and the token is passed again as a separate argument,
        // so both must carry the same value.
        Map<String, String> args = new HashMap<>();
        args.put("token", token);
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class)
                .getNoticeList(PictureHelper.signParams(args), token);
    }
}
