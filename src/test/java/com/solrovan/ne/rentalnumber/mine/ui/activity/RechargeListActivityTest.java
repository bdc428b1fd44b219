/*
 * Checks the recharge order list on a stub server. A user with one seeded recharge sees a single
 * row with its order number, time and amount, and the empty view is hidden. A user with no
 * recharges sees the toast of the empty answer, the empty view shown, and no rows.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The recharge orders of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RechargeListActivityTest {
    /**
     * A fresh stub server for each test; each test logs in as a different seeded user.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @Test
    public void listsTheUsersRechargeOrders() throws Exception {
        Screens.login("13800000001", "abc123");
        RechargeListActivity orders = Screens.open(RechargeListActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The tall h1600dp qualifier lets the list lay out its rows, so getChildCount counts them.
        Screens.waitFor("the recharges", () -> list.getChildCount() == 1);
        assertTrue(Screens.texts(list).containsAll(List.of("订单号: R1714611600000", "2024-05-02 09:00:00", "50.00")));
        assertEquals(View.GONE, orders.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void noRechargesShowsTheEmptyView() throws Exception {
        Screens.login("13800000002", "seller88");
        RechargeListActivity orders = Screens.open(RechargeListActivity.class, null);
        // The empty view is checked only after the toast, which marks that the empty answer was
        // handled.
        Screens.waitFor("the empty answer", () -> "暂时没有数据哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.rl_empty).getVisibility());
        // No row may have been laid out for the empty answer.
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.recyclerView)).getChildCount());
    }
}
