package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharging the balance: an order is made, and nothing here can pay it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private List<JsonObject> recharges() {
        return env.server.store().select("recharges", r -> "1".equals(DataStore.text(r, "member_id")));
    }

    private String storedBalance() {
        return DataStore.text(env.server.store().find("users", "id", "1"), "balance");
    }

    private RechargeActivity open() {
        RechargeActivity recharge = MineScreens.open(RechargeActivity.class);
        TextView balance = recharge.findViewById(R.id.tv_balance);
        assertTrue(MineScreens.await(() -> "50.00".equals(balance.getText().toString())));
        return recharge;
    }

    @Test
    public void rechargeMakesAnOrderThatStaysUnpaidAndLeavesTheBalance() {
        RechargeActivity recharge = open();
        MineScreens.click(recharge.findViewById(R.id.tv_money_50));
        assertEquals("50", ((EditText) recharge.findViewById(R.id.et_input_money)).getText().toString());

        // Alipay is the preselected way to pay.
        MineScreens.click(recharge.findViewById(R.id.tv_input_confirm));
        assertTrue(MineScreens.await(() -> recharge.getString(R.string.str_pay_error).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, recharges().size());
        assertEquals("50.00", DataStore.text(recharges().get(1), "money"));
        assertEquals("0", DataStore.text(recharges().get(1), "status"));

        MineScreens.click(recharge.findViewById(R.id.ll_wechat));
        MineScreens.click(recharge.findViewById(R.id.tv_input_confirm));
        assertTrue(MineScreens.await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, recharges().size());
        assertEquals("0", DataStore.text(recharges().get(2), "status"));

        assertEquals("50.00", storedBalance());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void amountsOutsideFiveToOneHundredThousandAreRefusedBeforeAnOrder() {
        RechargeActivity recharge = open();
        EditText money = recharge.findViewById(R.id.et_input_money);
        String[][] refused = {
                {"", recharge.getString(R.string.str_input_money)},
                {"4.99", recharge.getString(R.string.str_input_min_money2)},
                {"100000.01", recharge.getString(R.string.str_input_max_money)},
        };
        for (String[] amount : refused) {
            MineScreens.type(money, amount[0]);
            MineScreens.click(recharge.findViewById(R.id.tv_input_confirm));
            assertEquals(amount[0], amount[1], ShadowToast.getTextOfLatestToast());
        }
        // A third decimal is taken off as it is typed.
        MineScreens.type(money, "10.123");
        assertEquals("10.12", money.getText().toString());
        assertEquals("最多保留小数点后两位", ShadowToast.getTextOfLatestToast());

        assertEquals(1, recharges().size());
    }
}
