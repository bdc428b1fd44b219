/*
 * Drives registration requests. loadMessage() and loadRegister() each build an RxJava chain from
 * the model's sendCode or register call, run it on the io scheduler, deliver callbacks on the
 * Android main thread and pass the resulting observer to the inherited subscribe(). Results go
 * back to the view, and every failure, error and finally callback hides the loading indicator.
 * retryLoad() routes a permission check through PermissionUtil to the view's submitRegister.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.QueryMap;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Presenter, RegisterContract.View2> {

    /**
     * Within this class it is read only in retryLoad(), where it is passed to
     * PermissionUtil.readPhoneState.
     */
    private DataManager repository;
    /**
     * Given to each RrsBaseDisposeSubscriber, and used to look up the no-network string shown as a
     * toast.
     */
    private Application application;
    private AppPreferences preferences;
    private Navigator navigator;

    @Inject
    public RegisterPresenter(RegisterContract.Presenter model, RegisterContract.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Sends no request itself. It hands PermissionUtil.readPhoneState a callback that calls submitRegister, and passes
     * repository as it is at call time, which is null once onDestroy() has run.
     */
    public void retryLoad() {
        PermissionUtil.readPhoneState(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                view.submitRegister();
            }
        }, view.getActivityArgsHelper(), view, repository);
    }

    /**
     * Builds the sendCode chain and hands its observer to subscribe(), which BasePresenter
     * defines.
     */
    public void loadMessage(@QueryMap Map<String, String> params) {
        subscribe(buildMessageRequest(params));
    }

    private DisposableObserver<BaseResultData> buildMessageRequest(Map<String, String> params) {
        // subscribeOn(Schedulers.io()) moves the request off the caller's thread, and
        // observeOn(mainThread()) brings each callback back to the main thread, where the view is
        // touched.
        return model.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The view receives the whole result first, then its message text.
                        view.onCodeResult(baseResultData);
                        view.showMessage(baseResultData.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Failure, error and finally all hide the loading indicator; the failed
                        // result itself is not passed to the view here.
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
     * Same pattern as loadMessage, but it drives model.register and delivers a RegisterBean to the
     * view.
     */
    public void loadRegister(@QueryMap Map<String, String> params) {
        subscribe(buildRegisterRequest(params));
    }

    private DisposableObserver<BaseResultData> buildRegisterRequest(Map<String, String> params) {
        // Uses the same threading as the sendCode chain; only the model call and the callbacks
        // differ.
        return model.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Logs the result message under the getRegister tag before conversion.
                        LogUtils.e("getRegister", baseResultData.getMsg());
                        // Converts the generic result by serializing it with the shared GsonHolder
                        // instance and parsing that JSON back, so matching JSON keys fill
                        // RegisterBean's fields.
                        RegisterBean registerBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), RegisterBean.class);
                        view.onRegisterResult(registerBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.e("getRegister", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        // Besides hiding loading, the failure and error paths each log which of
                        // the two ran.
                        view.hideLoading();
                        LogUtils.e("getRegister", "doFailure");

                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                        LogUtils.e("getRegister", "doError");
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }



                });
    }


    /**
     * Drops the four injected references after super.onDestroy() returns. retryLoad called after this
     * passes a null repository.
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
