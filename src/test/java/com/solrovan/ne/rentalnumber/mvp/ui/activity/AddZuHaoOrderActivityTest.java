/*
 * Drives the renting flow for user 1, who starts with a balance of 50.00: open a goods' details,
 * tap rent and pay on the order screen, or renew a running order from its order screen. The
 * helpers open screens and wait for their data, tap through the two-step confirm, and change user
 * 1's record in the store. The tests then follow the money into the money log, the frozen
 * deposits, the renting list and the renewal list. A refused order must leave the screen open and
 * the balance unchanged.
 */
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
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FreezeMoneyListActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;
import unnamed.ConfirmDialog;

/** Renting a goods from its details, or renewing an order: paid from the balance, or refused with the way to fix it. */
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
        // Opens the details with the goods id and type 1 and waits for the title, so the rent tap
        // acts on loaded data. It then opens the activity the tap started and waits until its
        // balance line appears.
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

    private static String redPackets(AddZuHaoOrderActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_select_redp)).getText().toString();
    }

    /** Taps confirm on the order screen and then on the confirmation dialog. */
    private static void confirm(AddZuHaoOrderActivity screen) {
        click(screen.findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /**
     * Sets one field of user 1's record in the store; the app sees the change only on its next
     * request.
     */
    private void setUser(String field, String value) {
        Map<String, JsonElement> change = new HashMap<>();
        change.put(field, new JsonPrimitive(value));
        server.store().update("users", 1, change);
    }

    /** The order screen of the buyer's order, loaded. */
    private static OrderInfoActivity openOrder(int orderId) {
        // orderType 1 opens the buyer's side of the order; the helper waits for the header state,
        // so the order has loaded before it returns.
        OrderInfoActivity order = open(OrderInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderInfoActivity.class).putExtra("orderId", orderId).putExtra("orderType", 1));
        TextView state = order.findViewById(R.id.tv_order_header_state);
        waitFor("the order", () -> state.getText().length() > 0);
        return order;
    }

    /** The texts of the money log (资金明细) once its lines came. */
    private static List<String> moneyLog() {
        // Opens a new money log screen on each call, so the log reflects the store at that moment.
        RecyclerView lines = open(BalanceDetailActivity.class, null).findViewById(R.id.detail_recyclerView);
        waitFor("the money log", () -> lines.getChildCount() > 0);
        return texts(lines);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void anOrderIsPaidFromTheBalanceAndShowsInTheMoneyLogTheDepositsAndTheRentingList() throws Exception {
        // Goods 3 costs 24.0 for the default hours, so paying moves the balance from 50.00 to
        // 26.00. A fresh order screen shows the new balance, and the money log gains a -24.00
        // line.
        AddZuHaoOrderActivity order = orderFromDetails("3");
        assertEquals("账户余额：¥50.00", balance(order));
        assertEquals("24.0元", ((TextView) order.findViewById(R.id.tv_input_money)).getText().toString());

        confirm(order);
        waitFor("the order to be paid", order::isFinishing);
        assertEquals(OrderInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("账户余额：¥26.00", balance(orderFromDetails("3")));
        assertTrue(moneyLog().containsAll(List.of("租号支付", "-24.00")));

        // A 20.00 deposit is frozen.
        RecyclerView deposits = open(FreezeMoneyListActivity.class, null).findViewById(R.id.recyclerView);
        waitFor("the frozen deposits", () -> texts(deposits).contains("20.00"));

        // The stutas extra of 1 opens the orders screen; page 0 of its pager lists the running
        // orders, where the new order shows by its number.
        AccountManagerActivity orders = open(AccountManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class).putExtra("stutas", 1));
        RecyclerView renting = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor("the renting orders", () -> texts(renting).contains("订单编号: D00000004"));
        View row = renting.getChildAt(0);
        assertTrue(texts(row).contains("山河英雄 国服百强 可排位"));
        // A one-hour rental shows either the full hour or 59 minutes left, depending on whether a
        // minute passed before the list was drawn.
        String remaining = ((TextView) row.findViewById(R.id.tv_create_time)).getText().toString();
        assertTrue(remaining, remaining.equals("剩余01时00分") || remaining.equals("剩余59分"));
    }

    /** Renewing a running order from its screen; once it has ended, its renewal list shows the renewal. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aRenewalIsPaidFromTheBalanceAndListedWithTheOrder() throws Exception {
        // Order 3's screen starts the renewal for a result; the test opens that started intent as
        // the renewal screen.
        OrderInfoActivity order = openOrder(3);
        click(order.findViewById(R.id.tv_go_comment));
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        AddZuHaoOrderActivity renewal = open(AddZuHaoOrderActivity.class, asked.intent);
        waitFor("the balance", () -> balance(renewal).startsWith("账户余额"));
        // The renewal costs 2.8; paying finishes the screen with RESULT_REFRESH and logs -2.80.
        assertEquals("2.8元", ((TextView) renewal.findViewById(R.id.tv_input_money)).getText().toString());
        confirm(renewal);
        waitFor("the renewal to be paid", renewal::isFinishing);
        assertEquals(AddZuHaoOrderActivity.RESULT_REFRESH, shadowOf(renewal).getResultCode());
        assertTrue(moneyLog().containsAll(List.of("续租支付", "-2.80")));

        // The rental's time runs out (the server ends it; the app has no way to): its screen lists its renewals.
        server.store().update("orders", 3, Map.of("status", new JsonPrimitive("2")));
        // Reopened after the store ends the order. The renewal list dialog appears under the tag
        // recyclerview_dialog, and its one row shows 1 and 2.80.
        OrderInfoActivity ended = openOrder(3);
        click(ended.findViewById(R.id.tv_renewallist));
        waitFor("the renewal list", () -> ended.getSupportFragmentManager().findFragmentByTag("recyclerview_dialog") != null);
        View list = ((DialogFragment) ended.getSupportFragmentManager().findFragmentByTag("recyclerview_dialog")).getView();
        RecyclerView rows = list.findViewById(R.id.dialog_recyclerview_rv);
        waitFor("the renewal's row", () -> rows.getChildCount() == 1);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(List.of("1", "2.80")));
    }

    @Test
    public void theHoursAndTheRedPacketChosenDecideTheCharge() throws Exception {
        // Goods 12 with the usable red packets loaded. The hours cannot go below 1, and 2 hours
        // total 14.0.
        AddZuHaoOrderActivity order = orderFromDetails("12");
        waitFor("the usable red packets", () -> "选择红包".equals(redPackets(order)));
        TextView hours = order.findViewById(R.id.tv_hour);
        TextView total = order.findViewById(R.id.tv_input_money);
        click(order.findViewById(R.id.iv_good_hour_reduce));
        assertEquals("最少租用1小时", ShadowToast.getTextOfLatestToast());
        assertEquals("1", hours.getText().toString());
        click(order.findViewById(R.id.iv_good_hour_add));
        assertEquals("2", hours.getText().toString());
        assertEquals("14.0元", total.getText().toString());

        // Robolectric does not pass a result back to the caller, so the picker's result code and
        // intent are handed to the order screen by hand. The 2.00 packet lowers 14.0 to 12.0.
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
        // The paid order records the 2.00 packet, and the balance drops by 12.00, from 50.00 to
        // 38.00.
        OrderInfoActivity paid = open(OrderInfoActivity.class, nextStarted());
        TextView redPacket = paid.findViewById(R.id.tv_redp_money);
        waitFor("the order's red packet", () -> "2.00".equals(redPacket.getText().toString()));
        AddZuHaoOrderActivity next = orderFromDetails("12");
        assertEquals("账户余额：¥38.00", balance(next));
        // The packet is used; the other unused one needs a rent of 20.
        waitFor("no usable red packet", () -> "暂无可用红包".equals(redPackets(next)));
    }

    @Test
    public void aRefusedOrderOffersTheMissingStepAndChargesNothing() throws Exception {
        // With an empty real name, the order is refused first, with the real-name dialog.
        setUser("real_name", "");
        AddZuHaoOrderActivity order = orderFromDetails("8");
        confirm(order);
        waitFor("the real-name prompt", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未实名认证，请前往认证"));

        // With a name set but only 5.00 in the balance, too little for the charge, the low-balance
        // dialog offers recharge.
        setUser("real_name", "张三");
        setUser("balance", "5.00");
        confirm(order);
        waitFor("the balance prompt", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog lowBalance = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(lowBalance.getWindow().getDecorView()).contains("您的余额不足，请前往充值"));
        // Its confirm starts recharge. The order screen stays open, nothing else starts, and a
        // fresh order screen still shows 5.00, so nothing was charged.
        click(lowBalance.confirmView);
        assertEquals(RechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("账户余额：¥5.00", balance(orderFromDetails("8")));
    }
}
