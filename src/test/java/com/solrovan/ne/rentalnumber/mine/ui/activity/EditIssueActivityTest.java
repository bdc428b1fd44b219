/*
 * Edits the seller's goods 1 through the two-step EditIssueActivity, started with the same extras
 * the seller's goods list passes. openGoods1 logs in and waits until step one's title field holds
 * the stored title, so typing never races the load. Step one takes the title, explanation and
 * password confirmation, tv_next moves to step two, and tv_issue saves; the screen finishing marks
 * the save. The first test follows the edit into the store, the result intent and the renters'
 * home list. The second checks that is_discount survives a save made without typing anything on
 * step two.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a listed goods, opened with the intent the seller's goods list gives it: the new title and rent are stored and shown to renters. */
@RunWith(RobolectricTestRunner.class)
public class EditIssueActivityTest {
    /** The seller's goods 1 open for editing, once its stored fields came. */
    private static EditIssueActivity openGoods1() throws Exception {
        // The caller must start the server before this login; both tests do that first.
        Screens.login("13800000002", "seller88");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditIssueActivity.class)
                .putExtra("type", "1").putExtra("goodId", 1).putExtra("gameId", 1).putExtra("gameName", "星海对决");
        EditIssueActivity screen = Screens.open(EditIssueActivity.class, intent);
        // The fields live in the step fragments' views, not directly in the activity, so they are
        // found through stepOneFragment.
        EditText title = screen.stepOneFragment.getView().findViewById(R.id.tv_title);
        waitFor("the goods' fields", () -> "星海对决 满级账号 全英雄".equals(title.getText().toString()));
        return screen;
    }

    @Test
    public void anEditedListingIsStoredHandedBackAndShownOnHomeAgain() throws Exception {
        ApiServer server = Screens.startServer();
        EditIssueActivity screen = openGoods1();
        View one = screen.stepOneFragment.getView();
        EditText title = one.findViewById(R.id.tv_title);

        type(title, "星海对决 满级账号 全英雄 降价");
        type(one.findViewById(R.id.tv_explain), "账号安全，可放心租用");
        type(one.findViewById(R.id.tv_pwd_sure), "pw001");
        click(one.findViewById(R.id.tv_next));
        View two = screen.stepTwoFragment.getView();
        type(two.findViewById(R.id.et_rent), "4.50");
        click(two.findViewById(R.id.tv_issue));
        waitFor("the edit to be saved", screen::isFinishing);
        // The caller gets RESULT_OK and the new title in the title extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("星海对决 满级账号 全英雄 降价", shadowOf(screen).getResultIntent().getStringExtra("title"));
        // The store holds the new title too, so the change reached the server and not only the
        // result intent.
        assertEquals("星海对决 满级账号 全英雄 降价", DataStore.text(server.store().find("goods", "id", "1"), "title"));

        // Renters see the edited goods on home, with its new title and rent.
        RecyclerView home = Screens.openHome().findViewById(R.id.refreshView);
        // A one-element array lets the lambda hand the found row out, since a captured local
        // variable must be effectively final.
        View[] row = new View[1];
        waitFor("the edited goods on home", () -> {
            for (int i = 0; i < home.getChildCount(); i++) {
                // Rows are matched by the edited title; if several rows show it, the last one
                // wins.
                if (Screens.shows(home.getChildAt(i), "星海对决 满级账号 全英雄 降价")) {
                    row[0] = home.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // The rent typed as 4.50 shows on the home row as ¥4.50.
        assertEquals("¥4.50", ((TextView) row[0].findViewById(R.id.Tvprice)).getText().toString());
    }

    /** A listing that takes part in the discount still does once it is saved again. */
    @Test
    public void aDiscountedListingKeepsItsDiscountWhenSaved() throws Exception {
        ApiServer server = Screens.startServer();
        // is_discount is set to 1 on goods 1 before the screen loads it, so the edit starts from a
        // discounted listing.
        server.store().update("goods", 1, Map.of("is_discount", new JsonPrimitive(1)));
        EditIssueActivity screen = openGoods1();
        View one = screen.stepOneFragment.getView();
        type(one.findViewById(R.id.tv_explain), "账号安全，可放心租用");
        type(one.findViewById(R.id.tv_pwd_sure), "pw001");
        click(one.findViewById(R.id.tv_next));
        // The listing is issued without touching step two, so is_discount can only stay 1 if the
        // screen carries the loaded value through the save.
        click(screen.stepTwoFragment.getView().findViewById(R.id.tv_issue));
        waitFor("the edit to be saved", screen::isFinishing);
        assertEquals("1", DataStore.text(server.store().find("goods", "id", "1"), "is_discount"));
    }
}
