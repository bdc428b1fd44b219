/*
 * Runs one order request through a MineApiBundle09.MineApiRequests09 model and forwards its result
 * to a MineApiBundle09.MineApiCallbacks09 view. fetchOrders builds an RxJava chain on the io
 * scheduler with delivery on the main thread, then hands the observer to the base class's
 * subscribe. Success reaches view.handleResult, and no network shows a toast. onDestroy clears the
 * injected references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 负责连接Model和View，就如同一座桥梁，把Model的对象传递至View，也会将View事件返回至Model进行业务处理。
 * View与Model从不直接接触，它们的交流都会由 Presenter 进行中转。
 */
@PresenterScope
public class OrderPresenter3 extends BasePresenter<MineApiBundle09.MineApiRequests09, MineApiBundle09.MineApiCallbacks09> {

  private DataRepository dataManager;
  private Application application;
  private AccountManager settings;
  private Navigator preferences;

  @Inject
  public OrderPresenter3(MineApiBundle09.MineApiRequests09 model, MineApiBundle09.MineApiCallbacks09 view, DataRepository dataManager,
                         Application application, AccountManager settings, Navigator preferences) {
    super(model, view);
    this.dataManager = dataManager;
    this.application = application;
    this.settings = settings;
    this.preferences = preferences;
  }

  /**
   * subscribeWith in buildOrdersRequest has already started the request when subscribe receives
   * the observer.
   */
  public void fetchOrders(Map<String, String> map) {
    subscribe(buildOrdersRequest(map));
  }

  private DisposableObserver<BaseResultData> buildOrdersRequest(Map<String, String> map) {
    return model.requestOrders(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.handleResult(o);
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }

              @Override
              public void doFailure(BaseResultData o) {
                view.hideLoading();
              }

              @Override
              public void doError(Throwable e) {
                view.hideLoading();
              }

              // Loading is hidden here as well as on failure and error, unlike MemberPresenter2,
              // whose finally hook is empty.
              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }

  /**
   * The base cleanup runs first. Afterwards application is null, so fetchOrders must not be called
   * again on this instance.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    dataManager = null;
    preferences = null;
    settings = null;
    application = null;
  }
}
