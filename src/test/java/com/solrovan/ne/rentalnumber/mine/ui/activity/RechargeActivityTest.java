/*
 * Exercises the recharge screen against a stub server, with a seeded user whose balance is 50.00.
 * open waits for that balance to show, recharges selects that user's rows in recharges, and
 * storedBalance reads the balance back. One test makes an order through each payment way and
 * expects every order to stay at status 0 and the balance to be untouched. The others enter an
 * empty amount, amounts outside the limits, or a lone decimal point, and expect a toast and no new
 * row. One recharge row exists before any test action, so every count starts at 1.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharging the balance: an order is made, and nothing here can pay it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * A fresh stub server for each test, with the user signed in during setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    private List<JsonObject> recharges() {
        // Only rows whose member_id reads as "1" are counted.
        return server.store().select("recharges", r -> "1".equals(DataStore.text(r, "member_id")));
    }

    private String storedBalance() {
        return DataStore.text(server.store().find("users", "id", "1"), "balance");
    }

    private RechargeActivity open() {
        RechargeActivity recharge = Screens.open(RechargeActivity.class, null);
        TextView balance = recharge.findViewById(R.id.tv_balance);
        // The seeded 50.00 showing marks that the screen has loaded.
        Screens.waitFor("the balance", () -> "50.00".equals(balance.getText().toString()));
        return recharge;
    }

    @Test
    public void rechargeMakesAnOrderThatStaysUnpaidAndLeavesTheBalance() throws Exception {
        RechargeActivity recharge = open();
        Screens.click(recharge.findViewById(R.id.tv_money_50));
        // The 50 preset puts its value into the amount field.
        assertEquals("50", ((EditText) recharge.findViewById(R.id.et_input_money)).getText().toString());

        // Alipay is the preselected way to pay.
        Screens.click(recharge.findViewById(R.id.tv_input_confirm));
        // Confirming makes a recharge order first, and the Alipay step then answers with
        // str_pay_error.
        Screens.waitFor("the Alipay answer", () -> recharge.getString(R.string.str_pay_error).equals(ShadowToast.getTextOfLatestToast()));
        // Two rows now: the seeded one, and this order at index 1 with money 50.00 and status 0.
        assertEquals(2, recharges().size());
        assertEquals("50.00", DataStore.text(recharges().get(1), "money"));
        assertEquals("0", DataStore.text(recharges().get(1), "status"));

        Screens.click(recharge.findViewById(R.id.ll_wechat));
        Screens.click(recharge.findViewById(R.id.tv_input_confirm));
        Screens.waitFor("the WeChat answer", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Each confirm makes its own order, so the WeChat attempt adds a third row, also at status
        // 0.
        assertEquals(3, recharges().size());
        assertEquals("0", DataStore.text(recharges().get(2), "status"));

        // Neither attempt paid anything, so the stored balance is still 50.00.
        assertEquals("50.00", storedBalance());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void amountsOutsideFiveToOneHundredThousandAreRefusedBeforeAnOrder() throws Exception {
        RechargeActivity recharge = open();
        EditText money = recharge.findViewById(R.id.et_input_money);
        // Each pair is an input and its expected toast: empty, one cent under 5, and one cent over
        // 100000.
        String[][] refused = {
                {"", recharge.getString(R.string.str_input_money)},
                {"4.99", recharge.getString(R.string.str_input_min_money2)},
                {"100000.01", recharge.getString(R.string.str_input_max_money)},
        };
        for (String[] amount : refused) {
            Screens.type(money, amount[0]);
            Screens.click(recharge.findViewById(R.id.tv_input_confirm));
            // The input is used as the assertion message, so a failure names the amount that broke
            // it.
            assertEquals(amount[0], amount[1], ShadowToast.getTextOfLatestToast());
        }
        // A third decimal is taken off as it is typed.
        Screens.type(money, "10.123");
        assertEquals("10.12", money.getText().toString());
        // Cutting the third decimal also raises a toast.
        assertEquals("最多保留小数点后两位", ShadowToast.getTextOfLatestToast());

        // Still only the seeded row, so none of the refused amounts made an order.
        assertEquals(1, recharges().size());
    }

    /** The user types only a decimal point as the amount and confirms: the app asks for an amount and makes no order. */
    @Test
    public void aLoneDecimalPointAsksForAnAmount() throws Exception {
        RechargeActivity recharge = open();
        // A lone point is not a number and must be treated like an empty amount.
        Screens.type(recharge.findViewById(R.id.et_input_money), ".");
        Screens.click(recharge.findViewById(R.id.tv_input_confirm));

        assertEquals(recharge.getString(R.string.str_input_money), ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        // The count stays at the seeded row alone.
        assertEquals(1, recharges().size());
    }
}
