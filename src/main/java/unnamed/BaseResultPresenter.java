/*
 * Base for presenters that run one request and pass its BaseResultBean result to subclass hooks.
 * The constructor calls createObservable, subscribes on the io scheduler, observes on the main
 * thread, drops items when the network check fails, and then subscribes an observer. That observer
 * sends successful results to onSuccess, error results to onError2 (after a toast for most codes)
 * and stream errors to onFailure; onFinish runs after the stream ends. createObservable is called
 * from this superclass constructor, so a subclass's own field initializers have not run yet when
 * it executes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.bean.BaseResultBean;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

abstract class BaseResultPresenter<T extends BaseResultBean> {
    private Context context;
    private DisposableObserver<T> observer;
    private Observable<T> observable;

    public BaseResultPresenter(Context context) {
        this.context = context;
        // The request starts during construction; when createObservable returns null, no observer
        // is created and getObserver and getDisposable return null.
        observable = createObservable();
        if (observable != null) {
            observer = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate((Action) this::onFinish)
                    .filter(bean -> checkNetwork(bean))
                    .subscribeWith(new DisposableObserver<T>() {
                        @Override
                        public void onNext(T o) {
                            handleResult(o);
                        }

                        public void handleResult(T result) {
                            if (result.isSuccess()) {
                                onSuccess(result);
                            } else {
                                // Error codes 301 and 302 skip the toast but still reach onError2.
                                if (result.getError() != ErrorCodes.ERROR_CODE_302 && result.getError() != ErrorCodes.ERROR_CODE_301) {
                                    Toast toast = Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT);
                                    toast.show();
                                    if (ToastHook.shouldIntercept("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                                        ToastHook.onShow(toast);
                                    }
                                }
                                onError2(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(e!=null&&!TextUtils.isEmpty(e.getMessage())){
                                LogUtils.log("onError",  "onError: " + e.getMessage());
                            }
                            onFailure(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private boolean  checkNetwork(BaseResultBean bean) throws Exception {
        // Runs for each item on the main thread, because this filter comes after observeOn.
        boolean isConnected = NetworkUtils.isNetworkAvailable(context);
        if (!isConnected) {
            onNoNetwork();
        }
        return isConnected;
    }

    public DisposableObserver<T> getObserver() {
        return observer;
    }

    /**
     * Returns the same object as getObserver, typed as Disposable so a caller can cancel the
     * request.
     */
    public Disposable getDisposable() {
        return observer;
    }

    protected abstract Observable<T> createObservable();

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(Throwable e);

    protected abstract void onNoNetwork();

    protected abstract void onError2(T data);

    protected abstract void onFinish();

}
