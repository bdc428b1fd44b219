/*
 * Runs four record operations against ThemeHolder.ThemeModel, each taking a string map: load,
 * save, remove and list. Each result is sent to a matching ThemeHolder.ThemeView callback. Every
 * public method builds an RxJava chain that subscribes on the io scheduler, observes on the
 * Android main thread and is registered through addDispose from BasePresenter2. In all four chains
 * a no-network signal shows a toast, and failure, error and doFinally all call hideLoading.
 * onDestroy runs the base teardown and then clears the injected references.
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

@ActivityScope
public class RecordPresenter2 extends BasePresenter2<ThemeHolder.ThemeModel, ThemeHolder.ThemeView> {

    private DataRepository             repository;
    private Application              application;
    private Navigator config;
    /**
     * This field holds an AccountManager. Like repository and config, it is stored and cleared but
     * never read in this class.
     */
    private AccountManager preferences;

    @Inject
    public RecordPresenter2(ThemeHolder.ThemeModel model, ThemeHolder.ThemeView rootView, DataRepository repository, Application application, 
                            AccountManager preferences, Navigator config) {
        super(model,rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.config = config;
    }

    public void loadRecord(Map<String, String> paramMap) {
        // The map reaches model.loadRecord unchanged, and the request starts inside this call
        // because subscribeWith subscribes at once.
        addDispose(buildLoadRecordRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildLoadRecordRequest(Map<String, String> paramMap) {
        return model.loadRecord(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // The loaded result is passed to view.onRecordLoaded without being
                        // inspected; any empty or error payload handling is left to the view.
                        view.onRecordLoaded(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // hideLoading is called here as well as in doFailure and doError, so the
                        // view may receive it more than once for a single request.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void saveRecord(Map<String, String> paramMap) {
        // The map goes to model.saveRecord, and a success result is delivered to
        // view.onRecordSaved. Two quick calls produce two saves.
        addDispose(buildSaveRecordRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildSaveRecordRequest(Map<String, String> paramMap) {
        return model.saveRecord(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRecordSaved(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void removeRecord(Map<String, String> paramMap) {
        // The map goes to model.removeRecord, and a success result reaches view.onRecordRemoved on
        // the main thread.
        addDispose(buildRemoveRecordRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildRemoveRecordRequest(Map<String, String> paramMap) {
        return model.removeRecord(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRecordRemoved(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    public void listRecords(Map<String, String> paramMap) {
        // The map goes to model.listRecords, and the result is delivered to view.onRecordsListed.
        // No paging state is kept in the presenter, so all paging must travel in the map.
        addDispose(buildListRecordsRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildListRecordsRequest(Map<String, String> paramMap) {
        return model.listRecords(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRecordsListed(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy(); application was used only by the
        // no-network toasts.
        this.repository = null;
        this.config = null;
        this.preferences = null;
        this.application = null;
    }
}
