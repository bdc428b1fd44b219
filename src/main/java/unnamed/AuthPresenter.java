/*
 * Runs two separate network requests for an authentication screen and reports each result to the
 * view. Each public subscribe method builds an RxJava chain from the model that works on an IO
 * thread and calls back on the Android main thread, then hands the resulting observer to the base
 * class's subscribe. A successful first request goes to onFirstLoaded and a successful second one
 * to onSecondLoaded, while failures and errors only hide the loading indicator. onDestroy clears
 * the injected references after the base teardown.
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
public class AuthPresenter extends BasePresenter2<ContractAB2.Presenter, ContractAB2.View2> {

    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public AuthPresenter(ContractAB2.Presenter model, ContractAB2.View2 view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * The request is already under way when buildAuthInfoRequest returns, because subscribeWith
     * subscribes at once; subscribe only receives an observer that is already running.
     */
    public void subscribeAuthInfo(@QueryMap Map<String, String> options) {
        subscribe(buildAuthInfoRequest(options));
    }

    /**
     * subscribeOn(Schedulers.io()) keeps the model's work off the main thread, and
     * observeOn(mainThread) brings every callback back there, where Android requires view changes.
     */
    private DisposableObserver<BaseResultData> buildAuthInfoRequest(Map<String, String> options) {
        return model.fetchFirst(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // The toast text is read through the injected Application rather than
                        // through the view.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.onFirstLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        // The failed reply is not passed on; as on error, the view only hides its
                        // loading indicator.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Independent of subscribeAuthInfo: nothing here waits for the first request, so both can be
     * in flight together and their callbacks may arrive in either order.
     */
    public void subscribeAuthResult(Map<String, String> options) {
        subscribe(buildAuthResultRequest(options));
    }

    private DisposableObserver<BaseResultData> buildAuthResultRequest(Map<String, String> options) {
        return model.fetchSecond(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.onSecondLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Clears the four injected references after the base class's onDestroy, so the presenter no
     * longer holds the Application or its collaborators.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.navigator = null;
        this.accountManager = null;
        this.application = null;
    }
}
