package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;

import java.util.List;

import org.junit.After;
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
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void listsTheUsersWithdrawals() throws Exception {
        env.login("13800000002", "seller88");
        BalanceListActivity records = MineScreens.open(BalanceListActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(MineScreens.await(() -> list.getChildCount() == 1));
        assertTrue(MineScreens.texts(list).containsAll(List.of("已到账", "100.00", "2024-04-20 10:00:00")));
        assertEquals(View.GONE, records.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void noWithdrawalsShowsTheEmptyView() throws Exception {
        env.login("13800000001", "abc123");
        BalanceListActivity records = MineScreens.open(BalanceListActivity.class);
        View empty = records.findViewById(R.id.rl_empty);
        assertTrue(MineScreens.await(() -> "暂时没有数据哦".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
