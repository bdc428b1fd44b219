/*
 * Manages stored DataSearchRecordBean rows and one remote lookup for its view. clearHistory and
 * loadHistory work directly on the database from WEApplication.getDatabase, the latter building a
 * short list and a full list of names for view.onListsLoaded. loadHistoryAsync routes loadHistory
 * through a permission request first. loadData sends a single string to model.fetch on the IO
 * scheduler and delivers the result on the main thread through an RrsBaseDisposeSubscriber.
 * Database errors are caught and printed, not reported to the view.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;

import common.WEApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.xutils.ex.DbException;

@ActivityScope
public class SearchHistoryPresenter extends BasePresenter<ListContract.Presenter, ListContract.View2> {

    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator navigator;

    /**
     * Built by SearchHistoryPresenterFactory; model and view go to BasePresenter, and the other
     * four stay here until onDestroy.
     */
    @Inject
    public SearchHistoryPresenter(ListContract.Presenter model, ListContract.View2 view, DataManager repository, Application application, AppPreferences preferences, Navigator navigator) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    /**
     * The view is told only after delete returns; if it throws DbException the stack trace is
     * printed and onHistoryCleared is not called.
     */
    public void clearHistory() {
        try {
            WEApplication.getDatabase().delete(DataSearchRecordBean.class);
            view.onHistoryCleared();
        } catch (DbException ex) {

            ex.printStackTrace();
        }
    }

    public void loadHistory() {
        // Both lists start empty, so the zero-record branch can still send them to the view.
        List<String> topHistory = new ArrayList<String>();
        List<String> allHistory = new ArrayList<String>();

        try {
            List<DataSearchRecordBean> historyModels = WEApplication.getDatabase().findAll(DataSearchRecordBean.class);
            // A null result from findAll skips the view call entirely, while an empty list still
            // reports two empty lists.
            if (historyModels != null) {
                int count = historyModels.size();
                if (count > 0) {
                    // At most the first eight records go into the short list
                    for (int i = 0; i < 8; i++) {
                        // With 5 records the loop adds indexes 0 to 4 and breaks at i = 5; with 12
                        // it stops after index 7, giving 8 names.
                        if (i < count) {
                            DataSearchRecordBean model = historyModels.get(i);
                            topHistory.add(model.getName());
                        } else {
                            break;
                        }
                    }

                    // The full list holds every name, including those already in topHistory, in
                    // the order findAll returned them.
                    for (int i = 0; i < count; i++) {
                        DataSearchRecordBean model = historyModels.get(i);
                        allHistory.add(model.getName());
                    }
                    view.onListsLoaded(topHistory,allHistory);
                } else {
                    // Same call as above, here with both lists empty.
                    view.onListsLoaded(topHistory,allHistory);
                }
            }
        } catch (DbException ex) {
            // On DbException no onListsLoaded call is made.
            ex.printStackTrace();
        }
    }

    /**
     * Does not read the history directly. It hands PermissionUtil.externalStorage a callback that runs loadHistory, and
     * passes repository as it is at call time, which is null after a().
     */
    public void loadHistoryAsync() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                loadHistory();
            }
        }, view.getActivityArgs(), view, repository);
    }

    /**
     * Unlike the map-based presenters, this request takes one string, passed unchanged to
     * model.fetch.
     */
    public void loadData(String s) {
        subscribe(buildRequest(s));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildRequest(String s) {
        // The fetch runs on the IO scheduler, and the callbacks below that touch the view run on
        // the main thread.
        return model.fetch(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onLoaded(baseResultData);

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

                    // hideLoading is called here as well as from doFailure and doError.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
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
