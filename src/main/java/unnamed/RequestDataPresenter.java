/*
 * Starts one request by sending an options map to model.submitFirst and passes a successful result
 * to the view's showComplaintData. The chain runs the model call on Schedulers.io(), delivers on
 * the main thread, and subscribes an RrsBaseDisposeSubscriber before the base class's subscribe
 * receives it. onDestroy nulls application, which the observer and its doNoNet read.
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
 * Sends the model's request and passes the result to the view.
 */
@ActivityScope
public class RequestDataPresenter extends BasePresenter<ItemHolder.Model, ItemHolder.View> {
    private DataManager repository;
    /**
     * Given to the observer's constructor and used by doNoNet for the no-network string; null
     * after onDestroy.
     */
    private Application application;
    private AppPreferences settings;
    private Navigator userSession;

    @Inject
    public RequestDataPresenter(ItemHolder.Model model, ItemHolder.View view,DataManager repository,Application application, AppPreferences settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The request is running once buildRequest returns. Call this before onDestroy, since the
     * observer is built with application.
     */
    public void loadData(Map<String, String> options) {
        subscribe(buildRequest(options));
    }

    /**
     * The model call runs on the IO scheduler, and every hook runs on the main thread, so the view
     * calls below happen there.
     */
    private DisposableObserver<BaseResultData> buildRequest(Map<String, String> options) {
        return model.submitFirst(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(RequestDataPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The whole result goes to showComplaintData; failure and error send
                        // nothing to the view except hideLoading.
                        RequestDataPresenter.this.view.showComplaintData(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        RequestDataPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        RequestDataPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // Hides loading after a success as well, because doSuccess does not do it.
                        RequestDataPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and then the four injected references are dropped.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
