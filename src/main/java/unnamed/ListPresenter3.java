/*
 * Sends one list request through the injected ListApi and passes the outcome to ListView2.
 * fetchList2 builds an RxJava chain in buildListRequest and registers the returned subscriber with
 * the base presenter through addDispose. The request is subscribed on the IO scheduler and
 * observed on the Android main thread, so every view call it makes runs on the UI thread.
 * onDestroy runs the base cleanup and then clears the presenter's own injected references.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ListPresenter3
        extends BasePresenter2<ListContract2.ListApi, ListContract2.ListView2> {

        private DataRepository repository;

        private Application application;

        private AccountManager preferences;

        private Navigator navigator;

@Inject
public ListPresenter3(ListContract2.ListApi api , ListContract2.ListView2 view , DataRepository repository , Application application , AccountManager preferences , Navigator navigator){
        super(api, view);

            this.repository = repository;
            this.application = application;
            this.preferences = preferences;
            this.navigator = navigator;
        }

//此处应该调用接口方法即可
    public void fetchList2(@QueryMap Map<String, String> map) {
        // The map goes to loadList unchanged; Retrofit reads @QueryMap only on service interface
        // methods, so the annotation on this parameter changes nothing here.
        addDispose(buildListRequest(map));
                }

    /**
     * subscribeWith returns the same subscriber instance it is given, which is what lets this
     * method hand it back to fetchList2 for addDispose.
     */
    private DisposableObserver<BaseResultData> buildListRequest(Map<String, String> map) {
        //与接口相关联
        return ((ListContract2.ListApi) model).loadList(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((ListContract2.ListView2) rootView).onListLoaded(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        // doFailure, doError and doFinally each call hideLoading, so the view's hideLoading has to
        // cope with being called by more than one of them for a single request.
        @Override
        public void doFailure(BaseResultData failure) {
            ((ListContract2.ListView2) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((ListContract2.ListView2) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((ListContract2.ListView2) rootView).hideLoading();

        }
        });
        }


@Override
public void onDestroy(){
        // The base cleanup runs first, while these fields are still set; only afterwards are the
        // presenter's own references dropped.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
        }
        }
