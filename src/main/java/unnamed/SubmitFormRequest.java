/*
 * Model behind SubmitContract. submitForm sends the caller's map to getGoodsCategoryList at
 * ApiEndpoints.baseUrl, and onDestroy runs the base presenter's teardown before dropping its own
 * two references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model for SubmitContract: asks for the games of one category, as MapPostRequest does.
 */
@ActivityScope
public class SubmitFormRequest extends BasePresenter<ServiceContainer, AppPreferences> implements SubmitContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public SubmitFormRequest(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application){
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears Gson and Application after the base teardown.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs first, while gson and application are still set.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> submitForm(Map<String, String> map) {
        // An ApiService is created from the client on every call. The first argument is
        // PictureHelper.encodeParams computed from the same map that is sent as the second.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGoodsCategoryList(PictureHelper.encodeParams(map), map);
    }

}
