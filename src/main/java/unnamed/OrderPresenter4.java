/*
 * Issues four follow-related requests through FollowContract.Model and routes each result to
 * FollowContract.View2. Each public fetch method builds its own RxJava chain in a private builder
 * and registers the returned subscriber with addDispose, so several requests can be in flight at
 * once, each with its own subscriber. Work is subscribed on the IO scheduler and observed on the
 * Android main thread, so every view call happens on the UI thread. onDestroy runs the base
 * cleanup and then clears the four injected references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the order screen. All four fetch methods follow one pattern: call the matching
 * load method on the API, then pass a successful result to the matching view callback
 * (onQueryFollows, onFollowUser, onUnfollowUser, onQueryFollowers).
 */
@ActivityScope
public class OrderPresenter4
        extends BasePresenter2<FollowContract.Model, FollowContract.View2> {

        private DataRepository repository;

        private Application application;

        private AccountManager preferences;

        private Navigator navigator;

@Inject
public OrderPresenter4(FollowContract.Model api , FollowContract.View2 view , DataRepository repository , Application application , AccountManager preferences , Navigator navigator){
        super(api, view);

            this.repository = repository;
            this.application = application;
            this.preferences = preferences;
            this.navigator = navigator;
        }

//此处应该调用接口方法即可
    public void fetchAll(@QueryMap Map<String, String> map) {
        // The map goes unchanged to queryFollows; the @QueryMap annotation has no effect on a
        // presenter method, only on a Retrofit service interface.
        addDispose(buildAll(map));
                }

    /**
     * subscribeWith returns the anonymous subscriber itself, which fetchAll then registers through
     * addDispose.
     */
    private DisposableObserver<BaseResultData> buildAll(Map<String, String> map) {
        //与接口相关联
        return ((FollowContract.Model) model).queryFollows(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        // The toast text comes from the str_no_network string resource, resolved through the
        // injected Application.
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((FollowContract.View2) rootView).onQueryFollows(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        // doFailure, doError and doFinally all call hideLoading, so the view's hideLoading must
        // tolerate being called more than once for one request.
        @Override
        public void doFailure(BaseResultData failure) {
            ((FollowContract.View2) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((FollowContract.View2) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((FollowContract.View2) rootView).hideLoading();

        }
        });
        }

//此处应该调用接口方法即可
    public void fetchByStatus(@QueryMap Map<String, String> map) {
        // The map is sent unchanged to followUser; success is delivered through the builder below.
        addDispose(buildByStatus(map));
                }

    /**
     * Same chain shape as buildAll, differing only in the model call (followUser) and the view
     * callback used on success.
     */
    private DisposableObserver<BaseResultData> buildByStatus(Map<String, String> map) {
        //与接口相关联
        return ((FollowContract.Model) model).followUser(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((FollowContract.View2) rootView).onFollowUser(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((FollowContract.View2) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((FollowContract.View2) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((FollowContract.View2) rootView).hideLoading();

        }
        });
        }

//此处应该调用接口方法即可
    public void fetchByDate(Map<String, String> map) {
        // This method takes the map without @QueryMap, which makes no difference, since the map is
        // passed to unfollowUser as is.
        addDispose(buildByDate(map));
                }

    /**
     * Same chain shape as buildAll, with unfollowUser as the model call.
     */
    private DisposableObserver<BaseResultData> buildByDate(Map<String, String> map) {
        //与接口相关联
        return ((FollowContract.Model) model).unfollowUser(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((FollowContract.View2) rootView).onUnfollowUser(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((FollowContract.View2) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((FollowContract.View2) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((FollowContract.View2) rootView).hideLoading();

        }
        });
        }

//此处应该调用接口方法即可
    public void fetchByRegion(@QueryMap Map<String, String> map) {
        // The map is sent unchanged to queryFollowers.
        addDispose(buildByRegion(map));
                }

    /**
     * Same chain shape as buildAll, with queryFollowers as the model call.
     */
    private DisposableObserver<BaseResultData> buildByRegion(Map<String, String> map) {
        //与接口相关联
        return ((FollowContract.Model) model).queryFollowers(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((FollowContract.View2) rootView).onQueryFollowers(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((FollowContract.View2) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((FollowContract.View2) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((FollowContract.View2) rootView).hideLoading();

        }
        });
        }


@Override
public void onDestroy(){
        // The base cleanup runs before the fields are cleared, while the presenter still holds
        // them.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
        }
        }
