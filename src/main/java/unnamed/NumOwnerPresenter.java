/*
 * Handles two owner operations, a list load and a delete, each driven by a parameter map given to
 * the contract model and run on the IO scheduler with callbacks on the main thread. The list load
 * uses RrsBaseDisposeSubscriber, which sends a success to showCollectionList, hides loading on
 * failure, error and finally, and toasts when offline. The delete uses a plain DisposableObserver:
 * each emitted item is cast and passed to onLoadFailed, and error and completion both hide loading
 * and log under the numOwnerDelete tag.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NumOwnerPresenter extends BasePresenter2<NumOwnerContract.Model, NumOwnerContract.View> {
    private DataManager repository;
    private Application application;
    private AppPreferences preferences;
    private Navigator accountManager;

    @Inject
    public NumOwnerPresenter(NumOwnerContract.Model model, NumOwnerContract.View rootView,
            DataManager repository, Application application, AppPreferences preferences,
            Navigator accountManager) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.accountManager = accountManager;
    }

    /**
     * The map reaches model.getList unchanged, and a success is delivered to showCollectionList.
     */
    public void loadList(Map<String,String> param){
        addDisposable(requestList(param));
    }

    private DisposableObserver<BaseResultData> requestList(Map<String,String> param){
        return model.getList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtil.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        rootView.showCollectionList(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }
                });
    }

    public void deleteOwner(Map<String,String> param){
        addDisposable(requestDelete(param));
    }

    /**
     * Unlike the list request, this subscribes a raw DisposableObserver, so there is no no-network
     * toast and no split between success and failure. The raw type forces the cast in onNext, and
     * an item of any other type would throw ClassCastException there.
     */
    private DisposableObserver<BaseResultData> requestDelete(Map<String,String> param){
        return model.delete(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Runs once per emitted item, so a model that emitted several items would
                        // call onLoadFailed several times.
                        handleResult((BaseResultData) o);

                    }

                    public void handleResult(BaseResultData baseResultData){
                        // Passes every result, whatever its content, to onLoadFailed without
                        // inspecting it first.
                        rootView.onLoadFailed(baseResultData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading first, then logs only when the throwable and its message
                        // are both non-null and non-empty. For example, new RuntimeException()
                        // hides the indicator without writing any log line.
                        rootView.hideLoading();
                        if (e!=null&&!TextUtils.isEmpty(e.getMessage())){
                            LogUtils.e("numOwnerDelete",e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Normal completion also hides loading. RxJava delivers at most one of
                        // onError and onComplete, so each path clears the indicator once.
                        rootView.hideLoading();
                        LogUtils.e("numOwnerDelete","456");

                    }
                });
    }

    @Override
    public void onDetach() {
        // Base teardown first, then the collaborator references are nulled.
        super.onDetach();
        repository = null;
        accountManager = null;
        preferences = null;
        application = null;
    }
}
