/*
 * Issues two requests through the menu model. requestLineChartData calls getReturns and passes the
 * result to onLineDataResult. requestColumnChartData calls submitReturn and passes the result to
 * onColumnDataResult. Both run on the RxJava IO scheduler, deliver results on the Android main
 * thread and register their subscriber with the inherited addDisposable. The requests are
 * independent, and their failure or error paths only hide the loading indicator. detach clears the
 * injected references after the base class detaches.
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
public class ReturnPresenter extends BasePresenter2<MenuHolder.MenuModel, MenuHolder.MenuView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public ReturnPresenter(MenuHolder.MenuModel model, MenuHolder.MenuView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * This method builds its request with buildReturnRequest and model.getReturns; the chart name
     * appears only in this method and in onLineDataResult.
     */
    public void requestLineChartData(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildReturnRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildReturnRequest(Map<String,String> params){
        // The model call runs on the IO scheduler, and its result or error is observed on the main
        // thread before the view is called.
        DisposableObserver<BaseResultData> observable = model.getReturns(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // With no network, only this toast appears; the view is neither given a
                        // result nor told to hide loading from this hook.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onLineDataResult(jsonObject);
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
     * This is routed through buildSubmitRequest and model.submitReturn, and the result ends in
     * onColumnDataResult.
     */
    public void requestColumnChartData(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildSubmitRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildSubmitRequest(Map<String,String> params){
        // The threading and hooks are the same as in buildReturnRequest; only the model call and
        // the success callback differ.
        DisposableObserver<BaseResultData> observable = model.submitReturn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    // The view receives the column result only on success; a failure or error just
                    // hides the loading indicator.
                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onColumnDataResult(jsonObject);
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

                    // On failure or error, hideLoading is called in that hook and here as well if
                    // the base subscriber runs doFinally, so the view must accept a repeated call.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * super.detach runs first; because both doNoNet hooks read application, neither request may
     * deliver that callback after the fields are cleared.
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
