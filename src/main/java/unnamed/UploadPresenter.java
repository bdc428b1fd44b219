/*
 * Presenter that sends six kinds of request through IssueFlowContract.IssueFlowModel and routes
 * each result to its own IssueFlowContract.IssueFlowView method. Every public method builds an Rx
 * chain that subscribes on the io scheduler, delivers callbacks on the Android main thread, and
 * passes the subscribed observer to addSubscription from BasePresenter2. Five chains share one
 * shape: no-network toast, success data to the view, and hideLoading on failure, on error and in
 * doFinally. The image-upload chain differs: it logs the throwable on error and leaves doFinally
 * empty. release nulls the four collaborators besides model and view.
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
public class UploadPresenter extends
        BasePresenter2<IssueFlowContract.IssueFlowModel, IssueFlowContract.IssueFlowView> {
    private DataRepository useCase;
    /**
     * Handed to every RrsBaseDisposeSubscriber and used for the no-network string, so it has to be
     * set whenever any of the six requests is built.
     */
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public UploadPresenter(IssueFlowContract.IssueFlowModel model, IssueFlowContract.IssueFlowView view, DataRepository useCase,
                           Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    /**
     * Takes a single path string instead of a map and passes it unchanged to the model; the
     * subscribed observer goes to addSubscription.
     */
    public void uploadImage(String path) {
        addSubscription(buildUploadImageRequest(path));
    }

    private DisposableObserver<BaseResultData> buildUploadImageRequest(String path) {
        // model.requestByKey receives the path; the subscription runs on the io scheduler and
        // every callback on the main thread, so the view is never touched off the main thread.
        // subscribeWith returns the subscriber it was given, which is returned as the
        // DisposableObserver.
        return model.requestByKey(path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // Shows only a toast; this callback does not call hideLoading itself.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The upload's success data is handed to view.showError; the loading
                        // indicator is not hidden in this callback.
                        view.showError(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base onComplete, so removing it would change
                        // nothing here.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        // hideLoading runs before the log call, and the log line is the
                        // throwable's toString appended to a fixed message, written at debug level
                        // under the tag DevUser.
                        view.hideLoading();
                        LogUtils.d("DevUser", "\u4e0a\u4f20\u56fe\u7247\u9519\u8beft=" + throwable);
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Sends map through model.requestByParams; success data goes to view.showSummary.
     */
    public void loadPrimary(Map<String, String> map) {
        addSubscription(buildPrimaryRequest(map));
    }

    private DisposableObserver<BaseResultData> buildPrimaryRequest(Map<String, String> map) {
        // Same threading as the upload chain: io scheduler for the subscription, main thread for
        // the callbacks, and the subscriber itself is returned.
        return model.requestByParams(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSummary(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // From here on, each chain calls hideLoading in doFailure, doError and
                        // doFinally, so the view can get it more than once for one request.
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
     * Takes a plain string rather than a map; it is passed unchanged to model.requestById, and
     * success data goes to view.showStatus.
     */
    public void loadByText(String text) {
        addSubscription(buildTextRequest(text));
    }

    private DisposableObserver<BaseResultData> buildTextRequest(String text) {
        // Same chain shape as buildPrimaryRequest, differing only in the model call and the view
        // method used on success.
        return model.requestById(text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showStatus(baseResultData);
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
     * Sends map through model.requestByQuery; success data goes to view.showReceipt.
     */
    public void loadSecondary(Map<String, String> map) {
        addSubscription(buildSecondaryRequest(map));
    }

    private DisposableObserver<BaseResultData> buildSecondaryRequest(Map<String, String> map) {
        return model.requestByQuery(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showReceipt(baseResultData);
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
     * Sends map through model.requestCount; success data goes to view.showHistory.
     */
    public void loadTertiary(Map<String, String> map) {
        addSubscription(buildTertiaryRequest(map));
    }

    private DisposableObserver<BaseResultData> buildTertiaryRequest(Map<String, String> map) {
        return model.requestCount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showHistory(baseResultData);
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
     * Sends map through model.requestPage; success data goes to view.showOverview.
     */
    public void loadQuaternary(Map<String, String> map) {
        addSubscription(buildQuaternaryRequest(map));
    }

    private DisposableObserver<BaseResultData> buildQuaternaryRequest(Map<String, String> map) {
        return model.requestPage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showOverview(baseResultData);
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
     * Sends map through model.requestExport; success data goes to view.showDetail.
     */
    public void loadQuinary(Map<String, String> map) {
        addSubscription(buildQuinaryRequest(map));
    }

    private DisposableObserver<BaseResultData> buildQuinaryRequest(Map<String, String> map) {
        return model.requestExport(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showDetail(baseResultData);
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

    @Override
    public void release() {
        // super.release runs first, then the four fields declared here are nulled; model and view
        // are left to the base class. Any of the six requests started afterwards would pass a null
        // application to its subscriber.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
