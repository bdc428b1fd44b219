/*
 * Complaints are made by the seller logged in by setUp, either from the first row of order 1's
 * refund list in OrderInfoActivity or by opening the screen directly with an orderId extra.
 * openComplaint waits until the preselected first reason fills et_content, so every test starts
 * from a loaded reason list. The tests check three things: a complete complaint reaches the store
 * with its reason, detail and uploaded image URL; a missing picture or description is refused with
 * a toast; and a failed upload stores no complaint and hides the loading dialog.
 * complaintsOfSeller filters by member_id "2", so only this seller's complaints are counted.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A seller complains about an order from the seller's order screen. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    private List<JsonObject> complaintsOfSeller() {
        return server.store().select("complaints", c -> "2".equals(DataStore.text(c, "member_id")));
    }

    private static ComplaintActivity openComplaint(Intent intent) {
        ComplaintActivity complaint = Screens.open(ComplaintActivity.class, intent);
        EditText content = complaint.findViewById(R.id.et_content);
        // The first reason is preselected and fills the description.
        Screens.waitFor("the reasons", () -> "账号密码错误，无法登录".equals(content.getText().toString()));
        return complaint;
    }

    @Test
    public void aComplaintIsRecordedOnTheOrder() throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("orderId", 1).putExtra("orderType", 2);
        OrderInfoActivity order = Screens.open(OrderInfoActivity.class, detail);
        RecyclerView rows = order.findViewById(R.id.rv_refund);
        // The wait also needs ll_complaint inside the first row, because clicking it is the next
        // step.
        Screens.waitFor("the order's rows", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ll_complaint) != null);
        Screens.click(rows.getChildAt(0).findViewById(R.id.ll_complaint));
        // The click only starts an intent. It is taken from the application shadow and then opened
        // by openComplaint, so the complaint screen gets exactly the extras that OrderInfoActivity
        // put in.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), asked.getComponent().getClassName());

        ComplaintActivity complaint = openComplaint(asked);
        Screens.type(complaint.findViewById(R.id.et_content), "买家改了账号密码");
        Screens.pickPicture(complaint.findViewById(R.id.gd_gridview));
        Screens.click(complaint.findViewById(R.id.tv_input));
        Screens.waitFor("the complaint to be sent", complaint::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> made = complaintsOfSeller();
        assertEquals(1, made.size());
        assertEquals("1", DataStore.text(made.get(0), "order_id"));
        // content holds the preselected reason and detail_reason holds the typed text, so the two
        // fields are filled from different inputs.
        assertEquals("账号密码错误，无法登录", DataStore.text(made.get(0), "content"));
        assertEquals("买家改了账号密码", DataStore.text(made.get(0), "detail_reason"));
        // The picture is uploaded first, and its URL, under the server's uploads path, is what is
        // stored in imgs.
        assertTrue(DataStore.text(made.get(0), "imgs").startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void aComplaintNeedsADescriptionAndAPicture() throws Exception {
        ComplaintActivity complaint = openComplaint(new Intent(RuntimeEnvironment.getApplication(),
                ComplaintActivity.class).putExtra("orderId", "1"));
        View submit = complaint.findViewById(R.id.tv_input);

        // The preselected reason still fills the description but no picture is picked, so this
        // click gets the picture toast.
        Screens.click(submit);
        assertEquals(complaint.getString(R.string.str_draw_back_img), ShadowToast.getTextOfLatestToast());

        // With the description cleared and the picture still missing, the description toast is
        // shown instead. The description check therefore runs before the picture check.
        Screens.type(complaint.findViewById(R.id.et_content), "");
        Screens.click(submit);
        assertEquals(complaint.getString(R.string.str_zuke_complaint_content), ShadowToast.getTextOfLatestToast());

        assertTrue(complaintsOfSeller().isEmpty());
        assertFalse(complaint.isFinishing());
    }

    /** The seller's picture fails to upload: the loading goes and no complaint is made. */
    @Test
    public void aFailedPictureUploadHidesTheLoadingAndSendsNothing() throws Exception {
        ComplaintActivity complaint = openComplaint(new Intent(RuntimeEnvironment.getApplication(),
                ComplaintActivity.class).putExtra("orderId", "1"));
        Screens.type(complaint.findViewById(R.id.et_content), "买家改了账号密码");
        Screens.pickPicture(complaint.findViewById(R.id.gd_gridview));
        // Uploads are made to fail only after the picture is picked, so it is the upload started
        // by submit that fails.
        Screens.failUploads(server);
        Screens.click(complaint.findViewById(R.id.tv_input));
        Screens.waitFor("the failed upload", () -> "图片有问题，请重新上传！".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be hidden after the failure as well; showing the toast alone is
        // not enough.
        assertFalse("the loading still shows", complaint.loadingDialog.isShowing());
        assertFalse(complaint.isFinishing());
        assertTrue(complaintsOfSeller().isEmpty());
    }
}
