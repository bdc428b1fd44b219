/*
 * Drives five payment and account requests against MineApiBundle01.MineApiRequests01 and reports
 * each outcome to MineApiBundle01.MineApiCallbacks01. Each public method builds an RxJava chain
 * that calls the model on the io scheduler and handles the result on the Android main thread, then
 * registers the subscriber with addDisposable. The success hook passes the BaseResultData to a
 * view method chosen per request, while the failure, error and finally hooks call hideLoading. The
 * three recharge and pay chains also write LogUtil.e lines under a fixed tag per chain. loadDetail
 * is the only entry point that takes a single id string instead of a map.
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
public class RechargePresenter extends BasePresenter<MineApiBundle01.MineApiRequests01, MineApiBundle01.MineApiCallbacks01> {
    /**
     * Injected with the three fields below. Of the four, only application is read later, by the
     * subscribers.
     */
    private DataManager dataManager;
    private Application application;
    private AppPreferences preferences;
    private Navigator session;

    @Inject
    public RechargePresenter(MineApiBundle01.MineApiRequests01 model, MineApiBundle01.MineApiCallbacks01 view, DataManager dataManager, Application application, AppPreferences preferences, Navigator session) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.session = session;
    }

    /**
     * Account request: the map goes to requestAccount, and a successful result is reported through
     * onOrderCreated.
     */
    public void loadAccount(Map<String, String> map) {
        addDisposable(this.buildAccountRequest(map));
    }

    @Override
    public void onDestroy() {
        // onDestroy is placed before the request builders but behaves the same as in the other
        // presenters: the base teardown runs first, then the references are cleared.
        super.onDestroy();
        this.dataManager = null;
        this.session = null;
        this.preferences = null;
        this.application = null;
    }

    /**
     * subscribeWith returns the subscriber it is given, so the value returned here is the observer
     * already attached to the io-scheduled request.
     */
    private DisposableObserver<BaseResultData> buildAccountRequest(Map<String, String> map) {
        return ((MineApiBundle01.MineApiRequests01) super.model).requestAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    // RechargePresenter.this selects the presenter's application field from inside
                    // the anonymous subscriber.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RechargePresenter.this.application.getString(R.string.str_no_network));
                    }

                    // RechargePresenter.super.view reaches the inherited view field; a plain super
                    // would refer to RrsBaseDisposeSubscriber.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).onOrderCreated(t);
                    }

                    // This only defers to the subscriber's completion handling; unlike the
                    // recharge chains, it writes no log line.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // The failed result is dropped after hideLoading; the view receives no error
                    // details from this chain.
                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }
                });
    }


    /**
     * rechargeByWx sends the map to requestWxRecharge, and a successful result is handed to
     * onWxPayParams.
     */
    public void rechargeByWx(Map<String, String> map) {
        addDisposable(this.buildWxRechargeRequest(map));
    }

    private DisposableObserver<BaseResultData> buildWxRechargeRequest(Map<String, String> map) {
        return ((MineApiBundle01.MineApiRequests01) super.model).requestWxRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RechargePresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // The result's message is logged under the tag handleWxRecharge before the
                        // whole result is passed to the view.
                        LogUtil.e("handleWxRecharge", t.getMsg());
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).onWxPayParams(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This fixed log line follows the base completion handling, so a log
                        // reader can tell completion apart from the success line above.
                        LogUtil.e("handleWxRecharge", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        // hideLoading runs first, then a log line naming the hook under the same
                        // tag.
                        LogUtil.e("handleWxRecharge", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        // Same pattern for a thrown error. The Throwable itself is neither logged
                        // nor shown.
                        LogUtil.e("handleWxRecharge", "doError");
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }
                });
    }

    /**
     * rechargeByAlipay sends the map to requestAlipayRecharge, and a successful result goes to
     * onAlipayParams.
     */
    public void rechargeByAlipay(Map<String, String> map){
        addDisposable(this.buildAlipayRechargeRequest(map));
    }

    private DisposableObserver<BaseResultData> buildAlipayRechargeRequest(Map<String, String> map) {
        return ((MineApiBundle01.MineApiRequests01) super.model).requestAlipayRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RechargePresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // Logs under the tag handleAlipayRecharge, keeping this chain's lines
                        // separate from those of rechargeByWx.
                        LogUtil.e("handleAlipayRecharge", t.getMsg());
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).onAlipayParams(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtil.e("handleAlipayRecharge", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        // hideLoading runs first, then a log line naming the failure hook.
                        LogUtil.e("handleAlipayRecharge", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        LogUtil.e("handleAlipayRecharge", "doError");
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }
                });
    }

    /**
     * payByWx sends the map to requestWxPay, and a successful result is delivered to onWxH5Url.
     */
    public void payByWx(Map<String, String> map){
        addDisposable(this.buildWxPayRequest(map));
    }

    private DisposableObserver<BaseResultData> buildWxPayRequest(Map<String, String> map) {
        return ((MineApiBundle01.MineApiRequests01) super.model).requestWxPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RechargePresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // This chain's log tag, getWxPayHttpDisposable, does not match the method
                        // name; search for that string when tracing payByWx in logs.
                        LogUtil.e("getWxPayHttpDisposable", t.getMsg());
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).onWxH5Url(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtil.e("getWxPayHttpDisposable", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        LogUtil.e("getWxPayHttpDisposable", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                        LogUtil.e("getWxPayHttpDisposable", "doError");
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }
                });
    }

    /**
     * The id string is passed straight to requestDetail with no map, and a successful result goes
     * to onBalanceLoaded.
     */
    public void loadDetail(String detailId) {
        addDisposable(this.buildDetailRequest(detailId));
    }

    /**
     * Unlike the three payment chains above, this one writes no log lines.
     */
    private DisposableObserver<BaseResultData> buildDetailRequest(String detailId) {
        return ((MineApiBundle01.MineApiRequests01) super.model).requestDetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RechargePresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).onBalanceLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle01.MineApiCallbacks01) RechargePresenter.super.view).hideLoading();
                    }
                });
    }
}
