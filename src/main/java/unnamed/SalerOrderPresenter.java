/*
 * Loads seller order data through MineApiBundle05.MineApiRequests05 and reports it to
 * MineApiBundle05.MineApiCallbacks05. Each of the two load methods builds an RxJava chain that
 * calls the model on the io scheduler, delivers the outcome on the Android main thread, and
 * registers the subscriber with addDisposable. The order-list chain passes an extra
 * caller-supplied flag to the subscriber's constructor and logs its hooks, while the stats chain
 * does neither. In both chains, failure, error and finally call hideLoading.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

@PresenterScope
public class SalerOrderPresenter extends BasePresenter<MineApiBundle05.MineApiRequests05, MineApiBundle05.MineApiCallbacks05> {
    /**
     * Injected with the three below. Of the four, the subscribers read only application.
     */
    private DataManager dataManager;
    private Application application;
    private AppPreferences preferences;
    private Navigator session;

    @Inject
    public SalerOrderPresenter(MineApiBundle05.MineApiRequests05 model, MineApiBundle05.MineApiCallbacks05 view, DataManager dataManager, Application application, AppPreferences preferences, Navigator session) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.session = session;
    }

    /**
     * The flag s is not used by the presenter itself; it is carried through to the subscriber's
     * constructor in the builder below.
     */
    public void loadSalerOrders(Map<String, String> map, boolean s) {
        addDisposable(this.buildSalerOrdersRequest(map, s));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then this presenter's references are cleared.
        super.onDestroy();
        this.dataManager = null;
        this.session = null;
        this.preferences = null;
        this.application = null;
    }

    /**
     * Only the map goes to requestSalerOrders. The boolean is kept on the subscriber side and does
     * not reach the model.
     */
    private DisposableObserver<BaseResultData> buildSalerOrdersRequest(Map<String, String> map, boolean s) {
        return ((MineApiBundle05.MineApiRequests05) super.model).requestSalerOrders(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application, s) {
                    @Override
                    public void doNoNet() {
                        // The qualified SalerOrderPresenter.this names the presenter's
                        // application, not a member of the anonymous subscriber.
                        ToastUtil.show(SalerOrderPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        // The result's message is logged under handleSalerOrderList before the
                        // result goes to onOrderListLoaded.
                        LogUtil.e("handleSalerOrderList", t.getMsg());
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).onOrderListLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A fixed marker logged after the base completion handling, under the same
                        // tag.
                        LogUtil.e("handleSalerOrderList", "456");
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                        // hideLoading runs first, then the hook name is logged.
                        LogUtil.e("handleSalerOrderList", "doFailure");
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                        LogUtil.e("handleSalerOrderList", "doError");
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                    }
                });
    }

    /**
     * Stats request: requestSalerOrderStats is called with the map, and a successful result goes
     * to onRemarkSaved.
     */
    public void loadSalerOrderStats(Map<String, String> map) {
        addDisposable(this.buildSalerOrderStatsRequest(map));
    }

    /**
     * Same io/main-thread chain shape as the builder above, but with no logging and no flag.
     */
    private DisposableObserver<BaseResultData> buildSalerOrderStatsRequest(Map<String, String> map) {
        return ((MineApiBundle05.MineApiRequests05) super.model).requestSalerOrderStats(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(SalerOrderPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).onRemarkSaved(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle05.MineApiCallbacks05) SalerOrderPresenter.super.view).hideLoading();
                    }
                });
    }

}
