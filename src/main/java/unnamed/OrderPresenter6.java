/*
 * Presenter with a single request: it sends a map through BondContract.BondModel.requestSummary
 * and shows the result through BondContract.BondView.showSummary. The request subscribes on the io
 * scheduler, delivers callbacks on the Android main thread, and its observer is passed to
 * addSubscription from BasePresenter2. The callbacks show a no-network toast and call hideLoading
 * on failure, on error and in doFinally; release nulls the four extra collaborators.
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
public class OrderPresenter6 extends
        BasePresenter2<BondContract.BondModel, BondContract.BondView> {

    private DataRepository useCase;
    /**
     * Needed when load builds its subscriber and looks up the no-network string, so it must not be
     * null at that point.
     */
    private Application application;
    private AccountManager scheduler;
    private Navigator cacheManager;

    @Inject
    public OrderPresenter6(BondContract.BondModel model, BondContract.BondView view, DataRepository useCase,
                           Application application, AccountManager scheduler, Navigator cacheManager) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.scheduler = scheduler;
        this.cacheManager = cacheManager;
    }

    /**
     * Builds and subscribes the request in one step; the observer goes to addSubscription.
     */
    public void load(Map<String, String> map) {
        addSubscription(buildRequest(map));
    }

    private DisposableObserver<BaseResultData> buildRequest(Map<String, String> map) {
        // io scheduler for the subscription and main thread for the callbacks keep view calls on
        // the main thread; subscribeWith returns the same subscriber, typed here as the
        // DisposableObserver.
        return model.requestSummary(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSummary(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // hideLoading is called from doFailure, doError and doFinally alike, so
                        // the view may receive it more than once per request.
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
        // super.release runs first; afterwards the four fields are null, so a later load would
        // give its subscriber a null application.
        super.release();
        useCase = null;
        cacheManager = null;
        scheduler = null;
        application = null;
    }
}
