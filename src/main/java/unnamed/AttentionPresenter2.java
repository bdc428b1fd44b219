/*
 * Presenter that turns three calls from the screen into requests on OrderContract3.OrderModel and
 * routes each result to a matching OrderContract3.OrderView method. Each public method builds an
 * Rx chain that subscribes on the io scheduler, delivers on the Android main thread, and passes
 * the subscribed observer to addSubscription from BasePresenter2. The callbacks show a no-network
 * toast, pass success data to the view, and call hideLoading on failure, on error and in
 * doFinally. The four collaborators besides model and view are kept in fields until release nulls
 * them.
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
public class AttentionPresenter2 extends
        BasePresenter2<OrderContract3.OrderModel, OrderContract3.OrderView> {

    private DataRepository useCase;
    /**
     * Passed to every RrsBaseDisposeSubscriber and used to look up the no-network string, so it
     * must be non-null whenever a request is built.
     */
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public AttentionPresenter2(OrderContract3.OrderModel model, OrderContract3.OrderView view, DataRepository useCase,
                               Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    /**
     * Builds and subscribes the request at once; the returned observer goes to addSubscription
     * rather than being dropped.
     */
    public void loadAttentions(Map<String, String> map) {
        addSubscription(buildLoadAttentionsRequest(map));
    }

    /**
     * Sends map through model.requestSave. subscribeOn(Schedulers.io()) moves the subscription off
     * the calling thread, and observeOn(mainThread) makes every callback below run on the main
     * thread, where the view may be touched. subscribeWith returns the subscriber it is given,
     * which is why the method can return it as the DisposableObserver.
     */
    private DisposableObserver<BaseResultData> buildLoadAttentionsRequest(Map<String, String> map) {
        return model.requestSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // This callback only shows a toast; it does not call hideLoading itself.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The whole BaseResultData goes to view.showSave; this callback does not
                        // hide the loading indicator itself.
                        view.showSave(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base onComplete, so dropping the override would
                        // change nothing in this class.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // hideLoading is called from doFailure, doError and doFinally, so the view
                        // may get it more than once for one request and has to tolerate repeat
                        // calls.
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

    /**
     * Same chain shape as loadAttentions, but through model.requestList, with success data going
     * to view.showList.
     */
    public void addAttention(Map<String, String> map) {
        addSubscription(buildAddAttentionRequest(map));
    }

    private DisposableObserver<BaseResultData> buildAddAttentionRequest(Map<String, String> map) {
        return model.requestList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showList(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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

    /**
     * Third request, through model.requestDetail; on success the result's getMsg is logged at
     * error level under the tag handleAttentions before view.showDetail runs.
     */
    public void handleAttentions(Map<String, String> map) {
        addSubscription(buildHandleAttentionsRequest(map));
    }

    private DisposableObserver<BaseResultData> buildHandleAttentionsRequest(Map<String, String> map) {
        return model.requestDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        LogUtils.e("handleAttentions", baseResultData.getMsg());
                        view.showDetail(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The fixed text written here marks that the stream completed, after the
                        // base onComplete has run.
                        LogUtils.e("handleAttentions", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // doFailure and doError each log their own fixed marker after hiding the
                        // loading indicator, which tells the two outcomes apart in the log.
                        view.hideLoading();
                        LogUtils.e("handleAttentions", "doFailure");
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.e("handleAttentions", "doError");
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void release() {
        // super.release runs first; then only this class's four fields are nulled, and model and
        // view are left to the base class. After this, application is null, so a request started
        // later would hand a null application to its subscriber.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
