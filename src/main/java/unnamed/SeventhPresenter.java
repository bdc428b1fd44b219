/*
 * Sends two requests through SeventhContract.SeventhModel and reports the results to the view.
 * fetchList calls submitFirst and, on success, passes the result to onCodeResult and its message
 * to showMessage; fetchDetail calls submitSecond and passes the result only to
 * onChangePhoneResult. Both run the call on the io scheduler and deliver on the main thread
 * through an RrsBaseDisposeSubscriber built with the Application. Both toast a no-network string
 * from doNoNet and hide loading on failure, on error and in doFinally.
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
public class SeventhPresenter extends BasePresenter2<SeventhContract.SeventhModel, SeventhContract.SeventhView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public SeventhPresenter(SeventhContract.SeventhModel model, SeventhContract.SeventhView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
        super(model, rootView);
        this.networkManager = networkManager;
        this.application = application;
        this.userSession = userSession;
        this.appSettings = appSettings;
    }

    public void fetchList(@QueryMap Map<String, String> requestMap) {
        addDispose(buildListRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String>  map) {
        return this.model.submitFirst(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        // onCodeResult runs before showMessage. getMsg is read from resultBean
                        // directly, so this path needs a non-null result.
                        rootView.onCodeResult(resultBean);
                        rootView.showMessage(resultBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // doFailure, doError and doFinally all call hideLoading. If the base
                    // subscriber invokes doFinally after one of the others, the view gets two
                    // hideLoading calls for one request.
                    @Override
                    public void doFailure(BaseResultData resultBean) {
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
                });
    }

    public void fetchDetail(@QueryMap Map<String, String> requestMap) {
        addDispose(buildDetailRequest(requestMap));
    }

    private DisposableObserver<BaseResultData> buildDetailRequest(Map<String, String>  map) {
        return this.model.submitSecond(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData resultBean) {
                        // Unlike the list request, success here shows no message; the view
                        // receives only the result.
                        rootView.onChangePhoneResult(resultBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData resultBean) {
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
                });
    }

    /**
     * The subscribers above read application in their constructor and in doNoNet, so they rely on
     * nothing touching them after this method sets it to null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        networkManager = null;
        appSettings = null;
        userSession = null;
        application = null;
    }
}
