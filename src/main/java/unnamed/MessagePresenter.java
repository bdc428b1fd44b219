/*
 * Runs three independent requests for one view, each with its own builder: loadMessage uses
 * model.fetchFirst, loadList uses fetchSecond and loadDetail uses fetchThird. Every builder runs
 * its call on the RxJava IO scheduler, delivers results on the Android main thread through an
 * RrsBaseDisposeSubscriber, and hands that observer to BasePresenter.subscribe. Each success goes
 * to its own view callback, and failure and error both call view.hideLoading. Only the message
 * request also hides loading from its finally hook, and onDestroy clears the injected
 * collaborators after the base teardown.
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
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MessagePresenter extends BasePresenter<TripleRequestContract.Presenter, TripleRequestContract.View2> {

    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator navigator;

    /**
     * Built by MessagePresenterFactory; model and view go to BasePresenter, and the other four
     * stay here until onDestroy.
     */
    @Inject
    public MessagePresenter(TripleRequestContract.Presenter model, TripleRequestContract.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Forwards the map unchanged and starts a new request on every call, as loadList and
     * loadDetail do with their own builders.
     */
    public void loadMessage(@QueryMap Map<String, String> params) {
        subscribe(buildMessageRequest(params));
    }

    public void loadList(@QueryMap Map<String, String> params) {
        subscribe(buildListRequest(params));
    }

    /**
     * subscribeWith returns the subscriber created below, which lets this method hand back an
     * RrsBaseDisposeSubscriber for subscribe to hold.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> buildMessageRequest(Map<String, String> params) {
        return model.fetchFirst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // The text is looked up through application when the callback fires, not
                        // when the subscriber is built.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The full result reaches onFirstLoaded before showMessage receives the
                        // getMsg text.
                        view.onFirstLoaded(baseResultData);

                        view.showMessage(baseResultData.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();

                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // Unlike the list and detail builders, this one also calls hideLoading from
                    // doFinally.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildListRequest(Map<String, String> params) {
        // Same pipeline as buildMessageRequest, but against fetchSecond; success goes only to
        // onSecondLoaded and no message is shown.
        return model.fetchSecond(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onSecondLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();

                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // Empty here, so for this request hideLoading comes only from doFailure and
                    // doError and never from the success path.
                    @Override
                    public void doFinally() {
                    }


                });
    }


    public void loadDetail(@QueryMap Map<String, String> params) {
        subscribe(buildDetailRequest(params));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildDetailRequest(Map<String, String> params) {
        // Same shape as buildListRequest, but against fetchThird, with results sent to
        // onThirdLoaded.
        return model.fetchThird(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onThirdLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();

                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // Empty as in buildListRequest, so a successful detail load makes no
                    // hideLoading call from this presenter.
                    @Override
                    public void doFinally() {
                    }


                });
    }

    @Override
    public void onDestroy() {
        // Base-class teardown runs first; then only the four fields held here are cleared.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
    }
}
