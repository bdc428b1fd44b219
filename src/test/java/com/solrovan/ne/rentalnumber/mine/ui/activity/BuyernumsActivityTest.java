/*
 * Walks a seller from the mine tab's volume entry into BuyernumsActivity. It picks one of the
 * seller's goods from the drawer list and the first volume pack from a popup, then confirms the
 * purchase. The closing asserts read the store: exactly one props_orders row for goods_id 9 and
 * props_id 4 with paid "0", and a seller balance still at 320.50, next to the balance-shortage
 * prompt on screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** Buying trading volume for one of the seller's goods, from the mine tab: billing answers unpaid, so nothing is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BuyernumsActivityTest {
    @Test
    public void aVolumePackIsOrderedUnpaidAndTheRechargePromptShows() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        click(Screens.sellerPage().findViewById(R.id.ll_zuhao_volume));
        // Screens.nextStarted hands over the intent that the mine tab's click started, so the
        // screen opens with the extras the real navigation gives it.
        BuyernumsActivity buy = Screens.open(BuyernumsActivity.class, Screens.nextStarted());

        RecyclerView goods = buy.findViewById(R.id.right_drawer);
        waitFor("the seller's goods", () -> goods.getChildCount() > 0);
        // The account selector is opened first; the loop then clicks any goods row whose shown
        // text matches, so the row's position in the list does not matter.
        click(buy.findViewById(R.id.np_select_account));
        for (int i = 0; i < goods.getChildCount(); i++) {
            if (Screens.shows(goods.getChildAt(i), "远征纪元 传奇指挥官")) {
                click(goods.getChildAt(i));
            }
        }
        TextView account = buy.findViewById(R.id.np_select_account);
        assertEquals("远征纪元 传奇指挥官", account.getText().toString());

        click(buy.findViewById(R.id.tv_topping));
        // The packs are shown in a popup window, so its content view is fetched from the
        // application shadow and cast to the ListView it holds.
        ListView packs = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the volume packs", () -> packs.getChildCount() > 0);
        // Position 0 and id 0 choose the first pack, whose price then reads 5.00 (元).
        packs.performItemClick(packs.getChildAt(0), 0, 0);
        assertEquals("5.00 (元)", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());

        click(buy.findViewById(R.id.tv_toping_confirm));
        // The confirmation text names the pack and its 5.00 price. Only after this dialog is
        // confirmed does the balance-shortage prompt follow.
        waitFor("the purchase to confirm", () -> Screens.dialogShows("购买上架数量+1（30天）\n需支付5.00元，从余额扣除"));
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        waitFor("the recharge prompt", () -> Screens.dialogShows("您的余额不足，请前往充值"));

        List<JsonObject> orders = server.store().all("props_orders");
        assertEquals(1, orders.size());
        assertEquals("9", DataStore.text(orders.get(0), "goods_id"));
        assertEquals("4", DataStore.text(orders.get(0), "props_id"));
        // paid "0" together with a balance still at 320.50 shows that the order row was created
        // but nothing was deducted.
        assertEquals("0", DataStore.text(orders.get(0), "paid"));
        assertEquals("320.50", DataStore.text(server.store().find("users", "id", "2"), "balance"));
    }
}
