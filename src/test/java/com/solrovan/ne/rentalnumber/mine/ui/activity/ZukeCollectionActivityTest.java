package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.After;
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

    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private int collectedByUser1() {
        return env.server.store().select("collections", c -> "1".equals(DataStore.text(c, "member_id"))).size();
    }

    private ZukeCollectionActivity openWithBothGoods() {
        ZukeCollectionActivity collection = MineScreens.open(ZukeCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        assertTrue(MineScreens.await(() -> list.getChildCount() == 2));
        assertTrue(MineScreens.texts(list).containsAll(List.of(FIRST, SECOND)));
        MineScreens.click(collection.findViewById(R.id.btn_editor));
        return collection;
    }

    private static void confirmDelete(ZukeCollectionActivity collection) {
        MineScreens.click(collection.findViewById(R.id.btn_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        MineScreens.click(dialog.findViewById(R.id.btn_sure));
    }

    @Test
    public void unCollectingRemovesTheGoodsFromTheList() {
        ZukeCollectionActivity collection = openWithBothGoods();
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        View row = list.getChildAt(0);
        String removed = MineScreens.texts(row).contains(FIRST) ? FIRST : SECOND;
        String kept = removed.equals(FIRST) ? SECOND : FIRST;
        MineScreens.click(row.findViewById(R.id.root_view));
        confirmDelete(collection);

        assertTrue(MineScreens.await(() -> collectedByUser1() == 1 && MineScreens.texts(list).contains(kept)));
        assertFalse(MineScreens.texts(list).contains(removed));

        ZukeCollectionActivity again = MineScreens.open(ZukeCollectionActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.recyclerview);
        assertTrue(MineScreens.await(() -> reloaded.getChildCount() == 1));
        assertTrue(MineScreens.texts(reloaded).contains(kept));
    }

    @Test
    public void removingEverythingLeavesEditModeAndShowsTheEmptyView() {
        ZukeCollectionActivity collection = openWithBothGoods();
        MineScreens.click(collection.findViewById(R.id.select_all));
        confirmDelete(collection);

        View empty = collection.findViewById(R.id.rl_empty);
        assertTrue(MineScreens.await(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(0, collectedByUser1());
        assertEquals("编辑", collection.editorButton.getText().toString());
    }
}
