/*
 * Sends two independent requests through the event model. loadOrders calls getOrders and passes
 * the result to handleIncomeList, and saveOrders calls the model's saveOrders and passes the
 * result to handleRemarkResult. Both subscribe on the RxJava IO scheduler, deliver results on the
 * Android main thread and register their subscriber with the inherited addDisposable. Failures and
 * errors in either request only hide the loading indicator. detach clears the injected references
 * after the base class detaches.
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
public class OrderPresenter2 extends BasePresenter2<EventHolder.EventModel, EventHolder.EventView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public OrderPresenter2(EventHolder.EventModel model, EventHolder.EventView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * Every call starts another getOrders request; none is cancelled here, so results can reach
     * handleIncomeList more than once.
     */
    public void loadOrders(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildOrderRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildOrderRequest(Map<String,String> params){
        // subscribeOn runs the model call on the IO scheduler, and observeOn moves results and
        // errors to the main thread before rootView is touched.
        DisposableObserver<BaseResultData> observable = model.getOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // Only a toast is shown here; the loading indicator is left alone.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    // Only success informs the view; a failure response or a thrown error ends in
                    // hideLoading with no message passed on.
                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.handleIncomeList(jsonObject);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData jsonObject) {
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

        return observable;
    }

    /**
     * The save result goes to handleRemarkResult, separate from the list callback, so the view can
     * tell the two outcomes apart.
     */
    public void saveOrders(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildSaveRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildSaveRequest(Map<String,String> params){
        // This mirrors buildOrderRequest in threading and hooks; only the model call and the
        // success callback differ.
        DisposableObserver<BaseResultData> observable = model.saveOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.handleRemarkResult(jsonObject);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData jsonObject) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    // After a successful save, this is the only override that calls hideLoading,
                    // since doSuccess only forwards the result.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * The base detach runs before nulling. doNoNet in both requests reads application, so neither
     * may fire after this.
     */
    @Override
    public void detach() {
        super.detach();
        this.dataRepository = null;
        this.navigator = null;
        this.accountManager = null;
        this.application = null;
    }
}
