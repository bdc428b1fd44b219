/*
 * Footprints are records of opened goods kept in the app's database through
 * WEApplication.getDatabase, and FootPrintActivity shows those of the logged-in user. setUp
 * removes every FootprintRecordBean before each test. One test creates a footprint by opening the
 * first goods of a game list in ScreenActivity. The other saves records directly with viewed and
 * checks filtering by user, the last saved record first, and a page of ten. The h1600dp qualifier
 * gives a tall screen, so rows can be laid out as children for getChildAt.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;

import common.WEApplication;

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
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(FootprintRecordBean.class);
    }

    @Test
    public void goodsOpenedFromAGameListShowInTheFootprints() throws Exception {
        Intent games = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class)
                .putExtra("typestr", "1").putExtra("gametype", "1").putExtra("gameName", "星海对决");
        ScreenActivity screen = Screens.open(ScreenActivity.class, games);
        RecyclerView goods = screen.findViewById(R.id.refreshView);
        Screens.waitFor("the game's goods", () -> goods.getChildCount() > 0);
        // The title is read before the click, so the footprint can be compared with the goods that
        // was actually opened.
        String title = ((TextView) goods.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // Clicking the row is what records the footprint; the goods screen it starts is never
        // opened here.
        Screens.click(goods.getChildAt(0));

        FootPrintActivity footprints = Screens.open(FootPrintActivity.class, null);
        RecyclerView list = footprints.findViewById(R.id.recyclerview);
        Screens.waitFor("the footprint", () -> list.getChildCount() == 1);
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, footprints.findViewById(R.id.rl_empty).getVisibility());
    }

    /**
     * userId decides whose list the record shows in, and the id is the goods id, so each call here
     * uses a distinct one.
     */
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
        // Twelve records for user 1 are saved in order 1 to 12, more than one page of ten.
        for (int i = 1; i <= 12; i++) {
            viewed(1, i, "足迹" + i);
        }
        // This record belongs to user 2, so it must not appear in user 1's list.
        viewed(2, 99, "别人的足迹");

        FootPrintActivity footprints = Screens.open(FootPrintActivity.class, null);
        RecyclerView list = footprints.findViewById(R.id.recyclerview);
        Screens.waitFor("the footprints", () -> list.getChildCount() > 0);
        // Only ten of the twelve records reach the adapter, and the first row is 足迹12, the last
        // one saved.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("足迹12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertFalse(Screens.texts(list).contains("别人的足迹"));

        // Another account, which owns none of the saved records, gets the empty view and no items.
        Screens.login("13800000003", "seller99");
        FootPrintActivity none = Screens.open(FootPrintActivity.class, null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
