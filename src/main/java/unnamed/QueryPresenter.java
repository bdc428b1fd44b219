/*
 * Starts two model requests: one built from an options map and one from a text value. Each result
 * goes to its own view callback, onSuccess or onWorkTimeLoaded. Each chain runs the model call on
 * Schedulers.io(), delivers on the main thread, and subscribes an RrsBaseDisposeSubscriber whose
 * hooks show a no-network toast, pass the BaseResultData on, or hide the view's loading state. The
 * observer is already subscribed when the base class's subscribe receives it. onDestroy nulls
 * application, which every observer uses.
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

/**
 * Sends the model's query requests and passes the results to the view.
 */
@ActivityScope
public class QueryPresenter extends BasePresenter<SessionHolder.Model, SessionHolder.View> {
    private DataRepository repository;
    /**
     * Given to each observer's constructor and read by doNoNet for the string resource; null once
     * onDestroy has run.
     */
    private Application application;
    private AccountManager settings;
    private Navigator userSession;

    @Inject
    public QueryPresenter(SessionHolder.Model model, SessionHolder.View view,DataRepository repository,Application application, AccountManager settings, Navigator userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The map reaches model.fetchQuery unchanged. The Retrofit QueryMap annotation has no effect
     * on a method that is not part of a Retrofit service interface.
     */
    public void loadQuery(@QueryMap Map<String, String> options) {
        subscribe(buildQueryRequest(options));
    }

    /**
     * subscribeWith subscribes at once and returns the same observer. The model call runs on the
     * IO scheduler, and every hook runs on the main thread.
     */
    private DisposableObserver<BaseResultData> buildQueryRequest(Map<String, String> options) {
        return model.fetchQuery(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(QueryPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The full BaseResultData goes to onSuccess; this presenter reads none of
                        // its fields.
                        QueryPresenter.this.view.onSuccess(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        // Failures only hide the loading state: no toast is shown and no result
                        // callback is called.
                        QueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        QueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // This is the hideLoading call that covers the success path, because
                        // doSuccess leaves loading as it is.
                        QueryPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * The text goes unchanged to model.fetchQueryByText, and the request starts inside the
     * builder.
     */
    public void loadQueryByText(String text) {
        subscribe(buildQueryByTextRequest(text));
    }

    private DisposableObserver<BaseResultData> buildQueryByTextRequest(String text) {
        return model.fetchQueryByText(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(QueryPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // A success goes to onWorkTimeLoaded, a different callback from the
                        // map-based request's onSuccess.
                        QueryPresenter.this.view.onWorkTimeLoaded(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        QueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        QueryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        QueryPresenter.this.view.hideLoading();
                    }
                });
    }


    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs before the fields are cleared. After this, application is null,
        // so neither request may be started.
        super.onDestroy();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
