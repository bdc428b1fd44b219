/*
 * Activity-scoped presenter that sends one query. fetchByQuery passes a key/value map to
 * CouponContract.Model.queryCoupons, subscribes on the io scheduler, observes on the main thread
 * and registers the subscriber through addSubscription. A successful result goes to
 * view.onQueryCoupons. Unlike the other presenters here, the no-network hook is empty, so the user
 * sees no toast.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class QueryPresenter2 extends BasePresenter2<CouponContract.Model, CouponContract.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public QueryPresenter2(CouponContract.Model model, CouponContract.View2 view,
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

    public void fetchByQuery(Map<String, String> options) {
        // The map reference is passed straight through. This class does not inspect or copy it.
        addSubscription(buildQueryRequest(options));
    }

    /**
     * The return type is DisposableObserver, so RrsBaseDisposeSubscriber must be a subtype of it
     * for this to compile. subscribeWith returns the same subscriber after subscribing.
     */
    private DisposableObserver<BaseResultData> buildQueryRequest(Map<String, String> options) {
        return model.queryCoupons(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Does nothing: no toast and no view call.
                    @Override
                    public void doNoNet() {

                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Passes the query result to view.onQueryCoupons unchanged.
                        view.onQueryCoupons(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // Receives a BaseResultData rather than an exception, and only hides the
                        // loading indicator.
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
