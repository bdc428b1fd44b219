/*
 * Presenter that sends two kinds of request through PaymentContract.PaymentModel and shows each
 * result through its own PaymentContract.PaymentView method. Both public methods build an Rx chain
 * that subscribes on the io scheduler, delivers callbacks on the Android main thread, and passes
 * the subscribed observer to addSubscription from BasePresenter2. Each chain shows a no-network
 * toast, hands success data to the view, and calls hideLoading on failure, on error and in
 * doFinally. The four collaborators besides model and view stay in fields until release nulls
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
public class MessagePresenter2 extends
        BasePresenter2<PaymentContract.PaymentModel, PaymentContract.PaymentView> {
    private DataRepository useCase;
    /**
     * Given to each RrsBaseDisposeSubscriber and used for the no-network string, so it must still
     * be set when a request is built.
     */
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public MessagePresenter2(PaymentContract.PaymentModel model, PaymentContract.PaymentView view, DataRepository useCase,
                             Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    /**
     * Builds and subscribes the request immediately; the returned observer is passed to
     * addSubscription.
     */
    public void loadMessages(Map<String, String> map) {
        addSubscription(buildLoadMessagesRequest(map));
    }

    /**
     * Sends map through model.requestPrimary; io scheduler for the subscription, main thread for
     * the callbacks, so the view is only touched on the main thread. subscribeWith hands back the
     * same subscriber, returned here as the DisposableObserver.
     */
    private DisposableObserver<BaseResultData> buildLoadMessagesRequest(Map<String, String> map) {
        return model.requestPrimary(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // Shows only a toast; this callback does not call hideLoading itself.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Success data goes whole to view.showPrimary; hiding the loading
                        // indicator is not done in this callback.
                        view.showPrimary(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // hideLoading appears in doFailure, doError and doFinally, so one request
                        // can trigger it more than once.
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
     * Same chain shape as loadMessages, but through model.requestSecondary, with success data
     * going to view.showSecondary.
     */
    public void markMessagesRead(Map<String, String> map) {
        addSubscription(buildMarkReadRequest(map));
    }

    private DisposableObserver<BaseResultData> buildMarkReadRequest(Map<String, String> map) {
        return model.requestSecondary(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSecondary(baseResultData);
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
        // super.release runs first, then only this class's four fields are nulled; a request
        // started afterwards would pass a null application to its subscriber.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
