/*
 * Drives the seller's goods list screen in Robolectric against a local ApiServer. Each test signs
 * in, opens the list through Screens, acts on rows in the on-shelf or off-shelf fragment, and then
 * checks what the screens and the server's store hold. takeDown is shared by two tests and finds a
 * row by its title among the on-shelf titles, so it relies on that list being in adapter order.
 * The first test switches the logged-in user between buyer and seller partway through, so each
 * call acts for whichever account logged in last before it.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.AddZuHaoOrderActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchDetailsActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** The seller's own goods, on the shelf and off it, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class UpperAndLowerActivityTest {
    /**
     * TAKEN_DOWN is the goods the password test puts off-shelf by setting goods 1 to status 2, so
     * these titles must match the store's seeded goods.
     */
    private static final String TAKEN_DOWN = "星海对决 满级账号 全英雄";
    private static final String DELETED = "幻境传说 副本全通";
    /**
     * Kept so tests can read and change the store behind the screens after the screens have
     * loaded.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        // Runs before each test: it starts the server and signs in as the seller, whose goods the
        // list shows.
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    /** Taps the off-shelf action of the row showing title, and confirms it. */
    private static void takeDown(UpperAndLowerActivity screen, String title) {
        // The on-shelf fragment's view must already exist, so this is called only once the list
        // screen is open.
        RecyclerView list = screen.upperFragment.getView().findViewById(R.id.recyclerView);
        // Used as the adapter position, so goodsTitles must return the on-shelf rows in adapter
        // order.
        int position = Screens.goodsTitles(screen, true).indexOf(title);
        // A row that is off screen has no view holder, so the list scrolls first and the test
        // waits for the holder to be laid out before clicking.
        list.scrollToPosition(position);
        Screens.waitFor("the row of " + title, () -> list.findViewHolderForAdapterPosition(position) != null);
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_drawback));
        // The off-shelf tap opens a confirmation dialog; its text is checked so that a different
        // dialog is not confirmed by mistake.
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认下架吗?", confirm.contentText.getText().toString());
        Screens.click(confirm.confirmView);
    }

    /**
     * A goods the seller deleted (taken down, then deleted from the off-shelf tab's menu) leaves the
     * buyer's home list and search, and an order screen a buyer had open can no longer order it.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aDeletedGoodsLeavesHomeAndSearchAndCannotBeOrdered() throws Exception {
        // The buyer opens goods 7's details and its order screen first, so that screen still holds
        // the goods after the seller deletes it.
        Screens.login("13800000001", "abc123");
        GameDetailsActivity details = Screens.open(GameDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GameDetailsActivity.class).putExtra("goodId", "7").putExtra("type", 1));
        TextView title = details.findViewById(R.id.tv_good_title);
        Screens.waitFor("the goods' details", () -> title.getText().length() > 0);
        Screens.click(details.findViewById(R.id.tv_zuhao));
        AddZuHaoOrderActivity order = Screens.open(AddZuHaoOrderActivity.class, Screens.nextStarted());

        // Switches to the seller while the buyer's order screen stays open.
        Screens.login("13800000002", "seller88");
        UpperAndLowerActivity screen = Screens.openGoodsList();
        takeDown(screen, DELETED);
        Screens.waitFor("the off-shelf tab to show it", () -> Screens.goodsTitles(screen, false).contains(DELETED));
        RecyclerView offShelf = screen.lowerFragment.getView().findViewById(R.id.recyclerView);
        Screens.waitFor("its row", () -> offShelf.getChildCount() > 0);
        // Only the deleted goods is off-shelf here, so the first child is its row; its operation
        // button opens a popup menu, and the item at position 2 is the delete action.
        Screens.click(offShelf.getChildAt(0).findViewById(R.id.tv_operation));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗?", confirm.contentText.getText().toString());
        Screens.click(confirm.confirmView);
        Screens.waitFor("the goods to be deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        Screens.login("13800000001", "abc123");
        // Back as the buyer, the stale order screen submits. The server refuses it, the screen
        // stays open, and user 1's balance is still 50.00, so nothing was charged.
        Screens.click(order.findViewById(R.id.tv_confirm));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Screens.waitFor("the order to be refused", () -> "该账号暂不可租".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        assertEquals("50.00", DataStore.text(server.store().find("users", "id", "1"), "balance"));

        // The search keyword travels in the contentstring extra.
        SearchDetailsActivity search = Screens.open(SearchDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchDetailsActivity.class).putExtra("contentstring", "幻境"));
        // The search lists Android goods first; the deleted one was the game's only one.
        Screens.waitFor("no goods found", () -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertFalse(Screens.texts(search.findViewById(R.id.refreshView)).contains(DELETED));

        // Waits for a goods that is still on sale, so the home list has loaded before the test
        // checks that the deleted one is absent; without this wait an unloaded, empty list would
        // pass.
        RecyclerView home = Screens.openHome().findViewById(R.id.refreshView);
        Screens.waitFor("the goods on sale", () -> Screens.texts(home).contains("星海对决 满级账号 全英雄"));
        assertFalse(Screens.texts(home).contains(DELETED));
    }

    @Test
    public void listsTheSellersOwnGoodsAndTakingOneDownMovesItToTheOffShelfTab() throws Exception {
        // All six of the seller's goods start on the shelf and none off it; both sides of the
        // check are sorted, so row order does not matter.
        UpperAndLowerActivity screen = Screens.openGoodsList();
        List<String> onShelf = Screens.goodsTitles(screen, true);
        Collections.sort(onShelf);
        assertEquals(List.of("音乐会员 无损音质", "幻境传说 副本全通", "远征纪元 传奇指挥官", "山河英雄 国服百强 可排位",
                "星海对决 满级账号 全英雄", "星海对决 王者段位 皮肤多").stream().sorted().toList(), onShelf);
        assertTrue(Screens.goodsTitles(screen, false).isEmpty());

        // Taking one down moves it: the off-shelf tab gains it, and the on-shelf count drops from
        // 6 to 5.
        takeDown(screen, TAKEN_DOWN);
        Screens.waitFor("the off-shelf tab to show it", () -> Screens.goodsTitles(screen, false).contains(TAKEN_DOWN));
        assertFalse(Screens.goodsTitles(screen, true).contains(TAKEN_DOWN));
        assertEquals(5, Screens.goodsTitles(screen, true).size());
    }

    /** The seller types a new password with stray spaces in an off-shelf goods' change-password dialog: it is sent without them and the goods is back on sale. */
    @Test
    public void aNewPasswordTypedWithSpacesIsSentTrimmed() throws Exception {
        // Goods 1 (TAKEN_DOWN) is put off-shelf in the store before the screen opens, so the list
        // loads it into the off-shelf tab.
        server.store().update("goods", 1, Map.of("status", new JsonPrimitive("2")));
        // The stand-in trims every parameter it reads, so this path keeps what the app sent as it came.
        Map<String, String> sent = new HashMap<>();
        // Replaces this route for the test: it records every parameter the app sent and answers
        // with success.
        server.route("goods/editGoodsPassword", request -> {
            sent.putAll(request.params);
            return ApiServer.Reply.ok("修改成功", null);
        });
        UpperAndLowerActivity screen = Screens.openGoodsList();
        Screens.waitFor("the off-shelf tab to show it", () -> Screens.goodsTitles(screen, false).contains(TAKEN_DOWN));
        RecyclerView offShelf = screen.lowerFragment.getView().findViewById(R.id.recyclerView);
        Screens.waitFor("its row", () -> offShelf.getChildCount() > 0);
        // The row's change-password control opens a dialog fragment tagged update_password.
        Screens.click(offShelf.getChildAt(0).findViewById(R.id.ll_updete_passowrd));
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("update_password").getView();
        // Both fields get stray spaces, the first on both sides and the second only at the end;
        // each must arrive as newpass8.
        Screens.type((EditText) dialog.findViewById(R.id.et_username), " newpass8 ");
        Screens.type((EditText) dialog.findViewById(R.id.et_password), "newpass8 ");
        Screens.click(dialog.findViewById(R.id.bn_upper));

        // A successful change puts the goods back on sale, and the recorded params show both
        // passwords trimmed.
        Screens.waitFor("the goods back on the shelf", () -> Screens.goodsTitles(screen, true).contains(TAKEN_DOWN));
        assertEquals("newpass8", sent.get("confirm_password"));
        assertEquals("newpass8", sent.get("login_password"));
    }
}
