package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The frozen money screen's request: signs its parameters with PictureHelper.sign and sends them
 * through a fresh ApiService.
 */
@ActivityScope
public class RecordSource extends BasePresenter<ServiceContainer, AppPreferences>
        implements RecordHolder.RecordModel {
    private Gson gson;
    private Application application;

    @Inject
    public RecordSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the user's frozen deposits.
     */
    @Override
    public ResponseCall<BaseResultData> submitForm(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberDepositList(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
