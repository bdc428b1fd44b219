/*
 * Exercises the refund request flow for the first renter; setUp starts the server and logs in
 * before each test. openApplyRefund and pickPicture are package-visible helpers: one opens the
 * refund screen and waits for its preselected reason, the other attaches one picture through its
 * grid. The main test goes from the mine tab's counts to the order screen and the refund screen.
 * It then checks the server's refunds table and the order list's refunds tab. The other two tests
 * show that a short description, a missing picture or a failed upload leaves no refund row for
 * order 3.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** A renter asks for a refund on a running order from the order screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest {
    /**
     * Kept from setUp so tests can query its store, build links from its base URL and make its
     * uploads fail.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /** Opens the refund screen and waits for the reasons the first one of which it preselects. */
    static ApplyRefundActivity openApplyRefund(Intent intent) {
        ApplyRefundActivity refund = Screens.open(ApplyRefundActivity.class, intent);
        TextView reason = refund.findViewById(R.id.tv_refund_reason);
        // The reason text is filled only after the reasons load, so the wait is on its content
        // rather than on the view existing.
        waitFor("the refund reasons", () -> reason.getText().toString().startsWith("无法登录游戏"));
        return refund;
    }

    /** Picks a picture through the screen's picture grid (the picker stand-in answers); the picture's bytes. */
    static byte[] pickPicture(ApplyRefundActivity refund) throws Exception {
        Screens.pickPicture(refund.findViewById(R.id.gd_gridview));
        // Reads the file behind the first selected media item so it can later be compared byte for
        // byte with what the server serves.
        return Files.readAllBytes(new File(refund.selectedMedia.get(0).getPath()).toPath());
    }

    /** Home on its mine tab, once the user's counts came. */
    private HomeActivityActivity openMineTab() {
        HomeActivityActivity home = Screens.openHome();
        click(home.findViewById(R.id.ll_mine));
        TextView name = home.findViewById(R.id.tx_name);
        // The counts are read only after the user's name has shown, which marks that the user's
        // info has loaded.
        waitFor("the user's info and counts", () -> "租号玩家".equals(name.getText().toString()));
        return home;
    }

    private static String count(HomeActivityActivity home, int point) {
        TextView count = home.findViewById(point);
        // A hidden badge counts as the empty string, so "no renting orders" can be checked with
        // isEmpty().
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /**
     * Asking from the order screen (its picture uploaded and served back at its link): the order shows
     * as refunding, leaves the mine tab's renting count (member/personMsgCount, asked when "renting
     * now" opens the renting orders) and joins the refunds tab and its count.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void applyingForARefundShowsTheOrderAsRefunding() throws Exception {
        HomeActivityActivity home = openMineTab();
        // Before the refund the renter has one running order and one refund.
        assertEquals("1", count(home, R.id.tv_zuke_in_point));
        assertEquals("1", count(home, R.id.tv_zuke_refund_point));
        // The order screen is opened directly with an int orderId of 3 and orderType 1, not
        // through the list.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("orderId", 3).putExtra("orderType", 1);
        OrderInfoActivity order = Screens.open(OrderInfoActivity.class, detail);
        TextView state = order.findViewById(R.id.tv_order_header_state);
        waitFor("the running order", () -> "租用中".equals(state.getText().toString()));

        click(order.findViewById(R.id.tv_cancel));
        // The refund screen is started for a result; Robolectric does not deliver that result, so
        // it is fed back by hand further down.
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(ApplyRefundActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Here the order id travels as the String "3", unlike the int extra the order screen
        // receives.
        assertEquals("3", asked.intent.getStringExtra("orderId"));

        ApplyRefundActivity refund = openApplyRefund(asked.intent);
        type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        byte[] picture = pickPicture(refund);
        click(refund.findViewById(R.id.tv_input));
        // Submitting finishes the refund screen, so isFinishing marks that the request has gone
        // through.
        waitFor("the refund to be sent", refund::isFinishing);

        // The field names order_id, reson, desc and img_arr are read exactly as the server stores
        // them.
        List<JsonObject> asked3 = server.store().select("refunds", r -> "3".equals(DataStore.text(r, "order_id")));
        assertEquals(1, asked3.size());
        assertEquals("无法登录游戏", DataStore.text(asked3.get(0), "reson"));
        assertEquals("登录时提示密码错误，进不去游戏", DataStore.text(asked3.get(0), "desc"));
        String link = DataStore.text(asked3.get(0), "img_arr");
        // The stored link is absolute and points under the server's uploads path.
        assertTrue(link.startsWith(server.baseUrl() + "uploads/"));
        // The uploaded picture is served back at its link.
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().bytes());

        // Passes the refund screen's result code back to the order screen, after which it is
        // expected to show the refunding state.
        shadowOf(order).receiveResult(asked.intent, shadowOf(refund).getResultCode(), null);
        waitFor("the order to show refunding", () -> "退款中".equals(state.getText().toString()));
        assertEquals(View.GONE, order.findViewById(R.id.tv_order_countdown).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_go_comment).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_cancel).getVisibility());
        waitFor("the refund row", () -> texts(order.findViewById(R.id.rv_refund)).contains("登录时提示密码错误，进不去游戏"));
        // While refunding, the same button takes the refund back instead of asking again.
        click(order.findViewById(R.id.tv_cancel));
        // Drains every activity the order screen started for a result after the second tap; none
        // may be the refund screen.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(order).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(ApplyRefundActivity.class.getName(), started.intent.getComponent().getClassName());
        }

        // Empties the application's started-activity queue so that nextStarted below returns the
        // renting entry's intent, not an older one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far
        }
        // The renting badge is awaited only after this tap, since the fresh counts come with it.
        click(home.findViewById(R.id.ll_zuke_in));
        Intent rentingNow = nextStarted();
        assertEquals(AccountManagerActivity.class.getName(), rentingNow.getComponent().getClassName());
        assertEquals(1, rentingNow.getIntExtra("stutas", 0));
        waitFor("the renting count to go", () -> count(home, R.id.tv_zuke_in_point).isEmpty());

        // Opened again with "stutas" -1; pager page 2 is the refunds tab.
        AccountManagerActivity orders = Screens.open(AccountManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class).putExtra("stutas", -1));
        RecyclerView refunds = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter())
                .getItem(2).getView().findViewById(R.id.recyclerView);
        waitFor("the refunds", () -> refunds.getChildCount() == 2);
        // Two refunds now exist, the seeded one and the new one, and their order on screen is not
        // fixed, so the row is picked by its order number.
        View row = refunds.getChildAt(texts(refunds.getChildAt(0)).contains("订单编号: D00000003") ? 0 : 1);
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("订单编号: D00000003", "待审核", "无法登录游戏")));
        // Reopening the mine tab reloads its counts, and the refunds count goes from 1 to 2.
        assertEquals("2", count(openMineTab(), R.id.tv_zuke_refund_point));
    }

    /**
     * Two rejected submits in turn: first the description is too short, then the picture is
     * missing. Each shows its own toast and the screen stays open.
     */
    @Test
    public void aRefundIsSentOnlyWithTenCharactersAndAPicture() throws Exception {
        ApplyRefundActivity refund = openApplyRefund(new Intent(RuntimeEnvironment.getApplication(),
                ApplyRefundActivity.class).putExtra("orderId", "3"));
        View submit = refund.findViewById(R.id.tv_input);

        // Three characters, below the ten the test requires.
        type(refund.findViewById(R.id.et_content), "进不去");
        click(submit);
        assertEquals(refund.getString(R.string.str_draw_back_content), ShadowToast.getTextOfLatestToast());

        type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        click(submit);
        assertEquals(refund.getString(R.string.str_draw_back_img), ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        // Nothing for order 3 may have reached the server's refunds table.
        assertTrue(server.store().select("refunds", r -> "3".equals(DataStore.text(r, "order_id"))).isEmpty());
    }

    /** The renter's picture fails to upload: the loading goes and no refund is asked for. */
    @Test
    public void aFailedPictureUploadHidesTheLoadingAndSendsNothing() throws Exception {
        ApplyRefundActivity refund = openApplyRefund(new Intent(RuntimeEnvironment.getApplication(),
                ApplyRefundActivity.class).putExtra("orderId", "3"));
        type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        pickPicture(refund);
        // Uploads are made to fail only after the picture is picked, so picking it still works.
        Screens.failUploads(server);
        click(refund.findViewById(R.id.tv_input));
        waitFor("the failed upload", () -> "图片有问题，请重新上传！".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be dismissed on the failure path as well, not only after
        // success.
        assertFalse("the loading still shows", refund.loadingDialog.isShowing());
        assertFalse(refund.isFinishing());
        assertTrue(server.store().select("refunds", r -> "3".equals(DataStore.text(r, "order_id"))).isEmpty());
    }
}
