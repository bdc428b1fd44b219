package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;

/**
 * Presenter for RegisterContract. It has two separate requests, message and register, each with
 * its own subscriber.
 */
@brw
public class RegisterPresenter extends bse<RegisterContract.Presenter, RegisterContract.View2> {

    private fiu repository;
    private Application application;
    private btg preferences;
    private bqu navigator;

    @Inject
    public RegisterPresenter(RegisterContract.Presenter model, RegisterContract.View2 view, fiu repository, Application application, btg preferences, bqu navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Sends no request itself. It hands bsr.e a callback that calls onRequestSuccess, and passes
     * repository as it is at call time, which is null once a() has run.
     */
    public void retryLoad() {
        bsr.e(new bsr.a() {
            @Override
            public void a() {
                d.onRequestSuccess();
            }
        }, d.getRxPermissions(), d, repository);
    }

    /**
     * Builds a new message request chain and subscriber on every call.
     */
    public void loadMessage(@QueryMap Map<String, String> params) {
        a(buildMessageRequest(params));
    }

    private efo<BaseResultData> buildMessageRequest(Map<String, String> params) {
        return c.requestMessage(params)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        bsw.d(application.getString(R.string.str_no_network));
                    }

                    // onMessageLoaded receives the result before showMessage gets its message
                    // text, so the view sees the data first.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        d.onMessageLoaded(baseResultData);
                        d.showMessage(baseResultData.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        d.hideLoading();

                    }

                    @Override
                    public void doError(Throwable e) {
                        d.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        d.hideLoading();
                    }

                });
    }

    /**
     * Builds a new register request chain and subscriber on every call. It is independent of any
     * message request in flight.
     */
    public void loadRegister(@QueryMap Map<String, String> params) {
        a(buildRegisterRequest(params));
    }

    private efo<BaseResultData> buildRegisterRequest(Map<String, String> params) {
        return c.requestRegister(params)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        bsw.d(application.getString(R.string.str_no_network));
                    }

                    // Logs the response message under the "getRegister" tag before the result is
                    // converted.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        bsq.e("getRegister", baseResultData.getMsg());
                        // Converts the generic result into a RegisterBean by writing it to JSON
                        // and reading it back as that type.
                        RegisterBean registerBean = GsonHolder.a().fromJson(GsonHolder.a().toJson(baseResultData), RegisterBean.class);
                        d.onRegisterLoaded(registerBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        bsq.e("getRegister", "456");
                    }

                    // Failure and error both clear the loading state and log under the same
                    // "getRegister" tag, with different texts.
                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        d.hideLoading();
                        bsq.e("getRegister", "doFailure");

                    }

                    @Override
                    public void doError(Throwable e) {
                        d.hideLoading();
                        bsq.e("getRegister", "doError");
                    }

                    @Override
                    public void doFinally() {
                        d.hideLoading();
                    }



                });
    }


    /**
     * Drops the four injected references after super.a() returns. retryLoad called after this
     * passes a null repository.
     */
    @Override
    public void a() {
        super.a();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
    }
}
