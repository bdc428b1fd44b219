/*
 * Receives the app's UI event reports through static methods. Most of them are alternate names,
 * including the overloaded one-letter a, b and c, that forward to one private recorder per event
 * kind, and most recorders end in track, which writes a single log line. The click recorders also
 * walk the call stack looking for @SingleClick and may replace the view's or list's listener with
 * a gate, so single-click timing lives in gate objects attached to each view, not in this class.
 * The hook-point checks are a separate group that logs nothing and forwards to isHookPoint.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's usage tracking and its single-click guard.
 *
 * <p>Tracking: the screens report clicks, shown dialogs, toasts, popups, page loads and fragment
 * visibility here; each report is written to the log under the tag "ClickAspect". A show is
 * reported only after a hook-point check (isTargetClass and its other names): the call's owner
 * class, given as an internal name such as "android/app/AlertDialog", must be the target type or
 * a subtype of it. An owner that does not resolve to a class matches nothing, so the casts the
 * callers make after a match always hold.
 *
 * <p>Single click: when a click report comes from a handler method marked @SingleClick, the view's
 * click listener (or the list's item listener) is wrapped once in a gate that drops every further
 * click arriving less than SINGLE_CLICK_INTERVAL ms after the last one it let through.
 */
public class ClickAspect {

    /**
     * Every record and every dropped-click message uses this tag, so filtering the log by it shows
     * the whole event stream.
     */
    private static final String TAG = "ClickAspect";

    /** Minimum time between two handled clicks of a @SingleClick handler, in ms. */
    public static final long SINGLE_CLICK_INTERVAL = 1000;

    /**
     * Package-private and never needed: every member is static.
     */
    ClickAspect() {
    }

    // region hook-point checks

    static boolean isHookPoint(String owner, String name, String desc, String target) {
        // The method name and descriptor play no part; only the owner and target classes decide.
        // Example: owner "android/app/AlertDialog" with target "android/app/Dialog" resolves both,
        // and Dialog is assignable from AlertDialog, so the result is true. With the two swapped,
        // the result is false.
        Class<?> ownerClass = classOf(owner);
        Class<?> targetClass = classOf(target);
        // A side that fails to resolve gives false instead of an exception, so callers need no try
        // block.
        return ownerClass != null && targetClass != null && targetClass.isAssignableFrom(ownerClass);
    }

    private static Class<?> classOf(String internalName) {
        // A null or empty name cannot be loaded, so it maps straight to no class.
        if (internalName == null || internalName.isEmpty()) {
            return null;
        }
        try {
            // Internal names use slashes but Class.forName expects dots. Passing false loads the
            // class without running its static initializers, so a check never triggers code in the
            // checked class. Lookup goes through ClickAspect's own class loader.
            return Class.forName(internalName.replace('/', '.'), false, ClickAspect.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            // A missing class, or one that fails to link, counts as no class, which makes the
            // whole check false.
            return null;
        }
    }

    /**
     * Alias of isHookPoint; all the names from here to the end of the region return the same
     * answer for the same arguments.
     */
    public static boolean isTargetClass(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    /**
     * With four String arguments, a is the hook-point check; the other overloads of a record
     * clicks, item clicks, dialogs, toasts, popup menus or page resumes, chosen by argument types
     * at compile time.
     */
    public static boolean a(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean checkToastShow(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isClassMatch(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isHookTarget(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isHooked(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isHookedMethod(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isInstrumented(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isIntercepted(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isRightClass(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isShowHooked(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isTarget(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isTargetCall(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean isTracked(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean matches(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean matchesCall(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean matchesClass(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean matchesMethod(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean matchesTarget(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean shouldHook(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean shouldIntercept(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean shouldTrack(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    public static boolean shouldTrackShow(String owner, String name, String desc, String target) {
        return isHookPoint(owner, name, desc, target);
    }

    // endregion

    // region tracking records

    private static void track(String event, Object subject, String detail) {
        // Only the subject's runtime class name goes into the line, never its contents, and a null
        // subject prints "null". Example: track("showToast", toast, null) for a plain Toast logs
        // "showToast android.widget.Toast".
        Log.d(TAG, event + " " + (subject == null ? "null" : subject.getClass().getName())
                + (detail == null ? "" : " " + detail));
    }

    private static String viewName(View view) {
        if (view == null) {
            return "view=null";
        }
        String name = view.getClass().getSimpleName();
        // A view without an id (NO_ID) is named by its class alone.
        if (view.getId() != View.NO_ID) {
            try {
                // The resource entry name is preferred: a Button with id R.id.btn_buy gives
                // "Button id=btn_buy".
                name += " id=" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // An id that is not a resource, such as one from View.generateViewId, makes the
                // lookup throw Resources.NotFoundException, a RuntimeException; the raw number is
                // logged instead.
                name += " id=" + view.getId();
            }
        }
        return name;
    }

    // endregion

    // region clicks

    static void viewClick(Object handler, View view) {
        // The click is always logged first; the guard then runs only for a non-null view and
        // handler whose reporting method or class carries @SingleClick.
        track("click", handler, viewName(view));
        if (view != null && handler != null && calledFromSingleClick(handler)) {
            // The gate starts its clock at the current uptime, so this reported click counts as
            // the last accepted one and the next click within 1000 ms is dropped.
            guardView(view);
        }
    }

    static void itemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
        // The record names the parent list and gives the position and row id; the clicked row view
        // itself is not named.
        track("itemClick", handler, viewName(parent) + " position=" + position + " id=" + id);
        if (parent != null && handler != null && calledFromSingleClick(handler)) {
            // The guard wraps the list's single item listener, so taps on different rows share one
            // interval.
            guardItems(parent);
        }
    }

    /**
     * View-click entry points; every alias below, including a(Object, View), ends in viewClick and
     * so gets the same logging and guard.
     */
    public static void onViewClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void onViewClicked(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void onClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void trackClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void trackViewClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void checkClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void hookClick(Object handler, View view) {
        viewClick(handler, view);
    }

    public static void a(Object handler, View view) {
        viewClick(handler, view);
    }

    /**
     * Item-click entry points; each ends in itemClick.
     */
    public static void onItemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
        itemClick(handler, parent, view, position, id);
    }

    public static void onListItemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
        itemClick(handler, parent, view, position, id);
    }

    public static void trackItemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
        itemClick(handler, parent, view, position, id);
    }

    /**
     * A call with these five arguments resolves here rather than to a(Object, View) and records an
     * item click.
     */
    public static void a(Object handler, AdapterView<?> parent, View view, int position, long id) {
        itemClick(handler, parent, view, position, id);
    }

    public static void onGroupClick(Object handler, ExpandableListView parent, View view, int groupPosition, long id) {
        // Group and child clicks are only logged: no @SingleClick lookup and no gate for
        // expandable lists.
        track("groupClick", handler, viewName(parent) + " group=" + groupPosition);
    }

    public static void trackGroupClick(Object handler, ExpandableListView parent, View view, int groupPosition, long id) {
        // Forwards to onGroupClick, not itemClick, so it skips the guard as well.
        onGroupClick(handler, parent, view, groupPosition, id);
    }

    public static void trackChildClick(Object handler, ExpandableListView parent, View view, int groupPosition,
                                       int childPosition, long id) {
        // The child record carries both the group and child positions, e.g. "group=2 child=0".
        track("childClick", handler, viewName(parent) + " group=" + groupPosition + " child=" + childPosition);
    }

    /** The value a group or child click handler returns (whether it consumed the click). */
    public static void handleClickResult(Boolean consumed) {
        // Logged with Log.d directly rather than through track, since there is no subject; a null
        // Boolean prints as "clickResult null".
        Log.d(TAG, "clickResult " + consumed);
    }

    public static void trackClickResult(Boolean consumed) {
        handleClickResult(consumed);
    }

    public static void onFocusChange(Object handler, View view, boolean hasFocus) {
        // Focus changes are logged with the new state and never guarded.
        track("focus", handler, viewName(view) + " hasFocus=" + hasFocus);
    }

    // endregion

    // region shows

    static void dialogShown(Dialog dialog) {
        // The dialog is recorded by class only; its title and content are not read.
        track("showDialog", dialog, null);
    }

    static void toastShown(Toast toast) {
        track("showToast", toast, null);
    }

    static void popupMenuShown(PopupMenu menu) {
        track("showPopupMenu", menu, null);
    }

    static void dialogFragmentShown(DialogFragment fragment, FragmentManager manager, String tag) {
        // Only the tag goes into the record beside the fragment's class, e.g. tag "confirm" gives
        // "showDialogFragment <class> tag=confirm".
        track("showDialogFragment", fragment, "tag=" + tag);
    }

    /**
     * Dialog entry points, including the ones named for time pickers, all record the same
     * showDialog event, so a time picker is told apart only by its class name in the log.
     */
    public static void onDialogShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void onDialogShown(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void onShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void showDialog(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackDialog(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackDialogShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void hookDialogShow(Dialog dialog) {
        dialogShown(dialog);
    }

    /**
     * a(Dialog) is chosen over a(Object) for any Dialog argument because it is the more specific
     * overload.
     */
    public static void a(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void onTimePickerDialogShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void onTimePickerShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void onTimePickerShown(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void showTimePickerDialog(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackTimePicker(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackTimePickerDialogShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void trackTimePickerShow(Dialog dialog) {
        dialogShown(dialog);
    }

    public static void hookTimePickerShow(Dialog dialog) {
        dialogShown(dialog);
    }

    /**
     * Toast entry points; each ends in toastShown.
     */
    public static void onToastShow(Toast toast) {
        toastShown(toast);
    }

    public static void onToastShown(Toast toast) {
        toastShown(toast);
    }

    /**
     * onShow, trackShow and a are overloaded: the declared type of the argument picks a Toast,
     * Dialog, PopupMenu or DialogFragment recorder at compile time.
     */
    public static void onShow(Toast toast) {
        toastShown(toast);
    }

    public static void showToast(Toast toast) {
        toastShown(toast);
    }

    public static void trackToast(Toast toast) {
        toastShown(toast);
    }

    public static void trackToastShow(Toast toast) {
        toastShown(toast);
    }

    public static void trackShow(Toast toast) {
        toastShown(toast);
    }

    public static void hookToastShow(Toast toast) {
        toastShown(toast);
    }

    public static void intercept(Toast toast) {
        toastShown(toast);
    }

    public static void aroundToastShow(Toast toast) {
        toastShown(toast);
    }

    public static void a(Toast toast) {
        toastShown(toast);
    }

    /**
     * Popup menu entry points; each ends in popupMenuShown.
     */
    public static void onPopupMenuShow(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void onPopupMenuShown(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void onShow(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void showPopupMenu(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void trackPopupMenu(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void trackPopupMenuShow(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void trackShow(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void hookPopupMenuShow(PopupMenu menu) {
        popupMenuShown(menu);
    }

    public static void a(PopupMenu menu) {
        popupMenuShown(menu);
    }

    /**
     * DialogFragment entry points; each ends in dialogFragmentShown.
     */
    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {
        dialogFragmentShown(fragment, manager, tag);
    }

    public static void trackDialogFragmentShow(DialogFragment fragment, FragmentManager manager, String tag) {
        dialogFragmentShown(fragment, manager, tag);
    }

    public static void onShow(DialogFragment fragment, FragmentManager manager, String tag) {
        dialogFragmentShown(fragment, manager, tag);
    }

    public static void trackShow(DialogFragment fragment, FragmentManager manager, String tag) {
        dialogFragmentShown(fragment, manager, tag);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xOffset, int yOffset) {
        // The offsets are left out; only the window's class and the anchor's name are recorded.
        track("showPopupWindow", window, "anchor=" + viewName(anchor));
    }

    /** A WebView page load from an HTML string; the page itself is not recorded. */
    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        // The HTML string, encoding and history URL are not part of the record, so page content
        // never reaches the log.
        track("loadData", webView, "baseUrl=" + baseUrl + " mimeType=" + mimeType);
    }

    public static void trackLoadData(View webView, String baseUrl, String data, String mimeType,
                                     String encoding, String historyUrl) {
        loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }

    // endregion

    // region pages

    public static void onFragmentResume(Object fragment) {
        // Resume and pause are separate events carrying the same class name, so visits can be
        // paired in the log.
        track("pageResume", fragment, null);
    }

    public static void onFragmentResumed(Object fragment) {
        onFragmentResume(fragment);
    }

    public static void trackResume(Object fragment) {
        onFragmentResume(fragment);
    }

    /**
     * a(Object) records a page resume; a Dialog, Toast or PopupMenu argument resolves to its more
     * specific overload instead.
     */
    public static void a(Object fragment) {
        onFragmentResume(fragment);
    }

    public static void onFragmentPause(Object fragment) {
        track("pagePause", fragment, null);
    }

    public static void onFragmentPaused(Object fragment) {
        onFragmentPause(fragment);
    }

    public static void trackPause(Object fragment) {
        onFragmentPause(fragment);
    }

    /**
     * b(Object) records a pause, and b(Object, boolean) records a visible-hint change.
     */
    public static void b(Object fragment) {
        onFragmentPause(fragment);
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        track("pageHidden", fragment, "hidden=" + hidden);
    }

    public static void trackHiddenChanged(Object fragment, boolean hidden) {
        onFragmentHiddenChanged(fragment, hidden);
    }

    /**
     * c records a hidden-state change.
     */
    public static void c(Object fragment, boolean hidden) {
        onFragmentHiddenChanged(fragment, hidden);
    }

    public static void onFragmentVisibleHintChanged(Object fragment, boolean visibleToUser) {
        track("pageVisibleHint", fragment, "visible=" + visibleToUser);
    }

    public static void trackUserVisibleHint(Object fragment, boolean visibleToUser) {
        onFragmentVisibleHintChanged(fragment, visibleToUser);
    }

    public static void b(Object fragment, boolean visibleToUser) {
        onFragmentVisibleHintChanged(fragment, visibleToUser);
    }

    public static void onActivityNewIntent(Object activity, Intent intent) {
        // String.valueOf prints "null" for a null intent and otherwise the intent's own summary
        // string.
        track("newIntent", activity, String.valueOf(intent));
    }

    public static void aroundNewIntent(Object activity, Intent intent) {
        onActivityNewIntent(activity, intent);
    }

    public static void trackNewIntent(Object activity, Intent intent) {
        onActivityNewIntent(activity, intent);
    }

    // endregion

    // region single click

    /**
     * Whether the method that reported the click (the first caller outside the tracking classes),
     * or its class, carries @SingleClick.
     */
    private static boolean calledFromSingleClick(Object handler) {
        // Frames run from this method outward, so the tracking classes' own frames come first and
        // must be skipped.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement frame : stack) {
            String className = frame.getClassName();
            // The recorders here and in ClickTracker, ClickHook, TrackAgent and AutoTracker are
            // passed over, so the check lands on the code that reported the click.
            if (className.equals(ClickAspect.class.getName()) || className.equals(ClickTracker.class.getName())
                    || className.equals(ClickHook.class.getName()) || className.equals(TrackAgent.class.getName())
                    || className.equals(AutoTracker.class.getName())) {
                continue;
            }
            try {
                // Loaded through the handler's class loader without initialization, so app classes
                // still resolve even if ClickAspect's loader differs.
                Class<?> caller = Class.forName(className, false, handler.getClass().getClassLoader());
                // A class-level @SingleClick guards every handler in that class.
                if (caller.isAnnotationPresent(SingleClick.class)) {
                    return true;
                }
                for (Method method : caller.getDeclaredMethods()) {
                    // Methods are matched by name only, so any overload with that name carrying
                    // @SingleClick counts. isAnnotationPresent sees only annotations with runtime
                    // retention.
                    if (method.getName().equals(frame.getMethodName()) && method.isAnnotationPresent(SingleClick.class)) {
                        return true;
                    }
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // A caller class that cannot be loaded ends the search with no guard.
                return false;
            }
            // Only the first frame outside the tracking classes is examined; if it carries no
            // @SingleClick, the answer is false without looking further up the stack.
            return false;
        }
        return false;
    }

    private static void guardView(View view) {
        // Read by reflection because View has no public getter for its click listener.
        View.OnClickListener current = clickListenerOf(view);
        if (current == null || current instanceof SingleClickGate) {
            // No listener to guard, or the click came through the gate, which has counted it.
            return;
        }
        // The gate replaces the listener on the view itself and stays there until code sets a new
        // listener. That removes the guard until the next @SingleClick report installs a fresh
        // one.
        view.setOnClickListener(new SingleClickGate(current, SystemClock.uptimeMillis()));
    }

    private static void guardItems(AdapterView<?> parent) {
        // AdapterView exposes its item listener publicly, so no reflection is needed here.
        AdapterView.OnItemClickListener current = parent.getOnItemClickListener();
        if (current == null || current instanceof SingleItemClickGate) {
            return;
        }
        parent.setOnItemClickListener(new SingleItemClickGate(current, SystemClock.uptimeMillis()));
    }

    /** The view's current click listener; the framework keeps it in View.mListenerInfo. */
    private static View.OnClickListener clickListenerOf(View view) {
        try {
            // These are framework-internal fields. If a platform lacks them, the lookup throws, a
            // warning is logged and the view stays unguarded.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            // mListenerInfo stays null until the view receives its first listener, so such a view
            // has nothing to guard.
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "no click listener readable on " + viewName(view), e);
            return null;
        }
    }

    private static final class SingleClickGate implements View.OnClickListener {
        private final View.OnClickListener listener;
        /**
         * Uptime of the last click passed through. Dropped clicks do not move it, so the window is
         * measured from the last accepted click, not the last tap.
         */
        private long lastAccepted;

        SingleClickGate(View.OnClickListener listener, long lastAccepted) {
            this.listener = listener;
            this.lastAccepted = lastAccepted;
        }

        @Override
        public void onClick(View v) {
            // uptimeMillis does not follow wall-clock changes, so changing the clock can neither
            // open nor lock the gate.
            long now = SystemClock.uptimeMillis();
            // Example: accepted at 10000; taps at 10400 and 10900 are dropped (400 and 900 are
            // below 1000); a tap at 11000 passes, since 1000 is not less than 1000, and becomes
            // the new lastAccepted.
            if (now - lastAccepted < SINGLE_CLICK_INTERVAL) {
                Log.d(TAG, "repeated click dropped on " + viewName(v));
                return;
            }
            // Set before calling through, so the click counts toward the interval even if the
            // wrapped listener throws.
            lastAccepted = now;
            listener.onClick(v);
        }
    }

    private static final class SingleItemClickGate implements AdapterView.OnItemClickListener {
        private final AdapterView.OnItemClickListener listener;
        private long lastAccepted;

        SingleItemClickGate(AdapterView.OnItemClickListener listener, long lastAccepted) {
            this.listener = listener;
            this.lastAccepted = lastAccepted;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            long now = SystemClock.uptimeMillis();
            // Same rule as SingleClickGate, applied to taps on every row of the list.
            if (now - lastAccepted < SINGLE_CLICK_INTERVAL) {
                Log.d(TAG, "repeated item click dropped on " + viewName(parent));
                return;
            }
            lastAccepted = now;
            listener.onItemClick(parent, view, position, id);
        }
    }

    // endregion
}
