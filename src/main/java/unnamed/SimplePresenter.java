/*
 * Starts one request by sending an options map to model.fetchItems and passes a successful result
 * to the view's onResult. The chain runs the model call on Schedulers.io(), delivers on the main
 * thread, and subscribes an RrsBaseDisposeSubscriber before the base class's subscribe receives
 * it. The nested Empty class is a second presenter with its own model and view types. It starts no
 * requests and only holds its injected references until onDestroy. Both classes null application
 * in onDestroy.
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
 * Sends the model's item request and passes the result to the view.
 */
@ActivityScope
public class SimplePresenter extends BasePresenter<StreamHolder.Model, StreamHolder.View> {
    private DataRepository repository;
    /**
     * Given to the observer's constructor and read by doNoNet for the string resource; null after
     * onDestroy.
     */
    private Application application;
    private AccountManager settings;
    private Navigator userSession;

    @Inject
    public SimplePresenter(StreamHolder.Model model, StreamHolder.View view,DataRepository repository,Application application, AccountManager settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The request is running once buildItemsRequest returns. Call this before onDestroy, because
     * the observer is built with application.
     */
    public void loadItems(Map<String, String> options) {
        subscribe(buildItemsRequest(options));
    }

    /**
     * The model call runs on the IO scheduler, and every hook runs on the main thread, so the view
     * may be updated there.
     */
    private DisposableObserver<BaseResultData> buildItemsRequest(Map<String, String> options) {
        return model.fetchItems(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(SimplePresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The whole result goes to onResult; on failure or error the view gets
                        // only hideLoading.
                        SimplePresenter.this.view.onResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        SimplePresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        SimplePresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // This also clears loading after a success, because doSuccess does not.
                        SimplePresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and the outer presenter's four references are dropped
        // after it.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }

    /**
     * Presenter for EmptyContract. It sends no requests and only stores the injected collaborators.
     * (It stood beside this class under the same name; RecommendFragment uses it.)
     */
    @ActivityScope
    public static class Empty extends BasePresenter<EmptyContract.Presenter, EmptyContract.View2> {

        /**
         * Unlike the outer class, Empty is injected with DataManager and AppPreferences rather
         * than DataRepository and AccountManager.
         */
        private DataManager repository;
        private Application application;
        private AppPreferences preferences;
        private Navigator navigator;

        @Inject
        public Empty(EmptyContract.Presenter model, EmptyContract.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
            // The base class's model slot takes an EmptyContract.Presenter, and its view slot
            // takes an EmptyContract.View2.
            super(model, view);
            this.repository = repository;
            this.application = application;
            this.preferences = preferences;
            this.navigator = navigator;
        }

        /**
         * Drops the four injected references once super.onDestroy() has returned.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            repository = null;
            navigator = null;
            preferences = null;
            application = null;
        }
    }
}
