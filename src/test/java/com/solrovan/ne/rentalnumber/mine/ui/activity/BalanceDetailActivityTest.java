/*
 * Checks the balance detail screen; setUp starts the server before each test. record inserts a
 * balance_logs row stamped with the current time, so the row always falls in this month. One test
 * shows two of the first user's records while another user's record stays out. One shows the empty
 * view for a user with no records this month. The last loads a second page after a pull-up at the
 * end of the list.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The balance detail: the balance and this month's money records of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BalanceDetailActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    private void record(int memberId, String money, String remark) {
        JsonObject line = new JsonObject();
        line.addProperty("member_id", memberId);
        line.addProperty("money", money);
        line.addProperty("remark", remark);
        // Stamping with the current time keeps the row in the current month whenever the test
        // runs.
        line.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store().insert("balance_logs", line);
    }

    @Test
    public void showsTheBalanceAndThisMonthsRecordsOfTheUser() throws Exception {
        record(1, "+20.00", "余额充值");
        record(1, "-3.50", "租号支付");
        // Member 2's record must not appear in member 1's list, so that list settles at two rows.
        record(2, "+9.00", "出租收入");
        Screens.login("13800000001", "abc123");

        BalanceDetailActivity detail = Screens.open(BalanceDetailActivity.class, null);
        TextView balance = detail.findViewById(R.id.tv_show_money);
        RecyclerView list = detail.findViewById(R.id.detail_recyclerView);
        // The balance and the row count are awaited together, so neither is asserted before it has
        // loaded.
        Screens.waitFor("the balance and its records", () -> "50.00".equals(balance.getText().toString()) && list.getChildCount() == 2);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("余额充值", "+20.00", "租号支付", "-3.50")));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aMonthWithoutRecordsShowsTheEmptyView() throws Exception {
        Screens.login("13800000003", "seller99");
        BalanceDetailActivity detail = Screens.open(BalanceDetailActivity.class, null);
        TextView balance = detail.findViewById(R.id.tv_show_money);
        Screens.waitFor("the balance", () -> "18.00".equals(balance.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_empty).getVisibility());
        // When there are no records, the refresh layout holding the list is hidden as well as the
        // empty view being shown.
        assertEquals(View.GONE, detail.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** A user with 12 records this month scrolls to the end of the list and pulls up: the last 2 records load too. */
    @Test
    public void pullingUpAtTheEndLoadsTheSecondPageOfRecords() throws Exception {
        // Twelve records, +1.00 to +12.00: the first page holds ten, which leaves two for the
        // second.
        for (int i = 1; i <= 12; i++) {
            record(1, "+" + i + ".00", "余额充值" + i);
        }
        Screens.login("13800000001", "abc123");

        BalanceDetailActivity detail = Screens.open(BalanceDetailActivity.class, null);
        RecyclerView list = detail.findViewById(R.id.detail_recyclerView);
        // The adapter's item count is checked rather than child views, since only the rows on
        // screen are attached.
        Screens.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Position 9 is the last item of the first page; the wait then confirms the list can
        // scroll no further down.
        list.scrollToPosition(9);
        Screens.waitFor("the end of the list", () -> !list.canScrollVertically(1));
        View refresh = detail.findViewById(R.id.refreshLayout);
        // This drag is the pull-up; the second page raises the item count from 10 to 12.
        Screens.drag(refresh, 800, 200);
        Screens.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }
}
