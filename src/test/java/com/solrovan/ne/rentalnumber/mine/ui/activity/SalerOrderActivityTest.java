/*
 * Drives the seller's order screen against the test server, logged in as the seller account, and
 * checks which tab each "stutas" extra selects and what the tabs hold. The first test reads the
 * running tab's rows and the finished tab's empty view. The second follows a refunding order from
 * the third tab into OrderInfoActivity and refuses the refund there. The third sends a second
 * intent to a live screen to move the pager. Each test starts its own server and logs in before
 * opening the screen, because the lists load from that server for the logged-in seller.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** My orders (seller): the seller's orders from the server, one status per tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SalerOrderActivityTest {
    /**
     * Opens the screen with stutas 1, which shows firstFragment's list; the seller is expected to
     * have exactly one running order.
     */
    @Test
    public void theRunningTabListsTheSellersRunningOrdersAndTheFinishedTabIsEmpty() throws Exception {
        Screens.startServer();
        Screens.login("13800000002", "seller88");
        // The extra key is spelled "stutas", and the value 1 is the same one the last test uses to
        // land on page 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalerOrderActivity.class).putExtra("stutas", 1);
        SalerOrderActivity screen = Screens.open(SalerOrderActivity.class, intent);

        View running = screen.firstFragment.getView();
        RecyclerView list = running.findViewById(R.id.recyclerView);
        // The list has no adapter until its first answer arrives, so the null check comes before
        // the row count.
        Screens.waitFor("the running orders", () -> list.getAdapter() != null && list.getChildCount() == 1);
        // The names go into a set so the comparison ignores row order. Each row must also show the
        // running label and an order number starting with the prefix that D00000001-style numbers
        // share.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
            assertEquals("出租中", ((TextView) row.findViewById(R.id.tv_upandlower)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_order)).getText().toString().startsWith("订单编号: D0000000"));
        }
        Set<String> expected = new HashSet<>();
        expected.add("星海对决 王者段位 皮肤多");
        assertEquals(expected, names);
        // Because rows are present, the running tab's empty view must stay hidden.
        assertEquals(View.GONE, running.findViewById(R.id.rl_empty).getVisibility());

        // This seller has no finished order: the second tab shows its empty view.
        SalerOrderFragment finishedTab = screen.secondFragment;
        // The second tab loads on its own, so the test waits until its empty view shows and its
        // list hides, instead of asserting at once.
        Screens.waitFor("the finished tab's empty view", () -> finishedTab.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                && finishedTab.getView().findViewById(R.id.recyclerView).getVisibility() == View.GONE);
    }

    /** The refund tab (mine → 退款) opens the order, where the seller refuses the refund; the order screen reloads with the answer. */
    @Test
    public void theSellerRefusesARefundOnTheOrderScreenAndItShowsTheAnswer() throws Exception {
        // The server is kept so the order's status can be read from its store at the end.
        ApiServer server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        // stutas -1 selects the third tab, whose fragment lists orders with an open refund.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalerOrderActivity.class).putExtra("stutas", -1);
        SalerOrderActivity screen = Screens.open(SalerOrderActivity.class, intent);
        RecyclerView orders = screen.thirdFragment.getView().findViewById(R.id.recyclerView);
        // The seller has a single refunding order, and its row is the one opened.
        waitFor("the refunding order", () -> orders.getChildCount() == 1);
        click(orders.getChildAt(0));
        OrderInfoActivity order = Screens.open(OrderInfoActivity.class, Screens.nextStarted());
        RecyclerView refund = order.findViewById(R.id.rv_refund);
        // The reject control exists only once the refund is loaded for review, so the test waits
        // for the view before clicking it.
        waitFor("the refund to review", () -> order.findViewById(R.id.iv_reject) != null);

        // The steps follow the screen: choose reject, type a reason, submit, then confirm in the
        // CommonDialog.
        click(order.findViewById(R.id.iv_reject));
        Screens.type(order.findViewById(R.id.et_remark_content), "账号密码正确，可以登录");
        click(order.findViewById(R.id.tv_submit));
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        // rv_refund was looked up before the answer, so the wait checks that this same view
        // reloads with the seller's refusal.
        waitFor("the order with the seller's answer", () -> Screens.shows(refund, "卖家已拒绝退款"));
        // A refused refund leaves order 1 at status 1, the same value the refund manage test reads
        // after a refusal.
        assertEquals("1", DataStore.text(server.store().find("orders", "id", "1"), "status"));
    }

    /** The seller's orders are open on the running tab when mine → 退款 opens them again: the refund tab shows. */
    @Test
    public void aNewIntentForTheRefundTabShowsTheRefundPage() throws Exception {
        // The screen is built with Robolectric's controller rather than Screens.open, so that
        // newIntent reaches the same instance.
        Screens.startServer();
        Screens.login("13800000002", "seller88");
        Intent running = new Intent(RuntimeEnvironment.getApplication(), SalerOrderActivity.class).putExtra("stutas", 1);
        ActivityController<SalerOrderActivity> screen = Robolectric.buildActivity(SalerOrderActivity.class, running).setup();
        ViewPager pager = screen.get().findViewById(R.id.viewPager);
        // stutas 1 lands the pager on page 0.
        assertEquals(0, pager.getCurrentItem());

        // Sending stutas -1 to the running activity must move the same pager object to page 2, the
        // refund page.
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), SalerOrderActivity.class).putExtra("stutas", -1));
        assertEquals(2, pager.getCurrentItem());
        // Closing the controller ends the activity's lifecycle before the next test.
        screen.close();
    }
}
