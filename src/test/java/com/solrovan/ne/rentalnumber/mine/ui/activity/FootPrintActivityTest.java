package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;

import common.WEApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My footprints: the goods the logged-in user opened, kept in the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FootPrintActivityTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(FootprintRecordBean.class);
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void goodsOpenedFromAGameListShowInTheFootprints() {
        Intent games = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class)
                .putExtra("typestr", "1").putExtra("gametype", "1").putExtra("gameName", "星海对决");
        ScreenActivity screen = MineScreens.open(ScreenActivity.class, games);
        RecyclerView goods = screen.findViewById(R.id.refreshView);
        assertTrue(MineScreens.await(() -> goods.getChildCount() > 0));
        String title = ((TextView) goods.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        MineScreens.click(goods.getChildAt(0));

        FootPrintActivity footprints = MineScreens.open(FootPrintActivity.class);
        RecyclerView list = footprints.findViewById(R.id.recyclerview);
        assertTrue(MineScreens.await(() -> list.getChildCount() == 1));
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, footprints.findViewById(R.id.rl_empty).getVisibility());
    }

    private static void viewed(int userId, int goodsId, String title) throws Exception {
        FootprintRecordBean record = new FootprintRecordBean();
        record.setUserid(userId);
        record.setId(goodsId);
        record.setTitle(title);
        record.setNo_play("0");
        WEApplication.getDatabase().save(record);
    }

    @Test
    public void onlyTheUsersOwnFootprintsShowNewestFirstTenAtATime() throws Exception {
        for (int i = 1; i <= 12; i++) {
            viewed(1, i, "足迹" + i);
        }
        viewed(2, 99, "别人的足迹");

        FootPrintActivity footprints = MineScreens.open(FootPrintActivity.class);
        RecyclerView list = footprints.findViewById(R.id.recyclerview);
        assertTrue(MineScreens.await(() -> list.getChildCount() > 0));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("足迹12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertFalse(MineScreens.texts(list).contains("别人的足迹"));

        env.login("13800000003", "seller99");
        FootPrintActivity none = MineScreens.open(FootPrintActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
