/*
 * Implements MineApiBundle14.PropsListModel with a single request. getProps signs the caller's map
 * with PictureHelper.sign and sends the signature together with that same map to
 * ApiService.getPropsList. Each call first builds the service again from RetrofitClient for
 * ApiEndpoints.baseUrl.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The purchase record list: one page of props bought, by type.
 */
@ActivityScope
public class ToppingRecordRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle14.PropsListModel {
    private Gson gson;
    private Application application;

    @Inject
    public ToppingRecordRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> getProps(Map<String, String> map) {
        // The same map is both signed and sent, so the signature covers exactly the entries it
        // holds at this call.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getPropsList(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        // The BasePresenter teardown runs first; then Gson and Application are dropped so the
        // repository holds neither after destruction.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
