/*
 * Sends one signed goods search: fetch() builds an ApiService from the RetrofitClient singleton at
 * ApiEndpoints.baseUrl and calls searchGoodsList with PictureHelper.getSign(map) and the map
 * itself. Gson and Application are held until onDestroy() clears them after BasePresenter's
 * teardown.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class GoodsSearchPresenter extends BasePresenter<ServiceContainer, AppPreferences>
        implements SingleQueryContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public GoodsSearchPresenter(ServiceContainer model, AppPreferences dataManager,
                                Gson gson, Application application) {
        super(model, dataManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ResponseCall<BaseResultData> fetch(Map<String, String> map) {
        // The map is used twice, once to compute the signature and once as the request's query.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl)
                .create(ApiService.class)
                .searchGoodsList(PictureHelper.getSign(map), map);
    }
}
