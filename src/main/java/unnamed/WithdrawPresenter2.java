/*
 * Presenter for two requests. loadWithdrawInfo reads data through model.loadDetail and
 * submitWithdraw sends data through model.updateDetail. Both run on the IO scheduler and report on
 * the Android main thread. The read uses RrsBaseDisposeSubscriber, with a no-network toast and
 * separate success, failure, error and finally hooks. The submit uses a plain DisposableObserver
 * that forwards every emitted result and logs errors and completion. Each public method only
 * builds its chain and passes the disposable to the inherited subscribe. onDestroy releases the
 * collaborators.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Typed to the WithdrawModel and WithdrawView pair in MineApiBundle18.
 */
@ActivityScope
public class WithdrawPresenter2 extends BasePresenter2<MineApiBundle18.WithdrawModel,MineApiBundle18.WithdrawView> {
    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator analytics;

    /**
     * The argument order must match WithdrawPresenterFactory2.newInstance.
     */
    @Inject

    public WithdrawPresenter2(MineApiBundle18.WithdrawModel model, MineApiBundle18.WithdrawView view, DataManager repository, Application application, AppPreferences preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public void loadWithdrawInfo(Map<String,String> maps) {
        subscribe(requestWithdrawInfo(maps));
    }

    /**
     * On success, the result of model.loadDetail goes unchanged to view.handleListResult. The
     * loading indicator is hidden by doFinally, or by the failure and error hooks.
     */
    private DisposableObserver<BaseResultData> requestWithdrawInfo(Map<String,String> maps) {
        return model.loadDetail(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.handleListResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    public void submitWithdraw(Map<String,String> maps) {
        subscribe(requestWithdraw(maps));
    }

    /**
     * This chain has no no-network check and no failure branch. Every BaseResultData emitted by
     * updateDetail is forwarded whatever its status.
     */
    private DisposableObserver<BaseResultData> requestWithdraw(Map<String,String> maps) {
        return model.updateDetail(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData result) {
                        handleResult(result);
                    }

                    // Delivers the result to view.handleDeleteResult without hiding the loading
                    // indicator. That happens in onComplete or onError.
                    public void handleResult(BaseResultData result){
                        view.handleDeleteResult(result);
                    }

                    // TextUtils.isEmpty covers both null and "", so only a non-empty message is
                    // logged under the withdrawBean tag.
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        if(throwable!=null && !TextUtils.isEmpty(throwable.getMessage())){
                            LogUtils.error("withdrawBean",throwable.getMessage());
                        }
                    }

                    // On every normal completion, logs a fixed marker under the same tag.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        LogUtils.error("withdrawBean","456");
                    }
                });
    }


    /**
     * Base cleanup first, then the four collaborator references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.analytics = null;
        this.preferences = null;
        this.application = null;
    }


}
