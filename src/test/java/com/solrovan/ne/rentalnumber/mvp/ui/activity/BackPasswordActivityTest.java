/*
 * Drives the forgotten-password screen against the stub server that each test starts first.
 * openWithCodeSent types a phone, asks for the SMS code and waits for the code-sent toast; submit
 * then fills the code, the new password and its repeat, and taps the button. The first test checks
 * that once the screen closes, the old password no longer logs in and the new one does. The second
 * checks that a mismatched password, or one with a space, is stopped on the screen before any
 * request.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forgotten-password screen: a new password through the SMS code, which login then takes. */
@RunWith(RobolectricTestRunner.class)
public class BackPasswordActivityTest {
    @Before
    public void startServer() throws Exception {
        // Runs before every test, since the helpers and Screens.login below need the server up.
        Screens.startServer();
    }

    private static BackPasswordActivity openWithCodeSent(String phone) {
        BackPasswordActivity screen = open(BackPasswordActivity.class, null);
        type(screen.findViewById(R.id.et_phone), phone);
        click(screen.findViewById(R.id.tv_code));
        // Waiting for this toast keeps the code request answered before submit types the code, so
        // the two steps cannot overlap.
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    private static void submit(BackPasswordActivity screen, String code, String password, String again) {
        type(screen.findViewById(R.id.et_code), code);
        type(screen.findViewById(R.id.et_password), password);
        type(screen.findViewById(R.id.et_passwordagen), again);
        click(screen.findViewById(R.id.tv_login));
    }

    @Test
    public void aNewPasswordSetWithTheSmsCodeIsTheOneLoginTakes() throws Exception {
        BackPasswordActivity screen = openWithCodeSent("13800000001");
        submit(screen, "123456", "fresh77", "fresh77");
        // The screen closing is the sign the reset went through; checking logins before it could
        // still find the old password in place.
        waitFor("the screen to close", screen::isFinishing);

        // Screens.login gives null for a refused login, so the old password must now fail.
        assertNull(Screens.login("13800000001", "abc123"));
        assertNotNull(Screens.login("13800000001", "fresh77"));
    }

    @Test
    public void unequalOrMalformedNewPasswordsAreNotSent() throws Exception {
        BackPasswordActivity screen = openWithCodeSent("13800000001");
        submit(screen, "123456", "fresh77", "fresh78");
        assertEquals("密码不一致,请确认！", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "fresh 7", "fresh 7");
        assertEquals("新密码填写规则不正确", ShadowToast.getTextOfLatestToast());
        // Neither refused submit got as far as a request: the loading dialog is down, the screen
        // stays open, and the old password still logs in.
        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertNotNull(Screens.login("13800000001", "abc123"));
    }
}
