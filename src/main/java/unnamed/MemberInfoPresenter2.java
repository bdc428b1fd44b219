/*
 * Presenter with a single request. loadMemberInfo sends the caller's map to model.getMemberInfo on
 * the IO scheduler, and the outcome is delivered on the main thread through an
 * RrsBaseDisposeSubscriber. Success goes to view.handleJoinResult. Failure, error and finally hide
 * the loading indicator, and a missing network shows a toast. The collaborators other than model
 * and view are kept only until onDestroy clears them.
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
 * Typed to the MemberInfoModel and MemberInfoView pair in MineApiBundle15.
 */
@ActivityScope
public class MemberInfoPresenter2 extends BasePresenter2<MineApiBundle15.MemberInfoModel,MineApiBundle15.MemberInfoView> {
    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator analytics;

    /**
     * The parameter order must match MemberInfoPresenterFactory2.newInstance, which passes its
     * providers by position.
     */
    @Inject

    public MemberInfoPresenter2(MineApiBundle15.MemberInfoModel model, MineApiBundle15.MemberInfoView view, DataManager repository, Application application, AppPreferences preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public void loadMemberInfo(Map<String,String> maps) {
        subscribe(requestMemberInfo(maps));
    }

    /**
     * subscribeWith returns the subscriber, which serves both as the observer and as the
     * Disposable handed to subscribe.
     */
    private DisposableObserver<BaseResultData> requestMemberInfo(Map<String,String> maps) {
        return model.getMemberInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // Shows the localized no-network text through ToastUtil. It does not hide the
                    // loading indicator itself.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // The success path does not call hideLoading; it relies on doFinally for that.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.handleJoinResult(data);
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
     * Base cleanup runs before the four collaborator references are released.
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
