/*
 * Runs three model requests through a MineApiBundle12.MineApiRequests12 model and routes each
 * result to a different view callback. Every public method builds an RxJava chain on the io
 * scheduler with delivery on the main thread, then hands the running observer to the base class's
 * subscribe. In every request, no network shows a toast, and failure, error and finally hide
 * loading. The public method names differ from the model calls they use, as noted per method.
 * onDestroy clears the injected references.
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
public class RentalPresenter extends BasePresenter<MineApiBundle12.MineApiRequests12, MineApiBundle12.MineApiCallbacks12> {

  /**
   * Of these, only application is read in this class, by each subscriber and the no-network
   * toasts; all four are cleared in onDestroy.
   */
  private DataRepository dataManager;
  private Application application;
  private AccountManager settings;
  private Navigator preferences;

  @Inject
  public RentalPresenter(MineApiBundle12.MineApiRequests12 model, MineApiBundle12.MineApiCallbacks12 view, DataRepository dataManager,
                         Application application, AccountManager settings, Navigator preferences) {
    super(model, view);
    this.dataManager = dataManager;
    this.application = application;
    this.settings = settings;
    this.preferences = preferences;
  }

  /**
   * Calls model.requestRentals with the given map; success goes to view.onVipInfo. The request
   * starts inside the builder, because subscribeWith subscribes immediately.
   */
  public void requestVipInfo(Map<String, String> map) {
    subscribe(buildRentalsRequest(map));
  }

  private DisposableObserver<BaseResultData> buildRentalsRequest(Map<String, String> map) {
    return model.requestRentals(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.onVipInfo(o);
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

              // Loading is hidden in the finally hook too, as well as on failure and error.
              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }


  /**
   * Calls model.requestRentalDetails with the given map; success goes to view.onMaxSave.
   */
  public void requestMaxSave(Map<String, String> map) {
    subscribe(buildRentalDetailsRequest(map));
  }

  private DisposableObserver<BaseResultData> buildRentalDetailsRequest(Map<String, String> map) {
    return model.requestRentalDetails(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.onMaxSave(o);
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

              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }


  /**
   * Calls model.requestRentalStatus with the given map; success goes to view.onBuyResult.
   */
  public void buyVip(Map<String, String> map) {
    subscribe(buildRentalStatusRequest(map));
  }

  private DisposableObserver<BaseResultData> buildRentalStatusRequest(Map<String, String> map) {
    return model.requestRentalStatus(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.onBuyResult(o);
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

              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }



  /**
   * The base cleanup runs first. Afterwards application is null, so none of the three request
   * methods should be called again.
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
