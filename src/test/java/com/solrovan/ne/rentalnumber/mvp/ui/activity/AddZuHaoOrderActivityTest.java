package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.BrowseSession.texts;
import static com.solrovan.ne.rentalnumber.mvp.ui.activity.BrowseSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;
import unnamed.ConfirmDialog;

/** Renting a goods from its details: the order is paid from the balance, or refused with the way to fix it. */
@RunWith(RobolectricTestRunner.class)
public class AddZuHaoOrderActivityTest {
    private BrowseSession session;

    @Before
    public void logIn() throws Exception {
        session = BrowseSession.logIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        session.stop();
    }

    /** Opens the goods' details, taps rent, and opens the order screen that starts, with its balance shown. */
    private static AddZuHaoOrderActivity orderFromDetails(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("goodId", goodsId).putExtra("type", 1);
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_good_title);
        waitFor(() -> title.getText().length() > 0);
        details.findViewById(R.id.tv_zuhao).performClick();
        Intent order = shadowOf(details).getNextStartedActivity();
        AddZuHaoOrderActivity screen = Robolectric.buildActivity(AddZuHaoOrderActivity.class, order).setup().get();
        waitFor(() -> balance(screen).startsWith("账户余额"));
        return screen;
    }

    private static String balance(AddZuHaoOrderActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString();
    }

    /** Taps confirm on the order screen (a repeated tap counts after a second) and then on the confirmation dialog. */
    private static void confirm(AddZuHaoOrderActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    private void setUser(String field, String value) {
        Map<String, JsonElement> change = new HashMap<>();
        change.put(field, new JsonPrimitive(value));
        session.server.store().update("users", 1, change);
    }

    @Test
    public void anOrderIsPaidFromTheBalanceAndOpensTheOrder() throws Exception {
        AddZuHaoOrderActivity order = orderFromDetails("7");
        assertEquals("账户余额：¥50.00", balance(order));
        assertEquals("3.0元", ((TextView) order.findViewById(R.id.tv_input_money)).getText().toString());

        confirm(order);
        waitFor(order::isFinishing);
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账户余额：¥47.00", balance(orderFromDetails("7")));
    }

    @Test
    public void theHoursAndTheRedPacketChosenDecideTheCharge() throws Exception {
        AddZuHaoOrderActivity order = orderFromDetails("12");
        TextView hours = order.findViewById(R.id.tv_hour);
        TextView total = order.findViewById(R.id.tv_input_money);
        order.findViewById(R.id.iv_good_hour_reduce).performClick();
        assertEquals("最少租用1小时", ShadowToast.getTextOfLatestToast());
        assertEquals("1", hours.getText().toString());
        order.findViewById(R.id.iv_good_hour_add).performClick();
        assertEquals("2", hours.getText().toString());
        assertEquals("14.0元", total.getText().toString());

        order.findViewById(R.id.ll_select_redp).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        UseRedpActivity redPackets = Robolectric.buildActivity(UseRedpActivity.class, pick).setup().get();
        RecyclerView list = redPackets.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        redPackets.findViewById(R.id.btn_editor).performClick();
        shadowOf(order).receiveResult(pick, shadowOf(redPackets).getResultCode(), shadowOf(redPackets).getResultIntent());
        assertEquals("12.0元", total.getText().toString());

        confirm(order);
        waitFor(order::isFinishing);
        assertEquals("账户余额：¥38.00", balance(orderFromDetails("12")));
    }

    @Test
    public void aRefusedOrderOffersTheMissingStepAndChargesNothing() throws Exception {
        setUser("real_name", "");
        AddZuHaoOrderActivity order = orderFromDetails("8");
        confirm(order);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未实名认证，请前往认证"));

        setUser("real_name", "张三");
        setUser("balance", "5.00");
        confirm(order);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog lowBalance = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(lowBalance.getWindow().getDecorView()).contains("您的余额不足，请前往充值"));
        lowBalance.confirmView.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("账户余额：¥5.00", balance(orderFromDetails("8")));
    }
}
