package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.After;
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
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = SellerSession.startServer();
        SellerSession.signIn("13800000003", "seller99");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    @Test
    public void anUnpaidMembershipGrantsNothing() {
        MaxHaoActivity screen = SellerSession.open(MaxHaoActivity.class, null);
        RecyclerView plans = screen.findViewById(R.id.rv_max_hao);
        SellerSession.waitFor("the first plan", () -> plans.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, plans.getAdapter().getItemCount());

        plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open).performClick();
        assertTrue(SellerSession.dialogShows("确定开通1个月皓购会员吗?"));
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        SellerSession.waitFor("the billing answer", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        JsonObject user = server.store().find("users", "id", "3");
        assertEquals("0", DataStore.text(user, "is_vipmember"));
        assertEquals("18.00", DataStore.text(user, "balance"));
    }
}
