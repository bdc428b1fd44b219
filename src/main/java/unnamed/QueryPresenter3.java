/*
 * Sends a map of parameters through MapQueryContract2's model and returns the outcome to its view.
 * loadData passes the map to buildRequest, which runs model.fetch on the RxJava IO scheduler,
 * delivers on the Android main thread, and routes results through an RrsBaseDisposeSubscriber
 * handed to BasePresenter.subscribe. Success is sent to view.onLoaded, while failure, error and
 * the finally hook all call view.hideLoading. onDestroy clears the injected collaborators after
 * the base teardown.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class QueryPresenter3 extends BasePresenter<MapQueryContract2.Presenter, MapQueryContract2.View2> {

    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator navigator;

    /**
     * Built by QueryPresenterFactory3; model and view go to BasePresenter, and the other four are
     * kept here until onDestroy.
     */
    @Inject
    public QueryPresenter3(MapQueryContract2.Presenter model, MapQueryContract2.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Each call starts a new request, with the map passed on unchanged.
     */
    public void loadData(@QueryMap Map<String, String> params) {
        subscribe(buildRequest(params));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildRequest(Map<String, String> params) {
        // The fetch runs on the IO scheduler, and every callback below runs on the main thread,
        // where the view is touched.
        return model.fetch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // The no-network path shows str_no_network through ToastUtil.d and does not call
                    // hideLoading here.
                    @Override
                    public void doNoNet() {
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    // No hideLoading call is made on this path itself.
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

                    // Together with doFailure and doError, this is the third hook that calls
                    // hideLoading.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Base-class teardown runs first; only the four fields held here are then set to null.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
    }
}
