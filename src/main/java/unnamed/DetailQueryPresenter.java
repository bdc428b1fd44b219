/*
 * Runs a form query for the MapPostSecondContract screen and routes the outcome to its view.
 * search hands the parameter map to buildRequest, which starts model.postFormSecond on an IO
 * thread, moves delivery to the Android main thread, and returns the subscribed observer so it can
 * be registered with addDisposable. The success hook passes the result to view.onDataLoaded, while
 * the failure, error and finally hooks hide the loading indicator; onDestroy nulls the held
 * references after base cleanup.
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
public class DetailQueryPresenter extends BasePresenter2<MapPostSecondContract.Presenter, MapPostSecondContract.View2> {

    private Application application;
    private AccountManager settings;
    private DataRepository dataSource;
    private Navigator userStore;

    @Inject
    public DetailQueryPresenter(MapPostSecondContract.Presenter model, MapPostSecondContract.View2 view, DataRepository repositoryManager, Application application, AccountManager settings, Navigator userStore) {
        super(model, view);
        this.dataSource = repositoryManager;
        this.application = application;
        this.settings = settings;
        this.userStore = userStore;
    }

    /**
     * Each call starts an independent request immediately; an earlier request is not cancelled
     * here.
     */
    public void search(Map<String, String> params){
        addDisposable(buildRequest(params));
    }

    private DisposableObserver<BaseResultData> buildRequest(Map<String, String> params) {
        // subscribeWith subscribes at once and returns the same observer, so the request is
        // already running when search registers it.
        return model.postFormSecond(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(DetailQueryPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Loading is not hidden on this path; only the failure, error and finally
                        // hooks call hideLoading.
                        DetailQueryPresenter.this.view.onDataLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        DetailQueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        DetailQueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        DetailQueryPresenter.this.view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataSource = null;
        this.userStore = null;
        this.settings = null;
        this.application = null;
    }
}
