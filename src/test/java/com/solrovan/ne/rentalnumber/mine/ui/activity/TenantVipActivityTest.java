/*
 * Logs in as user 1 and opens the tenant VIP page. It checks the two plans, the user's name, and
 * the two VIP goods with their deposit tags. It then confirms a purchase and, once the balance
 * prompt shows, reads the store to check that the user is not VIP, the balance reads 50.00, and no
 * VIP order is marked paid.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** The tenant VIP page: its goods, and buying: billing answers unpaid, so the user does not become VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TenantVipActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    @Test
    public void listsTheVipGoodsAndAnUnpaidPurchaseGrantsNothing() throws Exception {
        TenantVipActivity screen = Screens.open(TenantVipActivity.class, null);
        RecyclerView plans = screen.findViewById(R.id.rv_tenants_setmeal);
        // The adapter is null until the plans arrive, so it is checked before the count of two.
        Screens.waitFor("the plans", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2);
        assertEquals("租号玩家", ((TextView) screen.findViewById(R.id.tv_username)).getText().toString());
        // The VIP goods: only the one holding a deposit has no "no deposit" tag.
        RecyclerView goods = screen.findViewById(R.id.rv_day_hot);
        Screens.waitFor("the VIP goods", () -> goods.getChildCount() == 2);
        // The rows can come in either order, so the deposit goods is found by its title and the
        // other goods is the remaining index.
        View deposit = goods.getChildAt(Screens.texts(goods.getChildAt(0)).contains("山河英雄 国服百强 可排位") ? 0 : 1);
        // The goods that holds a deposit hides its tvadmission tag, and the other goods shows it.
        assertEquals(View.GONE, deposit.findViewById(R.id.tvadmission).getVisibility());
        assertEquals(View.VISIBLE, goods.getChildAt(goods.indexOfChild(deposit) == 0 ? 1 : 0).findViewById(R.id.tvadmission).getVisibility());

        Screens.click(screen.findViewById(R.id.bn_buy));
        Screens.click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        // Waiting for the balance prompt means the purchase answer has arrived before the store is
        // read.
        Screens.waitFor("the balance prompt", () -> Screens.dialogShows("您的余额不足，请前往充值"));

        JsonObject user = server.store().find("users", "id", "1");
        // These three reads together show that the unpaid purchase granted nothing: no VIP flag,
        // no change to the balance, and no paid VIP order.
        assertEquals("0", DataStore.text(user, "is_vip"));
        assertEquals("50.00", DataStore.text(user, "balance"));
        assertTrue(server.store().select("vip_orders", o -> "1".equals(DataStore.text(o, "paid"))).isEmpty());
    }
}
