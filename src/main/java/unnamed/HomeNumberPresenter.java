/*
 * Drives a user and notice screen. Each public fetch method builds an RxJava request from one
 * UserContract.Model call, subscribes it with an RrsBaseDisposeSubscriber and passes that
 * subscriber to addSubscription. Every request subscribes on the io scheduler and delivers on the
 * Android main thread, so all view calls here run on the main thread. A successful result goes to
 * one view method. The no-network hook shows a toast, and the failure, error and finally hooks
 * hide the loading indicator. detach clears the injected collaborators after the base detach.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class HomeNumberPresenter extends BasePresenter2<UserContract.Model, UserContract.View2> {
    /**
     * application is both the constructor argument of every subscriber and the source of the
     * no-network toast text. All four fields are cleared in detach.
     */
    private DataRepository repository;
    private Application application;
    private AccountManager scheduler;
    private Navigator preferences;

    @Inject
    public HomeNumberPresenter(UserContract.Model model, UserContract.View2 view,
                               DataRepository repository,
                               Application application,
                               AccountManager scheduler,
                               Navigator preferences) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.scheduler = scheduler;
        this.preferences = preferences;
    }

    /**
     * The request is already subscribed inside buildHomeNumberRequest, so it is running by the
     * time addSubscription receives it.
     */
    public void fetchHomeNumber(String pageNumber) {
        addSubscription(buildHomeNumberRequest(pageNumber));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildHomeNumberRequest(String pageNumber) {
        // subscribeOn moves the subscription to model.fetchUser onto the io scheduler, and
        // observeOn posts the callbacks to the main thread. subscribeWith subscribes immediately
        // and returns the subscriber it was given, which becomes this method's result.
        return model.fetchUser(pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // This hook only shows the no-network string as a toast and does not call
                        // the view.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Hands the whole result to view.onFetchUser unchanged. No status or
                        // message check happens in this class.
                        view.onFetchUser(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base onComplete and adds nothing.
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
                        // The failure hook receives a BaseResultData, not an exception. It hides
                        // the loading indicator and does not pass the result to the view.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // doSuccess does not hide the loading indicator itself. Of the hooks
                        // written here, only doFailure, doError and doFinally do.
                        view.hideLoading();
                    }

                });
    }

    /**
     * Passes the same map reference to model.queryUser. This class neither inspects nor copies the
     * keys and values.
     */
    public void fetchHomeNumberByQuery(@QueryMap Map<String, String> options) {
        addSubscription(buildHomeNumberQuery(options));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildHomeNumberQuery(Map<String, String> options) {
        // Same threading as the page request: subscribe on io, deliver on the main thread, with
        // the subscriber returned by subscribeWith.
        return model.queryUser(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Logs the response message under the tag getHomeNumberMsg before the view
                        // receives the result.
                        LogUtils.e("getHomeNumberMsg", baseResultData.getMsg());
                        view.onQueryUser(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the base completion handling, writes a fixed marker under the same
                        // tag, so the log shows completion separately from success.
                        LogUtils.e("getHomeNumberMsg", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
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
     * Requests data for one notice type through model.fetchUserInfo. A successful result is logged
     * under getNoticeMsg and delivered to view.onFetchUserInfo.
     */
    public void fetchNotice(String noticeType) {
        addSubscription(buildNoticeRequest(noticeType));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildNoticeRequest(String noticeType) {
        return model.fetchUserInfo(noticeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Logs the response message under getNoticeMsg before the view call.
                        LogUtils.e("getNoticeMsg", baseResultData.getMsg());
                        view.onFetchUserInfo(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Writes a fixed completion marker under getNoticeMsg after the base
                        // onComplete.
                        LogUtils.e("getNoticeMsg", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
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
     * Sends the map to model.updateUser. A successful result reaches view.onDeleteUser.
     */
    public void fetchNoticeByQuery(@QueryMap Map<String, String> options) {
        addSubscription(buildNoticeQuery(options));
    }

    private RrsBaseDisposeSubscriber<BaseResultData> buildNoticeQuery(Map<String, String> options) {
        return model.updateUser(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Passes the updateUser result to view.onDeleteUser without any checks.
                        view.onDeleteUser(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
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
     * Calls model.deleteUser with the notice type and reports success through view.onUpdateUser.
     */
    public void fetchMessage(String noticeType) {
        addSubscription(buildMessageRequest(noticeType));
    }

    /**
     * The return type is DisposableObserver, while the other builders declare the concrete
     * subscriber type. For this to compile, RrsBaseDisposeSubscriber must be a DisposableObserver
     * subtype.
     */
    private DisposableObserver<BaseResultData> buildMessageRequest(String noticeType) {
        return model.deleteUser(noticeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // Passes the deleteUser result to view.onUpdateUser.
                        view.onUpdateUser(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData responseException) {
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
    public void detach() {
        // The base detach runs first. Then the four injected references are set to null.
        super.detach();
        this.repository = null;
        this.preferences = null;
        this.scheduler = null;
        this.application = null;
    }
}
