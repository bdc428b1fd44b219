package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * The shelf screens' requests on the member's goods: a page of them by status, shelving, the seller remark, deleting and the game password.
 */
@ActivityScope
public class DetailPresenterCore extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle16.RecordListModel {
    private Gson gson;
    private Application application;

    @Inject
    public DetailPresenterCore(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * token, status (1 on shelf, 3 off shelf), page and limit.
     */
    @Override
    public ResponseCall<BaseResultData> getList(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getUserGoodsList(PictureHelper.sign(map), map);
    }

    /**
     * Puts a goods on (status 1) or off (status 3) the shelf: token, status and goods_id.
     */
    @Override
    public ResponseCall<BaseResultData> getDetail(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateGoodsStatus(PictureHelper.sign(map), map);
    }

    /**
     * The seller's own remark on a goods: token, goods_id and remark.
     */
    @Override
    public ResponseCall<BaseResultData> getSummary(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).editSellerRemark(PictureHelper.sign(map), map);
    }

    /**
     * Deletes a goods: token and id.
     */
    @Override
    public ResponseCall<BaseResultData> getStatus(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).delete(PictureHelper.sign(map), map);
    }

    /**
     * Changes a goods' game password: token, goods_id, login_password (the old one) and
     * confirm_password (the new one).
     */
    @Override
    public ResponseCall<BaseResultData> getHistory(Map<String, String> map) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).editGoodsPassword(PictureHelper.sign(map), map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
