/*
 * Presenter for five requests against MineApiBundle16.RecordListModel. Each public method passes
 * the caller's map to one model call, runs it on the IO scheduler, and observes it on the Android
 * main thread through an RrsBaseDisposeSubscriber. All five subscribers share the same shape: a
 * no-network toast, one specific view callback on success, and hideLoading from the failure, error
 * and finally hooks. The chains share no state besides the view, model and application fields. The
 * collaborator references are dropped in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Typed to the RecordListModel and RecordListView pair in MineApiBundle16.
 */
@ActivityScope
public class RecordListPresenter extends BasePresenter2<MineApiBundle16.RecordListModel,MineApiBundle16.RecordListView> {
    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator analytics;

    /**
     * The argument order must match RecordListPresenterFactory.newInstance, which passes its
     * providers by position.
     */
    @Inject

    public RecordListPresenter(MineApiBundle16.RecordListModel model, MineApiBundle16.RecordListView view, DataManager repository, Application application, AppPreferences preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * The map goes to model.getList, and on success the result reaches view.onGoodsList.
     */
    public void loadGoodsList(Map<String,String> maps) {
        subscribe(requestList(maps));
    }

    /**
     * subscribeWith returns the subscriber itself, which the caller hands to subscribe as the
     * disposable.
     */
    private DisposableObserver<BaseResultData> requestList(Map<String,String> maps) {
        return model.getList(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // Success passes the unmodified result to the view. The loading indicator is
                    // left to doFinally.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onGoodsList(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Failure, error and finally each hide the loading indicator. If a failure
                    // hook and doFinally both run, hideLoading reaches the view twice.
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

    /**
     * model.getDetail feeds view.onStatusChanged on success.
     */
    public void loadDetail(Map<String,String> maps) {
        subscribe(requestDetail(maps));
    }

    private DisposableObserver<BaseResultData> requestDetail(Map<String,String> maps) {
        return model.getDetail(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onStatusChanged(data);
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
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the map to model.getSummary. A successful result is delivered to view.onRemarkUpdated.
     */
    public void updateRemark(Map<String,String> maps) {
        subscribe(requestSummary(maps));
    }

    private DisposableObserver<BaseResultData> requestSummary(Map<String,String> maps) {
        return model.getSummary(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRemarkUpdated(data);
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
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the map to model.getStatus. A successful result is delivered to view.onDeleted.
     */
    public void loadStatus(Map<String,String> maps) {
        subscribe(requestStatus(maps));
    }

    private DisposableObserver<BaseResultData> requestStatus(Map<String,String> maps) {
        return model.getStatus(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onDeleted(data);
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
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the map to model.getHistory. A successful result is delivered to
     * view.onPasswordUpdated.
     */
    public void updatePassword(Map<String,String> maps) {
        subscribe(requestHistory(maps));
    }

    private DisposableObserver<BaseResultData> requestHistory(Map<String,String> maps) {
        return model.getHistory(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // Like every chain here, a missing network produces only the toast. This hook
                    // does not hide the loading indicator itself.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onPasswordUpdated(data);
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
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Runs the base cleanup, then clears the four collaborator references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.analytics = null;
        this.preferences = null;
        this.application = null;
    }


}
