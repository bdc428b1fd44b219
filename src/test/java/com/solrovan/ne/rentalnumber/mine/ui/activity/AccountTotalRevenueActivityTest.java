/*
 * Checks the seller's total revenue screen. It logs in the second seeded user, taps the total
 * revenue entry on the seller page and opens the activity that tap started. It then waits for the
 * order count and compares the total: the seeded data holds two sales for this seller, adding up
 * to 37.00. The goods rows are only awaited, not counted.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seller's total revenue, from 总收益 on the seller's page of the mine tab: every sale, per goods. */
@RunWith(RobolectricTestRunner.class)
public class AccountTotalRevenueActivityTest {
    @Test
    public void theTotalEntryShowsEverySaleAndTheGoods() throws Exception {
        Screens.startServer();
        Screens.login("13800000002", "seller88");
        click(Screens.sellerPage().findViewById(R.id.ll_account_total_revenue_parent_layout));
        AccountTotalRevenueActivity revenue = Screens.open(AccountTotalRevenueActivity.class, Screens.nextStarted());
        TextView count = revenue.findViewById(R.id.tv_orders_number);
        // The order count text is the wait condition, so the total is read only after the revenue
        // figures have loaded.
        waitFor("the total revenue", () -> "订单数：2".equals(count.getText().toString()));
        assertEquals("总收入：￥37.00", ((TextView) revenue.findViewById(R.id.tv_total_revenue)).getText().toString());
        RecyclerView list = revenue.findViewById(R.id.recyclerView);
        waitFor("the goods' rows", () -> list.getChildCount() > 0);
    }
}
