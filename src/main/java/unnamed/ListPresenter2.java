/*
 * Requests a list through the query model's getList and hands a successful result to the view's
 * handleDetailsList. loadData builds and subscribes one request per call, running on the RxJava IO
 * scheduler with results on the Android main thread, and registers it through the inherited
 * addDisposable. Failure and error paths only hide the loading indicator. detach releases the
 * injected references once the base class has detached.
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
public class ListPresenter2 extends BasePresenter2<QueryHolder.QueryModel, QueryHolder.QueryView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    /**
     * ListPresenterFactory2 supplies these arguments; model and view are kept by the base class,
     * and the request code reads them there.
     */
    @Inject
    public ListPresenter2(QueryHolder.QueryModel model, QueryHolder.QueryView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * Calls do not cancel each other; each one subscribes separately and may call
     * handleDetailsList.
     */
    public void loadData(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildListRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildListRequest(Map<String,String> params){
        // The work runs on the IO scheduler, and results and errors come back on the main thread,
        // so the hooks can call the view directly.
        DisposableObserver<BaseResultData> observable = model.getList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // This hook only shows a toast and does not hide the loading indicator.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.handleDetailsList(jsonObject);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData jsonObject) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    // On the success path this is the only override that calls hideLoading,
                    // because doSuccess only forwards the result.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * super.detach comes first; after the fields are cleared, doNoNet would read a null
     * application, so it must not run later.
     */
    @Override
    public void detach() {
        super.detach();
        this.dataRepository = null;
        this.navigator = null;
        this.accountManager = null;
        this.application = null;
    }
}
