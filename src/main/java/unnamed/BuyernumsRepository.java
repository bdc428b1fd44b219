package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The buy-listing-slots screen's requests. Each one signs its parameters with PictureHelper.sign
 * and sends them through a fresh ApiService.
 */
@ActivityScope
public class BuyernumsRepository extends BasePresenter<ServiceContainer, AppPreferences>
        implements BuyernumsContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BuyernumsRepository(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The user's goods and the slot packs on sale.
     */
    @Override
    public ResponseCall<BaseResultData> fetchByKey(String token) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .getBuyernumsList(PictureHelper.sign(m), token);
    }

    /**
     * Checks buying a pack for a goods; the answer's message describes the purchase.
     */
    @Override
    public ResponseCall<BaseResultData> fetchDetail(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .checkSaleNumInfo(PictureHelper.sign(params), params);
    }

    /**
     * Orders a pack for a goods, paid from the balance.
     */
    @Override
    public ResponseCall<BaseResultData> fetchList(Map<String, String> params) {
        return RetrofitClient.getInstance().forUrl(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .addPropsOrder(PictureHelper.sign(params), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
