/*
 * Checks where the start screen sends the app, based on the first-run flag and the token stored in
 * the VVregister preferences. launchAndFollow opens the start screen, records the class of the
 * next screen started and waits for the start screen to finish. A first run goes to the guide and
 * stores the flag as false. Refusing the requested permissions finishes the screen without
 * starting any screen of the app and leaves the flag true. Later runs go to login without a token,
 * and home with one, which also ends up in ApiEndpoints.vvToken.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityArgsHelper;
import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/** The start screen: where the app goes from its stored first-run flag and login. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    private static String launchAndFollow() {
        LauncherActivity launcher = open(LauncherActivity.class, null);
        String next = nextStarted().getComponent().getClassName();
        waitFor("the start screen to close", launcher::isFinishing);
        return next;
    }

    @Test
    public void aFirstRunGoesToTheGuideAndClearsTheFirstRunFlag() throws Exception {
        assertEquals(GuideActivity.class.getName(), launchAndFollow());
        // The default true is what a missing entry reads as, so false proves the launcher wrote
        // the flag.
        assertEquals(false, SpUtils.get(app, "VVregister", "isFristDownLoad", true));
    }

    @Test
    public void refusingStorageOnTheFirstRunClosesWithoutTheGuideAndAsksAgainNextTime() throws Exception {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        // All four permissions are denied before launch, and the test then calls the result
        // callback of the fragment tagged ActivityArgsHelper itself, with all four refused.
        shadowOf(app).denyPermissions(asked);
        LauncherActivity launcher = open(LauncherActivity.class, null);
        ActivityArgsHelper.RequestFragment prompt =
                (ActivityArgsHelper.RequestFragment) launcher.getFragmentManager().findFragmentByTag("ActivityArgsHelper");
        int denied = PackageManager.PERMISSION_DENIED;
        prompt.onRequestPermissionsResult(1, asked, new int[]{denied, denied, denied, denied});
        // Runs the pending main-looper tasks so that anything the refusal scheduled has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.isFinishing());
        assertEquals("授权权限才能使用哦", ShadowToast.getTextOfLatestToast());
        // Intents with no component may be started; any that names a screen fails the test.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null;
                started = shadowOf(app).getNextStartedActivity()) {
            assertNull(started.getComponent());
        }
        assertEquals(true, SpUtils.get(app, "VVregister", "isFristDownLoad", true));
    }

    @Test
    public void laterRunsGoHomeWithAStoredTokenAndToLoginWithout() throws Exception {
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        assertEquals(LoginActivity.class.getName(), launchAndFollow());

        SpUtils.put(app, "VVregister", "VVtoken", "stored-token");
        SpUtils.put(app, "VVregister", "VVphone", "13800000001");
        // With a token and a phone stored, the same launcher goes home instead.
        assertEquals(HomeActivityActivity.class.getName(), launchAndFollow());
        assertEquals("stored-token", ApiEndpoints.vvToken);
    }
}
