package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The income statistics screen's requests. Each one signs its parameters with PictureHelper.sign
 * and sends them through a fresh ApiService.
 */
@ActivityScope
public class IncomeStatisticsModel extends BasePresenter<ServiceContainer, AppPreferences>
        implements MenuHolder.MenuModel {
    private Gson gson;
    private Application application;

    @Inject
    public IncomeStatisticsModel(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The income of each day of the month in the map, for the line chart.
     */
    @Override
    public ResponseCall<BaseResultData> getReturns(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getIncomeBrokenLine(PictureHelper.sign(params), params);
    }

    /**
     * The income of each month of the year in the map, for the column chart.
     */
    @Override
    public ResponseCall<BaseResultData> submitReturn(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getIncomeColumnar(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
