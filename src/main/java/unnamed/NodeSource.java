package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The second editing step's requests on the goods being edited.
 */
@ActivityScope
public class NodeSource extends BasePresenter<ServiceContainer, AppPreferences> implements IssueContract.IssueModel {
    private Gson gson;
    private Application application;

    @Inject
    public NodeSource(ServiceContainer serviceContainer, AppPreferences appPreferences, Gson gson, Application application) {
        super(serviceContainer, appPreferences);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The token new screenshots are uploaded to the storage service with.
     */
    @Override
    public ResponseCall<BaseResultData> uploadImage(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getQiniuToken(PictureHelper.sign(map), token);
    }

    /**
     * The member's goods with this id, as stored.
     */
    @Override
    public ResponseCall<BaseResultData> loadDetail(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", goodsId);
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGoodsDetail(PictureHelper.sign(map), map);
    }

    /**
     * Saves the edited goods: token, id and the goods' fields.
     */
    @Override
    public ResponseCall<BaseResultData> submitForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).edit(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * The game's field settings: token, type and game_id.
     */
    @Override
    public ResponseCall<BaseResultData> queryForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getGameFieldConfig(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * The notice of a type: token and type.
     */
    @Override
    public ResponseCall<BaseResultData> updateForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).getAttentions(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * Deletes the goods: token and id.
     */
    @Override
    public ResponseCall<BaseResultData> deleteForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).delete(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * Takes the goods off the shelf: token, goods_id and status 3.
     */
    @Override
    public ResponseCall<BaseResultData> cancelForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).updateGoodsStatus(PictureHelper.sign(paramMap), paramMap);
    }

    /**
     * How many more goods the member may put on the shelf: token.
     */
    @Override
    public ResponseCall<BaseResultData> confirmForm(Map<String, String> paramMap) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.baseUrl).create(ApiService.class).checkSaleNumInfo(PictureHelper.sign(paramMap), paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
