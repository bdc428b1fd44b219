/*
 * Issues two requests through the filter model. loadByKey sends a single string to getByKey and
 * passes the result to handleBindStateResult. loadData sends a parameter map to query and passes
 * the result to handleAuthResult. Both subscribe on the RxJava IO scheduler, observe on the
 * Android main thread and register their subscriber with the inherited addDisposable. The
 * subscriber is held as RrsBaseDisposeSubscriber, which works because subscribeWith returns the
 * very object passed to it. detach clears the injected references after the base class detaches.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class KeyPresenter extends BasePresenter2<FilterHolder.FilterModel, FilterHolder.FilterView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public KeyPresenter(FilterHolder.FilterModel model, FilterHolder.FilterView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * The key goes to the model as given; this method applies no null or empty check.
     */
    public void loadByKey(String key){
        RrsBaseDisposeSubscriber<BaseResultData> observable = buildKeyRequest(key);
        addDisposable(observable);
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildKeyRequest(String key){
        // Here the value stored is the anonymous subscriber itself, already subscribed, and it is
        // typed as such rather than as a DisposableObserver.
        RrsBaseDisposeSubscriber<BaseResultData> observable = model.getByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // With no network, only a toast appears and the view's loading indicator
                        // stays up, unless doFinally runs.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    // Only a successful response reaches handleBindStateResult; failures and
                    // errors just hide the loading indicator and do not tell the view why.
                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.handleBindStateResult(jsonObject);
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
     * Despite the shared name loadData, this one goes to model.query and ends in handleAuthResult,
     * not in a list or data callback.
     */
    public void loadData(Map<String,String> params){
        RrsBaseDisposeSubscriber<BaseResultData> observable = buildQueryRequest(params);
        addDisposable(observable);
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildQueryRequest(Map<String,String> params){
        // This has the same scheduler pairing and hooks as buildKeyRequest; the two requests share
        // only the model, view and application.
        RrsBaseDisposeSubscriber<BaseResultData> observable = model.query(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.handleAuthResult(jsonObject);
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
     * The base class detaches first; afterwards application is null, so doNoNet in either request
     * must not fire after this point.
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
