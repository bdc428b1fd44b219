/*
 * Checks the per-goods income screen against a stub server, and row finds a goods' row by its
 * title text. One test inserts a completed sale for goods 1, stamped now, and expects its amount
 * in both the day and week columns of that row, while another goods shows zero. The other test
 * replaces the server's answer for the goodsIncome route with a refusal after the first load. It
 * then expects a pull-to-refresh to toast the refusal and stop the spinner.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The income of each of the seller's goods, today and this week. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IncomeDetailsActivityTest {
    /** The row of the goods titled title, or null while it is not shown. */
    private static View row(RecyclerView list, String title) {
        // Only the children that are currently laid out are searched, so the tall h1600dp
        // qualifier matters for rows lower in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_acc_title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void todaysSaleOfAGoodsShowsOnItsRow() throws Exception {
        // This class has no @Before, so each test starts its own server.
        ApiServer server = Screens.startServer();
        JsonObject sale = new JsonObject();
        sale.addProperty("buyer_id", 1);
        sale.addProperty("seller_id", 2);
        sale.addProperty("goods_id", 1);
        sale.addProperty("status", "2");
        sale.addProperty("hours", 1);
        sale.addProperty("amount", "9.00");
        // Stamped with the current time, so the sale falls both today and this week.
        sale.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store().insert("orders", sale);
        Screens.login("13800000002", "seller88");

        IncomeDetailsActivity income = Screens.open(IncomeDetailsActivity.class, null);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // Waits for the row with this title rather than for a child count, because the list holds
        // several goods.
        waitFor("the goods' income", () -> row(list, "星海对决 满级账号 全英雄") != null);
        View sold = row(list, "星海对决 满级账号 全英雄");
        assertEquals("￥ 9.00", ((TextView) sold.findViewById(R.id.tv_day_money)).getText().toString());
        // The same 9.00 shows in the week column because today lies within this week.
        assertEquals("￥ 9.00", ((TextView) sold.findViewById(R.id.tv_week_money)).getText().toString());
        // A goods with no sale today shows 0.00 in its day column.
        assertEquals("￥ 0.00", ((TextView) row(list, "音乐会员 无损音质").findViewById(R.id.tv_day_money)).getText().toString());
    }

    /** The seller pulls the goods' income to refresh and the server refuses: the refusal shows and the spinner stops. */
    @Test
    public void aRefusedRefreshStopsTheRefreshSpinner() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        IncomeDetailsActivity income = Screens.open(IncomeDetailsActivity.class, null);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        waitFor("the goods' income", () -> row(list, "星海对决 满级账号 全英雄") != null);
        // A refusal the app hands to the screen (a plain failure code never reaches it).
        server.route("member/goodsIncome", request -> ApiServer.Reply.of("-1", "未实名认证，请前往认证", null));

        SmartRefreshLayout refresh = income.findViewById(R.id.refreshLayout);
        Screens.drag(refresh, 100, 700);
        // The toast carries the server's message as it was sent.
        waitFor("the refusal", () -> "未实名认证，请前往认证".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner must stop after the refusal, not only after a successful answer.
        assertFalse(Screens.refreshing(refresh));
    }
}
