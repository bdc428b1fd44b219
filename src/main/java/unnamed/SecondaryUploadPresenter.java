/*
 * Runs four requests against TokenHolder.TokenModel and sends each result to a
 * TokenHolder.TokenView callback. uploadImage goes to onUploadTokenResult, uploadForm to
 * showRefundInfo, loadForm to onExamineResult and saveForm to onSubmitResult. Each public method
 * builds an RxJava chain on the io scheduler, observes it on the Android main thread and registers
 * the observer through addDispose from BasePresenter2. A no-network signal shows a toast, and
 * failure and error hide loading. doFinally also hides loading except in the image upload chain.
 * onDestroy clears the injected references after the base teardown.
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
public class SecondaryUploadPresenter extends BasePresenter2<TokenHolder.TokenModel, TokenHolder.TokenView> {

    private DataRepository           repository;
    private Application              application;
    private Navigator config;
    /**
     * Only application is read after construction, for the toast text; repository, config and
     * preferences are just stored and cleared.
     */
    private AppPreferences preferences;

    @Inject
    public SecondaryUploadPresenter(TokenHolder.TokenModel model, TokenHolder.TokenView rootView, DataRepository repository, Application application, 
                                    AppPreferences preferences, Navigator config) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.config = config;
    }

    public void uploadImage(String path) {
        // The path is passed to model.uploadImage as given. The request starts inside this call,
        // and repeated calls create separate uploads.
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
                        // The upload result goes to view.onUploadTokenResult, which is a different
                        // callback from the one ImageUploadPresenter uses for the same model
                        // method name.
                        view.onUploadTokenResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // Left empty, so for this upload hideLoading runs only from doFailure and
                    // doError, not after a success.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });

    }

    public void uploadForm(Map<String, String> paramMap) {
        // The map goes to model.uploadForm, and a successful result is delivered to
        // view.showRefundInfo.
        addDispose(buildUploadFormRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildUploadFormRequest(Map<String, String> paramMap) {
        return model.uploadForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showRefundInfo(data);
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
                        // hideLoading is called here in addition to doFailure and doError, so it
                        // may run twice for one failed request.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void loadForm(Map<String, String> paramMap) {
        // The map goes to model.loadForm, and success is reported through view.onExamineResult on
        // the main thread.
        addDispose(buildLoadRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildLoadRequest(Map<String, String> paramMap) {
        return model.loadForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onExamineResult(data);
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

    public void saveForm(Map<String, String> paramMap) {
        // The map goes to model.saveForm, and success is reported through view.onSubmitResult.
        // Loading is hidden on failure, on error and in doFinally.
        addDispose(buildSaveRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildSaveRequest(Map<String, String> paramMap) {
        return model.saveForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onSubmitResult(data);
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
        // These fields are cleared after super.onDestroy() has run, and repository, config and
        // preferences were never read by the request chains.
        this.repository = null;
        this.config = null;
        this.preferences = null;
        this.application = null;
    }
}
