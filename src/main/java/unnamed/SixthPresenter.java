/*
 * Presenter for SixthView that issues four independent model calls and sends each result to its
 * own view method. fetchByKey passes a single String to model.queryByToken, while fetchList,
 * submitCode and fetchDetail pass a parameter map to submitFirst, submitSecond and submitThird.
 * Every call is subscribed on the io scheduler with callbacks on the main thread, and each
 * resulting observer goes to addDispose. Results arrive at onKeyResult, onListResult, onCodeResult
 * and onDetailResult, and none of the four success paths shows a message.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import unnamed.SixthContract.SixthModel;
import unnamed.SixthContract.SixthView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends four requests. Three of them use RrsBaseDisposeSubscriber, which has a no-network
 * callback, and the detail request uses a bare efo with its own network check on error and
 * completion.
 */
@ActivityScope
public class SixthPresenter extends BasePresenter2<SixthModel, SixthView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public SixthPresenter(SixthModel model, SixthView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
        super(model, rootView);
        this.networkManager = networkManager;
        this.application = application;
        this.userSession = userSession;
        this.appSettings = appSettings;
    }

    public void fetchByKey(String key) {
        addDispose(buildKeyRequest(key));
    }

    /**
     * The key is the only input to this request and reaches queryByToken as given, with no null or
     * empty check in this class.
     */
    private DisposableObserver<BaseResultData> buildKeyRequest(String key) {
        return this.model.queryByToken(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // doNoNet is the RrsBaseDisposeSubscriber callback through which the three
                        // subscriber-based requests show the offline toast; the text is looked up
                        // from string resources through application.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // Success calls only onKeyResult. Loading is hidden in doFailure, doError and
                    // doFinally, so hiding it after a success depends on whether the base
                    // subscriber calls doFinally then.
                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onKeyResult(resultBean);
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

    public void fetchList(Map<String, String> requestMap) {
        addDispose(buildListRequest(requestMap));
    }

    /**
     * The list subscriber differs from the key subscriber only in calling submitFirst with a map
     * and reporting to onListResult.
     */
    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String>  map) {
        return this.model.submitFirst(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        rootView.onListResult(resultBean);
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
     * submitCode feeds model.submitSecond and has the same subscriber shape as the two requests
     * above; it differs only in its success target, onCodeResult.
     */
    public void submitCode(Map<String, String> requestMap) {
        addDispose(buildCodeRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildCodeRequest(Map<String, String>  map) {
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
                        rootView.onCodeResult(resultBean);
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

    public void fetchDetail(Map<String, String> requestMap) {
        addDispose(buildDetailRequest(requestMap));
    }

    /**
     * This subscriber is a bare efo, so it has no doNoNet callback. The offline toast comes from
     * the checks in onError and onComplete.
     */
    private DisposableObserver<BaseResultData> buildDetailRequest(Map<String, String>  map) {
        // submitThird receives the map unchanged. The observer is a plain DisposableObserver, so
        // no Application is passed in at construction.
        return this.model.submitThird(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    // onNext runs once for each item the model emits, and each item goes straight
                    // to onDetailResult.
                    @Override
                    public void onNext(BaseResultData resultBean) {
                        handleSuccess(resultBean);
                    }

                    public void handleSuccess(BaseResultData resultBean) {
                        rootView.onDetailResult(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // On error, loading is hidden and the offline toast is shown when the
                        // network is unavailable.
                        rootView.hideLoading();
                        // The check runs when the error arrives, not when the request was sent, so
                        // a server error while online only hides loading and shows no toast.
                        if (!NetworkUtils.isNetworkAvailable(application)) {
                            ToastUtil.show(application.getString(R.string.str_no_network));
                        }
                    }

                    // In RxJava onError and onComplete are mutually exclusive, so each detail
                    // request hides loading at most once through one of them. On success, onNext
                    // delivers the result first, then onComplete hides loading and shows the
                    // offline toast only if the network is down at that moment.
                    @Override
                    public void onComplete() {
                        rootView.hideLoading();
                        if (!NetworkUtils.isNetworkAvailable(application)) {
                            ToastUtil.show(application.getString(R.string.str_no_network));
                        }
                    }

                });
    }

    /**
     * Several callbacks read application for getString and isNetworkAvailable, so after this
     * method sets it to null they rely on nothing arriving later.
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
