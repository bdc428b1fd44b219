/*
 * Starts three independent model requests (fetching, submitting and cancelling an attention), each
 * built from a map of options, and sends each successful result to its own view callback. Each
 * public method builds an RxJava chain that runs the model call on Schedulers.io() and moves
 * delivery to the Android main thread. It then subscribes an RrsBaseDisposeSubscriber whose hooks
 * show a no-network toast, pass the BaseResultData to the view, or hide the view's loading state.
 * The subscribed observer is handed to the base class's subscribe. onDestroy clears application,
 * so every request must be started before it.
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
 * Sends the model's attention requests and passes the results to the view.
 */
@ActivityScope
public class AttentionPresenter extends BasePresenter<CursorHolder.Model, CursorHolder.View> {
    private DataRepository repository;
    /**
     * Read by every observer's constructor and by doNoNet to load the no-network string; it is
     * null once onDestroy has run.
     */
    private Application application;
    private AccountManager settings;
    private Navigator userSession;

    @Inject
    public AttentionPresenter(CursorHolder.Model model, CursorHolder.View view,DataRepository repository,Application application, AccountManager settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The request is already running when subscribe receives it, because buildAttentionsRequest
     * subscribes during its own call. Do not call this after onDestroy, since application, which
     * the observer is built with, is null by then.
     */
    public void loadAttentions(Map<String, String> options) {
        subscribe(buildAttentionsRequest(options));
    }

    /**
     * subscribeWith subscribes the observer to the model's stream and returns that same observer,
     * so the returned DisposableObserver can dispose this one request. The model work runs on the
     * IO scheduler, and observeOn puts every hook on the main thread, where the view can be
     * touched.
     */
    private DisposableObserver<BaseResultData> buildAttentionsRequest(Map<String, String> options) {
        return model.fetchAttentions(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // The message is loaded from the application's resources, so this hook
                        // needs application to still be set.
                        ToastUtil.show(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The whole BaseResultData goes to onRegionResult as it arrived, and this
                        // presenter reads nothing from it.
                        AttentionPresenter.this.view.onRegionResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        // A failed result only hides the loading state: no toast is shown and none
                        // of the view's result callbacks is called.
                        AttentionPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // This is the only hideLoading call on the success path, because doSuccess
                        // does not hide loading itself.
                        AttentionPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Same rule as loadAttentions: the request starts inside the builder, and it must run before
     * onDestroy.
     */
    public void submitAttention(Map<String, String> options) {
        subscribe(buildSubmitAttentionRequest(options));
    }

    /**
     * Same chain as buildAttentionsRequest, but over model.submitAttention; a success goes to
     * onNoticeResult.
     */
    private DisposableObserver<BaseResultData> buildSubmitAttentionRequest(Map<String, String> options) {
        return model.submitAttention(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Logs the result's message at error level under the tag before the view
                        // sees the result.
                        LogUtils.e("handleAttentions",result.getMsg());
                        AttentionPresenter.this.view.onNoticeResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after the base completion handling and logs a fixed string under
                        // the same tag.
                        LogUtils.e("handleAttentions","456");
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AttentionPresenter.this.view.hideLoading();
                        // Hides loading first, then logs which hook was reached; doError below
                        // does the same.
                        LogUtils.e("handleAttentions","doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.view.hideLoading();
                        LogUtils.e("handleAttentions","doError");
                    }

                    @Override
                    public void doFinally() {
                        AttentionPresenter.this.view.hideLoading();
                    }
                });
    }

    public void cancelAttention(Map<String, String> options) {
        subscribe(buildCancelAttentionRequest(options));
    }

    private DisposableObserver<BaseResultData> buildCancelAttentionRequest(Map<String, String> options) {
        // Same chain over model.cancelAttention; a success goes to onConfigResult, and no log
        // lines are written.
        return model.cancelAttention(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        AttentionPresenter.this.view.onConfigResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AttentionPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        AttentionPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs while the fields are still set. After it, application is null,
        // and both the request builders and doNoNet read that field.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
