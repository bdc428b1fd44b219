/*
 * Sends one parameter-map query to the model and shows the result on the view. fetchList builds a
 * subscription to model.queryByParams and passes the returned observer to addDispose from
 * BasePresenter2. The model call is subscribed on the io scheduler, and callbacks are delivered on
 * the Android main thread, where rootView is touched. Four injected references sit in fields next
 * to the model and view inherited from the base class, and onDetach clears them after the base
 * detach.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.FifthContract.FifthModel;
import unnamed.FifthContract.FifthView;

@ActivityScope
public class FifthPresenter extends BasePresenter2<FifthModel, FifthView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public FifthPresenter(FifthModel model, FifthView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
        super(model, rootView);
        this.networkManager = networkManager;
        this.application = application;
        this.userSession = userSession;
        this.appSettings = appSettings;
    }

    public void fetchList(Map<String, String> requestMap) {
        addDispose(buildListRequest(requestMap));
    }

    /**
     * subscribeWith returns the same observer it subscribes, which is why the anonymous observer
     * can be the return value that fetchList hands to addDispose.
     */
    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String>  map) {
        return this.model.queryByParams(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData resultBean) {
                        handleSuccess(resultBean);
                    }

                    // handleSuccess is not part of the DisposableObserver contract; it is reached
                    // only through onNext, once for each item the model emits.
                    public void handleSuccess(BaseResultData resultBean) {
                        rootView.showCountData(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            String message = e.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                            } else {
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * super.onDetach runs before the fields are cleared, so the base class detaches while they are
     * still set.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        networkManager = null;
        appSettings = null;
        userSession = null;
        application = null;
    }
}
