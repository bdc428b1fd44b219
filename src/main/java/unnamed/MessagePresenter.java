package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;

/**
 * Presenter for TripleRequestContract. It runs three separate requests (message, list and detail),
 * each with its own subscriber and view callback.
 */
@brw
public class MessagePresenter extends bse<TripleRequestContract.Presenter, TripleRequestContract.View2> {

    private fiu repository;
    private Application application;
    private btg preferences;
    private bqu navigator;

    @Inject
    public MessagePresenter(TripleRequestContract.Presenter model, TripleRequestContract.View2 view, fiu repository, Application application, btg preferences, bqu navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * Each load method builds a new chain and subscriber per call, so the three requests can be in
     * flight at once without sharing state.
     */
    public void loadMessage(@QueryMap Map<String, String> params) {
        a(buildMessageRequest(params));
    }

    public void loadList(@QueryMap Map<String, String> params) {
        a(buildListRequest(params));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildMessageRequest(Map<String, String> params) {
        return c.requestMessage(params)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        bsw.d(application.getString(R.string.str_no_network));
                    }

                    // onMessageLoaded receives the result before showMessage gets its message
                    // text.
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

                    // Only the message subscriber calls hideLoading from doFinally. The list and
                    // detail subscribers leave doFinally empty.
                    @Override
                    public void doFinally() {
                        d.hideLoading();
                    }
                });
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildListRequest(Map<String, String> params) {
        return c.requestList(params)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        bsw.d(application.getString(R.string.str_no_network));
                    }

                    // On success only onListLoaded is called. Nothing in this subscriber calls
                    // hideLoading on that path.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        d.onListLoaded(baseResultData);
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

                    // Left empty, so a successful list request does not call hideLoading from
                    // here. Only doFailure and doError do.
                    @Override
                    public void doFinally() {
                    }


                });
    }


    public void loadDetail(@QueryMap Map<String, String> params) {
        a(buildDetailRequest(params));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildDetailRequest(Map<String, String> params) {
        return c.requestDetail(params)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        bsw.d(application.getString(R.string.str_no_network));
                    }

                    // On success only onDetailLoaded is called. As with the list request,
                    // hideLoading is not called on that path.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        d.onDetailLoaded(baseResultData);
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

                    // Left empty, so the detail subscriber calls hideLoading only from doFailure
                    // and doError.
                    @Override
                    public void doFinally() {
                    }


                });
    }

    /**
     * The fields are nulled after super.a() returns. Anything that runs later in this presenter
     * sees null for all four.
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
