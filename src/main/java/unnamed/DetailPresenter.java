/*
 * Model for one screen that turns a parameter map into a server request. loadDetail targets
 * getMyCollection and updateDetail targets cancelCollection; each sends PictureHelper.sign(params)
 * alongside the unchanged map and returns the ResponseCall without running it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DetailPresenter extends BasePresenter<ServiceContainer, AppPreferences> implements MineApiBundle18.WithdrawModel {

  private Gson gson;
  private Application application;

  @Inject
  public DetailPresenter(ServiceContainer repositoryManager, AppPreferences cache, Gson gson, Application application) {
    super(repositoryManager, cache);
    this.gson = gson;
    this.application = application;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after the base teardown has run, so neither field may be read once onDestroy
    // returns.
    this.gson = null;
    this.application = null;
  }

  @Override
  public ResponseCall<BaseResultData> loadDetail(Map<String, String> params) {
    // The service is created from ApiService.class anew on every call instead of being kept in a
    // field.
    return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).
            create(ApiService.class).
            getMyCollection(PictureHelper.sign(params), params);
  }

  @Override
  public ResponseCall<BaseResultData> updateDetail(Map<String, String> params) {
    return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).
            create(ApiService.class).
            cancelCollection(PictureHelper.sign(params), params);
  }
}
