/*
 * Sends two model requests off the main thread and routes each result to its own view method.
 * fetchList subscribes to model.submitFirst and sends the result to showListData, and fetchDetail
 * subscribes to model.submitSecond and sends it to showDeleteResult. Both use a plain
 * DisposableObserver whose onError hides loading and shows a short toast through the Application
 * context. Each observer is passed to addDispose. onDetach clears the injected references after
 * the base class detaches.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.FourthContract.FourthModel;
import unnamed.FourthContract.FourthView;

@ActivityScope
public class FourthPresenter extends BasePresenter2<FourthModel, FourthView> {

    private DataRepository networkManager;
    private AccountManager userSession;
    private Application application;
    private Navigator appSettings;

    @Inject
    public FourthPresenter(FourthModel model, FourthView rootView, DataRepository networkManager, Application application, AccountManager userSession, Navigator appSettings) {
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
     * With a bare efo there is no no-network toast. An error hides loading and toasts its
     * message.
     */
    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String>  map) {
        // subscribeOn puts the model call on the io scheduler, and observeOn moves every callback
        // below to the main thread, where the view and Toast calls are made.
        return this.model.submitFirst(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData resultBean) {
                        handleSuccess(resultBean);
                    }

                    public void handleSuccess(BaseResultData resultBean) {
                        rootView.showListData(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        rootView.hideLoading();
                        if (e != null) {
                            String message = e.getMessage();
                            // TextUtils.isEmpty is true for both null and a zero-length string. An
                            // exception with no message therefore falls to the else branch, and
                            // e.toString() still shows at least the exception class name; for
                            // example, an IOException with a null message toasts its class name.
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(application, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void fetchDetail(Map<String, String> requestMap) {
        addDispose(buildDetailRequest(requestMap));
    }

    /**
     * Uses the same pipeline as the list request but calls submitSecond and sends success to
     * showDeleteResult. The error path is the same as the list request's, so when one is changed
     * the other needs checking too.
     */
    private DisposableObserver<BaseResultData> buildDetailRequest(Map<String, String>  map) {
        return this.model.submitSecond(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData resultBean) {
                        handleSuccess(resultBean);
                    }

                    public void handleSuccess(BaseResultData resultBean) {
                        rootView.showDeleteResult(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        rootView.hideLoading();
                        if (e != null) {
                            String message = e.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(application, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * The error toasts read application, which this method sets to null, so they rely on no
     * callback arriving after detach.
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
