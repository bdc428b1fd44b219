/*
 * Runs two independent queries for the withdraw view. fetchRecords sends a parameter map to the
 * model's queryByParams and passes the result to handleWithdrawResult. fetchRecordsByKey sends a
 * single String to queryByToken and passes the result to handleRechargeLimit. Both run on the io
 * scheduler, are observed on the Android main thread and register their subscriber through
 * addDisposable. Failure, error and doFinally hide the loading indicator, and onDestroy drops the
 * injected references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

@PerActivity
public class RecordPresenter extends BasePresenter2<WithdrawContract.FirstModel, WithdrawContract.View2> {
    private DataManager apiService;

    private Navigator userManager;

    private AppPreferences cacheManager;

    /**
     * Used to construct every subscriber and to read the no-network string for the toast.
     */
    private Application application;

    /**
     * The model type is WithdrawContract.FirstModel; together with the view, it goes to
     * BasePresenter2, and the other four objects stay in this class's fields.
     */
    @Inject
    public RecordPresenter(WithdrawContract.FirstModel model, WithdrawContract.View2 rootView
            , DataManager dataRepository, Application application
            , AppPreferences cacheRepository
            , Navigator userRepository) {
        super(model, rootView);
        this.apiService = dataRepository;
        this.application = application;
        this.cacheManager = cacheRepository;
        this.userManager = userRepository;
    }

    /**
     * The parameter map is passed to queryByParams as given.
     */
    public void fetchRecords(Map<String, String> params) {
        addDisposable(buildRecordRequest(params));
    }

    /**
     * subscribeWith returns the same subscriber it subscribed, so the query is running when
     * fetchRecords registers it.
     */
    private DisposableObserver<BaseResultData> buildRecordRequest(Map<String, String> params) {
        return model.queryByParams(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.handleWithdrawResult(t);
                    }

                    // A failed result is not delivered to the view; only the loading indicator is
                    // hidden.
                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Also hides the loading indicator, so after a failure or error the view may
                    // see hideLoading more than once.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * Takes a single String, not a map, and passes it unchanged to queryByToken.
     */
    public void fetchRecordsByKey(String params) {
        addDisposable(buildRecordByKeyRequest(params));
    }

    private DisposableObserver<BaseResultData> buildRecordByKeyRequest(String params) {
        return model.queryByToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // This query's result goes to a different view callback from fetchRecords:
                    // handleRechargeLimit rather than handleWithdrawResult.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.handleRechargeLimit(t);
                    }

                    // As in fetchRecords, a failed result only hides the loading indicator and is
                    // not passed on.
                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }
    /**
     * The base teardown runs first; the four injected references are nulled after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.apiService = null;
        this.userManager = null;
        this.cacheManager = null;
        this.application = null;
    }

}
