package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.LiveDataVersion;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;
import android.arch.core.internal.SafeIterableMap;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

/**
 * {@code LiveData} which may have multiple sources to merge into a single live data.
 *
 * @param <T> The type of data hold by this instance
 */
public class MediatorLiveData<T> extends MutableLiveData<T> {

    /**
     * Registered on the source itself and forwards changes to the user's observer.
     */
    static class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<V> observer;
        // -1 表示尚未分发过任何版本
        int version = -1;
        Source(LiveData<V> liveData, final Observer<V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        /**
         * observeForever ignores lifecycle. plug and unplug are driven by onActive and onInactive,
         * so a source is observed only while this mediator is active.
         */
        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        // 只有源数据版本变化时才分发给observer
        @Override
        public void onChanged(@Nullable V v) {
            // Re-plugging after an inactive period makes the source redeliver its current value.
            // The version check stops that value from reaching the observer twice.
            if (version != LiveDataVersion.of(liveData)) {
                version = LiveDataVersion.of(liveData);
                observer.onChanged(v);
            }
        }
    }

    private SafeIterableMap<LiveData<?>, Source<?>> sources = new SafeIterableMap<>();

    /**
     * Starts to listen to the given {@code source} live data, {@code onChanged} observer will be called
     * when {@code source} value was changed.
     * <p>
     * {@code onChanged} callback will be called only when this {@code MediatorLiveData} is active.
     * If {@code source} live data passed to this method was already added as a source with a different
     * observer, than {@code IllegalArgumentException} will be thrown.
     *
     * @param source   the {@code LiveData} to listen to
     * @param onChanged The observer that will receive the events
     * @param <S>      The type of data hold by {@code source} LiveData
     */
    @MainThread
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Observer<S> onChanged) {
        //建立一个Source<>对象
        Source<S> e = new Source(source, onChanged);//在这里创建Source对象
        Source<?> existing = sources.putIfAbsent(source, e);//将e添加到sources中，已存在则返回原有的Source
        //若之前未添加过source，existing为null；若之前添加过，则existing为之前的Source，比较两者的observer
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException(
                    "This source was already added with the different observer");
        }
        // Adding the same source with the same observer again is a no-op.
        if (existing != null) {
            return;
        }
        //如果MediatorLiveData有活跃的观察者，这里接入当前source
        if (hasActiveObservers()) {
            // While inactive, the source is left unplugged until onActive plugs it.
            e.plug();
        }
    }

    /**
     * Stops to listen the given {@code LiveData}.
     *
     * @param toRemote {@code LiveData} to stop to listen
     * @param <S>      the type of data hold by {@code source} LiveData
     */
    @MainThread
    public <S> void removeSource(@NonNull LiveData<S> toRemote) {
        // Removing a source that was never added does nothing.
        Source<?> source = sources.remove(toRemote);
        if (source != null) {
            source.unplug();
        }
    }

    /**
     * Subclasses must call super, or sources would never be plugged or unplugged.
     */
    @CallSuper
    @Override
    public void onActive() {
        for (Map.Entry<LiveData<?>, Source<?>> source : sources) {
            source.getValue().plug();
        }
    }

    @CallSuper
    @Override
    public void onInactive() {
        for (Map.Entry<LiveData<?>, Source<?>> source : sources) {
            source.getValue().unplug();
        }
    }
}
