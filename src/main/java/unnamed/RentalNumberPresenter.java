/*
 * Backs a screen that fires five independent requests against MineContract.Model: four keyed by a
 * single string (a mobile value or an order id) and one keyed by a parameter map. Each public
 * method runs its model call on the IO scheduler, delivers the result on the main thread and
 * registers the subscriber through the base class's addDisposable. Every subscriber toasts when
 * offline, sends a success to its own View2 callback, and hides loading on failure, on error and
 * in the finally hook. The member-info request also writes log lines at each stage.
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

@ActivityScope
public class RentalNumberPresenter extends BasePresenter2<MineContract.Model, MineContract.View2> {
    private DataManager repository;
    /**
     * Given to every subscriber's constructor and read by each doNoNet at callback time, so it has
     * to stay set while requests are running.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator accountManager;

    @Inject
    public RentalNumberPresenter(MineContract.Model model, MineContract.View2 rootView, DataManager repository,
            Application application, AppPreferences preferences, Navigator accountManager) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.accountManager = accountManager;
    }

    /**
     * Passes mobile to model.getNumber as is, with no null or empty check here; the answer comes
     * back through onBalanceResult.
     */
    public void requestBalance(String mobile) {
        addDisposable(requestNumber(mobile));
    }

    private DisposableObserver<BaseResultData> requestNumber(String mobile){
        // subscribeOn runs the model call on Schedulers.io() and observeOn returns every callback
        // to the main thread. The returned subscriber is the Disposable that requestBalance
        // registers.
        return model.getNumber(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Success only forwards to onBalanceResult; hiding the loading indicator
                        // is left to the other hooks.
                        rootView.onBalanceResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Failure or error followed by doFinally calls hideLoading twice for one
                        // request, so the view must accept repeated calls.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The order id goes to model.getOrder, and a success is delivered to onIncomeResult.
     */
    public void loadOrder(String orderId){
        addDisposable(requestOrder(orderId));
    }

    private DisposableObserver<BaseResultData> requestOrder(String orderId){
        return model.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.onIncomeResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * Same pipeline through model.getMemberInfo, plus log lines under the handleMemberInfo tag at
     * each stage.
     */
    public void requestMemberInfo(String orderId){
        addDisposable(buildMemberInfoRequest(orderId));
    }

    private DisposableObserver<BaseResultData> buildMemberInfoRequest(String orderId){
        return model.getMemberInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Logs the response message before handing the result to the view, so that
                        // log line always comes before onMemberInfoResult runs.
                        LogUtils.e("handleMemberInfo",baseResultData.getMsg());
                        rootView.onMemberInfoResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Logs a fixed marker after the base completion handling; the marker
                        // carries no data from the response.
                        LogUtils.e("handleMemberInfo","456");
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Failure and error each hide loading and then log their own label, so the
                        // log shows which of the two paths a failed request took.
                        rootView.hideLoading();
                        LogUtils.e("handleMemberInfo","doFailure");
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                        LogUtils.e("handleMemberInfo","doError");
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The order id goes to model.getDetail, and the result goes to onPersonNewResult.
     */
    public void requestPersonNew(String orderId){
        addDisposable(requestDetail(orderId));
    }
    private DisposableObserver<BaseResultData> requestDetail(String orderId){
        return model.getDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.onPersonNewResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The only map-based request in this presenter: the map is forwarded to model.getByMap and the
     * answer is delivered to onWxPayTypeResult.
     */
    public void requestPayType(Map<String,String> param){
        addDisposable(requestByMap(param));
    }

    private DisposableObserver<BaseResultData> requestByMap(Map<String,String> param){
        return model.getByMap(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.onWxPayTypeResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDetach() {
        // After the base teardown, the four injected references are nulled so the presenter no
        // longer holds them.
        super.onDetach();
        repository = null;
        accountManager = null;
        preferences = null;
        application = null;
    }
}
