package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The red packet screens' requests. Each one signs its parameters with PictureHelper.sign and
 * sends them through a fresh ApiService.
 */
@ActivityScope
public class RedpUseCase extends BasePresenter<ServiceContainer, AppPreferences>
        implements MineApiBundle03.MineApiRequests03 {
    private Gson gson;
    private Application application;

    @Inject
    public RedpUseCase(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The user's own red packets of the type in the map.
     */
    @Override
    public ResponseCall<BaseResultData> requestWithdrawRecords(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getSelfRedPackageList(PictureHelper.sign(map), map);
    }

    /**
     * The red packets that may pay for renting the goods in the map for the given hours.
     */
    @Override
    public ResponseCall<BaseResultData> requestWithdrawDetail(Map<String, String> map) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getRedPackageListByGoods(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
