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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/** Moving the account to a new phone with the SMS codes of the old and the new phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    private static final String OLD = "13800000001";
    private static final String NEW = "13900000077";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        SellerSession.signIn(OLD, "abc123");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    /** Opens the screen, asks for both codes and submits with the given old-phone code. */
    private ChangePhoneActivity submit(String newPhone, String oldCode) {
        ChangePhoneActivity screen = SellerSession.open(ChangePhoneActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText(newPhone);
        ShadowToast.reset();
        screen.findViewById(R.id.tv_old_code).performClick();
        SellerSession.waitFor("the old phone's code", () -> ShadowToast.getTextOfLatestToast() != null);
        SellerSession.pastClickGuard();
        ShadowToast.reset();
        screen.findViewById(R.id.tv_get_code).performClick();
        SellerSession.waitFor("the new phone's code", () -> ShadowToast.getTextOfLatestToast() != null);
        ((EditText) screen.findViewById(R.id.et_old_code)).setText(oldCode);
        ((EditText) screen.findViewById(R.id.et_get_code)).setText("123456");
        SellerSession.pastClickGuard();
        ShadowToast.reset();
        screen.findViewById(R.id.tv_input).performClick();
        return screen;
    }

    @Test
    public void afterTheChangeLoginWorksWithTheNewPhoneOnly() {
        ChangePhoneActivity screen = submit(NEW, "123456");
        SellerSession.waitFor("the screen to close", screen::isFinishing);

        assertEquals(NEW, SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVphone", ""));
        assertEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(NEW, "abc123").getCode());
        assertNotEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(OLD, "abc123").getCode());
    }

    @Test
    public void aWrongOldCodeOrAMissingNewPhoneChangesNothing() {
        ChangePhoneActivity wrongCode = submit(NEW, "654321");
        SellerSession.waitFor("the refusal", () -> "原手机验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongCode.isFinishing());

        ChangePhoneActivity noPhone = SellerSession.open(ChangePhoneActivity.class, null);
        noPhone.findViewById(R.id.tv_get_code).performClick();
        assertEquals(noPhone.getString(R.string.prompt_null_phone), ShadowToast.getTextOfLatestToast());

        assertEquals(OLD, SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVphone", ""));
        assertEquals(ApiEndpoints.SUCCESS_CODE, SellerSession.login(OLD, "abc123").getCode());
    }
}
