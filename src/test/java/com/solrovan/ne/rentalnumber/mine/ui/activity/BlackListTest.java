package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** A seller blacklists the buyer of an order (LaHeiBuyerActivity) and takes him off again (BlackListHomeActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BlackListTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000002", "seller88");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private int blockedBySeller() {
        return env.server.store().select("blacklist", b -> "2".equals(DataStore.text(b, "member_id"))).size();
    }

    private LaHeiBuyerActivity blockBuyerOfOrder3() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaHeiBuyerActivity.class)
                .putExtra("orderId", "3").putExtra("buyer_id", "1");
        LaHeiBuyerActivity block = MineScreens.open(LaHeiBuyerActivity.class, intent);
        MineScreens.click(block.findViewById(R.id.tv_lahei_confirm));
        return block;
    }

    @Test
    public void aBlacklistedBuyerIsListedAndRemovingTakesHimOut() {
        LaHeiBuyerActivity block = blockBuyerOfOrder3();
        assertTrue(MineScreens.await(block::isFinishing));
        assertEquals(1, blockedBySeller());

        BlackListHomeActivity home = MineScreens.open(BlackListHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.black_list_one_recyclerview);
        TextView size = home.findViewById(R.id.black_list_size_tv);
        assertTrue(MineScreens.await(() -> list.getChildCount() == 1 && "1".equals(size.getText().toString())));
        assertTrue(MineScreens.texts(list).contains("租号玩家"));

        MineScreens.click(list.getChildAt(0).findViewById(R.id.black_list_item_delet));
        MineScreens.click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        assertTrue(MineScreens.await(() -> blockedBySeller() == 0 && list.getChildCount() == 0));
        assertEquals("0", size.getText().toString());
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockingTheSameBuyerAgainIsRefusedAndTheScreenStays() {
        assertTrue(MineScreens.await(blockBuyerOfOrder3()::isFinishing));
        LaHeiBuyerActivity again = blockBuyerOfOrder3();
        assertTrue(MineScreens.await(() -> "该买家已在黑名单中".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        assertEquals(1, blockedBySeller());
    }
}
