/*
 * Sends one keyed-parameter request through the model and reports the outcome to the view.
 * loadData builds the request in buildRequest, where model.fetch runs on the RxJava IO scheduler
 * and results come back on the Android main thread. An RrsBaseDisposeSubscriber routes those
 * results and is then handed to BasePresenter.subscribe. Success goes to view.onLoaded, while
 * failure, error and the finally hook each call view.hideLoading, and onDestroy drops the injected
 * collaborators after the base class tears down.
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
public class FetchPresenter extends BasePresenter<MapQueryContract.Presenter, MapQueryContract.View2> {

    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator navigator;

    /**
     * Built by FetchPresenterFactory; model and view go to BasePresenter, and the other four are
     * held here until onDestroy.
     */
    @Inject
    public FetchPresenter(MapQueryContract.Presenter model, MapQueryContract.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Each call starts a fresh request, and the observer that buildRequest returns is passed to
     * the base class's subscribe.
     */
    public void loadData(Map<String, String> params) {
        subscribe(buildRequest(params));
    }

    private DisposableObserver<BaseResultData> buildRequest(Map<String, String> params) {
        // subscribeOn puts the fetch on the IO scheduler and observeOn moves every callback below
        // onto the main thread, where the view calls are made.
        return model.fetch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {


                    // Shows the str_no_network text through ToastUtil.d. It does not call hideLoading
                    // itself.
                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    // This path makes no hideLoading call of its own.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onLoaded(baseResultData);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // hideLoading is reached from here as well as from doFailure and doError.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }



                });
    }


    @Override
    public void onDestroy() {
        // Base-class teardown runs first; then only the four fields held here are cleared, and
        // model and view stay with BasePresenter.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
    }
}
