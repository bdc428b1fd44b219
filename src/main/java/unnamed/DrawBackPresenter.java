/*
 * Serves a refund view with three independent requests to the model. fetchReason calls
 * fetchQiniuToken and passes the result to onUploadTokenReceived. fetchDrawBackReasons calls
 * fetchComplaintReason and passes it to onReasonsLoaded. submitInputReason calls applyOrderRefund
 * and passes it to onSubmitResult. Each request runs on the io scheduler, is observed on the
 * Android main thread, and its subscriber goes to addDisposable. The failure and error hooks hide
 * the loading indicator, and onDestroy drops the injected references.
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

@PerActivity
public class DrawBackPresenter extends BasePresenter2<RefundContract.Model, RefundContract.RefundView> {
    private DataManager apiService;

    private Navigator userManager;

    private AppPreferences cacheManager;

    /**
     * Used to construct every subscriber and to read the no-network string for the toast.
     */
    private Application application;

    @Inject
    public DrawBackPresenter(RefundContract.Model model, RefundContract.RefundView rootView
            , DataManager dataRepository, Application application
            , AppPreferences cacheRepository
            , Navigator userRepository) {
        super(model, rootView);
        this.apiService = dataRepository;
        this.application = application;
        this.cacheManager = cacheRepository;
        this.userManager = userRepository;
    }

    /**
     * Unlike the other two requests, this one takes a single String instead of a parameter map and
     * hands it to the model as is.
     */
    public void fetchReason(String params) {
        addDisposable(buildFetchReasonRequest(params));
    }

    /**
     * Returns the already-subscribed observer, because subscribeWith gives back the same
     * RrsBaseDisposeSubscriber it subscribed.
     */
    private DisposableObserver<BaseResultData> buildFetchReasonRequest(String params) {
        return model.fetchQiniuToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.onUploadTokenReceived(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Left empty, so for this request the loading indicator is hidden only by
                    // doFailure and doError, not after a success.
                    @Override
                    public void doFinally() {

                    }
                });
    }

    public void fetchDrawBackReasons(Map<String, String> params){
        addDisposable(buildFetchDrawBackRequest(params));
    }

    private DisposableObserver<BaseResultData> buildFetchDrawBackRequest(Map<String, String> params){

        return model.fetchComplaintReason(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // Writes the server message at error level under a fixed tag before the
                        // whole result goes to the view.
                        LogHelper.e("handleDrawBackReason",t.getMsg());
                        rootView.onReasonsLoaded(t);
                    }

                    // The failed result is logged but not passed to the view.
                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                        LogHelper.e("handleDrawBackReason","doFailure");
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                        LogHelper.e("handleDrawBackReason","doError");
                    }

                    // Keeps the base completion behaviour and then writes a fixed entry under the
                    // same log tag.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogHelper.e("handleDrawBackReason","456");
                    }

                    // Hides the loading indicator here as well as in doFailure and doError, so the
                    // view may see repeated hideLoading calls.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The parameter map goes unchanged to applyOrderRefund.
     */
    public void submitInputReason(Map<String, String> params){
        addDisposable(buildSubmitInputRequest(params));
    }

    private DisposableObserver<BaseResultData> buildSubmitInputRequest(Map<String, String> params){
        return model.applyOrderRefund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        LogHelper.e("InputDrawBackReason",t.getMsg());
                        rootView.onSubmitResult(t);
                    }

                    // A failed submit still reaches onSubmitResult, so the view has to inspect the
                    // result itself to tell success from failure. A thrown error, by contrast,
                    // never reaches the view.
                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                        rootView.onSubmitResult(t);
                        LogHelper.e("InputDrawBackReason","doFailure");
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                        LogHelper.e("InputDrawBackReason","doError");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogHelper.e("InputDrawBackReason","456");
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The base teardown runs before the references are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.apiService = null;
        this.userManager = null;
        this.cacheManager = null;
        this.application = null;
    }
}
