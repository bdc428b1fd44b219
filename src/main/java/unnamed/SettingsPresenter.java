/*
 * Sends the contact-details request: getMemberInfo signs the given parameter map with
 * PictureHelper.sign and passes the signature and the same map to getContactWay on a new
 * ApiService created from RetrofitClient at ApiEndpoints.baseUrl.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The contact and join-us request: the e-mail addresses, QQ numbers and WeChat code to reach the platform by.
 */
@ActivityScope
public class SettingsPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle15.MemberInfoModel {
    /**
     * Gson and the application are kept only to be released in onDestroy; the request method here
     * reads neither of them.
     */
    private Gson gson;
    private Application application;

    @Inject
    public SettingsPresenter(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ResponseCall<BaseResultData> getMemberInfo(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getContactWay(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
