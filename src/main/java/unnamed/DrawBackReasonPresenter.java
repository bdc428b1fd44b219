/*
 * Starts three model requests and sends each successful result to its own view callback. The first
 * sends an options map to model.submitFirst, the second sends a text value to model.queryByToken,
 * and the third sends an options map to model.submitSecond. Each chain runs the model call on
 * Schedulers.io(), delivers on the main thread, and subscribes an RrsBaseDisposeSubscriber before
 * the base class's subscribe receives it. The text request differs from the other two because its
 * doFinally is empty. onDestroy nulls application, which every observer and doNoNet read.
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
 * Sends the model's draw-back reason requests and passes the results to the view.
 */
@ActivityScope
public class DrawBackReasonPresenter extends BasePresenter<PageHolder.Model, PageHolder.View> {
    private DataManager repository;
    /**
     * Given to every observer's constructor and used by doNoNet for the no-network string; null
     * after onDestroy.
     */
    private Application application;
    private AppPreferences settings;
    private Navigator userSession;

    @Inject
    public DrawBackReasonPresenter(PageHolder.Model model, PageHolder.View view,DataManager repository,Application application, AppPreferences settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The options map goes unchanged to model.submitFirst. The request is live before subscribe is
     * called, because subscribeWith inside the builder has already subscribed.
     */
    public void loadDrawBackReason(Map<String, String> options) {
        subscribe(buildDrawBackReasonRequest(options));
    }

    /**
     * subscribeOn places the model call on the IO scheduler, and observeOn brings every hook back
     * to the main thread so that the view may be updated there.
     */
    private DisposableObserver<BaseResultData> buildDrawBackReasonRequest(Map<String, String> options) {
        return model.submitFirst(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(DrawBackReasonPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Logs the result's message at error level under the tag, then passes the
                        // whole result to onReasonListResult.
                        LogUtils.e("handleDrawBackReason",result.getMsg());
                        DrawBackReasonPresenter.this.view.onReasonListResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the base completion handling, this writes a fixed string under the
                        // same tag.
                        LogUtils.e("handleDrawBackReason","456");
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        DrawBackReasonPresenter.this.view.hideLoading();
                        // Hides the loading state and then logs the hook name. No toast is shown
                        // and no result callback is called.
                        LogUtils.e("handleDrawBackReason","doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        DrawBackReasonPresenter.this.view.hideLoading();
                        LogUtils.e("handleDrawBackReason","doError");
                    }

                    @Override
                    public void doFinally() {
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * The text goes straight to model.queryByToken; nothing here checks it for null or emptiness.
     */
    public void loadDrawBackReasonByText(String text) {
        subscribe(buildDrawBackReasonByTextRequest(text));
    }

    /**
     * Same scheduling as the other chains; a success goes to onUploadTokenResult and no log lines
     * are written.
     */
    private DisposableObserver<BaseResultData> buildDrawBackReasonByTextRequest(String text) {
        return model.queryByToken(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(DrawBackReasonPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        DrawBackReasonPresenter.this.view.onUploadTokenResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        // For this request, only doFailure and doError hide the loading state.
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }

                    // Empty here, unlike the other two requests, so a success on this request does
                    // not lead to a hideLoading call from this observer.
                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * The options map goes unchanged to model.submitSecond, and the request starts inside
     * buildSubmitRequest.
     */
    public void submitDrawBackReason(Map<String, String> options) {
        subscribe(buildSubmitRequest(options));
    }

    private DisposableObserver<BaseResultData> buildSubmitRequest(Map<String, String> options) {
        return model.submitSecond(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(DrawBackReasonPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // A success goes to onComplaintResult; doFinally below then hides the
                        // loading state.
                        DrawBackReasonPresenter.this.view.onComplaintResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        DrawBackReasonPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, while the fields are still set. After that, application is
        // null, so no request may be started.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
