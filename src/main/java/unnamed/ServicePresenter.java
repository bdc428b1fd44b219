/*
 * Activity-scoped presenter that makes a single request. fetchService passes an id to
 * ProfileContract.Model.fetchProfile, subscribes on the io scheduler, observes on the main thread
 * and registers the subscriber through addSubscription. A successful result goes to
 * view.onFetchProfile, no network shows a toast, and the failure, error and finally hooks hide the
 * loading indicator.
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
public class ServicePresenter extends BasePresenter2<ProfileContract.Model, ProfileContract.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public ServicePresenter(ProfileContract.Model model, ProfileContract.View2 view,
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

    public void fetchService(String id) {
        // The request is already subscribed inside buildServiceRequest when addSubscription
        // receives it.
        addSubscription(buildServiceRequest(id));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildServiceRequest(String id) {
        // subscribeWith subscribes immediately and returns the given subscriber. Because of
        // observeOn, all of its callbacks run on the main thread.
        return model.fetchProfile(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Hands the result to view.onFetchProfile unchanged.
                        view.onFetchProfile(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // Receives a BaseResultData rather than an exception, and only hides the
                        // loading indicator.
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
