/*
 * Checks the withdrawal record list; setUp starts the server before each test. The second seeded
 * user has one withdrawal and the first user has none. The first test waits for the single row and
 * reads its status, amount and time. The second waits for the toast that comes with the empty
 * answer, then expects the empty view to be visible.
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

/** The withdrawal records of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BalanceListActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @Test
    public void listsTheUsersWithdrawals() throws Exception {
        Screens.login("13800000002", "seller88");
        BalanceListActivity records = Screens.open(BalanceListActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Exactly one row is expected: this user's seeded 100.00 withdrawal.
        Screens.waitFor("the withdrawals", () -> list.getChildCount() == 1);
        assertTrue(Screens.texts(list).containsAll(List.of("已到账", "100.00", "2024-04-20 10:00:00")));
        assertEquals(View.GONE, records.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void noWithdrawalsShowsTheEmptyView() throws Exception {
        Screens.login("13800000001", "abc123");
        BalanceListActivity records = Screens.open(BalanceListActivity.class, null);
        View empty = records.findViewById(R.id.rl_empty);
        // The empty answer shows a toast, which is awaited before the empty view is checked.
        Screens.waitFor("the empty answer", () -> "暂时没有数据哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
