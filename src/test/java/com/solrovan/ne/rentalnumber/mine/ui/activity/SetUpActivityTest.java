/*
 * Checks the settings screen's logout button for two users: one logged in with a password, and one
 * whose stored password was emptied. signIn starts the server, logs in, and keeps the returned
 * token so the second test can show the stored token is untouched. Both tests clear the queue of
 * started activities just before clicking, so the only activity they inspect is one started by the
 * click.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SetPasswordDialog;
import unnamed.SpUtils;

/** Logging out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {
    private ApiServer server;
    private Application app;
    /**
     * The token returned by login, compared with the stored one when logout must not happen.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        token = Screens.login("13800000001", "abc123");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void confirmingTheLogoutClearsTheTokenAndOpensLogin() throws Exception {
        SetUpActivity screen = Screens.open(SetUpActivity.class, null);
        // The screen fetches whether the user has a password, and the test waits for that answer
        // so the click takes the logout branch.
        Screens.waitFor("the password state", () -> screen.hasPassword);
        shadowOf(app).clearNextStartedActivities();

        Screens.click(screen.findViewById(R.id.tv_exit));
        assertTrue(Screens.dialogShows("是否确认切换账号?"));
        Screens.click(screen.commonDialog.confirmView);

        // Logout leaves the stored token as an empty string, and the default "none" makes a
        // missing key fail this check as well.
        assertEquals("", SpUtils.get(app, "VVregister", "VVtoken", "none"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAPasswordIsAskedToSetOneInsteadOfLoggingOut() throws Exception {
        // User 1's password is emptied in the store before the screen opens, so the screen learns
        // that there is none.
        server.store().update("users", 1, Collections.singletonMap("password", new JsonPrimitive("")));
        SetUpActivity screen = Screens.open(SetUpActivity.class, null);
        // The change-password row hides once the screen knows there is no password, and this marks
        // the state as loaded.
        Screens.waitFor("the password state",
                () -> screen.findViewById(R.id.rl_change_pwd).getVisibility() == View.GONE);
        shadowOf(app).clearNextStartedActivities();

        Screens.click(screen.findViewById(R.id.tv_exit));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetPasswordDialog);
        // The token still equals the one login returned and no activity was started, so the user
        // stays logged in.
        assertEquals(token, SpUtils.get(app, "VVregister", "VVtoken", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
