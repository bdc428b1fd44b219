package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The income screen's requests. Each one signs its parameters with PictureHelper.sign and sends
 * them through a fresh ApiService.
 */
@ActivityScope
public class IncomeModel extends BasePresenter<ServiceContainer, AppPreferences>
        implements EventHolder.EventModel {
    private Gson gson;
    private Application application;

    @Inject
    public IncomeModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * One page of the income of the period in the map (1 day, 2 week, 3 month).
     */
    @Override
    public ResponseCall<BaseResultData> getOrders(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .stageIncome(PictureHelper.sign(params), params);
    }

    /**
     * Saves the seller's remark on a goods.
     */
    @Override
    public ResponseCall<BaseResultData> saveOrders(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .editSellerRemark(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
