/*
 * Runs one string-keyed request through the model and reports the reply to the view.
 * subscribeToken builds an RxJava chain that calls the model on an IO thread and runs the
 * RrsBaseDisposeSubscriber hooks on the main thread. Failure, error and doFinally each hide the
 * loading indicator. onDestroy clears the injected references after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the token request. num is passed unchanged to model.fetch, and a successful reply
 * goes to onLoaded.
 */
@ActivityScope
public class TokenPresenter extends BasePresenter2<StringQueryContract.Presenter, StringQueryContract.View2> {

    private DataRepository repository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    @Inject
    public TokenPresenter(StringQueryContract.Presenter model, StringQueryContract.View2 view, DataRepository repository, Application application, AccountManager accountManager, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.navigator = navigator;
    }

    /**
     * Each call starts a new request, since nothing here checks for one already running; replies
     * from overlapping calls may reach onLoaded in any order.
     */
    public void subscribeToken(String num) {
        subscribe(buildTokenRequest(num));
    }

    private DisposableObserver<BaseResultData> buildTokenRequest(String num) {
        return model.fetch(num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // The toast text comes from the app resources through the injected
                        // Application.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.onLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        // The failed reply is not forwarded; the view only hides its loading
                        // indicator.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Base teardown first, then the four references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.navigator = null;
        this.accountManager = null;
        this.application = null;
    }
}
