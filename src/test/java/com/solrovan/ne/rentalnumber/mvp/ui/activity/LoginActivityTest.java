package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.click;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.settle;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.type;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;

/** The login screen: password login and the SMS-code registration on its second tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in on a fresh login screen; the screen after the answer arrived (or the wait ran out). */
    static LoginActivity login(String phone, String password) throws InterruptedException {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        int toasts = ShadowToast.shownToastCount();
        click(screen, R.id.tv_login);
        waitUntil(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return screen;
    }

    @Test
    public void loginWithTheStoredUserStoresTheTokenAndOpensHome() throws Exception {
        LoginActivity screen = login("13800000001", "abc123");

        assertTrue(screen.isFinishing());
        Intent next = nextStarted();
        assertEquals(HomeActivityActivity.class.getName(), next.getComponent().getClassName());
        String token = DataStore.text(server.store().find("users", "telephone", "13800000001"), "token");
        assertFalse(token.isEmpty());
        assertEquals(token, storedToken());
        assertEquals(token, ApiEndpoints.vvToken);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity screen = login("13800000001", "wrong1");

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", storedToken());
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAnyRequest() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] refused = {
                {"", "abc123", "请输入手机号"},
                {"12345", "abc123", "请输入正确的手机号"},
                {"13800000001", "abc", "请正确输入密码！"},
        };
        for (String[] input : refused) {
            type(screen, R.id.et_phone, input[0]);
            type(screen, R.id.et_password, input[1]);
            click(screen, R.id.tv_login);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.mLoadingDialog.isShowing());
        }
        settle();
        assertEquals("", DataStore.text(server.store().find("users", "telephone", "13800000001"), "token"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registeringWithTheSmsCodeMakesAUserThatCanLogIn() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen, R.id.tv_register_bt);
        type(screen, R.id.et_regi_phone, "13900000009");
        click(screen, R.id.tv_regi_code);
        assertTrue(waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(screen, R.id.et_regi_code, "123456");
        type(screen, R.id.et_passwordOne, "newpass1");
        type(screen, R.id.et_passwordTwo, "newpass1");
        click(screen, R.id.tv_register);
        assertTrue(waitUntil(screen::isFinishing));
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13900000009", DataStore.text(server.store().find("users", "token", storedToken()), "telephone"));

        LoginActivity again = login("13900000009", "newpass1");
        assertTrue(again.isFinishing());
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registrationIsRefusedOnAWrongCodeOrUnequalPasswords() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen, R.id.tv_register_bt);
        type(screen, R.id.et_regi_phone, "13900000009");
        click(screen, R.id.tv_regi_code);
        assertTrue(waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));

        type(screen, R.id.et_regi_code, "123456");
        type(screen, R.id.et_passwordOne, "newpass1");
        type(screen, R.id.et_passwordTwo, "newpass2");
        click(screen, R.id.tv_register);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_regi_code, "654321");
        type(screen, R.id.et_passwordTwo, "newpass1");
        click(screen, R.id.tv_register);
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertNull(server.store().find("users", "telephone", "13900000009"));
        assertEquals("", storedToken());
    }
}
