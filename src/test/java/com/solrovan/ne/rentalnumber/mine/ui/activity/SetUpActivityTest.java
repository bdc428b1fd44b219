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
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.Collections;

import org.junit.After;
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
    private String token;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        token = SellerSession.signIn("13800000001", "abc123");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    @Test
    public void confirmingTheLogoutClearsTheTokenAndOpensLogin() {
        SetUpActivity screen = SellerSession.open(SetUpActivity.class, null);
        SellerSession.waitFor("the password state", () -> screen.hasPassword);
        shadowOf(app).clearNextStartedActivities();

        screen.findViewById(R.id.tv_exit).performClick();
        assertTrue(SellerSession.dialogShows("是否确认切换账号?"));
        screen.commonDialog.confirmView.performClick();

        assertEquals("", SpUtils.get(app, "VVregister", "VVtoken", "none"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAPasswordIsAskedToSetOneInsteadOfLoggingOut() {
        server.store().update("users", 1, Collections.singletonMap("password", new JsonPrimitive("")));
        SetUpActivity screen = SellerSession.open(SetUpActivity.class, null);
        SellerSession.waitFor("the password state",
                () -> screen.findViewById(R.id.rl_change_pwd).getVisibility() == View.GONE);
        shadowOf(app).clearNextStartedActivities();

        screen.findViewById(R.id.tv_exit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetPasswordDialog);
        assertEquals(token, SpUtils.get(app, "VVregister", "VVtoken", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
