/*
 * Checks the seller's yesterday-income screen against orders added to the server's store. One
 * order dated yesterday feeds the day view, then one dated today feeds the month view. Each new
 * order is copied from order 3 so that it belongs to the seller's goods, and the expected figures
 * depend on the real current date.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.shows;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.bean.YesterdayRevenueAdapterTypeBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.YesterdayRevenueAdapter;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Yesterday's income, from the seller's page of the mine tab: what the seller's orders of yesterday earned. */
@RunWith(RobolectricTestRunner.class)
public class YesterdayRevenueActivityTest {
    @Test
    public void yesterdaysOrdersMakeTheIncomeListed() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        // Copies order 3 and drops its id, so the insert adds a new order instead of repeating
        // order 3. The amount and a creation time of yesterday at 10:00 are what the day view must
        // show.
        JsonObject order = server.store().find("orders", "id", "3").deepCopy();
        order.remove("id");
        order.addProperty("amount", "12.00");
        order.addProperty("create_time", LocalDate.now().minusDays(1) + " 10:00:00");
        server.store().insert("orders", order);

        click(Screens.sellerPage().findViewById(R.id.ll_yesterday_revenue_parent_layout));
        YesterdayRevenueActivity revenue = Screens.open(YesterdayRevenueActivity.class, Screens.nextStarted());
        TextView count = revenue.findViewById(R.id.tv_orders_number);
        // One order worth 12.00 gives a count of 1 and an income of 12.00.
        waitFor("yesterday's income", () -> "订单数：1".equals(count.getText().toString()));
        assertEquals("今日收入：￥12.00", ((TextView) revenue.findViewById(R.id.tv_yesterday_revenue)).getText().toString());
        RecyclerView list = revenue.findViewById(R.id.recyclerView);
        List<YesterdayRevenueAdapterTypeBean> rows = ((YesterdayRevenueAdapter) list.getAdapter()).getData();
        // Walks the adapter's rows until it reaches the sold goods' title; if the title is
        // missing, the loop runs past the end and get throws.
        int sold = 0;
        while (!"星海对决 王者段位 皮肤多".equals(rows.get(sold).getTitle())) {
            sold++;
        }
        // Copied to a final local so the lambda below can use it; the row is scrolled into view
        // first because an off-screen row has no view holder.
        int row = sold;
        list.scrollToPosition(row);
        waitFor("the row of the goods sold", () -> list.findViewHolderForAdapterPosition(row) != null);
        assertTrue(shows(list.findViewHolderForAdapterPosition(row).itemView, "1：￥12.00"));

        // By month: this month's orders, today's among them.
        order.addProperty("amount", "5.00");
        // Today's 5.00 order joins yesterday's 12.00 in the same month, giving 2 orders and 17.00.
        // On the first of a month, yesterday falls in the previous month, so only today's 5.00
        // from 1 order counts.
        order.addProperty("create_time", LocalDate.now() + " 08:00:00");
        server.store().insert("orders", order);
        click(revenue.findViewById(R.id.ll_select_layout));
        // The picker dialog is switched from day to month before it is confirmed.
        View picker = ((DialogFragment) revenue.getSupportFragmentManager().findFragmentByTag("show")).getView();
        click(picker.findViewById(R.id.ll_switch_day_month));
        click(picker.findViewById(R.id.tv_ok));
        boolean yesterdayInMonth = LocalDate.now().minusDays(1).getMonth() == LocalDate.now().getMonth();
        waitFor("the month's income", () -> (yesterdayInMonth ? "订单数：2" : "订单数：1").equals(count.getText().toString()));
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy/MM")) + "收入：￥" + (yesterdayInMonth ? "17.00" : "5.00"),
                ((TextView) revenue.findViewById(R.id.tv_yesterday_revenue)).getText().toString());
    }
}
