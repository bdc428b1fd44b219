package common;

import android.provider.Settings;

import com.solrovan.ne.rentalnumber.Screens;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application as Robolectric runs it for every test and for the start (Robolectric takes
 * Test + the manifest's application class when it is on the class path): it plays the device's part
 * before the app starts, and after each test leaves nothing behind for the next one.
 */
public class TestWEApplication extends WEApplication implements TestLifecycleApplication {
    /** A made-up device id, in the 16 hex digits a phone has. */
    static final String ANDROID_ID = "5f3a9c0e7b21d4a6";

    @Override
    public void onCreate() {
        // A phone keeps ANDROID_ID in Settings.Secure and answers a Settings.System read of it from
        // there (the app reads it so); Robolectric keeps the two tables apart, so it stands in both.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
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
