/*
 * Sends a form, given as a string map, through LayoutHolder.LayoutModel and reports the outcome to
 * LayoutHolder.LayoutView. submitForm subscribes to the model call on the io scheduler and
 * observes it on the Android main thread. It registers the resulting observer through addDispose
 * from BasePresenter2. Success goes to view.onResult. Failure, error and doFinally each call
 * hideLoading, and a no-network signal shows a toast. onDestroy clears the injected references
 * after the base teardown.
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
public class FormPresenter extends BasePresenter2<LayoutHolder.LayoutModel, LayoutHolder.LayoutView> {

    private DataRepository             repository;
    private Application              application;
    private Navigator config;
    /**
     * This field holds an AccountManager despite its name. Like repository and config, it is only
     * stored here and cleared in onDestroy.
     */
    private AccountManager preferences;

    @Inject
    public FormPresenter(LayoutHolder.LayoutModel model, LayoutHolder.LayoutView rootView, DataRepository repository, Application application, 
                         AccountManager preferences, Navigator config) {
        super(model,rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.config = config;
    }

    public void submitForm(Map<String, String> paramMap) {
        // The request starts inside this call because subscribeWith subscribes at once. Repeated
        // calls add separate observers rather than replacing an earlier one.
        addDispose(buildSubmitRequest(paramMap));
    }

    private DisposableObserver<BaseResultData> buildSubmitRequest(Map<String, String> paramMap) {
        return model.submitForm(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // application is the one injected field the callbacks read, and here it is
                        // used only to load the no-network string resource.
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // view is inherited from BasePresenter2, and because of observeOn this
                        // call runs on the main thread.
                        view.onResult(data);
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
                    public void doFinally() {
                        // Hiding the loading state here as well as in doFailure and doError means
                        // the view's hideLoading may be reached more than once per request.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base class's onDestroy has already run.
        this.repository = null;
        this.config = null;
        this.preferences = null;
        this.application = null;
    }
}
