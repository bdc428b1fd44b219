package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The "mine" tab of the home screen: who is logged in and their balance. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private HomeActivityActivity home;

    private MyFragment openMineTab() {
        home = MineScreens.open(HomeActivityActivity.class);
        MineScreens.click(home.findViewById(R.id.ll_mine));
        MyFragment mine = (MyFragment) home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        assertTrue(MineScreens.await(() -> "租号玩家".equals(mine.tab1Name.getText().toString())));
        return mine;
    }

    @Test
    public void mineTabShowsTheLoggedInUsersNameAndBalance() {
        MyFragment mine = openMineTab();
        assertEquals("50.00", mine.tab1BalanceText.getText().toString());
        assertEquals("13800000001", mine.tab1Account.getText().toString());
        assertEquals("50.00", ((TextView) mine.tab2View.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void comingBackFromRechargeReloadsTheBalanceEvenWhenCancelled() {
        MyFragment mine = openMineTab();
        env.server.store().update("users", 1, Map.of("balance", new JsonPrimitive("80.00")));
        MineScreens.click(mine.tab1RechargeText);
        ShadowActivity.IntentForResult recharge = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());

        shadowOf(home).receiveResult(recharge.intent, Activity.RESULT_CANCELED, null);
        assertTrue(MineScreens.await(() -> "80.00".equals(mine.tab1BalanceText.getText().toString())));
        assertEquals("80.00", mine.haozhuBalanceText.getText().toString());
    }
}
