package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;

/** Changing the login password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        SellerSession.signIn(PHONE, "abc123");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    private ChangePwdActivity submit(String old, String password, String repeat) {
        ChangePwdActivity screen = SellerSession.open(ChangePwdActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_next_pwd)).setText(repeat);
        screen.findViewById(R.id.btn_confirm).performClick();
        return screen;
    }

    @Test
    public void afterTheChangeLoginAcceptsOnlyTheNewPassword() {
        ChangePwdActivity screen = submit("abc123", "newpass7", "newpass7");
        SellerSession.waitFor("the screen to close", screen::isFinishing);

        assertEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(PHONE, "newpass7").getCode());
        assertNotEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(PHONE, "abc123").getCode());
    }

    @Test
    public void aWrongOldPasswordOrAnUnchangedOrMalformedOneChangesNothing() {
        ChangePwdActivity wrongOld = submit("abc999", "newpass7", "newpass7");
        SellerSession.waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongOld.isFinishing());

        ChangePwdActivity unchanged = submit("abc123", "abc123", "abc123");
        assertEquals("新密码不能和旧密码相同！", ShadowToast.getTextOfLatestToast());
        assertFalse(unchanged.isFinishing());

        ChangePwdActivity malformed = submit("abc123", "new pass", "new pass");
        assertEquals("新密码填写规则不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(malformed.isFinishing());

        assertEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(PHONE, "abc123").getCode());
    }
}
