package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The owner's goods details requests: the goods, shelving it, deleting it and its income records.
 */
@ActivityScope
public class ThemeSource extends BasePresenter<ServiceContainer, AppPreferences> implements ThemeHolder.ThemeModel {
    private Gson gson;
    private Application application;

    @Inject
    public ThemeSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The goods: token and goods_id.
     */
    @Override
    public ResponseCall<BaseResultData> loadRecord(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGoodsDetail(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * Puts the goods on (status 1) or off (status 3) the shelf: token, status and goods_id.
     */
    @Override
    public ResponseCall<BaseResultData> saveRecord(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateGoodsStatus(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * Deletes the goods: token and id.
     */
    @Override
    public ResponseCall<BaseResultData> removeRecord(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).delete(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * The goods' income: token and goods_id.
     */
    @Override
    public ResponseCall<BaseResultData> listRecords(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).goodsIncome(PictureHelper.sign(paramMap), paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
