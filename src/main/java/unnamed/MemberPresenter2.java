/*
 * Runs a single member request for MineApiBundle10 and forwards its result to the view.
 * fetchMembers builds an RxJava chain that works on the io scheduler and reports on the main
 * thread, then passes the running observer to the base class's subscribe. Success goes to
 * view.handleResult, no network shows a toast, and failure and error hide loading. onDestroy
 * clears the injected references.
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
public class MemberPresenter2 extends BasePresenter<MineApiBundle10.MemberModel, MineApiBundle10.MemberView> {

  private DataRepository dataManager;
  private Application application;
  private AccountManager settings;
  private Navigator preferences;

  @Inject
  public MemberPresenter2(MineApiBundle10.MemberModel model, MineApiBundle10.MemberView view, DataRepository dataManager,
                          Application application, AccountManager settings, Navigator preferences) {
    super(model, view);
    this.dataManager = dataManager;
    this.application = application;
    this.settings = settings;
    this.preferences = preferences;
  }

  /**
   * The request starts inside buildMembersRequest, because subscribeWith subscribes immediately.
   */
  public void fetchMembers(Map<String, String> map) {
    subscribe(buildMembersRequest(map));
  }

  private DisposableObserver<BaseResultData> buildMembersRequest(Map<String, String> map) {
    return model.requestMembers(map)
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

              // Left empty, so after a successful request the loading state is left to
              // view.handleResult.
              @Override
              public void doFinally() {

              }
            });
  }

  /**
   * The base cleanup runs first. Afterwards application is null, so fetchMembers must not be
   * called again.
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
