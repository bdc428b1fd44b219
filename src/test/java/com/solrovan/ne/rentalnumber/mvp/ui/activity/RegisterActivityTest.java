/*
 * Covers the standalone registration screen. One test registers a new phone with the SMS code and
 * matching passwords, then checks that home opens, that the stored token belongs to the new user
 * and that the new password logs in. The other test opens the agreement dialog and confirms it
 * without leaving the screen.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import unnamed.WebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The separate registration screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Test
    public void registeringWithTheSmsCodeStoresTheNewLoginAndOpensHome() throws Exception {
        ApiServer server = Screens.startServer();
        RegisterActivity screen = open(RegisterActivity.class, null);
        type(screen.findViewById(R.id.et_phone), "13900000008");
        click(screen.findViewById(R.id.tv_code));
        // The code must be sent before registering, so the wait polls for the send toast.
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen.findViewById(R.id.et_code), "123456");
        type(screen.findViewById(R.id.et_passwordOne), "mypass9");
        type(screen.findViewById(R.id.et_passwordTwo), "mypass9");
        click(screen.findViewById(R.id.tv_register));

        waitFor("the screen to close", screen::isFinishing);
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The user row is found by the token saved on the device, which ties the saved login to
        // the new account's phone.
        assertEquals("13900000008", DataStore.text(server.store().find("users", "token", storedToken()), "telephone"));
        // Logging in again through the server with the new password checks that the password
        // itself was stored, not just a token.
        assertNotNull(Screens.login("13900000008", "mypass9"));
    }

    /** The user reads the agreement and taps 我知道了: the agreement closes and the registration screen stays open. */
    @Test
    public void acceptingTheAgreementKeepsTheRegistrationOpen() throws Exception {
        Screens.startServer();
        RegisterActivity screen = open(RegisterActivity.class, null);
        click(screen.findViewById(R.id.tv_agreement));
        assertTrue(Screens.dialogShows("用户协议"));

        // The latest dialog is the agreement shown by the step above, so it can be cast to
        // WebDialog to reach its confirm button.
        click(((WebDialog) ShadowDialog.getLatestDialog()).confirmButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
