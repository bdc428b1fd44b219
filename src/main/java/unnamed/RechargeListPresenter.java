/*
 * Drives the recharge record list. loadRecharges asks the Requests model for a ResponseCall, runs
 * it on the IO scheduler, observes it on the main thread and registers the resulting subscriber
 * with addDisposable. Results go to rootView: success shows the list, and failure, error and the
 * final step hide the loading indicator. onDestroy runs the base teardown and then drops the
 * references the presenter holds.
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
 * Presenter of the recharge record screen: loads one page of records per call and hands the
 * answer to the view.
 */
@PresenterScope
public class RechargeListPresenter extends BasePresenter2<RechargeListContract.Requests, RechargeListContract.Callbacks> {
    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public RechargeListPresenter(RechargeListContract.Requests model, RechargeListContract.Callbacks view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * Each call subscribes a fresh request. The params map goes to the model unchanged, so the
     * caller chooses the page and its size.
     */
    public void loadRecharges(Map<String, String> params) {
        addDisposable(buildListRequest(params));
    }

    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String> params) {
        // subscribeOn moves the network call off the main thread. observeOn brings every callback
        // back to the main thread, so the callbacks below can touch the view directly.
        return model.getRechargeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // The view receives the whole BaseResultData. This callback does not hide
                        // the loading indicator itself.
                        rootView.showRechargeList(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, while the fields are still set. Clearing them afterwards
        // keeps the finished presenter from holding the Application and the other objects
        // reachable.
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.accountManager = null;
        this.navigator = null;
    }
}
