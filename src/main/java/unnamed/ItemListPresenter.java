/*
 * Presenter that runs two model requests off the main thread and hands their results to the view
 * on the main thread. Each public load method builds an observer chain through its private request
 * method and passes the returned disposable to the inherited subscribe. The model and view fields
 * come from BasePresenter2. The other collaborators are stored at construction and released in
 * onDestroy. Both chains handle results the same way: a toast when there is no network, one view
 * callback on success, and hiding the loading indicator on failure, error and finally.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The generic arguments tie this presenter to the ItemListModel and ItemListView pair declared in
 * MineApiBundle17.
 */
@ActivityScope
public class ItemListPresenter extends BasePresenter2<MineApiBundle17.ItemListModel,MineApiBundle17.ItemListView> {
    private DataManager repository;
    /**
     * The subscribers use the Application twice: as their constructor argument and to resolve the
     * no-network string.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator analytics;

    /**
     * Parameters are taken in the same order that ItemListPresenterFactory.newInstance passes its
     * providers, so both must change together.
     */
    @Inject

    public ItemListPresenter(MineApiBundle17.ItemListModel model, MineApiBundle17.ItemListView view, DataManager repository, Application application, AppPreferences preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Starts the list request. The caller's map goes unchanged to model.fetchList.
     */
    public void loadItems(Map<String,String> maps) {
        subscribe(requestItems(maps));
    }

    /**
     * subscribeOn runs fetchList on the IO scheduler, and observeOn moves every callback below to
     * the Android main thread, so the view is only touched on the UI thread. subscribeWith returns
     * the subscriber itself, which is why it can be returned as the disposable.
     */
    private DisposableObserver<BaseResultData> requestItems(Map<String,String> maps) {
        return model.fetchList(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // Reads the application field when the callback runs, not when the request
                    // starts.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // Passes the whole result to the view without unpacking it. This hook does not
                    // hide the loading indicator; that is left to doFinally.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onListDataResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Failure, error and finally all hide the loading indicator. If both a failure
                    // hook and doFinally run, the view receives hideLoading twice for one request.
                    @Override
                    public void doFailure(BaseResultData data) {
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

    /**
     * Second request, with the same threading and handling as loadItems. The map goes to
     * model.submitForm, and a successful result reaches view.onRemarkResult.
     */
    public void loadTotals(Map<String,String> maps) {
        subscribe(requestTotals(maps));
    }

    private DisposableObserver<BaseResultData> requestTotals(Map<String,String> maps) {
        return model.submitForm(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRemarkResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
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

    /**
     * Runs the base cleanup first, then drops the four collaborator references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.analytics = null;
        this.preferences = null;
        this.application = null;
    }


}
