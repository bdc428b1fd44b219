/*
 * Checks the home screen's mine tab for user 1, who is logged in before each test. It covers the
 * name, account and balance on the renter page, the seller page after switching, a balance reload
 * when recharge returns, and the badge for large counts. openMineTab sets the home field, which
 * the recharge test then uses to deliver activity results.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The "mine" tab of the home screen: who is logged in and their balance. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /**
     * Set by openMineTab; it is null until that method runs.
     */
    private HomeActivityActivity home;

    private MyFragment openMineTab() {
        home = Screens.openHome();
        Screens.click(home.findViewById(R.id.ll_mine));
        MyFragment mine = (MyFragment) home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        // Waits for the user's name, so later reads see the loaded info and not the layout's
        // defaults.
        Screens.waitFor("the user's info", () -> "租号玩家".equals(mine.tab1Name.getText().toString()));
        return mine;
    }

    /** Both pages of the tab, the renter's and (after 切换到皓主) the seller's, show in its pager. */
    @Test
    public void mineTabShowsTheLoggedInUsersNameAndBalance() throws Exception {
        MyFragment mine = openMineTab();
        assertTrue(mine.tab1Name.isShown());
        assertEquals("50.00", mine.tab1BalanceText.getText().toString());
        assertEquals("13800000001", mine.tab1Account.getText().toString());
        // Switching moves the pager to page 1, the seller page, which shows the same balance.
        Screens.click(mine.switchHaozhuLayout);
        assertEquals(1, mine.viewPager.getCurrentItem());
        assertTrue(mine.tab2View.isShown());
        assertEquals("50.00", ((TextView) mine.tab2View.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void comingBackFromRechargeReloadsTheBalanceEvenWhenCancelled() throws Exception {
        MyFragment mine = openMineTab();
        // The name came in the one answer that also holds the balance: no older balance is on its way.
        server.store().update("users", 1, Map.of("balance", new JsonPrimitive("80.00")));
        Screens.click(mine.tab1RechargeText);
        ShadowActivity.IntentForResult recharge = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());

        // Delivers a cancelled result; both the renter balance and the seller balance must still
        // reload.
        shadowOf(home).receiveResult(recharge.intent, Activity.RESULT_CANCELED, null);
        Screens.waitFor("the reloaded balance", () -> "80.00".equals(mine.tab1BalanceText.getText().toString()));
        assertEquals("80.00", mine.haozhuBalanceText.getText().toString());
    }

    /** A count past 99 shows as 99+ in a text size that fits the badge. */
    @Test
    public void aCountPast99ShowsAsASmallerNinetyNinePlus() throws Exception {
        // Inserts 100 finished orders (status 2) for buyer 1, one more than 99, so the badge must
        // cap its count.
        for (int i = 0; i < 100; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("buyer_id", "1");
            order.addProperty("status", "2");
            server.store().insert("orders", order);
        }
        MyFragment mine = openMineTab();
        TextView finished = mine.tab1View.findViewById(R.id.tv_zuke_complete_point);
        Screens.waitFor("the finished count", () -> "99+".equals(finished.getText().toString()));
        // getTextSize is in pixels; the check only bounds it below 100.
        assertTrue(finished.getTextSize() < 100);
    }
}
