package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The goods search screens' requests on the member's goods: a page of them by status, shelving, the game password, deleting, the seller remark and the keyword search.
 */
@ActivityScope
public class SearchUpperAndLowerUseCase extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle06.AccountModel {
    private Gson gson;
    private Application application;

    @Inject
    public SearchUpperAndLowerUseCase(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * token, status, page and limit.
     */
    @Override
    public ResponseCall<BaseResultData> requestProfile(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getUserGoodsList(PictureHelper.sign(map), map);
    }

    /**
     * Puts a goods on (status 1) or off (status 3) the shelf: token, status and goods_id.
     */
    @Override
    public ResponseCall<BaseResultData> requestCoupons(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateGoodsStatus(PictureHelper.sign(map), map);
    }

    /**
     * token, goods_id, login_password (the old one) and confirm_password (the new one).
     */
    @Override
    public ResponseCall<BaseResultData> requestMessages(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).editGoodsPassword(PictureHelper.sign(map), map);
    }

    /**
     * Deletes a goods: token and id.
     */
    @Override
    public ResponseCall<BaseResultData> requestFavorites(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).delete(PictureHelper.sign(map), map);
    }

    /**
     * token, goods_id and remark.
     */
    @Override
    public ResponseCall<BaseResultData> requestHistory(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).editSellerRemark(PictureHelper.sign(map), map);
    }

    /**
     * The member's goods matching keywords (optional), by status (empty for all) and page.
     */
    @Override
    public ResponseCall<BaseResultData> requestStatistics(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).searchGoods(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
