/*
 * Lets data-binding layouts attach scroll callbacks and a few properties to any AbsListView. The
 * class-level mappings send four XML attributes straight to existing AbsListView setters.
 * bindScrollListeners merges the onScroll and onScrollStateChanged attributes into one platform
 * OnScrollListener, because the list view keeps a single scroll listener.
 */
package unnamed;

import android.support.annotation.RestrictTo;
import android.widget.AbsListView;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;

/**
 * Binding adapter to register to changes for ListView scrolling
 */
@BindingMethods({@BindingMethod(type = AbsListView.class, attribute = "android:listSelector", method = "setSelector"), @BindingMethod(type = AbsListView.class, attribute = "android:scrollingCache", method = "setScrollingCacheEnabled"), @BindingMethod(type = AbsListView.class, attribute = "android:smoothScrollbar", method = "setSmoothScrollbarEnabled"), @BindingMethod(type = AbsListView.class, attribute = "android:onMovedToScrapHeap", method = "setRecyclerListener")})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ListViewScrollBindings {

    // Callback for android:onScroll; receives the same four arguments as the platform onScroll.
    public interface ScrollListener {
        void onScroll2(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    // Callback for android:onScrollStateChanged; receives the view and the new scroll state
    // unchanged.
    public interface ScrollStateListener {
        void onScrollStateChanged2(AbsListView view, int scrollState);
    }

    // With requireAll = false, a layout may set either attribute alone, and the one left unset
    // arrives as null.
    @BindingAdapter(value = {"android:onScroll", "android:onScrollStateChanged"}, requireAll = false)
    public static void bindScrollListeners(AbsListView listView, final ScrollListener scrollListener, final ScrollStateListener scrollStateListener) {

        // Each call installs a fresh listener and replaces any earlier one, so both callbacks must
        // pass through this adapter together.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A null callback turns this event into a no-op instead of a NullPointerException.
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged2(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll2(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }
}
