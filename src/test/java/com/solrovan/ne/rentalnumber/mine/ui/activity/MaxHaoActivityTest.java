/*
 * Checks the membership purchase screen on a stub server, with a seeded user signed in before the
 * test. The test waits for the plan list, taps open on the first plan, confirms the dialog, and
 * waits for the billing toast. It then asserts that the screen stays open and that the stored user
 * keeps is_vipmember "0" and balance 18.00.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** Opening the buyer membership: billing answers unpaid, so no membership is granted. */
@RunWith(RobolectricTestRunner.class)
public class MaxHaoActivityTest {
    /**
     * A fresh stub server for each test, read back to check the user row.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000003", "seller99");
    }

    @Test
    public void anUnpaidMembershipGrantsNothing() throws Exception {
        MaxHaoActivity screen = Screens.open(MaxHaoActivity.class, null);
        RecyclerView plans = screen.findViewById(R.id.rv_max_hao);
        // The view holder exists only once position 0 has been bound, which marks that the plans
        // have loaded.
        Screens.waitFor("the first plan", () -> plans.findViewHolderForAdapterPosition(0) != null);
        // The server is expected to offer three plans.
        assertEquals(3, plans.getAdapter().getItemCount());

        Screens.click(plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open));
        assertTrue(Screens.dialogShows("确定开通1个月皓购会员吗?"));
        // CommonDialog exposes its confirm view as a field, which is clicked here.
        Screens.click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        Screens.waitFor("the billing answer", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        JsonObject user = server.store().find("users", "id", "3");
        assertEquals("0", DataStore.text(user, "is_vipmember"));
        // The balance is still 18.00, so the refused billing took nothing.
        assertEquals("18.00", DataStore.text(user, "balance"));
    }
}
