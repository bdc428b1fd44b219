/*
 * Drives the personal data screen's four requests: each public method builds an RxJava observer
 * over one model call and registers it with addDispose from BasePresenter2. The calls run on the
 * io scheduler and the callbacks on the Android main thread. Each success goes to its own view
 * method, and the failure, error and finish callbacks all hide the loading dialog. The four chains
 * differ only in model call and success method. onDestroy clears the injected fields after the
 * base teardown.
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

/**
 * The personal data screen: the member's profile, setting the login account, saving the profile
 * and the avatar upload token.
 * Each request hands a success to the view; a failure, an error and the end of the request hide
 * the loading dialog.
 */
@PresenterScope
public class PersonalDataPresenter extends BasePresenter2<PersonalDataContract.Requests, PersonalDataContract.View> {
    /**
     * Only application is read by the callbacks, for the subscriber's context and the no-network
     * text; the other three are only stored here and cleared in onDestroy.
     */
    private DataRepository repository;
    private Application application;
    private AccountManager preferences;
    private Navigator navigator;

    @Inject
    public PersonalDataPresenter(PersonalDataContract.Requests model, PersonalDataContract.View view, DataRepository repository, Application application, AccountManager preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * The token goes to the model as it is; PersonalDataService wraps it in a one-entry map so
     * that it can be signed.
     */
    public void getUserInfo(String token) {
        addDispose(buildGetUserInfo(token));
    }

    private DisposableObserver<BaseResultData> buildGetUserInfo(String token) {
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch the view; the other three build methods repeat this shape.
        return model.requestUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // This callback only shows a toast; it does not call hideLoading itself.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Success passes the whole result to the view; the presenter does not
                        // unpack the profile.
                        view.onGetUserInfo(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        // A failed or errored request hides the dialog but tells the view nothing
                        // else.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sets the login account once: token and account.
     */
    public void updateAccount(Map<String, String> params) {
        // params are forwarded unchanged and signed in PersonalDataService.
        addDispose(buildUpdateAccount(params));
    }

    /**
     * Same chain as buildGetUserInfo; only the model call and the success method differ.
     */
    private DisposableObserver<BaseResultData> buildUpdateAccount(Map<String, String> params) {
        return model.requestUpdateAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // onAccountSuccess receives the raw result, as the other success callbacks
                        // do.
                        view.onAccountSuccess(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * token, nickname, img_url, sex and introduction.
     */
    public void updateUserInfo(Map<String, String> params) {
        // The keys are not checked here; whatever the map holds is signed and sent by the service.
        addDispose(buildUpdateUserInfo(params));
    }

    /**
     * Same chain as buildGetUserInfo, with requestUpdateUserInfo as the call and onUpdateSuccess
     * for success.
     */
    private DisposableObserver<BaseResultData> buildUpdateUserInfo(Map<String, String> params) {
        return model.requestUpdateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onUpdateSuccess(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The token an avatar is uploaded to the storage service with.
     */
    public void getQiNiuToken(String token) {
        // The member token goes in; the result carrying the upload token comes back through
        // onUploadToken.
        addDispose(buildGetQiNiuToken(token));
    }

    /**
     * Same chain as buildGetUserInfo, with requestUploadToken as the call and onUploadToken for
     * success.
     */
    private DisposableObserver<BaseResultData> buildGetQiNiuToken(String token) {
        return model.requestUploadToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onUploadToken(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are dropped.
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.preferences = null;
        this.navigator = null;
    }
}
