/*
 * Drives a login and registration screen: registration, login by code or by phone, sending and
 * checking verification codes, binding and unbinding accounts, plus view actions such as
 * submitRegister, submitLogin, loginByType, startOneKeyLogin and onThirdPartyAuthorized. Most
 * public actions wrap their work in a DialogUtil.DialogCallback and give it to DialogUtil.show, so
 * the work runs only when DialogUtil calls execute. Network actions build an RxJava chain that
 * calls the model on an IO thread and calls back on the main thread. Reply codes then decide
 * whether the view gets showResult, showErrorResult or a plain message. subscribeRegister and
 * subscribeAuth start their requests directly, without the dialog step.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class LoginRegisterPresenter extends BasePresenter2<HomeContracts.Presenter, HomeContracts.View2> {

    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public LoginRegisterPresenter(HomeContracts.Presenter model, HomeContracts.View2 view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }


    /**
     * Makes no request itself: view.submitRegister runs only if DialogUtil calls execute on this
     * callback.
     */
    public void register() {
        // DialogUtil receives the view's context, the view and the repository along with the
        // callback; what it does with them before calling execute is decided there.
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                view.submitRegister();
            }
        }, view.getContext(), view, repository);
    }

    /**
     * Mirrors register: the login work is left to the view's submitLogin, reached only through the
     * callback.
     */
    public void login() {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                view.submitLogin();
            }
        }, view.getContext(), view, repository);
    }

    /**
     * Starts the registration request at once, without going through DialogUtil as most other
     * actions in this class do.
     */
    public void subscribeRegister(@QueryMap Map<String, String> options) {
        subscribe(buildRegisterRequest(options));
    }

    private DisposableObserver<BaseResultData> buildRegisterRequest(Map<String, String> options) {
        // subscribeWith subscribes immediately, so the registration call is already under way
        // before subscribe receives the observer.
        return model.register(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        LogUtils.error("getRegister", t.getMsg());
                        // Converts the generic reply into a RegisterBean by serializing t to JSON
                        // and parsing it back with the shared Gson. Fields whose JSON names match
                        // RegisterBean's fields are filled and all others are left at their
                        // defaults, so a new reply field reaches the view only if RegisterBean has
                        // a field under the same JSON name.
                        RegisterBean registerBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(t), RegisterBean.class);
                        view.onRegisterResult(registerBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.error("getRegister", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        // On failure or error only progress is hidden and a fixed marker logged;
                        // no result object reaches the view on this path.
                        view.hideProgress();
                        LogUtils.error("getRegister", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                        LogUtils.error("getRegister", "doError");
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * options is captured by the callback and reaches the model only inside execute, so the
     * request is built and started when DialogUtil calls execute, not when loginByCode returns; if
     * execute is never called, no request is made.
     */
    public void loginByCode(@QueryMap Map<String, String> options) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildLoginByCodeRequest(options));
            }
        }, view.getContext(), view, repository);
    }

    private DisposableObserver<BaseResultData> buildLoginByCodeRequest(Map<String, String> options) {
        // model.loginByCode runs on an IO thread, and the hooks below run on the main thread, so
        // each of them may call the view directly.
        return model.loginByCode(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        LogUtils.error("LoginByCodePresenter", t.getMsg());
                        // errorCode40000 is tested before "-1": a code equal to that constant
                        // reaches showResult, code "-1" reaches showErrorResult, and any other
                        // code, such as "0", only has its message shown.
                        if (ApiEndpoints.errorCode40000.equals(t.getCode())) {
                            view.showResult(t);
                        } else if (t.getCode().equals("-1")) {
                            view.showErrorResult(t);
                        } else {
                            view.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the other RrsBaseDisposeSubscriber chains in this class,
                        // completion here also hides progress, after the base onComplete has run.
                        super.onComplete();
                        view.hideProgress();
                        LogUtils.error("LoginByCodePresenter", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                        LogUtils.error("LoginByCodePresenter", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                        // Progress is hidden first; the text is logged only for a non-null
                        // throwable with a non-empty message.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtils.error("LoginByCodePresenter", e.getMessage());
                        }
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Deferred like loginByCode: the phone-login chain is built inside execute, so nothing is sent
     * until DialogUtil runs the callback.
     */
    public void loginByPhone(@QueryMap Map<String, String> options) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildLoginByPhoneRequest(options));
            }
        }, view.getContext(), view, repository);
    }

    /**
     * Uses a plain DisposableObserver instead of RrsBaseDisposeSubscriber, so there is no
     * no-network toast and no doSuccess/doFailure split; every reply arrives in onNext and is
     * sorted by handleResult.
     */
    private DisposableObserver<BaseResultData> buildLoginByPhoneRequest(Map<String, String> options) {

        DisposableObserver observable = model.loginByPhone(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {

                    @Override
                    public void onNext(BaseResultData t) {
                        handleResult(t);
                    }

                    public void handleResult(BaseResultData t) {
                        // Only a code equal to errorCode40000 reaches showResult. A "-1" reply,
                        // which loginByCode sends to showErrorResult, is shown here as a plain
                        // message, and the constant on the left keeps a null code in the else
                        // branch.
                        if (ApiEndpoints.errorCode40000.equals(t.getCode())) {
                            view.showResult(t);
                        } else {
                            view.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtils.error("LoginByCodePresenter", e.getMessage());
                        }
                    }

                    // Progress is hidden on completion as well as on error, since this observer
                    // has no doFinally hook.
                    @Override
                    public void onComplete() {
                        view.hideProgress();
                        LogUtils.error("LoginByCodePresenter", "456");
                    }
                });
        return observable;
    }


    /**
     * Passes the ShareSDK Platform and shareMpdel unchanged to the view once DialogUtil runs the
     * callback; no request is made here.
     */
    public void shareToPlatform(Platform platform, int shareMpdel) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                view.onThirdPartyAuthorized(platform, shareMpdel);
            }
        }, view.getContext(), view, repository);
    }

    /**
     * The int is forwarded unchanged to view.loginByType from inside the callback.
     */
    public void requestLoginByType(int error) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                view.loginByType(error);
            }
        }, view.getContext(), view, repository);
    }

    /**
     * The send-code chain is built and subscribed inside execute, so the map goes to
     * model.sendCode only when DialogUtil runs the callback.
     */
    public void sendVerifyCode(@QueryMap Map<String, String> options) {

        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildSendCodeRequest(options));
            }
        }, view.getContext(), view, repository);
    }

    /**
     * Same deferral for the check-code chain; model.checkCode sees the map only when execute runs.
     */
    public void checkVerifyCode(@QueryMap Map<String, String> options) {

        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildCheckCodeRequest(options));
            }
        }, view.getContext(), view, repository);
    }

    /**
     * The bind request is deferred the same way.
     */
    public void bindAccount(@QueryMap Map<String, String> options) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildBindRequest(options));
            }
        }, view.getContext(), view, repository);
    }

    /**
     * Hands view.startOneKeyLogin to DialogUtil; the presenter itself sends nothing.
     */
    public void oneKeyLogin() {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                view.startOneKeyLogin();
            }
        }, view.getContext(), view, repository);
    }

    /**
     * The unbind request is deferred the same way; its reply reaches showResult whatever its code,
     * unlike bind.
     */
    public void unbindAccount(@QueryMap Map<String, String> options) {
        DialogUtil.show(new DialogUtil.DialogCallback() {
            @Override
            public void execute() {
                subscribe(buildUnbindRequest(options));
            }
        }, view.getContext(), view, repository);
    }


    /**
     * Starts at once, like subscribeRegister, without DialogUtil.
     */
    public void subscribeAuth(@QueryMap Map<String, String> options) {
        subscribe(buildAuthRequest(options));
    }

    /**
     * On success the view gets onCodeSent and then the reply's message; failure and error only
     * hide progress, without the message that the send-code chain shows on failure.
     */
    private DisposableObserver<BaseResultData> buildAuthRequest(Map<String, String> options) {
        return model.auth(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.onCodeSent(t);
                        view.showMessage(t.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * The send-code, check-code and bind chains share one reply rule: code "-1" goes to
     * showErrorResult and every other code goes to showResult. Unlike register, auth and
     * loginByCode, a failure here also shows the reply's message.
     */
    private DisposableObserver<BaseResultData> buildSendCodeRequest(Map<String, String> options) {
        return model.sendCode(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // For example, a reply with code "-1" calls only showErrorResult, while a
                        // reply with code "0" calls showResult.
                        if (t.getCode().equals("-1")) {
                            view.showErrorResult(t);
                        } else {
                            view.showResult(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                        view.showMessage(t.getMsg());
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }

    private DisposableObserver<BaseResultData> buildCheckCodeRequest(Map<String, String> options) {
        return model.checkCode(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        if (t.getCode().equals("-1")) {
                            view.showErrorResult(t);
                        } else {
                            view.showResult(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                        view.showMessage(t.getMsg());
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }


    /**
     * The view learns a bind outcome only through showResult, showErrorResult or, on failure,
     * showMessage; errors just hide progress.
     */
    private DisposableObserver<BaseResultData> buildBindRequest(Map<String, String> options) {
        return model.bind(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        if (t.getCode().equals("-1")) {
                            view.showErrorResult(t);
                        } else {
                            view.showResult(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                        view.showMessage(t.getMsg());
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }


    private DisposableObserver<BaseResultData> buildUnbindRequest(Map<String, String> options) {
        return model.unbind(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // No code check here: any reply delivered to doSuccess, including one with
                    // code "-1", goes to showResult.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.showResult(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideProgress();
                        view.showMessage(t.getMsg());
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void doFinally() {
                        view.hideProgress();
                    }
                });
    }


    /**
     * Clears the injected references after the base class's onDestroy has run.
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
