/*
 * Drives the renter's order list screen against the ApiServer. Each test starts the server, logs
 * in the first renter and opens AccountManagerActivity with a "stutas" extra of 1. It then reads
 * the RecyclerView inside the first pager page. Tapping a row is expected to start
 * OrderInfoActivity, which the test opens itself from the started intent and checks. The second
 * test removes goods 2 from the server's store before any screen loads, so the order's goods no
 * longer exists on the server.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The renter's orders, opened on the renting tab as the mine tab opens it; a tap opens the order, which shows the account's login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AccountManagerActivityTest {
    /**
     * The first renter has exactly one running order, D00000003, so the list must settle at one
     * row and the tap must carry order id 3.
     */
    @Test
    public void theRentingTabListsTheRunningOrderAndATapOpensIt() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        // The extra name "stutas" is used as it stands; 1 is the same value the mine tab's renting
        // entry sends, as ApplyRefundActivityTest checks.
        AccountManagerActivity screen = Screens.open(AccountManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class).putExtra("stutas", 1));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Position 0 is the renting tab; its list lives in that fragment's view, not in the
        // activity's own layout.
        RecyclerView renting = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Rows appear only after the server answers, so a nonzero count is awaited before the
        // exact count of one is asserted.
        waitFor("the running orders", () -> renting.getChildCount() > 0);
        assertEquals(1, renting.getChildCount());
        assertTrue(texts(renting).containsAll(List.of("订单编号: D00000003", "星海对决 王者段位 皮肤多")));

        click(renting.getChildAt(0));
        // The tap only records the started intent; the test takes it from the queue and opens the
        // order screen explicitly.
        Intent order = nextStarted();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("orderId", 0));
        OrderInfoActivity info = Screens.open(OrderInfoActivity.class, order);
        TextView login = info.findViewById(R.id.tv_order_uaername);
        // The login field fills only once the order details have come back, so it is awaited
        // before its text is compared.
        waitFor("the account's login", () -> login.getText().length() > 0);
        assertEquals("zh002@qq.com", login.getText().toString());
        assertEquals("pw002", ((TextView) info.findViewById(R.id.tv_order_password)).getText().toString());
    }

    /** The renter opens a running mobile-game order whose goods is gone from the server, so it comes without tabs: the order shows, with no area. */
    @Test
    public void aMobileOrderWithoutTabsOpensWithoutAnArea() throws Exception {
        ApiServer server = Screens.startServer();
        // Removing goods 2 before login and opening leaves the running order pointing at goods the
        // server no longer has.
        server.store().remove("goods", 2);
        Screens.login("13800000001", "abc123");
        AccountManagerActivity screen = Screens.open(AccountManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class).putExtra("stutas", 1));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        RecyclerView renting = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor("the running order", () -> renting.getChildCount() == 1);

        click(renting.getChildAt(0));
        OrderInfoActivity info = Screens.open(OrderInfoActivity.class, nextStarted());
        TextView state = info.findViewById(R.id.tv_order_header_state);
        waitFor("the order", () -> state.getText().length() > 0);
        assertEquals("租用中", state.getText().toString());
        // The area view must be GONE, not just empty, when the order comes without tabs.
        assertEquals(View.GONE, info.findViewById(R.id.tv_area).getVisibility());
    }
}
