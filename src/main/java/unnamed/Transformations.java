package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.arch.core.util.Function;
import android.arch.lifecycle.Observer;

/**
 * Static helpers that derive one LiveData from another through a MediatorLiveData, so a source is
 * only observed while the result is active.
 */
public class Transformations {

    private Transformations() {
    }

    /**
     * Returns a {@code LiveData} mapped from the input {@code source} {@code LiveData} by applying
     * {@code mapFunction} to each value set on {@code source}.
     * <p>
     * {@code mapFunction} will be executed on the main thread.
     *
     * @param source        the {@code LiveData} to map from
     * @param mapFunction   a function to apply to each value set on {@code source} in order to set
     *                      it
     *                      on the output {@code LiveData}
     * @param <X>           the generic type parameter of {@code source}
     * @param <Y>           the generic type parameter of the returned {@code LiveData}
     * @return a LiveData mapped from {@code source} to type {@code <Y>} by applying
     * {@code mapFunction} to each value set.
     */
    @MainThread
    public static <X, Y> LiveData<Y> map(
            @NonNull LiveData<X> source,
            @NonNull final Function<X, Y> mapFunction) {
        // A fresh mediator on every call; two calls on the same source give two independent
        // results.
        final MediatorLiveData result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                // Runs on every change, including null values, so mapFunction must accept null.
                result.setValue(mapFunction.apply(x));
            }
        });
        return result;
    }

    /**
     * Returns a {@code LiveData} mapped from the input {@code source} {@code LiveData} by applying
     * {@code switchMapFunction} to each value set on {@code source}.
     * <p>
     * The returned {@code LiveData} delegates to the most recent {@code LiveData} created by
     * calling {@code switchMapFunction} with the most recent value set to {@code source}, without
     * changing the reference.
     * <p>
     * Note that when the backing {@code LiveData} is switched, no further values from the older
     * {@code LiveData} will be set to the output {@code LiveData}.
     * <p>
     * {@code switchMapFunction} will be executed on the main thread.
     *
     * @param source            the {@code LiveData} to map from
     * @param switchMapFunction a function to apply to each value set on {@code source} to create a
     *                          new delegate {@code LiveData} for the returned one
     * @param <X>               the generic type parameter of {@code source}
     * @param <Y>               the generic type parameter of the returned {@code LiveData}
     * @return a LiveData mapped from {@code source} to type {@code <Y>} by delegating
     * interface calls to the LiveData returned by calling
     * {@code switchMapFunction} with the most recent values set
     * to {@code source}.
     */
    @MainThread
    public static <X, Y> LiveData<Y> switchMap(
            @NonNull LiveData<X> source,
            @NonNull final Function<X, LiveData<Y>> switchMapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            // This holds the current inner source for this one returned LiveData only.
            LiveData<Y> mSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = switchMapFunction.apply(x);
                // This guard is needed: MediatorLiveData.addSource throws IllegalArgumentException
                // when the same LiveData is added again with a different observer.
                if (mSource == newLiveData) {
                    return;
                }
                // The old source is detached first so its later values can no longer reach result.
                if (mSource != null) {
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                // A null from switchMapFunction leaves result with no source; it keeps its last
                // value until a non-null LiveData arrives.
                if (mSource != null) {
                    result.addSource(mSource, new Observer<Y>() {
                        @Override
                        public void onChanged(@Nullable Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        });
        return result;
    }

}
