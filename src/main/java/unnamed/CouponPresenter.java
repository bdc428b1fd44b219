/*
 * Runs two independent requests against the coupon model. loadCoupons fetches through getCoupons
 * and passes the result to onCouponsLoaded, and redeemCoupon sends its parameters through
 * redeemCoupon and passes the result to onCouponRedeemed. Both run on the RxJava IO scheduler,
 * deliver results on the Android main thread and register their subscriber with the inherited
 * addDisposable. They share only the model, the view and the application used for the no-network
 * toast. detach clears the injected references after the base class detaches.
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
public class CouponPresenter extends BasePresenter2<CouponHolder.CouponModel, CouponHolder.CouponView> {
    /**
     * The field names match the other presenters, but the types here are DataManager and
     * AppPreferences; CouponPresenterFactory provides exactly these types.
     */
    private DataManager dataRepository;
    private Application application;
    private AppPreferences accountManager;
    private Navigator navigator;

    @Inject
    public CouponPresenter(CouponHolder.CouponModel model, CouponHolder.CouponView rootView, DataManager dataManager, Application application, AppPreferences prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * Each call subscribes to a new getCoupons request; a request still in flight is not cancelled
     * here.
     */
    public void loadCoupons(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildCouponRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildCouponRequest(Map<String,String> params){
        // The model call runs on the IO scheduler, and observeOn returns results and errors to the
        // main thread before the hooks below touch rootView.
        DisposableObserver<BaseResultData> observable = model.getCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // The no-network hook shows a toast and leaves the loading indicator as it
                        // is.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onCouponsLoaded(jsonObject);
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

                    // On failure or error, hideLoading runs in that hook and again here if the
                    // base subscriber also calls doFinally, so the view has to accept a repeated
                    // call.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * The redeem result arrives through onCouponRedeemed rather than onCouponsLoaded, so the view
     * tells the two responses apart by callback, not by payload.
     */
    public void redeemCoupon(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildRedeemRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildRedeemRequest(Map<String,String> params){
        // This uses the same threading and hooks as buildCouponRequest; only the model call and
        // the success callback differ.
        DisposableObserver<BaseResultData> observable = model.redeemCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onCouponRedeemed(jsonObject);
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

                    // After a successful redeem, this is the only override here that calls
                    // hideLoading, because doSuccess only forwards the result.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * The base detach runs first, then all four collaborators are nulled. doNoNet reads
     * application, so neither request's hooks may fire after this.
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
