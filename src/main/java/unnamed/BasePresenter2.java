package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Presenter base of the newer screens. The same model and view are also reachable as rootView,
 * mModel and mView, and the teardown can be overridden as onDestroy, detach, onDetach or release:
 * onDestroy runs all of them.
 */
public class BasePresenter2<M, V> extends BasePresenter<M, V> {
    protected V rootView;
    protected M mModel;
    protected V mView;

    public BasePresenter2(M model, V view) {
        super(model, view);
        this.rootView = view;
        this.mModel = model;
        this.mView = view;
    }

    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        detach();
        onDetach();
        release();
        super.onDestroy();
        this.rootView = null;
        this.mModel = null;
        this.mView = null;
    }

    public void detach() {
    }

    public void onDetach() {
    }

    /**
     * Part of this presenter's own teardown, run by onDestroy; unlike a model's release it does not
     * start onDestroy again.
     */
    @Override
    public void release() {
    }
}
