/*
 * Loads issue data for a screen. requestIssues hands the caller's query map to the inherited
 * model, runs the call on the RxJava io scheduler and receives the outcome on the Android main
 * thread. On success the result goes to the view. A failure, an error or the final callback hides
 * the loading indicator, and a missing network shows a toast. onDestroy clears the references this
 * class holds, so no request should start after it.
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
public class LoadDataPresenter extends BasePresenter2<IssueContract2.IssueContractModel, IssueContract2.IssueContractView> {
    private Navigator rxManager;

    private DataRepository dataService;

    private Application application;

    private AccountManager scheduler;

    @Inject
    public LoadDataPresenter(IssueContract2.IssueContractModel model, IssueContract2.IssueContractView view, DataRepository dataService, Application application, AccountManager scheduler, Navigator rxManager) {
        super(model, view);
        this.dataService = dataService;
        this.application = application;
        this.scheduler = scheduler;
        this.rxManager = rxManager;
    }

    /**
     * Each call starts its own request, so two calls give two independent deliveries to the view;
     * the returned observer is handed to addSubscription rather than dropped.
     */
    public void requestIssues(Map<String, String> queries) {
        addSubscription(requestData(queries));
    }

    /**
     * subscribeOn runs the model call on the io scheduler, and observeOn moves every callback to
     * the main thread, which the view and the toast need because they touch UI.
     */
    private DisposableObserver<BaseResultData> requestData(Map<String, String> params) {
        return model.requestIssues(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new  RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // Only a toast built from a string resource is shown here; this callback
                        // does not call the view.
                        ToastUtil.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // This is the only callback that passes data to the view; it does not hide
                        // loading itself.
                        view.showIssues(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // The failed result is not shown; the only reaction is hiding the loading
                        // indicator.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // Hiding loading here as well means one request can reach hideLoading from
                        // more than one callback, so the view's hideLoading must tolerate repeated
                        // calls.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs while the fields are still set. Because the subscriber built in
        // requestData reads application, requestIssues must not be called after this point.
        super.onDestroy();
        this.dataService = null;
        this.rxManager = null;
        this.scheduler = null;
        this.application = null;
    }
}
