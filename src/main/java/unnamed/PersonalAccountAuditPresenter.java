/*
 * Runs the account audit list request for its screen: requestAccountList builds an observer chain
 * over the model's call and registers it with addDispose from BasePresenter2. The call runs on the
 * RxJava io scheduler and its callbacks on the Android main thread, where they read the view and
 * application fields. onDestroy clears the injected fields after the base class has done its own
 * teardown.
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
 * The account audit screens: a page of the member's goods by audit state.
 * Each request hands a success to the view; a failure, an error and the end of the request hide
 * the loading dialog.
 */
@PresenterScope
public class PersonalAccountAuditPresenter extends BasePresenter2<PersonalAccountAuditContract.Requests, PersonalAccountAuditContract.IView> {
    /**
     * Of these four, only application is read, by the subscriber's constructor and the no-network
     * text; the other three are only stored here and cleared in onDestroy.
     */
    private DataRepository repository;
    private Application application;
    private AccountManager preferences;
    private Navigator navigator;

    @Inject
    public PersonalAccountAuditPresenter(PersonalAccountAuditContract.Requests model, PersonalAccountAuditContract.IView view, DataRepository repository, Application application, AccountManager preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * A page of the member's goods in one audit state: token, status, page and limit.
     */
    public void requestAccountList(Map<String, String> params) {
        addDispose(buildRequestAccountList(params));
    }

    private DisposableObserver<BaseResultData> buildRequestAccountList(Map<String, String> params) {
        // The params map reaches the model unchanged; the module binds the model to
        // PersonalAccountAuditService, which signs it with PictureHelper.sign.
        return model.requestAccountList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // This callback only shows a toast; it does not call hideLoading itself.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // On success the whole result goes to showResult; this branch does not
                        // call hideLoading and the presenter does not unpack the data.
                        view.showResult(data);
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

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are dropped.
        super.onDestroy();
        this.repository = null;
        this.application = null;
        this.preferences = null;
        this.navigator = null;
    }
}
