package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the blacklist-a-buyer screen. Each public method sends one request in the background
 * and hands its answer to the view on the main thread; the subscription belongs to this presenter.
 */
@PresenterScope
public class LaHeiBuyerPresenter extends BasePresenter2<LaHeiBuyerContract.Model, LaHeiBuyerContract.View> {
    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public LaHeiBuyerPresenter(LaHeiBuyerContract.Model model, LaHeiBuyerContract.View view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * Puts the buyer of the order in the map on the seller's blacklist.
     */
    public void laheiBuyer(Map<String, String> params) {
        addDisposable(model.laheiBuyer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber(new ResultHandler() {
                    @Override
                    public void handle(BaseResultData result) {
                        rootView.onLaheiBuyerResult(result);
                    }
                })));
    }

    /**
     * The shared handling of an answer: no network gives a toast, a success goes to the handler,
     * and loading is hidden in every case.
     */
    private DisposableObserver<BaseResultData> subscriber(final ResultHandler handler) {
        return new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doSuccess(BaseResultData t) {
                handler.handle(t);
            }

            @Override
            public void doFailure(BaseResultData t) {
                rootView.hideLoading();
            }

            @Override
            public void doError(Throwable e) {
                rootView.hideLoading();
            }

            @Override
            public void doFinally() {
                rootView.hideLoading();
            }
        };
    }

    private interface ResultHandler {
        void handle(BaseResultData result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.accountManager = null;
        this.navigator = null;
    }
}
