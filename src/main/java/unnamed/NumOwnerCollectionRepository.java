package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The account owner's collection requests. Each one signs its parameters with PictureHelper.sign
 * and sends them through a fresh ApiService.
 */
@ActivityScope
public class NumOwnerCollectionRepository extends BasePresenter<ServiceContainer, AppPreferences>
        implements NumOwnerContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public NumOwnerCollectionRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the collections made of the owner's goods.
     */
    @Override
    public ResponseCall<BaseResultData> getList(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getGoodsCollection(PictureHelper.sign(params), params);
    }

    /**
     * Changes (removes) collections of the owner's goods.
     */
    @Override
    public ResponseCall<BaseResultData> delete(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .changeGoodsCollection(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
