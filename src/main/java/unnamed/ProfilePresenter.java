/*
 * Runs two independent requests for the account revenue view. fetchProfile calls the model's
 * fetchTotalIncome and passes the result to onFetchProfileResult. saveProfile calls
 * editSellerRemark and passes the result to onSaveProfileResult. Both requests run on the io
 * scheduler, are observed on the Android main thread and register their subscriber through
 * addDisposable. Failure, error and doFinally hide the loading indicator, and a missing network
 * shows a toast. onDestroy runs the base teardown and then nulls the injected references.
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
public class ProfilePresenter extends BasePresenter2<AccountTotalRevenueContract.Model, AccountTotalRevenueContract.View2> {
    private DataManager apiService;

    private Navigator userManager;

    private AppPreferences cacheManager;

    /**
     * Used to construct each subscriber and to look up the no-network string.
     */
    private Application application;

    @Inject
    public ProfilePresenter(AccountTotalRevenueContract.Model model, AccountTotalRevenueContract.View2 rootView
            , DataManager service, Application application, AppPreferences cacheManager
            , Navigator userManager) {
        super(model, rootView);
        this.apiService = service;
        this.application = application;
        this.cacheManager = cacheManager;
        this.userManager = userManager;
    }

    /**
     * The parameter map is forwarded unchanged to fetchTotalIncome.
     */
    public void fetchProfile(Map<String, String> params){
        addDisposable(buildFetchProfileRequest(params));
    }

    /**
     * Returns the subscriber that subscribeWith has already subscribed, so the request is in
     * flight by the time fetchProfile registers it.
     */
    private DisposableObserver<BaseResultData> buildFetchProfileRequest(Map<String, String> params){
        return model.fetchTotalIncome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.onFetchProfileResult(t);
                    }

                    // A failed result does not reach the view; only the loading indicator is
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

                    // Also hides the loading indicator, so for a failure or error the view may
                    // receive hideLoading more than once.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }


    /**
     * Sends the parameter map unchanged to editSellerRemark; no validation happens here.
     */
    public void saveProfile(Map<String, String> params){
        addDisposable(buildSaveProfileRequest(params));
    }

    private DisposableObserver<BaseResultData> buildSaveProfileRequest(Map<String, String> params){
        return model.editSellerRemark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application){
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.onSaveProfileResult(t);
                    }

                    // As with the fetch request, a failed save only hides the loading indicator,
                    // so the view never receives onSaveProfileResult for it.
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

                    // Hides the loading indicator after the save as well, in addition to the
                    // failure and error hooks.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * The base teardown runs before these references are cleared.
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
