/*
 * Starts two model requests: one from a keyword string and one from a map. Their successful
 * results go to showDeviceList and showDeleteResult respectively. Each chain runs the model call
 * on Schedulers.io(), delivers on the main thread, and subscribes an RrsBaseDisposeSubscriber
 * whose hooks show a no-network toast, pass the BaseResultData to the view, or hide the loading
 * state. The base class's subscribe receives the observer after it is already subscribed.
 * onDestroy nulls application, so both requests must be started before it.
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

/**
 * Sends the model's search requests and passes the results to the view.
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<ViewHolder.Model, ViewHolder.View> {
    private DataRepository repository;
    /**
     * Given to each observer's constructor and read by doNoNet; null once onDestroy has run.
     */
    private Application application;
    private AccountManager settings;
    private Navigator userSession;

    @Inject
    public SearchPresenter(ViewHolder.Model model, ViewHolder.View view, DataRepository repository, Application application, AccountManager settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The keyword goes unchanged to model.fetchSearchResults; nothing here checks it for null or
     * emptiness.
     */
    public void loadSearchResults(String keyWord) {
        subscribe(buildSearchRequest(keyWord));
    }

    /**
     * subscribeWith subscribes at once and returns the same observer. The work runs on the IO
     * scheduler, and every hook runs on the main thread.
     */
    private DisposableObserver<BaseResultData> buildSearchRequest(String keyWord) {
        return model.fetchSearchResults(keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(SearchPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The full result goes to showDeviceList; this presenter reads nothing
                        // from it.
                        SearchPresenter.this.view.showDeviceList(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        // Failures only hide the loading state, with no toast and no result
                        // callback.
                        SearchPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        SearchPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // This call also covers the success path, because doSuccess leaves loading
                        // as it is.
                        SearchPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * The map goes unchanged to model.fetchSearchResultsByMap, and the request starts inside the
     * builder.
     */
    public void loadSearchResultsByMap(Map<String, String> requestData) {
        subscribe(buildSearchRequestByMap(requestData));
    }

    private DisposableObserver<BaseResultData> buildSearchRequestByMap(Map<String, String> requestData) {
        return model.fetchSearchResultsByMap(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(SearchPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // A success from the map-based request goes to showDeleteResult, not to
                        // showDeviceList.
                        SearchPresenter.this.view.showDeleteResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        SearchPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        SearchPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        SearchPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs while the fields are still set. After it, application is null, so
        // neither request may be started.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
