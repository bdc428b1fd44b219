package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the model's search requests and passes the results to the view.
 */
@brw
public class SearchPresenter extends bse<ViewHolder.Model, ViewHolder.View> {
    /**
     * Fields are non-final so that a() can clear them when the presenter is released.
     */
    private fiu repository;
    private Application application;
    private btg settings;
    private bqu userSession;

    @Inject
    public SearchPresenter(ViewHolder.Model model, ViewHolder.View view, fiu repository, Application application, btg settings, bqu userSession) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.userSession = userSession;
    }

    /**
     * The keyword goes straight to the model call with no null or empty check; each call starts a
     * new search without cancelling earlier ones.
     */
    public void loadSearchResults(String keyWord) {
        a(buildSearchRequest(keyWord));
    }

    /**
     * The subscriber gets the application field's value at build time, so building after a() hands
     * it null.
     */
    private efo<BaseResultData> buildSearchRequest(String keyWord) {
        return c.fetchSearchResults(keyWord)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // Reads the application field when the callback runs, so it relies on a()
                        // not having run yet.
                        bsw.d(SearchPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        SearchPresenter.this.d.showSearchResults(result);
                    }

                    @Override
                    public void onComplete() {
                        // Keeping the super call preserves the base subscriber's own completion
                        // handling.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        SearchPresenter.this.d.showError();
                    }

                    @Override
                    public void doError(Throwable e) {
                        SearchPresenter.this.d.showError();
                    }

                    @Override
                    public void doFinally() {
                        SearchPresenter.this.d.showError();
                    }
                });
    }

    /**
     * Independent of the keyword search; if both are in flight, nothing here orders which result
     * reaches the view first.
     */
    public void loadSearchResultsByMap(Map<String, String> requestData) {
        a(buildSearchRequestByMap(requestData));
    }

    /**
     * Same subscriber shape as the keyword search, differing only in the model call and the view
     * method on success.
     */
    private efo<BaseResultData> buildSearchRequestByMap(Map<String, String> requestData) {
        return c.fetchSearchResultsByMap(requestData)
                .c(efa.b())
                .a(dei.a())
                .f(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        bsw.d(SearchPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        SearchPresenter.this.d.showSearchResultsByMap(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        SearchPresenter.this.d.showError();
                    }

                    @Override
                    public void doError(Throwable e) {
                        SearchPresenter.this.d.showError();
                    }

                    @Override
                    public void doFinally() {
                        SearchPresenter.this.d.showError();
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
