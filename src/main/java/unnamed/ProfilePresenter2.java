/*
 * Runs six separate account requests against MineApiBundle06.AccountModel and reports each result
 * to MineApiBundle06.AccountView. Each public load method takes a query map, builds an RxJava
 * chain that subscribes on the io scheduler and observes on the Android main thread, and registers
 * the resulting subscriber with addDisposable. All six chains have the same shape: doNoNet shows
 * the no-network string as a toast, doSuccess forwards the BaseResultData to a view method
 * specific to that request, and doFailure, doError and doFinally each call hideLoading. Nothing in
 * this class orders the requests relative to one another.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@PresenterScope
public class ProfilePresenter2 extends BasePresenter<MineApiBundle06.AccountModel, MineApiBundle06.AccountView> {
    /**
     * These are typed DataRepository and AccountManager here, not the DataManager and
     * AppPreferences used by the sibling presenters. Of the four references, the request chains
     * read only application, for the subscriber constructor and the no-network text.
     */
    private DataRepository dataManager;
    private Application application;
    private AccountManager preferences;
    private Navigator session;

    @Inject
    public ProfilePresenter2(MineApiBundle06.AccountModel model, MineApiBundle06.AccountView view, DataRepository dataManager, Application application, AccountManager preferences, Navigator session) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.session = session;
    }

    /**
     * Profile request: the map goes to requestProfile, and a successful result is handed to the
     * view's handleListData.
     */
    public void loadProfile(Map<String, String> map) {
        addDisposable(this.buildProfileRequest(map));
    }

    /**
     * subscribeOn places the model call on the io scheduler, and observeOn moves every hook onto
     * the main thread, so the view methods called below run on the UI thread.
     */
    private DisposableObserver<BaseResultData> buildProfileRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestProfile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    // The qualified outer this is needed because inside the anonymous class this
                    // is the subscriber, not the presenter.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    // ProfilePresenter2.super.view reads the view field inherited from
                    // BasePresenter; a bare super here would mean RrsBaseDisposeSubscriber.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleListData(t);
                    }

                    // This only defers to the subscriber's own completion handling and makes no
                    // view call.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // A failed result is not passed on to the view. Only hideLoading runs, just as
                    // it does for doError and doFinally.
                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * Coupons request: requestCoupons is called with the map, and a successful result goes to
     * handleGoodsStatus.
     */
    public void loadCoupons(Map<String, String> map) {
        addDisposable(this.buildCouponsRequest(map));
    }

    /**
     * This chain is identical to buildProfileRequest except for the model method and the view
     * method that receives success.
     */
    private DisposableObserver<BaseResultData> buildCouponsRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestCoupons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleGoodsStatus(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * Messages request: requestMessages is called with the map, and a successful result is
     * forwarded to handleGoodPassword.
     */
    public void loadMessages(Map<String, String> map) {
        addDisposable(this.buildMessagesRequest(map));
    }

    /**
     * Same chain shape as the other builders. Because each call creates a new subscriber, calling
     * loadMessages twice starts two separate requests.
     */
    private DisposableObserver<BaseResultData> buildMessagesRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestMessages(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleGoodPassword(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * Favorites request: requestFavorites is called with the map, and a successful result is
     * forwarded to handleDeleteGoods.
     */
    public void loadFavorites(Map<String, String> map) {
        addDisposable(this.buildFavoritesRequest(map));
    }

    private DisposableObserver<BaseResultData> buildFavoritesRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestFavorites(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleDeleteGoods(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * History request: requestHistory is called with the map, and a successful result is forwarded
     * to handleRemark.
     */
    public void loadHistory(Map<String, String> map) {
        addDisposable(this.buildHistoryRequest(map));
    }

    /**
     * As in the other builders, the no-network hook only shows a toast and does not call
     * hideLoading itself.
     */
    private DisposableObserver<BaseResultData> buildHistoryRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleRemark(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * Statistics request: requestStatistics is called with the map, and a successful result is
     * forwarded to handleGoodsList.
     */
    public void loadStatistics(Map<String, String> map) {
        addDisposable(this.buildStatisticsRequest(map));
    }

    /**
     * If the same load method is called twice before the first request finishes, both requests run
     * on io threads, and their results can reach the view in either order.
     */
    private DisposableObserver<BaseResultData> buildStatisticsRequest(Map<String, String> map) {
        return ((MineApiBundle06.AccountModel) super.model).requestStatistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(ProfilePresenter2.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).handleGoodsList(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle06.AccountView) ProfilePresenter2.super.view).hideLoading();
                    }
                });
    }

    /**
     * The base teardown runs before this presenter clears its own four references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.session = null;
        this.preferences = null;
        this.application = null;
    }

}
