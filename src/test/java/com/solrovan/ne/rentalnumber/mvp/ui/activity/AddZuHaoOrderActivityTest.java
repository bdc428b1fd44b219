package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;
import unnamed.ConfirmDialog;

/** Renting a goods from its details: the order is paid from the balance, or refused with the way to fix it. */
@RunWith(RobolectricTestRunner.class)
public class AddZuHaoOrderActivityTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /** Opens the goods' details, taps rent, and opens the order screen that starts, with its balance shown. */
    private static AddZuHaoOrderActivity orderFromDetails(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("goodId", goodsId).putExtra("type", 1);
        GameDetailsActivity details = open(GameDetailsActivity.class, intent);
        TextView title = details.findViewById(R.id.tv_good_title);
        waitFor("the goods' details", () -> title.getText().length() > 0);
        click(details.findViewById(R.id.tv_zuhao));
        AddZuHaoOrderActivity screen = open(AddZuHaoOrderActivity.class, nextStarted());
        waitFor("the balance", () -> balance(screen).startsWith("账户余额"));
        return screen;
    }

    private static String balance(AddZuHaoOrderActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString();
    }

    /** Taps confirm on the order screen and then on the confirmation dialog. */
    private static void confirm(AddZuHaoOrderActivity screen) {
        click(screen.findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private void setUser(String field, String value) {
        Map<String, JsonElement> change = new HashMap<>();
        change.put(field, new JsonPrimitive(value));
        server.store().update("users", 1, change);
    }

    @Test
    public void anOrderIsPaidFromTheBalanceAndOpensTheOrder() throws Exception {
        AddZuHaoOrderActivity order = orderFromDetails("7");
        assertEquals("账户余额：¥50.00", balance(order));
        assertEquals("3.0元", ((TextView) order.findViewById(R.id.tv_input_money)).getText().toString());

        confirm(order);
        waitFor("the order to be paid", order::isFinishing);
        assertEquals(OrderInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("账户余额：¥47.00", balance(orderFromDetails("7")));
    }

    @Test
    public void theHoursAndTheRedPacketChosenDecideTheCharge() throws Exception {
        AddZuHaoOrderActivity order = orderFromDetails("12");
        TextView hours = order.findViewById(R.id.tv_hour);
        TextView total = order.findViewById(R.id.tv_input_money);
        click(order.findViewById(R.id.iv_good_hour_reduce));
        assertEquals("最少租用1小时", ShadowToast.getTextOfLatestToast());
        assertEquals("1", hours.getText().toString());
        click(order.findViewById(R.id.iv_good_hour_add));
        assertEquals("2", hours.getText().toString());
        assertEquals("14.0元", total.getText().toString());

        click(order.findViewById(R.id.ll_select_redp));
        Intent pick = nextStarted();
        UseRedpActivity redPackets = open(UseRedpActivity.class, pick);
        RecyclerView list = redPackets.findViewById(R.id.recyclerView);
        waitFor("the red packets", () -> list.getChildCount() == 1);
        click(redPackets.findViewById(R.id.btn_editor));
        shadowOf(order).receiveResult(pick, shadowOf(redPackets).getResultCode(), shadowOf(redPackets).getResultIntent());
        assertEquals("12.0元", total.getText().toString());

        confirm(order);
        waitFor("the order to be paid", order::isFinishing);
        assertEquals("账户余额：¥38.00", balance(orderFromDetails("12")));
    }

    @Test
    public void aRefusedOrderOffersTheMissingStepAndChargesNothing() throws Exception {
        setUser("real_name", "");
        AddZuHaoOrderActivity order = orderFromDetails("8");
        confirm(order);
        waitFor("the real-name prompt", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未实名认证，请前往认证"));

        setUser("real_name", "张三");
        setUser("balance", "5.00");
        confirm(order);
        waitFor("the balance prompt", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog lowBalance = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(lowBalance.getWindow().getDecorView()).contains("您的余额不足，请前往充值"));
        click(lowBalance.confirmView);
        assertEquals(RechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("账户余额：¥5.00", balance(orderFromDetails("8")));
    }
}
