/*
 * Backs a rental list screen with two independent requests, a list and a count, each sending a
 * parameter map to the contract model. Each public method builds a chain that runs the model call
 * on the IO scheduler, delivers results on the Android main thread and registers the subscriber
 * via the base class's addDisposable. A list success goes to showPushSettings and a count success
 * to onSaveResult. In both requests, failure, error and the finally hook hide loading, and no
 * network shows a toast. onDetach nulls the injected collaborators.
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
public class RentalListPresenter extends BasePresenter2<RentalListContract.Model, RentalListContract.View> {
    private DataManager repository;
    /**
     * Handed to every subscriber's constructor and read by doNoNet when it fires, so it has to be
     * set until the request ends.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator accountManager;

    @Inject
    public RentalListPresenter(RentalListContract.Model model, RentalListContract.View rootView,
            DataManager repository, Application application, AppPreferences preferences,
            Navigator accountManager) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.accountManager = accountManager;
    }

    /**
     * Non-blocking; the map reaches model.getList unchanged, and the answer arrives on the main
     * thread.
     */
    public void loadList(Map<String,String> param) {
        addDisposable(requestList(param));
    }

    /**
     * subscribeOn runs the network call on Schedulers.io(), observeOn returns callbacks to the
     * main thread, and subscribeWith hands back the subscriber for registration.
     */
    private DisposableObserver<BaseResultData> requestList(Map<String,String> param){
        return model.getList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.showPushSettings(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Failure, error and finally all hide loading, so a failed request may
                        // call hideLoading twice.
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


    /**
     * Independent of loadList: no ordering between the two is enforced here, so their results can
     * arrive in either order.
     */
    public void loadCount(Map<String,String> param){
        addDisposable(requestCount(param));
    }

    private DisposableObserver<BaseResultData> requestCount(Map<String,String> param){
        return model.getCount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // A successful count is passed whole to onSaveResult.
                        rootView.onSaveResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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
        // The base class tears down first, then the four injected references are cleared.
        super.onDetach();
        repository = null;
        accountManager = null;
        preferences = null;
        application = null;
    }
}
