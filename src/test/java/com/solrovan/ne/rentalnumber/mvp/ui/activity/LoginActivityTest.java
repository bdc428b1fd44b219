/*
 * Exercises the login screen against the stub server started before each test, whose user records
 * in server.store() the assertions read back. login types a phone and password, taps login and
 * waits until the screen finishes or a new toast appears, so it returns on success and on refusal
 * alike. tapLogin only taps, for flows that leave by starting another screen. The tests cover a
 * normal and a tourist login, a wrong password, a new-device SMS check, a frozen account, the
 * checks done on the screen, and SMS registration. Success is judged by the next screen started
 * and by the token stored on the device matching the server's.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.han.utils.activity.TransparentActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.DeviceManageActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;
import unnamed.RefundTipDialog;

/** The login screen: password login (from a new device, of a frozen account) and the SMS-code registration on its second tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set for each test by startServer, so the tests can look up users in its data store.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    /** Logs in on a fresh login screen; the screen once the answer came. */
    private static LoginActivity login(String phone, String password) {
        LoginActivity screen = open(LoginActivity.class, null);
        type(screen.findViewById(R.id.et_phone), phone);
        type(screen.findViewById(R.id.et_password), password);
        // Counting toasts before the tap lets the wait tell this answer's toast from an earlier
        // one, since the latest toast text alone could already match.
        int toasts = ShadowToast.shownToastCount();
        click(screen.findViewById(R.id.tv_login));
        waitFor("the login's answer", () -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return screen;
    }

    @Test
    public void loginWithTheStoredUserStoresTheTokenAndOpensHome() throws Exception {
        LoginActivity screen = login("13800000001", "abc123");

        assertTrue(screen.isFinishing());
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        String token = DataStore.text(server.store().find("users", "telephone", "13800000001"), "token");
        // A non-empty server token keeps the equality checks below from passing with two empty
        // values.
        assertFalse(token.isEmpty());
        assertEquals(token, storedToken());
        // Besides the stored copy, the token must also be set in ApiEndpoints.vvToken.
        assertEquals(token, ApiEndpoints.vvToken);
    }

    /** The tourist login sends the device's ids (ANDROID_ID among them: TestWEApplication) and makes its account. */
    @Test
    public void aTouristLogsInWithTheDeviceAndGoesHome() throws Exception {
        LoginActivity screen = open(LoginActivity.class, null);
        click(screen.findViewById(R.id.tv_tourist));
        waitFor("the tourist login", screen::isFinishing);

        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The tourist's record is found by the token the app stored, which links this login to the
        // account made for it.
        JsonObject tourist = server.store().find("users", "token", storedToken());
        assertFalse(DataStore.text(tourist, "openid_guest").isEmpty());
        // The guest record has an openid_guest and an empty telephone.
        assertEquals("", DataStore.text(tourist, "telephone"));
    }

    /** The one test of the path every screen shares when the server refuses a request: its message shows. */
    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity screen = login("13800000001", "wrong1");

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No screen was started and the stored token is still empty, so a refused login changes
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", storedToken());
    }

    /** Types the phone and password on a fresh login screen and taps login. */
    private static LoginActivity tapLogin(String phone, String password) {
        LoginActivity screen = open(LoginActivity.class, null);
        type(screen.findViewById(R.id.et_phone), phone);
        type(screen.findViewById(R.id.et_password), password);
        click(screen.findViewById(R.id.tv_login));
        return screen;
    }

    /** A login from a phone the account has not used goes through the SMS check, after which the devices screen lists it. */
    @Test
    public void aLoginFromANewDeviceIsCheckedBySmsAndTheDeviceIsListed() throws Exception {
        // This account has not logged in from the current device, so the server asks for the SMS
        // check instead of logging in.
        LoginActivity screen = tapLogin("13800000005", "newdev55");
        Intent verify = nextStarted();
        assertEquals(LoginVerifiActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("13800000005", verify.getStringExtra("phone"));
        // Nothing is stored until the check passes.
        assertEquals("", storedToken());

        LoginVerifiActivity check = open(LoginVerifiActivity.class, verify);
        click(check.findViewById(R.id.tv_code));
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(check.findViewById(R.id.et_code), "123456");
        click(check.findViewById(R.id.tv_input));
        waitFor("the check", check::isFinishing);
        // Robolectric does not pass an activity's result back to its caller by itself, so the
        // check's result code is handed to the login screen, which then finishes and starts home.
        shadowOf(screen).receiveResult(verify, shadowOf(check).getResultCode(), null);
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());

        DeviceManageActivity devices = open(DeviceManageActivity.class, null);
        // The list must hold both the device already on record and this test device, whose model
        // Robolectric reports as Build.MODEL.
        waitFor("the devices", () -> Screens.texts(devices.getWindow().getDecorView()).containsAll(List.of("vivo X60", Build.MODEL)));
    }

    @Test
    public void aFrozenAccountsLoginShowsWhyAndLogsNothingIn() throws Exception {
        tapLogin("13800000004", "frozen44");
        Intent frozen = nextStarted();
        assertEquals(TransparentActivity.class.getName(), frozen.getComponent().getClassName());
        TransparentActivity tip = open(TransparentActivity.class, frozen);
        // The frozen-account message shows in a dialog over the transparent screen, and no token
        // is stored.
        assertTrue(Screens.dialogShows("您的账号因违规出租已被冻结，如有疑问请联系客服"));
        assertEquals("", storedToken());

        // Closing the tip also closes the screen that holds it, which would cover the login.
        click(((RefundTipDialog) ShadowDialog.getLatestDialog()).closeButton);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAnyRequest() throws Exception {
        LoginActivity screen = open(LoginActivity.class, null);
        // Each row holds a phone, a password and the expected toast: an empty phone, a five-digit
        // phone and a three-character password are each refused.
        String[][] refused = {
                {"", "abc123", "请输入手机号"},
                {"12345", "abc123", "请输入正确的手机号"},
                {"13800000001", "abc", "请正确输入密码！"},
        };
        for (String[] input : refused) {
            type(screen.findViewById(R.id.et_phone), input[0]);
            type(screen.findViewById(R.id.et_password), input[1]);
            click(screen.findViewById(R.id.tv_login));
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            // The loading dialog staying hidden shows that no request was started.
            assertFalse(screen.mLoadingDialog.isShowing());
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registeringWithTheSmsCodeMakesAUserThatCanLogIn() throws Exception {
        LoginActivity screen = open(LoginActivity.class, null);
        // The registration fields are on the second tab, which this button opens.
        click(screen.findViewById(R.id.tv_register_bt));
        type(screen.findViewById(R.id.et_regi_phone), "13900000009");
        click(screen.findViewById(R.id.tv_regi_code));
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen.findViewById(R.id.et_regi_code), "123456");
        type(screen.findViewById(R.id.et_passwordOne), "newpass1");
        type(screen.findViewById(R.id.et_passwordTwo), "newpass2");
        click(screen.findViewById(R.id.tv_register));
        // Mismatched passwords are refused on the screen after the code was sent, and the screen
        // stays open for a second try.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen.findViewById(R.id.et_passwordTwo), "newpass1");
        click(screen.findViewById(R.id.tv_register));
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The new user is found by the stored token, and its phone is the one just registered.
        assertEquals("13900000009", DataStore.text(server.store().find("users", "token", storedToken()), "telephone"));
        // The new password also works for a separate login.
        assertNotNull(Screens.login("13900000009", "newpass1"));
    }
}
