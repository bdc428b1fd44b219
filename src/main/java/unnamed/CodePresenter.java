/*
 * Sends a verification code and later logs in with it, reporting each outcome to the view.
 * subscribeCodeInfo uses RrsBaseDisposeSubscriber hooks, so a success calls onCodeSent and then
 * shows the reply's message. subscribeCodeLogin uses a plain DisposableObserver and sorts replies
 * by code itself. Both chains run the model call on an IO thread and their callbacks on the main
 * thread, and both hide the progress indicator on failure or error. onDestroy drops the injected
 * references.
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

@ActivityScope
public class CodePresenter extends BasePresenter2<ContractAB.Presenter, ContractAB.View2> {

    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public CodePresenter(ContractAB.Presenter model, ContractAB.View2 view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * The chain is already subscribed when buildCodeInfoRequest returns, since subscribeWith
     * subscribes immediately; subscribe then takes the running observer.
     */
    public void subscribeCodeInfo(@QueryMap Map<String, String> options) {
        subscribe(buildCodeInfoRequest(options));
    }

    private DisposableObserver<BaseResultData> buildCodeInfoRequest(Map<String, String> options) {
        return model.codeInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // onCodeSent runs first, so the view has the reply before showMessage
                        // displays its text.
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

    public void subscribeCodeLogin(@QueryMap Map<String, String> options) {
        subscribe(buildCodeLoginRequest(options));
    }

    /**
     * Unlike the code-info chain, this observer has no no-network hook and no doFinally; progress
     * is hidden only from onError and onComplete.
     */
    private DisposableObserver<BaseResultData> buildCodeLoginRequest(Map<String, String> options) {
        return model.codeLogin(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData t) {
                        handleResult(t);
                    }

                    public void handleResult(BaseResultData t) {
                        // Because the constant sits on the left of equals, a reply with a null
                        // code falls to the else branch instead of throwing. Only a code equal to
                        // errorCode40000 reaches onLoginResult; every other code is shown as a
                        // message.
                        if (ApiEndpoints.errorCode40000.equals(t.getCode())) {
                            view.onLoginResult(t);
                        } else {
                            view.showMessage(t.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Logs only when the throwable carries non-empty text; the view gets no
                        // error details either way.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtils.error("LoginByCodePresenter", e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                        LogUtils.error("LoginByCodePresenter", "456");
                    }
                });
    }



    /**
     * Runs the base teardown, then clears the four injected fields.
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
