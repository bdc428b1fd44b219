package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the model's attention requests and passes the results to the view.
 */
@brw
public class AttentionPresenter extends bse<CursorHolder.Model, CursorHolder.View> {
    /**
     * Fields are non-final so that a() can clear them when the presenter is released.
     */
    private fiu repository;
    private Application application;
    private btg settings;
    private bqu userSession;

    @Inject
    public AttentionPresenter(CursorHolder.Model model, CursorHolder.View view,fiu repository,Application application, btg settings, bqu userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * Each call builds a new request chain; nothing here cancels an earlier one that is still
     * running.
     */
    public void loadAttentions(Map<String, String> options) {
        a(buildAttentionsRequest(options));
    }

    /**
     * The subscriber gets the application field's value at build time, so building after a() hands
     * it null.
     */
    private efo<BaseResultData> buildAttentionsRequest(Map<String, String> options) {
        return c.fetchAttentions(options)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // Reads the application field when the callback runs, so it relies on a()
                        // not having run yet.
                        bsw.d(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        AttentionPresenter.this.d.showAttentions(result);
                    }

                    @Override
                    public void onComplete() {
                        // Keeping the super call preserves the base subscriber's own completion
                        // handling.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AttentionPresenter.this.d.showError();
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.d.showError();
                    }

                    @Override
                    public void doFinally() {
                        AttentionPresenter.this.d.showError();
                    }
                });
    }

    /**
     * Nothing here guards against a submission already in flight, so repeated calls send duplicate
     * submissions.
     */
    public void submitAttention(Map<String, String> options) {
        a(buildSubmitAttentionRequest(options));
    }

    private efo<BaseResultData> buildSubmitAttentionRequest(Map<String, String> options) {
        return c.submitAttention(options)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        bsw.d(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The result must be non-null here, because getMsg() runs before the view
                        // is updated.
                        bsq.e("handleAttentions",result.getMsg());
                        AttentionPresenter.this.d.showSubmitResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        bsq.e("handleAttentions","456");
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AttentionPresenter.this.d.showError();
                        bsq.e("handleAttentions","doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.d.showError();
                        bsq.e("handleAttentions","doError");
                    }

                    @Override
                    public void doFinally() {
                        AttentionPresenter.this.d.showError();
                    }
                });
    }

    /**
     * Submit and cancel are independent requests; if both are in flight, nothing here orders which
     * result reaches the view first.
     */
    public void cancelAttention(Map<String, String> options) {
        a(buildCancelAttentionRequest(options));
    }

    /**
     * Same subscriber shape as the submit request, but success goes to showCancelResult and
     * nothing is logged.
     */
    private efo<BaseResultData> buildCancelAttentionRequest(Map<String, String> options) {
        return c.cancelAttention(options)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        bsw.d(AttentionPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        AttentionPresenter.this.d.showCancelResult(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AttentionPresenter.this.d.showError();
                    }

                    @Override
                    public void doError(Throwable e) {
                        AttentionPresenter.this.d.showError();
                    }

                    @Override
                    public void doFinally() {
                        AttentionPresenter.this.d.showError();
                    }
                });
    }

    /**
     * Releases the references held by this presenter.
     */
    @Override
    public void a() {
        // After this, request builds and no-network callbacks read a null application.
        super.a();
        this.repository = null;
        this.userSession = null;
        this.settings = null;
        this.application = null;
    }
}
