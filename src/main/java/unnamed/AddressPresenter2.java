/*
 * Sends one request and routes its result to the view. loadRefunds passes the caller's map to the
 * model's requestAddresses, runs that call on the RxJava io scheduler, and delivers the outcome on
 * the Android main thread to an anonymous RrsBaseDisposeSubscriber. A successful BaseResultData
 * goes to the view's showRefundList, while the failure, error and finally hooks each call the
 * view's hideLoading. The subscriber is handed to addDisposable, and onDestroy clears the injected
 * references after the base class's own teardown.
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
public class AddressPresenter2 extends BasePresenter<MineApiBundle04.MineApiRequests04, MineApiBundle04.MineApiCallbacks04> {
    /**
     * Injected together with the three references below; each is held until onDestroy sets it to
     * null.
     */
    private DataManager dataManager;
    private Application application;
    private AppPreferences preferences;
    private Navigator session;


    @Inject
    public AddressPresenter2(MineApiBundle04.MineApiRequests04 model,
                      MineApiBundle04.MineApiCallbacks04 view,
                      DataManager dataManager, Application application, AppPreferences preferences, Navigator session) {
        super(model, view);

        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.session = session;
    }



    /**
     * The map goes to the model unchanged, and the subscriber returned by the builder is
     * registered through the base class's addDisposable.
     */
    public void loadRefunds(Map<String, String> map) {
        addDisposable(this.buildAddressesRequest(map));
    }


    /**
     * Subscribing happens here, not later: subscribeWith returns the same subscriber instance it
     * was given, so the returned observer is already attached to the running request.
     */
    private DisposableObserver<BaseResultData> buildAddressesRequest(Map<String, String> map) {
        return ((MineApiBundle04.MineApiRequests04) super.model).requestAddresses(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.application) {

                    // The qualified AddressPresenter2.this names the presenter's application
                    // field, because a bare this inside the anonymous class is the subscriber.
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(AddressPresenter2.this.application.getString(R.string.str_no_network));
                    }

                    // AddressPresenter2.super.view reads the view field inherited from
                    // BasePresenter; an unqualified super here would refer to
                    // RrsBaseDisposeSubscriber instead.
                    @Override
                    public void doSuccess(BaseResultData t) {
                        ((MineApiBundle04.MineApiCallbacks04) AddressPresenter2.super.view).showRefundList(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        ((MineApiBundle04.MineApiCallbacks04) AddressPresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((MineApiBundle04.MineApiCallbacks04) AddressPresenter2.super.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((MineApiBundle04.MineApiCallbacks04) AddressPresenter2.super.view).hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are this class's own references cleared.
        super.onDestroy();
        this.dataManager = null;
        this.session = null;
        this.preferences = null;
        this.application = null;
    }
}
