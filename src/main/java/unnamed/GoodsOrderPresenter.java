/*
 * Sends six record operations to the model and reports each result to the view through a callback
 * of its own. Every public method builds an RxJava chain on one model call, subscribes on the IO
 * scheduler, observes on the Android main thread and passes the started observer to addDispose.
 * All chains use RrsBaseDisposeSubscriber: no network shows a toast, success calls one view
 * method, and failure or error hides loading. Some chains also hide loading in doFinally, while
 * others leave that hook empty. The public method names and the model methods they call differ, so
 * go by the mapping inside each create method. detach clears the injected references.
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
 * Activity-scoped presenter bound to the record contract's model and view.
 */
@ActivityScope
public class GoodsOrderPresenter extends BasePresenter2<RecordContract.Model, RecordContract.View2> {
    private DataRepository service;
    /**
     * Passed to every subscriber and used for the no-network string; detach sets it to null.
     */
    private Application application;
    private AccountManager preferences;
    private Navigator cache;

    /**
     * The argument order matches GoodsOrderPresenterFactory.get; model and view go to the base
     * class, which supplies the model and rootView used below.
     */
    @Inject
    public GoodsOrderPresenter(RecordContract.Model model, RecordContract.View2 mView, DataRepository service,
                               Application application, AccountManager preferences, Navigator cache) {
        super(model, mView);
        this.service = service;
        this.application = application;
        this.preferences = preferences;
        this.cache = cache;
    }

    /**
     * The only request here that takes a single string instead of a map; it is passed straight to
     * model.fetchRecord.
     */
    public void submitOrder(String goodsId) {
        addDispose(createSubmitOrderObservable(goodsId));
    }

    private DisposableObserver<BaseResultData> createSubmitOrderObservable(String field) {
        // The upstream subscribes on the IO scheduler and results are delivered on the main
        // thread, which is where rootView may be called.
        return model.fetchRecord(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // Only the toast is shown; this hook does not call hideLoading itself.
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        // Success hands the raw result to onFetchRecord without showing its
                        // message.
                        rootView.onFetchRecord(loginData);
                    }

                    @Override
                    public void onComplete() {
                        // Calling super keeps the base subscriber's completion handling; dropping
                        // it would skip that.
                        super.onComplete();

                    }

                    @Override
                    public void doFailure(BaseResultData loginData) {
                        // Failure and error hide loading, and doFinally does it again, so the
                        // view's hideLoading must tolerate repeat calls.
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
     * Maps to model.queryRecords, and the result goes to onQueryRecords.
     */
    public void addGoodsOrder(@QueryMap Map<String, String> fields) {
        addDispose(createAddGoodsOrderObservable(fields));
    }

    private DisposableObserver<BaseResultData> createAddGoodsOrderObservable(Map<String, String> field) {
        return model.queryRecords(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        // The server message is logged before the view receives the result.
                        LogUtils.e("addGoodsOrder", loginData.getMsg());
                        rootView.onQueryRecords(loginData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the base completion handling runs, completion is also logged under
                        // the addGoodsOrder tag.
                        LogUtils.e("addGoodsOrder", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData loginData) {
                        rootView.hideLoading();
                        // Failure and error are logged by name only; neither the result nor the
                        // throwable is written out.
                        LogUtils.e("addGoodsOrder", "doFailure");
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                        LogUtils.e("addGoodsOrder", "doError");
                    }

                    // Left empty, so in this chain loading is hidden only on failure or error, and
                    // nothing here hides it after success.
                    @Override
                    public void doFinally() {

                    }
                });
    }

    /**
     * Maps to model.createRecord, and the view receives onCreateRecord.
     */
    public void deleteGoodsOrder(@QueryMap Map<String, String> fields) {
        addDispose(createDeleteGoodsOrderObservable(fields));
    }

    private DisposableObserver<BaseResultData> createDeleteGoodsOrderObservable(Map<String, String> field) {
        return model.createRecord(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onCreateRecord(loginData);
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
     * Maps to model.updateRecord, and results go to onUpdateRecord.
     */
    public void confirmGoodsOrder(@QueryMap Map<String, String> fields) {
        addDispose(createConfirmGoodsOrderObservable(fields));
    }

    private DisposableObserver<BaseResultData> createConfirmGoodsOrderObservable(Map<String, String> field) {
        return model.updateRecord(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onUpdateRecord(loginData);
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

                    // Empty, like addGoodsOrder's, so loading is hidden here only on failure or
                    // error.
                    @Override
                    public void doFinally() {

                    }
                });
    }

    /**
     * Maps to model.deleteRecord and onDeleteRecord; doFinally hides loading as in the other full
     * chains.
     */
    public void receiveGoodsOrder(@QueryMap Map<String, String> fields) {
        addDispose(createReceiveGoodsOrderObservable(fields));
    }

    private DisposableObserver<BaseResultData> createReceiveGoodsOrderObservable(Map<String, String> field) {
        return model.deleteRecord(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onDeleteRecord(loginData);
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
     * Maps to model.searchRecords and onSearchRecords.
     */
    public void refundGoodsOrder(@QueryMap Map<String, String> fields) {
        addDispose(createRefundGoodsOrderObservable(fields));
    }

    private DisposableObserver<BaseResultData> createRefundGoodsOrderObservable(Map<String, String> field) {
        return model.searchRecords(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        rootView.onSearchRecords(loginData);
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
        // The base detach runs first. After this, application is null and every request method
        // passes it to its subscriber, so no request should follow.
        super.detach();
        this.service = null;
        this.cache = null;
        this.preferences = null;
        this.application = null;
    }
}
