package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.click;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.type;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forgotten-password screen: a new password through the SMS code, which login then takes. */
@RunWith(RobolectricTestRunner.class)
public class BackPasswordActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private BackPasswordActivity openWithCodeSent(String phone) throws InterruptedException {
        BackPasswordActivity screen = Robolectric.buildActivity(BackPasswordActivity.class).setup().get();
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_code);
        assertTrue(waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        return screen;
    }

    private static void submit(BackPasswordActivity screen, String code, String password, String again) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_passwordagen, again);
        click(screen, R.id.tv_login);
    }

    @Test
    public void aNewPasswordSetWithTheSmsCodeIsTheOneLoginTakes() throws Exception {
        BackPasswordActivity screen = openWithCodeSent("13800000001");
        submit(screen, "123456", "fresh77", "fresh77");
        assertTrue(waitUntil(screen::isFinishing));

        assertFalse(LoginActivityTest.login("13800000001", "abc123").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginActivityTest.login("13800000001", "fresh77").isFinishing());
    }

    @Test
    public void aBadNewPasswordOrAWrongCodeChangesNothing() throws Exception {
        BackPasswordActivity screen = openWithCodeSent("13800000001");
        submit(screen, "123456", "fresh77", "fresh78");
        assertEquals("密码不一致,请确认！", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "fresh 7", "fresh 7");
        assertEquals("新密码填写规则不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());

        submit(screen, "000000", "fresh77", "fresh77");
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertTrue(LoginActivityTest.login("13800000001", "abc123").isFinishing());
    }
}
