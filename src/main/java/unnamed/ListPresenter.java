package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ListPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle17.ItemListModel {

  private Gson gson;
  private Application application;

  @Inject
  public ListPresenter(ServiceContainer repositoryManager, AppPreferences cache, Gson gson, Application application) {
    super(repositoryManager, cache);
    this.gson = gson;
    this.application = application;
  }

  /**
   * Signs params and sends that same map to the getYesterdayIncome endpoint. A new service proxy is
   * built on every call.
   */
  @Override
  public ResponseCall<BaseResultData> fetchList(Map<String, String> params) {
    return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).
            create(ApiService.class).
            getYesterdayIncome(PictureHelper.sign(params), params);
  }

  /**
   * Base cleanup runs first, then the fields are dropped. The request methods never read these
   * fields, so they still work afterwards.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }

  /**
   * Signs and sends params the same way, against editSellerRemark.
   */
  @Override
  public ResponseCall<BaseResultData> submitForm(Map<String, String> params) {
    return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).
            create(ApiService.class).
            editSellerRemark(PictureHelper.sign(params), params);
  }
}
