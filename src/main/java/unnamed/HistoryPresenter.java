/*
 * Presenter that starts three model requests: the buyer order list, the member refund list and the
 * discount VIP status. Each request subscribes on the io scheduler and observes on the Android
 * main thread, so every view callback runs on the main thread. Each observer is an
 * RrsBaseDisposeSubscriber: on success it hands the whole BaseResultData to a view method, on no
 * network it shows a toast, and on failure, error and finally it calls view.hideLoading. Every
 * subscription is passed to the base class's addDisposable, and release clears the injected
 * references stored here.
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

@ActivityScope
public class HistoryPresenter extends BasePresenter2<HistoryContract.HistoryModel, HistoryContract.HistoryView> {

    private DataManager useCase;

    private Application application;

    private AppPreferences repository;

    private Navigator scheduler;

    @Inject
    public HistoryPresenter(HistoryContract.HistoryModel model, HistoryContract.HistoryView view, DataManager useCase, Application application, AppPreferences repository, Navigator scheduler) {
        // The model and view go to BasePresenter2; the request builders below read them as the
        // inherited model and view fields.
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * The isDialog flag is handed to the subscriber's constructor. Here and in loadMore the caller
     * chooses it, while query uses the constructor without it.
     */
    public void refresh(Map<String,String> map,boolean isDialog) {
        // subscribeWith has already subscribed by the time the observer reaches addDisposable, so
        // the request is under way before it is registered.
        addDisposable(buildRefreshObservable(map,isDialog));
    }

    private DisposableObserver<BaseResultData> buildRefreshObservable(Map<String,String> map,boolean isDialog) {
        // fetchBuyerOrderList runs on the io scheduler. Results switch to the main thread before
        // any callback touches the view.
        return model
                .fetchBuyerOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application,isDialog) {
                    @Override
                    public void doNoNet() {
                        // The no-network case only shows the network string resource as a toast.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The raw BaseResultData goes straight to the view; this presenter does no
                        // parsing.
                        view.onOrderListLoaded(baseResultData);
                    }
                    @Override
                    public void onComplete() {
                        // Only defers to the base subscriber's onComplete.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // A failure response only clears the loading indicator; its payload is not
                        // passed to the view.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable error) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same pipeline as refresh, but it calls fetchMemberRefundManage and reports through a
     * different view method.
     */
    public void loadMore(Map<String,String> map, boolean isDialog) {
        addDisposable(buildLoadMoreObservable(map,isDialog));
    }

    private DisposableObserver<BaseResultData> buildLoadMoreObservable(Map<String, String> map,boolean isDialog) {
        //加载或更多
        return model
                .fetchMemberRefundManage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application,isDialog) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Results of this request go to onRefundListLoaded, not to
                        // onOrderListLoaded.
                        view.onRefundListLoaded(baseResultData);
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
                    public void doError(Throwable error) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                });
    }

    /**
     * Sends the map to fetchDiscountVipStatus and reports the result through onVipStatusLoaded.
     */
    public void query(@QueryMap Map<String, String> queryMap) {
        addDisposable(buildQueryObservable(queryMap));
    }

    private DisposableObserver<BaseResultData> buildQueryObservable(Map<String, String> map) {
        return model
                .fetchDiscountVipStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onVipStatusLoaded(baseResultData);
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
                    public void doError(Throwable error) {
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
        // The base release runs while this class's fields are still set; they are nulled only
        // afterwards.
        super.release();
        // drop the injected references once the presenter is released
        useCase = null;
        scheduler = null;
        repository = null;
        application = null;
    }
}
