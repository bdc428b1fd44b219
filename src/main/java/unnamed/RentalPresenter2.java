/*
 * Activity-scoped presenter that makes a single request. fetchRental passes a content string to
 * FeedbackContract.Model.fetchFeedback, subscribes on the io scheduler, observes on the Android
 * main thread and registers the subscriber through addSubscription. A successful result goes to
 * view.onFetchFeedback, no network shows a toast, and the failure, error and finally hooks hide
 * the loading indicator.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class RentalPresenter2 extends BasePresenter2<FeedbackContract.Model, FeedbackContract.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public RentalPresenter2(FeedbackContract.Model model, FeedbackContract.View2 view,
                            DataRepository repository,
                            Application application,
                            AccountManager scheduler,
                            Navigator preferences) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.scheduler = scheduler;
        this.preferences = preferences;
    }

    public void fetchRental(String content) {
        // The request starts inside buildRentalRequest, because subscribeWith subscribes at once.
        // addSubscription receives a request that is already running.
        addSubscription(buildRentalRequest(content));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildRentalRequest(String content) {
        // subscribeOn moves the subscription onto the io scheduler, and observeOn delivers the
        // callbacks, including every view call, on the main thread.
        return model.fetchFeedback(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Passes the result to the view unchanged. No status check happens in this
                        // class.
                        view.onFetchFeedback(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // The failure hook receives a BaseResultData, not an exception, and only
                        // hides the loading indicator.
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
    public void detach() {
        // The base detach runs first. Then the four injected references are set to null.
        super.detach();
        this.repository = null;
        this.preferences = null;
        this.scheduler = null;
        this.application = null;
    }
}
