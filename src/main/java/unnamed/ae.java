package unnamed;

import android.arch.lifecycle.HolderFragment;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;

/**
 * Holds static lookups only. The private constructor blocks instantiation.
 */
public class ae {

    private ae() {
    }

    /**
     * Returns the view model store of the given activity.
     *
     * @param activity an activity whose view model store is requested
     * @return a view model store
     */
    @MainThread
    @NonNull
    public static ViewModelStore a(@NonNull FragmentActivity activity) {
        // An owner that implements ad supplies its own store, and no holder fragment is added.
        if (activity instanceof ViewModelStoreOwner) {
            return ((ViewModelStoreOwner) activity).getViewModelStore();
        }
        // Otherwise a retained HolderFragment is attached to the activity to keep the store. That
        // fragment work is why the method is main-thread only.
        return HolderFragment.holderFragmentFor(activity).getViewModelStore();
    }

    /**
     * Returns the view model store of the given fragment.
     *
     * @param fragment a fragment whose view model store is requested
     * @return a view model store
     */
    @MainThread
    @NonNull
    public static ViewModelStore a(@NonNull Fragment fragment) {
        if (fragment instanceof ViewModelStoreOwner) {
            return ((ViewModelStoreOwner) fragment).getViewModelStore();
        }
        // This is the same fallback as for activities, with the holder fragment attached under the
        // given fragment.
        return HolderFragment.holderFragmentFor(fragment).getViewModelStore();
    }
}
