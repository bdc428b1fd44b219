package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** The seller's own goods, on the shelf and off it. */
@RunWith(RobolectricTestRunner.class)
public class UpperAndLowerActivityTest {
    private static final String TAKEN_DOWN = "星海对决 满级账号 全英雄";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    /** Taps the off-shelf action of the row showing title, and confirms it. */
    private static void takeDown(UpperAndLowerActivity screen, String title) {
        RecyclerView list = screen.upperFragment.getView().findViewById(R.id.recyclerView);
        int position = Screens.goodsTitles(screen, true).indexOf(title);
        list.scrollToPosition(position);
        Screens.waitFor("the row of " + title, () -> list.findViewHolderForAdapterPosition(position) != null);
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_drawback));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认下架吗?", confirm.contentText.getText().toString());
        Screens.click(confirm.confirmView);
    }

    @Test
    public void listsTheSellersOwnGoodsAndTakingOneDownMovesItToTheOffShelfTab() throws Exception {
        UpperAndLowerActivity screen = Screens.openGoodsList();
        List<String> onShelf = Screens.goodsTitles(screen, true);
        Collections.sort(onShelf);
        assertEquals(List.of("音乐会员 无损音质", "幻境传说 副本全通", "远征纪元 传奇指挥官", "山河英雄 国服百强 可排位",
                "星海对决 满级账号 全英雄", "星海对决 王者段位 皮肤多").stream().sorted().toList(), onShelf);
        assertTrue(Screens.goodsTitles(screen, false).isEmpty());

        takeDown(screen, TAKEN_DOWN);
        Screens.waitFor("the off-shelf tab to show it", () -> Screens.goodsTitles(screen, false).contains(TAKEN_DOWN));
        assertFalse(Screens.goodsTitles(screen, true).contains(TAKEN_DOWN));
        assertEquals(5, Screens.goodsTitles(screen, true).size());
    }
}
