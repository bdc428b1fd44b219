/*
 * Runs five order requests against the model and feeds each result to a view callback. Each public
 * method builds an RxJava chain on one model call, with the upstream on the IO scheduler and
 * callbacks on the Android main thread, and registers the started observer through addDispose. All
 * chains use RrsBaseDisposeSubscriber hooks but differ in detail. fetchList also passes failed
 * results to the view, and fetchStatistics reuses fetchDetail's view callback. fetchSummary hides
 * loading when there is no network and does nothing in doFinally. detach clears the injected
 * references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity-scoped presenter bound to the order contract's model and view.
 */
@ActivityScope
public class OrderListPresenter extends BasePresenter2<OrderContract2.Model, OrderContract2.View2> {
    private DataRepository service;
    /**
     * Passed to every subscriber and used for the no-network string; detach sets it to null.
     */
    private Application application;
    private AccountManager preferences;
    private Navigator cache;

    /**
     * The argument order matches OrderListPresenterFactory.get; model and view go to the base
     * class, which supplies the model and rootView used below.
     */
    @Inject
    public OrderListPresenter(OrderContract2.Model model, OrderContract2.View2 mView, DataRepository service,
                              Application application, AccountManager preferences, Navigator cache) {
        super(model, mView);
        this.service = service;
        this.application = application;
        this.preferences = preferences;
        this.cache = cache;
    }

    /**
     * Maps to model.queryOrders; on success the view gets the result and then its message.
     */
    public void fetchList(@QueryMap Map<String, String> fields) {
        addDispose(createFetchListObservable(fields));
    }

    private DisposableObserver<BaseResultData> createFetchListObservable(Map<String, String> field) {
        return model.queryOrders(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onQueryOrders(loginData);
                        rootView.showMessage(loginData.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void doFailure(BaseResultData loginData) {
                        // On failure the view still receives the result through onQueryOrders
                        // before loading is hidden, so that callback has to handle a failed
                        // payload as well as a successful one.
                        rootView.onQueryOrders(loginData);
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
     * Maps to model.createOrder; success calls onCreateOrder and shows the message.
     */
    public void fetchDetail(Map<String, String> fields) {
        addDispose(createFetchDetailObservable(fields));
    }

    private DisposableObserver<BaseResultData> createFetchDetailObservable(Map<String, String> field) {
        return model.createOrder(field).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

            @Override
            public void doNoNet() {
                ToastUtil.showToast(application.getString(R.string.str_no_network));
            }

            @Override
            public void doSuccess(BaseResultData loginData) {
                rootView.onCreateOrder(loginData);
                rootView.showMessage(loginData.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void doFailure(BaseResultData loginData) {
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
     * Maps to model.cancelOrder.
     */
    public void fetchStatistics(Map<String, String> fields) {
        addDispose(createFetchStatisticsObservable(fields));
    }

    private DisposableObserver<BaseResultData> createFetchStatisticsObservable(Map<String, String> field) {
        return model.cancelOrder(field).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doNoNet() {
                ToastUtil.showToast(application.getString(R.string.str_no_network));
            }

            @Override
            public void doSuccess(BaseResultData loginData) {
                // The result goes to onCreateOrder, the same view method fetchDetail uses, so the
                // view sees both through one callback.
                rootView.onCreateOrder(loginData);
                rootView.showMessage(loginData.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void doFailure(BaseResultData loginData) {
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
     * Maps to model.payOrder; success goes to onCancelOrder and shows no message.
     */
    public void fetchSummary(Map<String, String> fields) {
        addDispose(createFetchSummaryObservable(fields));
    }

    private DisposableObserver<BaseResultData> createFetchSummaryObservable(Map<String, String> field) {
        return model.payOrder(field).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doNoNet() {
                ToastUtil.showToast(application.getString(R.string.str_no_network));
                // This is the only no-network hook here that also hides loading; this chain's
                // doFinally is empty, so otherwise loading is hidden only on failure or error.
                rootView.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData loginData) {
                rootView.onCancelOrder(loginData);
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void doFailure(BaseResultData loginData) {
                rootView.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                rootView.hideLoading();
            }

            // Empty, so nothing in this chain hides loading after success.
            @Override
            public void doFinally() {
            }
        });
    }

    /**
     * Maps to model.refundOrder; success reports through onPayOrder and shows the message.
     */
    public void fetchHistory(Map<String, String> fields) {
        addDispose(createFetchHistoryObservable(fields));
    }

    private DisposableObserver<BaseResultData> createFetchHistoryObservable(Map<String, String> field) {
        return model.refundOrder(field).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onPayOrder(loginData);
                        rootView.showMessage(loginData.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void doFailure(BaseResultData loginData) {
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
    public void detach() {
        // The base detach runs first. Afterwards application is null, and every request method
        // passes it to its subscriber, so no request should follow.
        super.detach();
        this.service = null;
        this.cache = null;
        this.preferences = null;
        this.application = null;
    }
}
