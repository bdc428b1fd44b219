/*
 * Model behind the feedback screen. submitForm signs the caller's map with PictureHelper.sign and
 * sends both through ApiService.addFeedback at ApiEndpoints.baseUrl. The Gson and Application
 * passed in are held until onDestroy, which releases them after the base presenter's own teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends a feedback: token and content.
 */
@ActivityScope
public class LayoutSource extends BasePresenter<ServiceContainer, AppPreferences> implements LayoutHolder.LayoutModel {
    private Gson gson;
    private Application application;

    @Inject
    public LayoutSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> submitForm(Map<String, String> paramMap) {
        // The map is signed and sent in one expression, so it must already hold every field.
        // Nothing here runs the returned call.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).addFeedback(PictureHelper.sign(paramMap), paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
