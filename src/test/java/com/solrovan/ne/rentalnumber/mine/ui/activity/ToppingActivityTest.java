/*
 * Drives the topping purchase for the seller's goods. buyFirstProp opens the screen for one goods
 * id, waits for its title, picks the first prop from the popup list, and confirms the purchase.
 * One test buys for goods 2 and, after the balance prompt, checks that the goods is not topped, no
 * props order is paid, the seller's balance reads 320.50, and the purchase records list the order
 * as unpaid. The other test buys for goods 1, which is already topped, so it answers the extend
 * question with cancel and checks that no props order exists at all.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** Buying a topping for one of the seller's goods: billing answers unpaid, so nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class ToppingActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    /**
     * Searches the view tree depth first and returns the first ListView found, or null when there
     * is none. It reaches the props list inside the popup's content view without knowing that
     * list's id.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The topping screen for one goods, with the first topping prop chosen and the purchase confirmed. */
    private static ToppingActivity buyFirstProp(int goodsId, String title) {
        // The extra key is "goodId", as passed here, and the goods id goes in as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToppingActivity.class).putExtra("goodId", goodsId);
        ToppingActivity screen = Screens.open(ToppingActivity.class, intent);
        TextView account = screen.findViewById(R.id.np_select_account);
        // The account field is empty until the goods arrives, so non-empty text means it has
        // loaded.
        Screens.waitFor("the goods and props", () -> account.getText().length() > 0);
        assertEquals(title, account.getText().toString());

        Screens.click(screen.findViewById(R.id.tv_topping));
        // The props list lives in a popup window, taken from Robolectric's record of the latest
        // one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView props = listIn(popup.getContentView());
        Screens.waitFor("the props list", () -> props.getChildCount() > 0);
        // Clicking the first child at position 0 picks the first prop, and its label then shows in
        // tv_topping.
        props.performItemClick(props.getChildAt(0), 0, 0);
        assertEquals("首页置顶1天", ((TextView) screen.findViewById(R.id.tv_topping)).getText().toString());

        Screens.click(screen.findViewById(R.id.tv_toping_confirm));
        // Only the confirm is clicked here, and each caller waits for what follows, because the
        // answer differs by goods.
        Screens.click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        return screen;
    }

    /** The purchase records (购买记录) then list the order as unpaid. */
    @Test
    public void anUnpaidToppingGrantsNothing() throws Exception {
        ToppingActivity screen = buyFirstProp(2, "星海对决 王者段位 皮肤多");
        // For goods 2, the confirm leads straight to the balance prompt, with no extend question
        // first.
        Screens.waitFor("the balance prompt", () -> Screens.dialogShows("您的余额不足，请前往充值"));

        JsonObject goods = server.store().find("goods", "id", "2");
        assertEquals("0", DataStore.text(goods, "is_top"));
        assertTrue(server.store().select("props_orders", o -> "1".equals(DataStore.text(o, "paid"))).isEmpty());
        // User 2's balance reads 320.50, so the purchase charged nothing.
        assertEquals("320.50", DataStore.text(server.store().find("users", "id", "2"), "balance"));

        // The prompt is cancelled so that the record button behind it can be clicked.
        ShadowDialog.getLatestDialog().cancel();
        Screens.click(screen.findViewById(R.id.tv_buy_record));
        ToppingRecordActivity records = Screens.open(ToppingRecordActivity.class, Screens.nextStarted());
        View list = records.findViewById(R.id.recyclerView);
        // The record list loads on its own, so the wait covers both the goods title and the unpaid
        // label.
        Screens.waitFor("the unpaid order", () -> Screens.shows(list, "星海对决 王者段位 皮肤多") && Screens.shows(list, "未支付"));
    }

    @Test
    public void aGoodsToppedAlreadyAsksBeforeBuyingMoreAndCancellingBuysNothing() throws Exception {
        buyFirstProp(1, "星海对决 满级账号 全英雄");
        // Goods 1 is already topped, so the screen first asks whether to extend the topping.
        Screens.waitFor("the question", () -> Screens.dialogShows("该账号正在置顶中，继续购买将顺延置顶时间，是否继续?"));
        Screens.click(((CommonDialog) ShadowDialog.getLatestDialog()).cancelView);
        // The test waits for the dialog to close after cancel, so the store check below sees the
        // state after the refusal.
        Screens.waitFor("the question to close", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Cancelling leaves props_orders empty, not merely free of paid orders, so no order was
        // created at all.
        assertTrue(server.store().all("props_orders").isEmpty());
    }
}
