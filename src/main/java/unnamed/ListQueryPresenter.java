/*
 * Drives a list screen with three independent requests (first page, next page and a query), each
 * taking a string-to-string parameter map that is handed straight to the contract model. Every
 * public load method builds an RxJava chain that runs the model call on the IO scheduler and
 * delivers results on the Android main thread. It then registers the subscriber through the base
 * class's addDisposable. Each subscriber sends a success to its own view callback, hides the
 * loading indicator on failure, on error and in the finally hook, and shows a toast when there is
 * no network.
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ListQueryPresenter extends BasePresenter2<ListQueryContract.Model, ListQueryContract.View> {
    private DataManager repository;
    /**
     * Passed to every RrsBaseDisposeSubscriber built here and used by doNoNet to load the
     * no-network string. The anonymous subscribers read this field when the callback fires, not
     * when they were created, so it must still be set at that moment.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator accountManager;

    @Inject
    public ListQueryPresenter(ListQueryContract.Model model, ListQueryContract.View rootView,
            DataManager repository, Application application, AppPreferences preferences,
            Navigator accountManager) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.accountManager = accountManager;
    }

    /**
     * Returns at once without blocking, and the page arrives later on the main thread through
     * handleCitysResult. The map reaches model.getFirstPage unchanged, so an empty map is passed
     * on as empty.
     */
    public void loadFirstPage(Map<String,String> param){
        addDisposable(requestFirstPage(param));
    }

    /**
     * subscribeOn puts the model call on Schedulers.io(), and observeOn moves every callback to
     * the main thread so they may touch the view. subscribeWith returns the subscriber itself so
     * the caller can register it as a Disposable.
     */
    private DisposableObserver<BaseResultData> requestFirstPage(Map<String,String> param){
        return model.getFirstPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Success does not call hideLoading here; only the failure, error and
                        // finally hooks do.
                        rootView.handleCitysResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // If the base subscriber calls doFailure or doError and then doFinally for
                        // one response, hideLoading runs twice, so the view's hideLoading has to
                        // accept repeated calls.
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
     * Same threading and registration as loadFirstPage, but the map goes to model.getNextPage and
     * a success is routed to handleUpgradeResult.
     */
    public void loadNextPage(Map<String,String> param){
        addDisposable(requestNextPage(param));
    }

    private DisposableObserver<BaseResultData> requestNextPage(Map<String,String> param){
        return model.getNextPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.handleUpgradeResult(baseResultData);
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

    /**
     * Forwards the map to model.query with the same IO-then-main-thread chain. Calling this
     * several times builds and registers a separate subscriber for each call.
     */
    public void loadQuery(@QueryMap Map<String, String> param) {
        addDisposable(requestQuery(param));
    }

    private DisposableObserver<BaseResultData> requestQuery(Map<String, String> param){
        return model.query(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // A successful query makes two view calls in a fixed order:
                        // handleSmsFailure with the whole result, then showMessage with the
                        // result's getMsg text.
                        rootView.handleSmsFailure(baseResultData);
                        rootView.showMessage(baseResultData.getMsg());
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
        // After the base teardown, the four collaborator references are nulled so the presenter
        // stops holding them.
        super.onDetach();
        repository = null;
        accountManager = null;
        preferences = null;
        application = null;
    }
}
