package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Switches teenagers mode with its password.
 */
@ActivityScope
public class SetPasswordRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle10.MemberModel {
    private Gson gson;
    private Application application;

    @Inject
    public SetPasswordRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * token, pwd and zt (1 turns the mode on with pwd as its new password, 0 turns it off when pwd
     * matches).
     */
    @Override
    public ResponseCall<BaseResultData> requestMembers(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).setYouthMode(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
