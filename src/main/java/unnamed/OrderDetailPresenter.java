/*
 * Presenter for four order requests against MineApiBundle13.OrderModel. Each runs on the IO
 * scheduler, and its results are observed on the Android main thread. loadOrder, loadOrderByParams
 * and updateOrder use RrsBaseDisposeSubscriber, which adds a no-network toast and separate
 * success, failure, error and finally hooks. cancelOrder uses a plain RxJava DisposableObserver
 * that passes every emitted result to the view. Each public method only builds a chain and hands
 * its disposable to the inherited subscribe. The collaborator references are dropped in onDestroy.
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
 * The repository and preferences fields here are typed DataRepository and AccountManager.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter2<MineApiBundle13.OrderModel,MineApiBundle13.OrderView> {
    private DataRepository repository;
    private Application application;
    private AccountManager preferences;
    private Navigator analytics;

    /**
     * The argument order must match OrderDetailPresenterFactory.newInstance.
     */
    @Inject

    public OrderDetailPresenter(MineApiBundle13.OrderModel model, MineApiBundle13.OrderView view, DataRepository repository, Application application, AccountManager preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Takes a single order id rather than a parameter map. The id goes unchanged to
     * model.getOrder.
     */
    public void loadOrder(String orderId) {
        subscribe(requestOrder(orderId));
    }

    private DisposableObserver<BaseResultData> requestOrder(String orderId) {
        return model.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    // Hands the raw result to view.onOrderCreated. The loading indicator is hidden
                    // by doFinally, not here.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onOrderCreated(data);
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
     * Parameter-map variant. The result of model.getOrderByParams reaches view.onWxPayParams on
     * success.
     */
    public void loadOrderByParams(Map<String,String> maps) {
        subscribe(requestOrderByParams(maps));
    }

    private DisposableObserver<BaseResultData> requestOrderByParams(Map<String,String> maps) {
        return model.getOrderByParams(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onWxPayParams(data);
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
     * On success, the result of model.updateOrder reaches view.onAlipayParams. Failure handling
     * matches the other base-subscriber chains.
     */
    public void updateOrder(Map<String,String> maps) {
        subscribe(requestUpdate(maps));
    }

    private DisposableObserver<BaseResultData> requestUpdate(Map<String,String> maps) {
        return model.updateOrder(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onAlipayParams(data);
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
     * Sends the map to model.cancelOrder.
     */
    public void cancelOrder(Map<String,String> maps) {
        subscribe(requestCancel(maps));
    }

    /**
     * This chain has no no-network check and no failure branch. Whatever BaseResultData arrives is
     * forwarded whatever its contents.
     */
    private DisposableObserver<BaseResultData> requestCancel(Map<String,String> maps) {
        return model.cancelOrder(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData result) {
                        handleResult(result);
                    }

                    // Hides the loading indicator before passing the result to view.onWxH5Url, so
                    // the view gets the result with the indicator already gone. On a normal
                    // finish, onComplete then calls hideLoading a second time.
                    public void handleResult(BaseResultData result){
                        view.hideLoading();
                        view.onWxH5Url(result);
                    }

                    // The throwable is neither logged nor shown. The only visible effect is that
                    // the loading indicator disappears.
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Base cleanup first, then the four collaborator references are set to null.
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
