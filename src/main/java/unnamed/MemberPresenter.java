/*
 * Loads member data for one screen. loadMember passes a parameter map to model.getMember, runs the
 * call on the IO scheduler, delivers the result on the main thread and registers the subscriber
 * with the base class's addDisposable. A success is shown through showList; failure, error and the
 * finally hook hide the loading indicator, and a missing network shows a toast.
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
public class MemberPresenter extends BasePresenter2<MemberContract.Model, MemberContract.View> {
    private DataManager repository;
    /**
     * Given to the subscriber's constructor and read by doNoNet at callback time to resolve the
     * no-network string.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator accountManager;

    @Inject
    public MemberPresenter(MemberContract.Model model, MemberContract.View rootView, DataManager repository,
            Application application, AppPreferences preferences, Navigator accountManager) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.accountManager = accountManager;
    }

    public void loadMember(Map<String,String> param){
        addDisposable(requestMember(param));
    }

    private DisposableObserver<BaseResultData> requestMember(Map<String,String> param){
        // subscribeOn moves the model call off the main thread, and observeOn brings every
        // callback back onto it so the view can be updated directly.
        return model.getMember(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.showList(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Failure, error and finally each hide loading, so one failed request may
                        // call hideLoading more than once.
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
    public void onDetach() {
        // Base teardown runs first, then the four collaborator references are dropped.
        super.onDetach();
        repository = null;
        accountManager = null;
        preferences = null;
        application = null;
    }
}
