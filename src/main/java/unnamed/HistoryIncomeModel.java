package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The income history request: signs its parameters with PictureHelper.sign and sends them through a
 * fresh ApiService.
 */
@ActivityScope
public class HistoryIncomeModel extends BasePresenter<ServiceContainer, AppPreferences>
        implements ImageHolder.ImageModel {
    private Gson gson;
    private Application application;

    @Inject
    public HistoryIncomeModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The income and order count of each day of the period in the map (week, three_week,
     * three_month).
     */
    @Override
    public ResponseCall<BaseResultData> getData(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getHistoryIncome(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
