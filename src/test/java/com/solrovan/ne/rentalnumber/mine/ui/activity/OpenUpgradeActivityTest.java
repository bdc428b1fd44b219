package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UpgradeSuccessDialog;

/** The join-us contact form: the application reaches the server, incomplete or wrongly coded ones don't. */
@RunWith(RobolectricTestRunner.class)
public class OpenUpgradeActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        SellerSession.signIn("13800000002", "seller88");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    /** Opens the form with the cities loaded, fills name, phone and remark and picks the first city. */
    private OpenUpgradeActivity openFilledForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenUpgradeActivity.class).putExtra("type", "1");
        OpenUpgradeActivity screen = SellerSession.open(OpenUpgradeActivity.class, intent);
        SellerSession.waitFor("the cities", () -> screen.citys != null);
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.et_remark)).setText("熟悉游戏账号租赁");
        screen.findViewById(R.id.rl_select_local).performClick();
        SellerSession.waitFor("the city picker", () -> screen.getSupportFragmentManager().findFragmentByTag("show") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show")).getView() != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show")).getView()
                .findViewById(R.id.tv_ok).performClick();
        SellerSession.waitFor("the picked city", () -> screen.cityId != null);
        SellerSession.pastClickGuard();
        return screen;
    }

    @Test
    public void theApplicationWithTheSmsCodeReachesTheServer() {
        OpenUpgradeActivity screen = openFilledForm();
        screen.findViewById(R.id.tv_get_code).performClick();
        SellerSession.waitFor("the code to be sent", () -> !server.store().all("sms_codes").isEmpty());
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        SellerSession.pastClickGuard();
        screen.findViewById(R.id.upgrade_pull).performClick();
        SellerSession.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof UpgradeSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> sent = server.store().all("join_applications");
        assertEquals(1, sent.size());
        JsonObject application = sent.get(0);
        assertEquals("1", application.get("status").getAsString());
        assertEquals("张三", application.get("name").getAsString());
        assertEquals("13800000002", application.get("telephone").getAsString());
        assertEquals(screen.provinceId, application.get("province_id").getAsString());
        assertEquals(screen.cityId, application.get("city_id").getAsString());
        assertEquals("熟悉游戏账号租赁", application.get("remark").getAsString());
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        OpenUpgradeActivity screen = openFilledForm();
        // No code typed: the form stops before sending.
        screen.findViewById(R.id.upgrade_pull).performClick();
        SellerSession.pastClickGuard();
        // No remark: refused with its prompt.
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_remark)).setText("");
        screen.findViewById(R.id.upgrade_pull).performClick();
        assertEquals("请填写您的优势", ShadowToast.getTextOfLatestToast());
        SellerSession.pastClickGuard();
        assertTrue(server.store().all("join_applications").isEmpty());

        // A code that was never sent: the server's refusal is shown and nothing is stored.
        ((EditText) screen.findViewById(R.id.et_remark)).setText("熟悉游戏账号租赁");
        ((EditText) screen.findViewById(R.id.et_code)).setText("000000");
        screen.findViewById(R.id.upgrade_pull).performClick();
        SellerSession.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().all("join_applications").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeSuccessDialog);
    }
}
