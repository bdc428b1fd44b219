/*
 * Runs countdowns with RxJava and reports them to a BiCallback as (tick index, finished).
 * startCountdown emits indices 0, 1, 2 and so on, one second apart with the first at once, on the
 * main thread, and sends (0, true) when the count ends or fails. cancelCountdown disposes every
 * running countdown and reports (0, true) to the callback passed to it. All countdowns share one
 * CompositeDisposable, created on demand.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

public class CountDownHelper {

    /**
     * Created lazily and set to null on cancel, because a disposed CompositeDisposable disposes
     * anything added to it later.
     */
    private CompositeDisposable disposable ;

    @Inject
    public CountDownHelper() {
    }

    public void startCountdown(int numberOfTimes,final BiCallback<Integer,Boolean> callback) {
        if(this.disposable == null){
            this.disposable = new CompositeDisposable();
        }
        // numberOfTimes 3 gives (0,false), (1,false), (2,false) at 0s, 1s and 2s, then (0,true)
        // right after the third tick.
        disposable.add(Observable.interval(0L,1L,TimeUnit.SECONDS)
                .flatMap(new Function<Long, Observable<Integer>>() {
                    /**
                     * Applies a function to the value.
                     *
                     * @param value the value
                     * @return the new value.
                     */
                    @Override
                    public Observable<Integer> apply(@NonNull Long value) throws Exception {
                        return Observable.just(value.intValue());
                    }
                })
                .take(numberOfTimes)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        callback.accept(value,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.accept(0,true);
                    }

                    @Override
                    public void onComplete() {
                        callback.accept(0,true);
                    }
                }));
    }

    /**
     * Does nothing, not even the callback, when no countdown was started or it was already
     * cancelled; the callback passed to startCountdown gets no final call after disposal.
     */
    public void cancelCountdown(BiCallback<Integer,Boolean> callback) {
        if ((this.disposable != null)) {
            if ((!this.disposable.isDisposed())) {
                this.disposable.dispose();
            }
            this.disposable = null;
            callback.accept(0,true);
        }
    }
}
