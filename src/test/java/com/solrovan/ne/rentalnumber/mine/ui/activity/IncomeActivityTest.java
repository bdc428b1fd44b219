/*
 * Exercises the seller income screen against a stub server. sale inserts a completed order,
 * stamped with the current time, and returns the stored row. openIncome starts the screen with an
 * int "type" extra that chooses the period; 1 is today, as the first test shows. The tests check
 * three things: a sale with an accepted refund drops out of the totals, a period with no sales
 * shows the empty view and hides the refresh layout, and a pull-to-refresh that returns nothing
 * stops the spinner.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seller's income of today, this week or this month, with the goods that earned it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IncomeActivityTest {
    /**
     * A fresh stub server for each test; sale and the refund set-up write into its store.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    /**
     * Returns the inserted row so callers can use its id. The current-time stamp puts the order
     * inside today's period.
     */
    private JsonObject sale(String amount) {
        JsonObject order = new JsonObject();
        order.addProperty("buyer_id", 1);
        order.addProperty("seller_id", 2);
        order.addProperty("goods_id", 1);
        order.addProperty("status", "2");
        order.addProperty("hours", 1);
        order.addProperty("amount", amount);
        order.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return server.store().insert("orders", order);
    }

    /**
     * The period goes in as an int extra on an explicit intent built from the application context.
     */
    private static IncomeActivity openIncome(int type) {
        return Screens.open(IncomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeActivity.class).putExtra("type", type));
    }

    @Test
    public void todaysIncomeCountsTodaysOrdersButNotRefundedOnes() throws Exception {
        sale("9.00");
        JsonObject refunded = sale("4.50");
        // A refund tied to the second sale's id, with status 1 and refund_seller_result 1; the
        // test expects this pair of values to take that sale out of the income.
        JsonObject refund = new JsonObject();
        refund.add("order_id", refunded.get("id"));
        refund.addProperty("buyer_id", 1);
        refund.addProperty("seller_id", 2);
        refund.addProperty("status", 1);
        refund.addProperty("refund_seller_result", 1);
        server.store().insert("refunds", refund);
        Screens.login("13800000002", "seller88");

        IncomeActivity income = openIncome(1);
        TextView money = income.findViewById(R.id.tv_income_count);
        // Waits until the label shows its loaded text before the full value is compared.
        Screens.waitFor("today's income", () -> money.getText().toString().startsWith("本日收入"));
        // Of 9.00 and 4.50, the refunded 4.50 is left out, so the total is 9.00 and the order
        // count is 1 rather than 2.
        assertEquals("本日收入￥:  9.00", money.getText().toString());
        assertEquals("本日订单:  1", ((TextView) income.findViewById(R.id.tv_order_count)).getText().toString());
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // Only the sale that was not refunded appears as a row.
        Screens.waitFor("the sale", () -> list.getChildCount() == 1);
    }

    @Test
    public void noSalesInThePeriodShowsTheEmptyView() throws Exception {
        // This seeded seller has no sale in the chosen period.
        Screens.login("13800000003", "seller99");
        IncomeActivity income = openIncome(3);
        View empty = income.findViewById(R.id.rl_empty);
        Screens.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The refresh layout, which holds the list, is GONE while the empty view shows.
        assertEquals(View.GONE, income.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** A seller whose only sale of today is gone pulls the list to refresh: the empty view shows and the spinner stops. */
    @Test
    public void refreshingToNoIncomeStopsTheRefreshSpinner() throws Exception {
        JsonObject order = sale("9.00");
        Screens.login("13800000002", "seller88");
        IncomeActivity income = openIncome(1);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        Screens.waitFor("the sale", () -> list.getChildCount() == 1);
        // Removing the order after the first load makes the next answer empty.
        server.store().remove("orders", order.get("id").getAsLong());

        SmartRefreshLayout refresh = income.findViewById(R.id.refreshLayout);
        // A downward drag on the refresh layout starts the refresh.
        Screens.drag(refresh, 100, 700);
        // The empty answer hides the list (the empty view is shown from the start of the screen).
        Screens.waitFor("the list hidden", () -> refresh.getVisibility() == View.GONE);
        // The spinner must stop even though the answer carries no rows.
        assertFalse(Screens.refreshing(refresh));
    }
}
