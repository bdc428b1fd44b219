/*
 * Activity-scoped presenter that makes a single request. fetchProfile passes an id to
 * SettingsContract.Model.fetchSettings, runs the call on the io scheduler, observes on the Android
 * main thread and registers the subscriber through addSubscription. A successful result goes to
 * view.onFetchSettings, no network shows a toast, and the failure, error and finally hooks hide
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
public class ProfilePresenter3 extends BasePresenter2<SettingsContract.Model, SettingsContract.View2> {
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public ProfilePresenter3(SettingsContract.Model model, SettingsContract.View2 view,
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

    public void fetchProfile(String id) {
        // The request starts during buildProfileRequest, because subscribeWith subscribes
        // immediately. addSubscription receives a request that is already running.
        addSubscription(buildProfileRequest(id));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildProfileRequest(String id) {
        // subscribeOn moves the subscription onto the io scheduler, and observeOn puts every
        // callback, including the view calls, on the main thread.
        return model.fetchSettings(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Hands the result to view.onFetchSettings unchanged.
                        view.onFetchSettings(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // The failure hook gets a BaseResultData, not an exception, and only hides
                        // the loading indicator.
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
