/*
 * Activity-scoped presenter that makes a single request. fetchOrder passes a version string to
 * VersionContract.Model.fetchVersion, runs the call on the io scheduler, delivers the result on
 * the main thread and registers the subscriber through addSubscription. A successful result goes
 * to view.onFetchVersion, no network shows a toast, and the failure, error and finally hooks hide
 * the loading indicator.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class OrderPresenter5 extends BasePresenter2<VersionContract.Model, VersionContract.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public OrderPresenter5(VersionContract.Model model, VersionContract.View2 view,
                           DataRepository repository,
                           Application application,
                           AccountManager scheduler,
                           Navigator preferences) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.scheduler = scheduler;
        this.preferences = preferences;
    }

    public void fetchOrder(String version) {
        // The request is subscribed inside buildOrderRequest, so it is already running when
        // addSubscription receives it.
        addSubscription(buildOrderRequest(version));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildOrderRequest(String version) {
        // subscribeWith subscribes at once and returns the given subscriber, which is what this
        // method returns.
        return model.fetchVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Passes the result to the view unchanged. No status check happens in this
                        // class.
                        view.onFetchVersion(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // The failure hook receives a BaseResultData rather than an exception, and
                        // only hides the loading indicator.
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
    public void detach() {
        // The base detach runs first. Then the four injected references are set to null.
        super.detach();
        this.repository = null;
        this.preferences = null;
        this.scheduler = null;
        this.application = null;
    }
}
