/*
 * Runs eight independent requests against IssueContract.IssueModel and forwards each result to its
 * own IssueContract.IssueView callback. The requests are image upload, detail load, and form
 * submit, query, update, delete, cancel and confirm. Every public method follows the same pattern:
 * it builds an RxJava chain that subscribes on the io scheduler and observes on the Android main
 * thread, then registers the observer through addDispose from BasePresenter2. In each chain a
 * no-network signal shows a toast, while failure and error hide the loading state. Upload and
 * query leave doFinally empty; the other six also hide loading there. onDestroy clears the
 * injected references after the base teardown.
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
public class ImageUploadPresenter extends BasePresenter2<IssueContract.IssueModel, IssueContract.IssueView> {

    /**
     * Of the four injected fields, only application is read after construction, and only for the
     * no-network toast text.
     */
    private DataRepository           repository;
    private Application              application;
    private Navigator          config;
    private AccountManager preferences;

    @Inject
    public ImageUploadPresenter(IssueContract.IssueModel model, IssueContract.IssueView rootView, DataRepository repository, Application application,
                                AccountManager preferences, Navigator config) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.config = config;
    }

    public void uploadImage(String path) {
        // The path string is passed to model.uploadImage unchanged. The presenter does not check
        // for null, empty or missing files.
        addDispose(buildUploadRequest(path));
    }

    private DisposableObserver<BaseResultData> buildUploadRequest(String path) {
        return model.uploadImage(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // On success the result goes to view.onImageUploaded. Because doFinally is
                        // empty in this chain, the success path does not call hideLoading from
                        // this presenter.
                        view.onImageUploaded(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // Unlike most chains in this class, doFinally does nothing here, so only
                    // doFailure and doError hide the loading state for an upload.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                        // This is the only callback in the class that logs, writing the throwable
                        // under the "AppDebug" tag after hiding loading.
                        LogUtils.d("AppDebug", "上传图片错误t=" + t);
                    }

                });

    }

    public void loadDetail(String classifyId) {
        // classifyId is passed to model.loadDetail as is, and the request starts inside this call
        // because subscribeWith subscribes at once.
        addDispose(buildDetailRequest(classifyId));
    }

    private DisposableObserver<BaseResultData> buildDetailRequest(String classifyId) {
        return model.loadDetail(classifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // The detail result is handed straight to view.onDetailLoaded, and
                        // doFinally below hides loading on this path.
                        view.onDetailLoaded(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void submitForm(Map<String, String> paramMap) {
        // The map goes to model.submitForm unchanged. Success is reported through
        // view.onFormSubmitted, and failure, error and doFinally each hide loading.
        addDispose(buildSubmitRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildSubmitRequest(Map<String, String> paramMap) {
        return model.submitForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormSubmitted(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void queryForm(Map<String, String> paramMap) {
        // The query takes the same map shape as the other form calls but goes to model.queryForm,
        // with success reported to view.onFormQueried.
        addDispose(buildQueryRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildQueryRequest(Map<String, String> paramMap) {
        return model.queryForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormQueried(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // Left empty as in the upload chain, so a successful query does not trigger
                    // hideLoading from this presenter.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void updateForm(Map<String, String> paramMap) {
        // The map goes to model.updateForm, and success reaches view.onFormUpdated. hideLoading
        // runs on failure, on error and again in doFinally.
        addDispose(buildUpdateRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildUpdateRequest(Map<String, String> paramMap) {
        return model.updateForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormUpdated(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void deleteForm(Map<String, String> paramMap) {
        // The map is forwarded to model.deleteForm, and a success result is delivered to
        // view.onFormDeleted on the main thread.
        addDispose(buildDeleteRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildDeleteRequest(Map<String, String> paramMap) {
        return model.deleteForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormDeleted(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void cancelForm(Map<String, String> paramMap) {
        // The map is forwarded to model.cancelForm, and a success result is delivered to
        // view.onFormCancelled. Overlapping calls are not deduplicated.
        addDispose(buildCancelRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildCancelRequest(Map<String, String> paramMap) {
        return model.cancelForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormCancelled(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void confirmForm(Map<String, String> paramMap) {
        // The map is forwarded to model.confirmForm, and a success result goes to
        // view.onFormConfirmed. Loading is hidden on failure, on error and in doFinally.
        addDispose(buildConfirmRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildConfirmRequest(Map<String, String> paramMap) {
        return model.confirmForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFormConfirmed(data);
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
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after super.onDestroy() returns, and no callback here
        // reads repository, config or preferences.
        this.repository = null;
        this.config = null;
        this.preferences = null;
        this.application = null;
    }
}
