package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.click;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.type;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The separate registration screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeringWithTheSmsCodeStoresTheNewLoginAndOpensHome() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_phone, "13900000008");
        click(screen, R.id.tv_code);
        assertTrue(waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_passwordOne, "mypass9");
        type(screen, R.id.et_passwordTwo, "mypass9");
        click(screen, R.id.tv_register);

        assertTrue(waitUntil(screen::isFinishing));
        assertEquals(HomeActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13900000008", DataStore.text(server.store().find("users", "token", storedToken()), "telephone"));
        assertTrue(LoginActivityTest.login("13900000008", "mypass9").isFinishing());
    }
}
