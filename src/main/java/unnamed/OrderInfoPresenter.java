/*
 * Drives the order detail screen. Each public method takes its request from the injected
 * OrderInfoContract.Requests model, schedules it, and wraps the answer in the shared observer
 * built by subscriber(). That observer's ResultHandler routes a success to the one matching
 * Callbacks method. All six request methods share the same no-network toast and loading handling,
 * so they differ only in the model call and the view callback. Subscriptions are registered
 * through addDisposable, and onDestroy drops the injected helpers after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the order detail screen. Each public method sends one request in the background and
 * hands its answer to the view on the main thread; the subscription belongs to this presenter.
 */
@PresenterScope
public class OrderInfoPresenter extends BasePresenter2<OrderInfoContract.Requests, OrderInfoContract.Callbacks> {
    private DataRepository repository;
    /**
     * Needed by the base subscriber's constructor and for the no-network message string; every
     * subscriber() call reads it.
     */
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    /**
     * Model and view go to the base class, which is where the model and rootView used below come
     * from; the other four arrive from OrderInfoPresenterFactory's providers.
     */
    @Inject
    public OrderInfoPresenter(OrderInfoContract.Requests model, OrderInfoContract.Callbacks view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * The order's details.
     */
    public void getOrderDetail(Map<String, String> params) {
        // subscribeWith returns the observer it was given, so the whole chain can be passed
        // straight to addDisposable and the presenter keeps a handle it can dispose later.
        addDisposable(model.getOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        // Only a success reaches here, and the result is passed on unread, so the
                        // view must check its contents.
                        rootView.onOrderDetail(result);
                    }
                })));
    }

    /**
     * The guide pages laid over the order detail.
     */
    public void getGuideImages(Map<String, String> params) {
        // Same shape as getOrderDetail; only the model call and the view callback differ.
        addDisposable(model.getGuideImages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        rootView.onGuideImages(result);
                    }
                })));
    }

    /**
     * An upload token for the proof pictures.
     */
    public void getUploadToken(String token) {
        // Unlike the other requests, this one takes the raw token string rather than a parameter
        // map.
        addDisposable(model.getUploadToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        rootView.onUploadTokens(result);
                    }
                })));
    }

    /**
     * Sends the seller's verdict on a refund request.
     */
    public void commitRefund(Map<String, String> params) {
        addDisposable(model.commitRefund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        // Called only after the server accepts the verdict. A failure just hides
                        // loading, so the view gets no callback for it.
                        rootView.onCommitRefund(result);
                    }
                })));
    }

    /**
     * Cancels a refund request.
     */
    public void cancelRefund(Map<String, String> params) {
        addDisposable(model.cancelRefund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        rootView.onCancelRefund(result);
                    }
                })));
    }

    /**
     * The renewals of the order.
     */
    public void getReletList(Map<String, String> params) {
        addDisposable(model.getReletList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        rootView.onReletList(result);
                    }
                })));
    }

    /**
     * The shared handling of an answer: no network gives a toast, a success goes to the handler,
     * and loading is hidden in every case.
     */
    private DisposableObserver<BaseResultData> subscriber(final ResultHandler handler) {
        // A new observer is built per request, so each subscription carries its own handler while
        // sharing this handling; the base class takes application.
        return new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doNoNet() {
                // Shows the no-network message without calling the view; this method itself does
                // not hide loading.
                ToastUtil.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doSuccess(BaseResultData t) {
                // Success does not hide loading here; that is left to doFinally.
                handler.handle(t);
            }

            @Override
            public void doFailure(BaseResultData t) {
                // Failure and error hide loading themselves as well as in doFinally, so a view's
                // hideLoading should stay harmless when called twice for one answer.
                rootView.hideLoading();
            }

            @Override
            public void doError(Throwable e) {
                // An exception from the request ends here; the view gets no callback besides
                // hideLoading.
                rootView.hideLoading();
            }

            @Override
            public void doFinally() {
                rootView.hideLoading();
            }
        };
    }

    /**
     * Lets each request method choose its view callback while sharing one subscriber
     * implementation.
     */
    private interface ResultHandler {
        void handle(BaseResultData result);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected helpers are dropped so the presenter stops
        // referencing them once the screen is destroyed.
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.accountManager = null;
        this.navigator = null;
    }
}
