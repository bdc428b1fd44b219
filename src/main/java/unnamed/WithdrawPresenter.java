/*
 * Fetches withdrawal records and withdrawal detail through MineApiBundle03.MineApiRequests03 and
 * hands each result to MineApiBundle03.MineApiCallbacks03. Both load methods take a query map,
 * build an RxJava chain that runs the model call on the io scheduler and handles the result on the
 * Android main thread, and register the subscriber with addDisposable. Success goes to a view
 * method specific to each request; failure, error and finally each call hideLoading. onDestroy
 * clears the injected references after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

@PresenterScope
public class WithdrawPresenter extends BasePresenter<MineApiBundle03.MineApiRequests03, MineApiBundle03.MineApiCallbacks03> {
    /**
     * Held alongside the three below until onDestroy. Of the four, only application is read by the
     * subscribers.
     */
    private DataManager dataManager;
    private Application application;
    private AppPreferences preferences;
    private Navigator session;
    @Inject
    public WithdrawPresenter(MineApiBundle03.MineApiRequests03 model, MineApiBundle03.MineApiCallbacks03 view, DataManager dataManager, Application application, AppPreferences preferences, Navigator session) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.session = session;
    }

    /**
     * Records request: the map goes to requestWithdrawRecords, and the subscriber is registered
     * with the base class.
     */
    public void loadWithdrawRecords(Map<String, String> map) {
        addDisposable(this.buildWithdrawRecordsRequest(map));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four references are set to null.
        super.onDestroy();;
        this.dataManager = null;
        this.session = null;
        this.preferences = null;
        this.application = null;
    }

    /**
     * subscribeWith returns the subscriber it is given, so this method hands back the observer
     * already attached to the io-scheduled call.
     */
    private DisposableObserver<BaseResultData> buildWithdrawRecordsRequest(Map<String, String> map) {
        return ((MineApiBundle03.MineApiRequests03) super.model).requestWithdrawRecords(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        // The qualified WithdrawPresenter.this reaches the presenter's application
                        // from inside the anonymous class.
                        ToastUtil.show(WithdrawPresenter.this.application.getString(R.string.str_no_network));
                    }

                    // WithdrawPresenter.super.view is the inherited view field; a bare super here
                    // would mean RrsBaseDisposeSubscriber.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).onWithdrawRecordsResult(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // The failed result is not passed to the view; only hideLoading is called.
                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }
                });
    }

    /**
     * Detail request: the map goes to requestWithdrawDetail.
     */
    public void loadWithdrawDetail(Map<String, String> map) {
        addDisposable(this.buildWithdrawDetailRequest(map));
    }

    /**
     * Same chain shape as the records builder. Only the model method and the success target
     * differ.
     */
    private DisposableObserver<BaseResultData> buildWithdrawDetailRequest(Map<String, String> map) {
        return ((MineApiBundle03.MineApiRequests03) super.model).requestWithdrawDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(WithdrawPresenter.this.application.getString(R.string.str_no_network));
                    }

                    // A successful result is delivered to onWithdrawDetailResult on the main
                    // thread.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).onWithdrawDetailResult(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle03.MineApiCallbacks03) WithdrawPresenter.super.view).hideLoading();
                    }
                });
    }

}
