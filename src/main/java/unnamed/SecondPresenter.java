/*
 * Runs five requests through BindManagerContract.SecondModel and reports each outcome to the view.
 * Each public method builds one subscription and hands it to addDispose: submitFirst for
 * fetchList, submitFifth for submitUnbind, submitThird for submitForm, submitFourth for
 * fetchSummary and submitSecond for fetchStatus. All five share one shape: the io scheduler for
 * the call, the main thread for callbacks, and an RrsBaseDisposeSubscriber built with the
 * Application. Each shows a no-network toast from doNoNet and calls hideLoading in doFailure,
 * doError and doFinally, so only the success handler differs.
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
public class SecondPresenter extends BasePresenter2<BindManagerContract.SecondModel, BindManagerContract.BindManagerContractView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public SecondPresenter(BindManagerContract.SecondModel model, BindManagerContract.BindManagerContractView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
        super(model, rootView);
        this.networkManager = networkManager;
        this.application = application;
        this.userSession = userSession;
        this.appSettings = appSettings;
    }

    public void fetchList(Map<String, String> requestMap) {
        // addDispose receives an observer that is already subscribed, so the request is in flight
        // before the observer is registered.
        addDispose(buildListRequest(requestMap));
    }

    /**
     * The subscriber is constructed with application, so it has to be built while that field is
     * still set; after onDetach the field is null.
     */
    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String>  map) {
        return this.model.submitFirst(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // The toast text is looked up from string resources through application
                        // each time doNoNet runs.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onBindInfoLoaded(resultBean);
                    }

                    // onComplete only calls super, so the base subscriber's completion handling
                    // stays in force; dropping the super call would skip it.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Loading is hidden from doFailure, doError and doFinally. If the base
                    // subscriber calls doFinally after one of the others, hideLoading runs twice
                    // for the same request, so the view's hideLoading has to tolerate repeat
                    // calls.
                    @Override
                    public void doFailure(BaseResultData resultBean) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * submitUnbind sends its map to model.submitFifth, and success goes to onUnbindSuccess and
     * then to showMessage with the response message.
     */
    public void submitUnbind(Map<String, String> requestMap) {
        addDispose(buildDetailRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildDetailRequest(Map<String, String>  map) {
        return this.model.submitFifth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // onUnbindSuccess runs before showMessage, so the view has the result before
                    // the message text appears. getMsg is called directly on resultBean, so this
                    // path needs a non-null result.
                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onUnbindSuccess(resultBean);
                        rootView.showMessage(resultBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultBean) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * submitForm sends its map to model.submitThird; success calls onQqBindSuccess and then
     * showMessage with getMsg.
     */
    public void submitForm(Map<String, String> requestMap) {
        addDispose(buildSubmitRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildSubmitRequest(Map<String, String>  map) {
        return this.model.submitThird(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onQqBindSuccess(resultBean);
                        rootView.showMessage(resultBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultBean) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * fetchSummary sends its map to model.submitFourth; success calls onWxBindSuccess and then
     * showMessage.
     */
    public void fetchSummary(Map<String, String> requestMap) {
        addDispose(buildSummaryRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildSummaryRequest(Map<String, String>  map) {
        return this.model.submitFourth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onWxBindSuccess(resultBean);
                        rootView.showMessage(resultBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultBean) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // None of the success handlers here hides loading itself, so whether
                        // loading is cleared after a success depends on RrsBaseDisposeSubscriber
                        // calling doFinally.
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * fetchStatus sends its map to model.submitSecond; success calls onSendCodeResult and then
     * showMessage.
     */
    public void fetchStatus(Map<String, String> requestMap) {
        addDispose(buildStatusRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildStatusRequest(Map<String, String>  map) {
        return this.model.submitSecond(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onSendCodeResult(resultBean);
                        rootView.showMessage(resultBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultBean) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    /**
     * super.onDetach runs first, then application becomes null. Every subscriber above reads
     * application in its constructor and in doNoNet, so none of them may be created or reach
     * doNoNet after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        networkManager = null;
        appSettings = null;
        userSession = null;
        application = null;
    }
}
