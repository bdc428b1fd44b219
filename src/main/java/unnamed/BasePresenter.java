package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters and of the models built on the app's services: it keeps the two parts it
 * is given (model and view, or service container and store) and the requests it subscribed, which
 * onDestroy disposes of when the screen goes away.
 */
public class BasePresenter<M, V> implements BaseModel {
    protected M model;
    protected V view;

    private CompositeDisposable disposables;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    /**
     * Keeps a running request so that onDestroy can dispose of it.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void subscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * Disposes of every request still running, so no result reaches a screen that is gone, and
     * lets the model release what it holds.
     */
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        if (model instanceof BaseModel) {
            ((BaseModel) model).release();
        }
        this.model = null;
        this.view = null;
    }

    /**
     * A model built on this base is released by its presenter's onDestroy and tears down the same
     * way.
     */
    @Override
    public void release() {
        onDestroy();
    }
}
