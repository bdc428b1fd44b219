package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.click;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.type;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The login check by SMS code for the phone the login screen passes on. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifiActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginVerifiActivity openWithCodeSent() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginVerifiActivity.class).putExtra("phone", "13800000002");
        LoginVerifiActivity screen = Robolectric.buildActivity(LoginVerifiActivity.class, intent).setup().get();
        click(screen, R.id.tv_code);
        assertTrue(waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        return screen;
    }

    @Test
    public void theRightCodeLogsInAndReturnsOk() throws Exception {
        LoginVerifiActivity screen = openWithCodeSent();
        type(screen, R.id.et_code, "123456");
        click(screen, R.id.tv_input);

        assertTrue(waitUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(DataStore.text(server.store().find("users", "telephone", "13800000002"), "token"), storedToken());
    }

    @Test
    public void aShortOrWrongCodeLeavesTheScreenWithoutLogin() throws Exception {
        LoginVerifiActivity screen = openWithCodeSent();
        type(screen, R.id.et_code, "12345");
        click(screen, R.id.tv_input);
        assertEquals("请正确填写验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());

        type(screen, R.id.et_code, "654321");
        click(screen, R.id.tv_input);
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals("", storedToken());
    }
}
