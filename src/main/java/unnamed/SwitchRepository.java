package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The teenagers-mode switch screen's requests: the mode's state and the member's details.
 */
@ActivityScope
public class SwitchRepository extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle11.MemberInfoModel {
    private Gson gson;
    private Application application;

    @Inject
    public SwitchRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Whether teenagers mode is on for the member (token).
     */
    @Override
    public ResponseCall<BaseResultData> requestMemberInfo(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getYouthMode(PictureHelper.sign(map), map);
    }

    /**
     * The member's details; member/info takes the token as its own parameter.
     */
    @Override
    public ResponseCall<BaseResultData> requestMemberList(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).member_info(PictureHelper.sign(map), map.get("token"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
