/*
 * Drives the blacklist round trip for the seller logged in by setUp. blockBuyerOfOrder3 confirms a
 * block on LaHeiBuyerActivity; the test then opens BlackListHomeActivity, deletes the only row
 * through its confirmation dialog and checks both the screen and the store. blockedBySeller counts
 * store rows whose member_id is "2", which ties the count to this seller rather than to the whole
 * table. The h1600dp qualifier gives a tall screen, so more RecyclerView rows are laid out as
 * children that getChildCount and getChildAt can reach.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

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
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    private int blockedBySeller() {
        // DataStore.text reads member_id as text, so it is compared with the string "2". Blocks
        // made by other members are filtered out and never change the count.
        return server.store().select("blacklist", b -> "2".equals(DataStore.text(b, "member_id"))).size();
    }

    private static LaHeiBuyerActivity blockBuyerOfOrder3() {
        // The order id and the buyer id both travel as string extras, "3" and "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaHeiBuyerActivity.class)
                .putExtra("orderId", "3").putExtra("buyer_id", "1");
        LaHeiBuyerActivity block = Screens.open(LaHeiBuyerActivity.class, intent);
        Screens.click(block.findViewById(R.id.tv_lahei_confirm));
        return block;
    }

    @Test
    public void aBlacklistedBuyerIsListedAndRemovingTakesHimOut() throws Exception {
        LaHeiBuyerActivity block = blockBuyerOfOrder3();
        // The block screen finishing is the signal that the request has gone through, so only
        // after it is the store read.
        Screens.waitFor("the block", block::isFinishing);
        assertEquals(1, blockedBySeller());

        BlackListHomeActivity home = Screens.open(BlackListHomeActivity.class, null);
        RecyclerView list = home.findViewById(R.id.black_list_one_recyclerview);
        TextView size = home.findViewById(R.id.black_list_size_tv);
        // Both the row count and the size label must settle, since they can update at different
        // moments after the load.
        Screens.waitFor("the blacklist", () -> list.getChildCount() == 1 && "1".equals(size.getText().toString()));
        assertTrue(Screens.texts(list).contains("租号玩家"));

        Screens.click(list.getChildAt(0).findViewById(R.id.black_list_item_delet));
        Screens.click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        // The wait needs both the store and the list to be empty, so the size label and toast are
        // read only after the removal has fully landed.
        Screens.waitFor("the removal", () -> blockedBySeller() == 0 && list.getChildCount() == 0);
        assertEquals("0", size.getText().toString());
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }
}
