/*
 * Walks through the join-application form on a stub server with a seller signed in. openFilledForm
 * opens the screen with type "1" and waits for the city list. It then types the name, phone and
 * remark, opens the city picker dialog fragment tagged "show", and confirms it so that provinceId
 * and cityId are set. One test requests an SMS code, types a code, submits, and checks the single
 * stored join_applications row against the typed values and the picked ids. The other submits once
 * without a code and once with the remark emptied, and expects no row and no success dialog.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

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
    /**
     * A fresh stub server for each test; its sms_codes and join_applications tables are read back.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    /** Opens the form with the cities loaded, fills name, phone and remark and picks the first city. */
    private static OpenUpgradeActivity openFilledForm() {
        // Here the type extra is passed as a String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenUpgradeActivity.class).putExtra("type", "1");
        OpenUpgradeActivity screen = Screens.open(OpenUpgradeActivity.class, intent);
        // Waits for citys to be filled before the picker is opened.
        Screens.waitFor("the cities", () -> screen.citys != null);
        Screens.type(screen.findViewById(R.id.et_name), "张三");
        Screens.type(screen.findViewById(R.id.et_phone), "13800000002");
        Screens.type(screen.findViewById(R.id.et_remark), "熟悉游戏账号租赁");
        Screens.click(screen.findViewById(R.id.rl_select_local));
        // The fragment is added asynchronously, and its view exists only after the fragment is
        // created, so the test waits for both before reaching tv_ok.
        Screens.waitFor("the city picker", () -> screen.getSupportFragmentManager().findFragmentByTag("show") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show")).getView() != null);
        // tv_ok is inside the dialog fragment's own view, not the activity's.
        Screens.click(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show")).getView()
                .findViewById(R.id.tv_ok));
        // A non-null cityId marks that the choice was applied to the screen.
        Screens.waitFor("the picked city", () -> screen.cityId != null);
        return screen;
    }

    @Test
    public void theApplicationWithTheSmsCodeReachesTheServer() throws Exception {
        OpenUpgradeActivity screen = openFilledForm();
        Screens.click(screen.findViewById(R.id.tv_get_code));
        // A row in sms_codes marks that the server handled the code request; the test then relies
        // on the stub accepting 123456.
        Screens.waitFor("the code to be sent", () -> !server.store().all("sms_codes").isEmpty());
        Screens.type(screen.findViewById(R.id.et_code), "123456");
        Screens.click(screen.findViewById(R.id.upgrade_pull));
        // Success is recognized when an UpgradeSuccessDialog is the latest dialog and is showing.
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof UpgradeSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> sent = server.store().all("join_applications");
        // Exactly one application, so the submission was stored only once.
        assertEquals(1, sent.size());
        JsonObject application = sent.get(0);
        assertEquals("1", application.get("status").getAsString());
        assertEquals("张三", application.get("name").getAsString());
        assertEquals("13800000002", application.get("telephone").getAsString());
        // Province and city are compared with the ids the screen picked, not with fixed values.
        assertEquals(screen.provinceId, application.get("province_id").getAsString());
        assertEquals(screen.cityId, application.get("city_id").getAsString());
        assertEquals("熟悉游戏账号租赁", application.get("remark").getAsString());
    }

    @Test
    public void aFormWithoutCodeOrRemarkIsNotSent() throws Exception {
        OpenUpgradeActivity screen = openFilledForm();
        // No code typed: the form stops before sending.
        Screens.click(screen.findViewById(R.id.upgrade_pull));
        // No remark: refused with its prompt.
        Screens.type(screen.findViewById(R.id.et_code), "123456");
        // Clearing the remark after the code is typed leaves the remark as the only missing field.
        Screens.type(screen.findViewById(R.id.et_remark), "");
        Screens.click(screen.findViewById(R.id.upgrade_pull));
        // Only the latest toast is checked, so this asserts the remark refusal from the second
        // click.
        assertEquals("请填写您的优势", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("join_applications").isEmpty());
        // No success dialog may have been shown by either click.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeSuccessDialog);
    }
}
