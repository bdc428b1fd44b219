/*
 * Loads a list for an invoice view. fetchInvoices passes its parameter map to the model's
 * fetchWithdrawList, runs the call on the io scheduler, observes the result on the Android main
 * thread and gives the subscriber to addDisposable. A successful result goes to onListLoaded,
 * while the failure, error and doFinally hooks all hide the loading indicator. Unlike the other
 * presenters here, the injected service and account types are DataRepository and AccountManager.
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
public class InvoicePresenter extends BasePresenter2<InvoiceContract.Model, InvoiceContract.View2> {
    private DataRepository apiService;

    private Navigator userManager;

    private AccountManager cacheManager;

    /**
     * Needed to construct each subscriber and to read the no-network message.
     */
    private Application application;

    @Inject
    public InvoicePresenter(InvoiceContract.Model model, InvoiceContract.View2 rootView
            , DataRepository dataRepository, Application application
            , AccountManager cacheRepository
            , Navigator userRepository) {
        super(model, rootView);
        this.apiService = dataRepository;
        this.application = application;
        this.cacheManager = cacheRepository;
        this.userManager = userRepository;
    }

    public void fetchInvoices(Map<String, String> params){
        addDisposable(buildInvoiceRequest(params));
    }

    /**
     * subscribeWith returns the subscriber it subscribed, so the request is already running when
     * fetchInvoices registers it.
     */
    private DisposableObserver<BaseResultData> buildInvoiceRequest(Map<String, String> params){
        return model.fetchWithdrawList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.onListLoaded(t);
                    }

                    // A failed result is dropped after hiding the loading indicator; the view is
                    // not told why.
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
     * The base teardown runs before the injected references are cleared.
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
