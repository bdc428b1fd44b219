/*
 * Submits the map form for the screen. submit gets the postForm call from the injected
 * MapPostContract.Presenter, runs it on the IO scheduler, delivers results on the Android main
 * thread and passes the attached subscriber to the base class's subscribe. Success hands the
 * result to the view. Failure, error and the finally step each hide the loading indicator, and a
 * missing network shows a toast.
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

@ActivityScope
public class MapSubmitPresenter extends BasePresenter2<MapPostContract.Presenter, MapPostContract.View2> {

	private DataRepository sessionStore;
	private Navigator logger;
	private AccountManager navigator;
	private Application application;
	
	@Inject
	public MapSubmitPresenter(MapPostContract.Presenter model, MapPostContract.View2 view, DataRepository sessionStore, Application application, AccountManager navigator, Navigator logger) {
		super(model, view);
		this.sessionStore = sessionStore;
		this.application = application;
		this.navigator = navigator;
		this.logger = logger;
	}
	
	/**
	 * Each call starts a new request; nothing here cancels or merges an earlier one still in
	 * flight.
	 */
	public void submit(Map<String, String> map) {
		subscribe(buildSubmitObservable(map));
	}

	/**
	 * subscribeWith returns the same subscriber it attaches, which is why the chain's result can
	 * be returned as the DisposableObserver.
	 */
	private DisposableObserver<BaseResultData> buildSubmitObservable(Map<String, String> map) {
		return model.postForm(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
					@Override
					public void doNoNet() {
						// The message is read through the application field when the callback
						// runs, not when the request is built.
						ToastUtil.showToast(application.getString(R.string.str_no_network));
					}

					@Override
					public void doSuccess(BaseResultData t) {
						view.onDataLoaded(t);
					}

					@Override
					public void onComplete() {
						super.onComplete();
					}
					@Override
					public void doFailure(BaseResultData t) {
						view.hideLoading();
					}

					@Override
					public void doError(Throwable t) {
						view.hideLoading();
					}

					@Override
					public void doFinally() {
						// Because this runs after both success and failure, the loading indicator
						// is hidden even on the success path, where only onDataLoaded is called
						// directly.
						view.hideLoading();
					}
				});
	}

	/**
	 * The base cleanup runs first, then the injected references held only by this class are
	 * cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.sessionStore = null;
		this.logger = null;
		this.navigator = null;
		this.application = null;
	}
	
}
