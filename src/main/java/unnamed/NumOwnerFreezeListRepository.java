package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The account owner's frozen deposit request: signs its parameters with PictureHelper.sign and
 * sends them through a fresh ApiService.
 */
@ActivityScope
public class NumOwnerFreezeListRepository extends BasePresenter<ServiceContainer, AppPreferences>
        implements MemberContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public NumOwnerFreezeListRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the deposits frozen on the owner's goods.
     */
    @Override
    public ResponseCall<BaseResultData> getMember(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getMemberGoodsDepositList(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
