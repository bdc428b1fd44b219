/*
 * Exercises the renter's collection screen against the server's store, where user 1 starts with
 * two collected goods, FIRST and SECOND. The helpers open the screen and enter edit mode, confirm
 * a deletion through its dialog, pick a row by title, and count user 1's collections in the store.
 * Together they let each test check both what the list shows and what the server kept. The class
 * runs on a 1600dp-tall screen so that both rows are laid out at once.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The renter's collection: edit mode, pick goods, confirm, and they are no longer collected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ZukeCollectionActivityTest {
    private static final String FIRST = "星海对决 满级账号 全英雄";
    private static final String SECOND = "战地精英 高等级 全武器";

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /**
     * Counts the collection records whose member_id is 1, read straight from the store rather than
     * from the screen.
     */
    private int collectedByUser1() {
        return server.store().select("collections", c -> "1".equals(DataStore.text(c, "member_id"))).size();
    }

    /**
     * Waits for exactly two rows and checks that both titles are there. It then taps the editor
     * button to enter edit mode, which selecting and deleting need.
     */
    private ZukeCollectionActivity openWithBothGoods() {
        ZukeCollectionActivity collection = Screens.open(ZukeCollectionActivity.class, null);
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        Screens.waitFor("both collected goods", () -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).containsAll(List.of(FIRST, SECOND)));
        Screens.click(collection.findViewById(R.id.btn_editor));
        return collection;
    }

    /**
     * Taps delete, then the sure button of the latest dialog, which must be the confirmation that
     * the delete opened.
     */
    private static void confirmDelete(ZukeCollectionActivity collection) {
        Screens.click(collection.findViewById(R.id.btn_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.btn_sure));
    }

    /**
     * Assumes exactly two rows: it returns child 0 if that row shows the title, and otherwise
     * returns child 1 without checking it.
     */
    private static View rowOf(RecyclerView list, String title) {
        return Screens.texts(list.getChildAt(0)).contains(title) ? list.getChildAt(0) : list.getChildAt(1);
    }

    /** Each goods shows its state and platform in the words the list compares: rented out (its order is open) or free. */
    @Test
    public void eachGoodsShowsItsStateAndUnCollectingRemovesIt() throws Exception {
        ZukeCollectionActivity collection = openWithBothGoods();
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        // FIRST is rented out, so its row shows the rented state, the platform icon and a time
        // after which it can be rented; SECOND is free and hides both the icon and that time.
        View rented = rowOf(list, FIRST);
        assertEquals("出租中", ((TextView) rented.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, rented.findViewById(R.id.iv_system).getVisibility());
        assertTrue(((TextView) rented.findViewById(R.id.tv_money_hour2)).getText().toString().endsWith("以后可租"));
        View free = rowOf(list, SECOND);
        assertEquals("待租", ((TextView) free.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.iv_system).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.tv_money_hour2).getVisibility());
        // Selects whichever goods sits in the first row, since row order is not fixed, and records
        // which goods should stay.
        View row = list.getChildAt(0);
        String removed = Screens.texts(row).contains(FIRST) ? FIRST : SECOND;
        String kept = removed.equals(FIRST) ? SECOND : FIRST;
        Screens.click(row.findViewById(R.id.root_view));
        confirmDelete(collection);

        // The removed row may still be animating out, so wait until it is gone from the list.
        Screens.waitFor("the goods to be removed", () -> collectedByUser1() == 1 && Screens.texts(list).contains(kept)
                && !Screens.texts(list).contains(removed));

        // Reopening loads from the server again, which shows the deletion was stored and not only
        // removed from the screen.
        ZukeCollectionActivity again = Screens.open(ZukeCollectionActivity.class, null);
        RecyclerView reloaded = again.findViewById(R.id.recyclerview);
        Screens.waitFor("the list reloaded", () -> reloaded.getChildCount() == 1);
        assertTrue(Screens.texts(reloaded).contains(kept));
    }

    @Test
    public void removingEverythingLeavesEditModeAndShowsTheEmptyView() throws Exception {
        ZukeCollectionActivity collection = openWithBothGoods();
        // Selects all, then deletes. The empty view shows, the store holds no collections for user
        // 1, and the editor button reads its normal label again, so edit mode was left.
        Screens.click(collection.findViewById(R.id.select_all));
        confirmDelete(collection);

        View empty = collection.findViewById(R.id.rl_empty);
        Screens.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, collectedByUser1());
        assertEquals("编辑", collection.editorButton.getText().toString());
    }

    /** The user's collected goods are gone elsewhere; pulling the list to refresh shows the empty view and the spinner stops. */
    @Test
    public void refreshingToAnEmptyCollectionStopsTheRefreshSpinner() throws Exception {
        ZukeCollectionActivity collection = Screens.open(ZukeCollectionActivity.class, null);
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        Screens.waitFor("both collected goods", () -> list.getChildCount() == 2);
        // Deletes user 1's collections in the store without the screen knowing, so only a refresh
        // can reveal the empty list.
        for (JsonObject c : server.store().select("collections", c -> "1".equals(DataStore.text(c, "member_id")))) {
            server.store().remove("collections", c.get("id").getAsLong());
        }

        SmartRefreshLayout refresh = collection.findViewById(R.id.refreshLayout);
        // Drags the refresh layout down to start a refresh; after the empty answer, the spinner
        // must have stopped.
        Screens.drag(refresh, 100, 700);
        View empty = collection.findViewById(R.id.rl_empty);
        Screens.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertFalse(Screens.refreshing(refresh));
    }
}
