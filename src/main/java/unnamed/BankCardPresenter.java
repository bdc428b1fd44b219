/*
 * Loads a member balance list for a bank card screen. fetchBankCards passes its parameter map to
 * the model's fetchMemberBalanceList, runs the call on the RxJava io scheduler, delivers the
 * result on the Android main thread and hands the live subscriber to addDisposable. A successful
 * result goes to the view's onDetailLoaded. The failure, error and doFinally hooks each hide the
 * loading indicator, and a missing network only shows a toast. onDestroy runs the base teardown
 * and then drops the injected references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

@PerActivity
public class BankCardPresenter extends BasePresenter2<BankCardContract.Model, BankCardContract.View2> {
    private DataManager apiService;

    private Navigator userManager;

    private AppPreferences cacheManager;

    /**
     * Application context used both to construct each subscriber and to read the no-network string
     * resource.
     */
    private Application application;

    /**
     * model and rootView, used in the request code below, are not declared here and are reached
     * through BasePresenter2 after this super call.
     */
    @Inject
    public BankCardPresenter(BankCardContract.Model model, BankCardContract.View2 rootView
            , DataManager service, Application application, AppPreferences cacheManager
            , Navigator userManager) {
        super(model, rootView);
        this.apiService = service;
        this.application = application;
        this.cacheManager = cacheManager;
        this.userManager = userManager;
    }

    /**
     * The parameter map is passed to the model unchanged; no keys are added or checked here.
     */
    public void fetchBankCards(Map<String, String> params){
        addDisposable(buildBankCardRequest(params));
    }

    /**
     * subscribeWith subscribes and returns the same subscriber object, so the value returned here
     * is already running when fetchBankCards registers it.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> buildBankCardRequest(Map<String, String> params){
        return model.fetchMemberBalanceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.onDetailLoaded(t);
                    }

                    // A failed result is not forwarded to the view; only the loading indicator is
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

                    // hideLoading is also called from doFailure and doError, so the view may get
                    // it more than once for one request if the base subscriber calls doFinally
                    // after those hooks.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The base teardown runs first, and only then are the references nulled, so this presenter no
     * longer holds the Application afterwards.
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
