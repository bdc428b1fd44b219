/*
 * Attaches a headless fragment to an activity and relays the fragment's lifecycle to the
 * activity's LifecycleRegistry as Lifecycle events. It also passes create, start and resume to an
 * optional LifecycleCallbacks listener. inject adds the fragment once under a fixed tag, and get
 * finds it again by that tag. Each callback forwards to the registry after calling super.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;

/**
 * This class is used to dispatch lifecycle to {@link Lifecycle}
 * <p>
 * This not a part of public API.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@SingleClick
public class ReportFragment extends Fragment {
    interface LifecycleCallbacks {

        void onCreate();

        void onStart2();

        void onResume2();
    }

    /**
     * Fixed tag that both inject and get use to find the single instance.
     */
    private static final String REPORT_FRAGMENT_TAG = "android.arch.lifecycle"
            + ".LifecycleDispatcher.report_fragment_tag";

    /**
     * Adds a report fragment to the activity unless one is already attached.
     */
    public static void inject(Activity activity) {

        android.app.FragmentManager manager = activity.getFragmentManager();

        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new ReportFragment(), REPORT_FRAGMENT_TAG).commit();
            // Runs the commit right away, so get() finds the fragment as soon as inject returns.
            manager.executePendingTransactions();
        }
    }

    static ReportFragment get(Activity activity) {
        // Returns null if inject has not run for this activity.
        return (ReportFragment) activity.getFragmentManager().findFragmentByTag(REPORT_FRAGMENT_TAG);
    }

    /**
     * Each dispatch helper skips a null listener, so the fragment works without one.
     */
    private void dispatchOnCreate(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onCreate();
        }
    }

    private void dispatchOnStart(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onStart2();
        }
    }

    private void dispatchOnResume(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onResume2();
        }
    }

    private LifecycleCallbacks listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Create is dispatched here, once the host activity's onCreate has returned. The listener
        // is told before the registry.
        dispatchOnCreate(listener);
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchOnStart(listener);
        dispatchLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        ClickAspect.onFragmentResumed(this);
        super.onResume();
        dispatchOnResume(listener);
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        ClickAspect.onFragmentPaused(this);
        super.onPause();
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Cleared after the final event so the fragment stops referring to the listener.
        listener = null;
    }

    private void dispatchLifecycleEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        // LifecycleRegistryOwner is checked first. Otherwise a LifecycleOwner counts only if its
        // lifecycle is a LifecycleRegistry, and any other activity gets no event.
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the listener calls off.
     */
    void setListener(LifecycleCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickAspect.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickAspect.onFragmentVisibleHintChanged(this,isVisibleToUser);
    }
}
