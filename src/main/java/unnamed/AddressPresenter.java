/*
 * Loads data through the model's getAddress call and hands a successful result to the view's
 * onAddressLoaded. loadAddress builds one subscribed request per call: the request runs on the
 * RxJava IO scheduler and its result is delivered on the Android main thread, where failures and
 * errors only hide the loading indicator. The returned subscriber is registered through the
 * inherited addDisposable. detach lets the base class detach first, then drops the four injected
 * references.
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
public class AddressPresenter extends BasePresenter2<AddressHolder.AddressModel, AddressHolder.AddressView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    /**
     * AddressPresenterFactory supplies these arguments in this order; model and rootView go to the
     * base class, and the methods below read them from there as model and rootView.
     */
    @Inject
    public AddressPresenter(AddressHolder.AddressModel model, AddressHolder.AddressView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * Every call starts a new request, and nothing in this method cancels one that is still
     * running, so two quick calls can each reach onAddressLoaded.
     */
    public void loadAddress(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildAddressRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildAddressRequest(Map<String,String> params){
        // subscribeOn moves the model call onto the IO scheduler and observeOn moves results and
        // errors to the main thread, so the view methods below can update the UI. subscribeWith
        // returns the subscriber it was given, and that is what gets registered.
        DisposableObserver<BaseResultData> observable = model.getAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // This only shows a toast built from a string resource of the application;
                        // it does not hide the loading indicator itself.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onAddressLoaded(jsonObject);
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

                    // doSuccess does not call hideLoading, so among these overrides this hook is
                    // the only one that would hide the indicator after a successful response.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * super.detach runs before the fields are cleared. After that, application is null, so
     * doNoNet, which reads it, must not fire once detach has run.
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
