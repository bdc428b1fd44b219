/*
 * Presenter with one request. loadProps sends the map to model.getProps off the main thread and
 * observes the result on the main thread through a plain DisposableObserver. Every emitted result
 * goes to the view and its message is shown. Errors and completion both hide the loading indicator
 * and write to LogUtils.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class PropsListPresenter extends BasePresenter2<MineApiBundle14.PropsListModel,MineApiBundle14.PropsListView> {
    private DataRepository repository;
    private Application application;
    private AccountManager preferences;
    private Navigator analytics;

    /**
     * The parameter order must match PropsListPresenterFactory.newInstance.
     */
    @Inject

    public PropsListPresenter(MineApiBundle14.PropsListModel model, MineApiBundle14.PropsListView view, DataRepository repository, Application application, AccountManager preferences, Navigator analytics) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public void loadProps(Map<String,String> maps) {
        subscribe(requestProps(maps));
    }

    /**
     * Unlike the RrsBaseDisposeSubscriber chains, this chain has no no-network branch.
     */
    private DisposableObserver<BaseResultData> requestProps(Map<String,String> maps) {
        return model.getProps(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData result) {
                        handleResult(result);
                    }

                    // Shows result.getMsg() after delivering the records, whatever the result's
                    // status. Loading is not hidden here but in onComplete or onError.
                    public void handleResult(BaseResultData result){
                        view.onRecordsLoaded(result);
                        view.showMessage(result.getMsg());
                    }

                    // TextUtils.isEmpty is true for both null and "", so a throwable without a
                    // message is not logged.
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        if(throwable!=null && !TextUtils.isEmpty(throwable.getMessage())){
                            LogUtils.error("handlePropsList",throwable.getMessage());
                        }
                    }

                    // On every normal completion, logs a fixed marker under the same tag.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        LogUtils.error("handlePropsList","456");
                    }
                });
    }


    /**
     * Releases the collaborators after the base cleanup.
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
