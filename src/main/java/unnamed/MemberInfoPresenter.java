/*
 * Runs two model requests for MineApiBundle11 member data and hands their results to the view.
 * Each public fetch method builds an RxJava chain that subscribes on the io scheduler, observes on
 * the main thread, and is passed to the base class's subscribe. No network shows a toast, success
 * calls a view result method, and failure or error hide loading. The member-info request also logs
 * its progress under the tag handleMemberInfo. onDestroy clears the injected references.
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

/**
 * Presenter 负责连接Model和View，就如同一座桥梁，把Model的对象传递至View，也会将View事件返回至Model进行业务处理。
 * View与Model从不直接接触，它们的交流都会由 Presenter 进行中转。
 */
@PresenterScope
public class MemberInfoPresenter extends BasePresenter<MineApiBundle11.MemberInfoModel, MineApiBundle11.MemberInfoView> {

    /**
     * Of these, only application is read in this class, by the subscribers and the no-network
     * toast; all four are cleared in onDestroy.
     */
    private DataRepository dataManager;
    private Application application;
    private AccountManager settings;
    private Navigator preferences;

    @Inject
    public MemberInfoPresenter(MineApiBundle11.MemberInfoModel model, MineApiBundle11.MemberInfoView view, DataRepository dataManager,
                               Application application, AccountManager settings, Navigator preferences) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.settings = settings;
        this.preferences = preferences;
    }

    /**
     * subscribeWith inside the builder starts the request, so subscribe receives an observer that
     * is already running.
     */
    public void fetchMemberInfo(String id) {
        subscribe(buildMemberInfoRequest(id));
    }

    private DisposableObserver<BaseResultData> buildMemberInfoRequest(String id) {
        return model.requestMemberInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData o) {
                        // Logs the result's message under handleMemberInfo, then passes the same
                        // object to view.onMemberInfoResult.
                        LogUtil.e("handleMemberInfo",((BaseResultData) o).getMsg());
                        view.onMemberInfoResult(o);
                    }

                    @Override
                    public void onComplete() {
                        // Runs the base completion first, then writes a fixed completion marker to
                        // the log.
                        super.onComplete();
                        LogUtil.e("handleMemberInfo","456");
                    }

                    @Override
                    public void doFailure(BaseResultData o) {
                        view.hideLoading();
                        LogUtil.e("handleMemberInfo","doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                        LogUtil.e("handleMemberInfo","doError");
                    }

                    // Hides loading here as well as in the failure and error hooks.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Success reaches the view through onMemberListResult. Failure and error hide loading, so a
     * failed list request clears the loading state.
     */
    public void fetchMemberList(Map<String, String> map) {
        subscribe(buildMemberListRequest(map));
    }

    private DisposableObserver<BaseResultData> buildMemberListRequest(Map<String, String> map) {
        return model.requestMemberList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData o) {
                        view.onMemberListResult(o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData o) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // Left empty, so on success this request does not hide loading itself; after
                    // success, the loading state is left to onMemberListResult.
                    @Override
                    public void doFinally() {

                    }
                });
    }

    /**
     * The base cleanup runs first. Afterwards application is null, so the fetch methods must not
     * be called again on this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataManager = null;
        preferences = null;
        settings = null;
        application = null;
    }
}
