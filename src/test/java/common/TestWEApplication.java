package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.solrovan.ne.rentalnumber.Screens;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application as Robolectric runs it for every test and for the start (Robolectric takes
 * Test + the manifest's application class when it is on the class path): it plays the device's part
 * before the app starts and the host's part while screens open, and after each test leaves nothing
 * behind for the next one.
 */
public class TestWEApplication extends WEApplication implements TestLifecycleApplication, Application.ActivityLifecycleCallbacks {
    /** A made-up device id, in the 16 hex digits a phone has. */
    static final String ANDROID_ID = "5f3a9c0e7b21d4a6";

    /** The screens that are alive, in the order they were made. */
    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void onCreate() {
        // A phone keeps ANDROID_ID in Settings.Secure and answers a Settings.System read of it from
        // there (the app reads it so); Robolectric keeps the two tables apart, so it stands in both.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        screens.add(activity);
    }

    /**
     * A screen opened with a scene transition (ActivityOptions.makeSceneTransitionAnimation, as home
     * opens its red packet) holds the layout of the screen that opened it until the opened one answers
     * the transition; a phone then lets that window lay out again (ExitTransitionCoordinator's
     * notifyExitComplete, or resetViews when the screen below stops). Robolectric hands the opened
     * screen no transition, so the host does it when a screen comes to the front.
     */
    @Override
    public void onActivityResumed(Activity front) {
        for (Activity below : screens) {
            View decor = below.getWindow().peekDecorView();
            if (below != front && decor instanceof ViewGroup) {
                ((ViewGroup) decor).suppressLayout(false);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        screens.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Destroys the screens the test opened, stops its stand-in, and starts the next test on a new EventBus. */
    @Override
    public void afterTest(Method method) {
        try {
            Screens.cleanUp();
        } finally {
            EventBus.getDefault().removeAllStickyEvents();
            try {
                Field instance = EventBus.class.getDeclaredField("defaultInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
