/*
 * Fetches data through the image model's getData and passes a successful result to the view's
 * onLoadSuccess. loadData creates one subscribed request per call, running on the RxJava IO
 * scheduler and delivering on the Android main thread, and registers the subscriber with the
 * inherited addDisposable. Failures and errors only hide the loading indicator. detach drops the
 * injected references after the base class detaches.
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
public class DataPresenter extends BasePresenter2<ImageHolder.ImageModel, ImageHolder.ImageView> {
    private DataRepository dataRepository;
    private Application application;
    private AccountManager accountManager;
    private Navigator navigator;

    /**
     * DataPresenterFactory calls this with arguments in this order; the model and view are held by
     * the base class, where buildDataRequest reads them.
     */
    @Inject
    public DataPresenter(ImageHolder.ImageModel model, ImageHolder.ImageView rootView, DataRepository dataManager, Application application, AccountManager prefsAccount, Navigator configNavigator) {
        super(model, rootView);
        this.dataRepository = dataManager;
        this.application = application;
        this.accountManager = prefsAccount;
        this.navigator = configNavigator;
    }

    /**
     * Nothing here guards against overlapping calls; each one subscribes anew and each success
     * reaches onLoadSuccess.
     */
    public void loadData(Map<String,String> params){
        DisposableObserver<BaseResultData> observable = buildDataRequest(params);
        addDisposable(observable);
    }

    private DisposableObserver<BaseResultData> buildDataRequest(Map<String,String> params){
        // The request is subscribed on the IO scheduler and observed on the main thread;
        // subscribeWith returns this same anonymous subscriber as the disposable.
        DisposableObserver<BaseResultData> observable = model.getData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doNoNet() {
                        // Without a network, the user sees only this toast; the view gets neither
                        // a result nor a hideLoading call from this hook.
                        ToastUtil.d(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData jsonObject) {
                        rootView.onLoadSuccess(jsonObject);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData jsonObject) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    // doSuccess only forwards data, so after a success only this override calls
                    // hideLoading.
                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });

        return observable;
    }

    /**
     * super.detach runs before the fields are nulled. application is read by doNoNet, so that hook
     * must not run after detach.
     */
    @Override
    public void detach() {
        super.detach();
        this.dataRepository = null;
        this.navigator = null;
        this.accountManager = null;
        this.application = null;
    }
}
