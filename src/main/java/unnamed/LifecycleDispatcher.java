/*
 * Feeds lifecycle events into a LifecycleRegistry by posting each one to the front of a Handler
 * queue bound to the constructing thread's Looper. Before posting a new event, dispatch runs the
 * previous one directly, so events reach the registry in call order even if the Handler has not
 * run yet.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

public class LifecycleDispatcher {

    private final LifecycleRegistry registry;
    private final Handler handler;

    /**
     * Latest posted event; it may already have run, which the hasRun flag in DispatchRunnable
     * guards against.
     */
    private DispatchRunnable pendingRunnable;

    public LifecycleDispatcher(@NonNull LifecycleOwner provider) {
        registry = new LifecycleRegistry(provider);
        handler = new Handler();
    }

    // Runs any still-pending event first so events are delivered in order.
    private void dispatch(Lifecycle.Event event) {
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }
        pendingRunnable = new DispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingRunnable);
    }

    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public void onRestart() {
        // Restart reuses ON_START; the registry gets no separate restart event.
        dispatch(Lifecycle.Event.ON_START);
    }

    public void destroy() {
        dispatch(Lifecycle.Event.ON_STOP);
        // The second dispatch runs ON_STOP synchronously before posting ON_DESTROY.
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    static class DispatchRunnable implements Runnable {
        final Lifecycle.Event event;
        private final LifecycleRegistry registry;
        private boolean hasRun = false;

        DispatchRunnable(@NonNull LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            // The runnable can be invoked both by dispatch and by the Handler, so this flag
            // delivers its event only once.
            if (!hasRun) {
                registry.handleLifecycleEvent(event);
                hasRun = true;
            }
        }
    }
}
