/*
 * Turns three view requests into model calls that run in the background and hands each result back
 * to the view. Each public method builds an RxJava chain on one model call. The upstream runs on
 * the IO scheduler and the callbacks arrive on the Android main thread, so the view is only
 * touched there. The started observer is then handed to addDispose. Two chains use
 * RrsBaseDisposeSubscriber, whose hooks cover no network, success, failure, error and finally; the
 * verify-code chain uses a plain DisposableObserver instead. detach clears the injected
 * references, so requests belong between construction and detach.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity-scoped presenter bound to the favorites contract; the request chains call
 * queryFavorites, addFavorite and removeFavorite on the model.
 */
@ActivityScope
public class CodeLoginPresenter extends BasePresenter2<FavoriteContract.Model, FavoriteContract.View2> {
    private DataRepository service;
    /**
     * Passed to each RrsBaseDisposeSubscriber and used for the no-network string; detach sets it
     * to null.
     */
    private Application application;
    private AccountManager preferences;
    private Navigator cache;

    /**
     * The argument order matches CodeLoginPresenterFactory.get. Model and view go to the base
     * class, and the model and rootView used by the chains below are inherited from it.
     */
    @Inject
    public CodeLoginPresenter(FavoriteContract.Model model, FavoriteContract.View2 mView, DataRepository service,
                              Application application, AccountManager preferences, Navigator cache) {
        super(model, mView);
        this.service = service;
        this.application = application;
        this.preferences = preferences;
        this.cache = cache;
    }

    public void loginByCode(@QueryMap Map<String, String> fields) {
        addDispose(createLoginByCodeObservable(fields));
    }

    /**
     * subscribeWith both starts the request and returns the observer, so the call is already
     * running when addDispose receives it.
     */
    private DisposableObserver<BaseResultData> createLoginByCodeObservable(Map<String, String> field) {
        return model.queryFavorites(field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // This hook only shows a toast and does not call hideLoading itself.
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData loginData) {
                        // On success the view gets the full result first, then its message text.
                        rootView.onQueryFavorites(loginData);
                        rootView.showMessage(loginData.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Calling super keeps the base subscriber's own completion handling;
                        // overriding without it would skip that.
                        super.onComplete();

                    }

                    @Override
                    public void doFailure(BaseResultData loginData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // Failure, error and finally each call hideLoading, so the view's
                        // hideLoading has to tolerate being called more than once for one request.
                        rootView.hideLoading();
                    }
                });
    }

    public void getVerifyCode(@QueryMap Map<String, String> fields) {
        addDispose(createVerifyCodeObservable(fields));
    }

    /**
     * Unlike the other two chains, this one subscribes a plain DisposableObserver, so there is no
     * network check and there are no do* hooks; outcomes arrive only through onNext, onError and
     * onComplete.
     */
    private DisposableObserver<BaseResultData> createVerifyCodeObservable(Map<String, String> field) {
        return model.addFavorite(field).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {

                    @Override
                    public void onNext(BaseResultData loginData) {
                        handleData(loginData);
                    }

                    // Declared on the anonymous observer, so only onNext can reach it.
                    public void handleData(BaseResultData loginData) {
                        rootView.onAddFavorite(loginData);
                        rootView.showMessage(loginData.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An Rx stream ends with either onError or onComplete, never both, so
                        // loading is hidden once when the request ends; a disposed chain gets
                        // neither call.
                        rootView.hideLoading();
                        // TextUtils.isEmpty counts null as empty, so a throwable with no message
                        // logs nothing.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtils.e("LoginByCodePresenter", e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        rootView.hideLoading();
                        LogUtils.e("LoginByCodePresenter", "456");
                    }
                });
    }

    public void resetPassword(Map<String, String> fields) {
        addDispose(createResetPasswordObservable(fields));
    }

    private DisposableObserver<BaseResultData> createResetPasswordObservable(Map<String, String> field) {
        // Same shape as the login chain, but success only passes the result to onRemoveFavorite
        // and shows no message.
        return model.removeFavorite(field).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

            @Override
            public void doNoNet() {
                ToastUtil.showToast(application.getString(R.string.str_no_network));
            }

            @Override
            public void doSuccess(BaseResultData loginData) {
                rootView.onRemoveFavorite(loginData);
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void doFailure(BaseResultData loginData) {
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
    }

    @Override
    public void detach() {
        // The base detach runs before the local references are cleared. Afterwards application is
        // null, and every request method builds its subscriber with it, so no request should be
        // started after this.
        super.detach();
        this.service = null;
        this.cache = null;
        this.preferences = null;
        this.application = null;
    }
}
