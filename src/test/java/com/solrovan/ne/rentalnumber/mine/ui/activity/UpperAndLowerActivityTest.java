package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** The seller's own goods, on the shelf and off it. */
@RunWith(RobolectricTestRunner.class)
public class UpperAndLowerActivityTest {
    private static final String TAKEN_DOWN = "星海对决 满级账号 全英雄";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        SellerSession.signIn("13800000002", "seller88");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    /** Taps the off-shelf action of the row showing title, and confirms it. */
    private static void takeDown(UpperAndLowerActivity screen, String title) {
        RecyclerView list = screen.upperFragment.getView().findViewById(R.id.recyclerView);
        int position = SellerSession.goodsTitles(screen, true).indexOf(title);
        list.scrollToPosition(position);
        SellerSession.waitFor("the row of " + title, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_drawback).performClick();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认下架吗?", confirm.contentText.getText().toString());
        confirm.confirmView.performClick();
    }

    @Test
    public void listsTheSellersOwnGoodsAndTakingOneDownMovesItToTheOffShelfTab() {
        UpperAndLowerActivity screen = SellerSession.openGoodsList();
        List<String> onShelf = SellerSession.goodsTitles(screen, true);
        Collections.sort(onShelf);
        assertEquals(List.of("音乐会员 无损音质", "幻境传说 副本全通", "远征纪元 传奇指挥官", "山河英雄 国服百强 可排位",
                "星海对决 满级账号 全英雄", "星海对决 王者段位 皮肤多").stream().sorted().toList(), onShelf);
        assertTrue(SellerSession.goodsTitles(screen, false).isEmpty());

        takeDown(screen, TAKEN_DOWN);
        SellerSession.waitFor("the off-shelf tab to show it", () -> SellerSession.goodsTitles(screen, false).contains(TAKEN_DOWN));
        assertFalse(SellerSession.goodsTitles(screen, true).contains(TAKEN_DOWN));
        assertEquals(5, SellerSession.goodsTitles(screen, true).size());
    }

    @Test
    public void aRefusedTakeDownLeavesTheRowWhereItWas() {
        UpperAndLowerActivity screen = SellerSession.openGoodsList();
        // Taken down meanwhile elsewhere, so the server refuses it now.
        server.store().update("goods", 1, Collections.singletonMap("status", new JsonPrimitive(2)));

        takeDown(screen, TAKEN_DOWN);
        SellerSession.waitFor("the refusal", () -> "该商品不能下架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SellerSession.goodsTitles(screen, true).contains(TAKEN_DOWN));
        assertTrue(SellerSession.goodsTitles(screen, false).isEmpty());
    }
}
