/*
 * Checks the frozen-deposit list screen against a stub API server that is started fresh before
 * each test. The order helper writes rows into the server's orders table. A user then logs in and
 * opens the screen, and the test waits for the list to settle before asserting on the texts it
 * shows. One test expects only the seeded deposit and the status "1" order to be listed. The other
 * expects a user with no frozen deposit to see the empty view while the list stays hidden.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The deposits frozen on the renter's running orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FreezeMoneyListActivityTest {
    /**
     * Assigned anew in setUp for every test; order writes into this server's store, so setUp must
     * have run before order is called.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    /**
     * Inserts an order from buyer 1 to seller 2 with the given status and deposit. The id argument
     * only sets the last seconds digit of create_time, as id % 10: 911 gives 1, the timestamp the
     * first test expects, and 912 gives 2.
     */
    private void order(long id, String status, String deposit) {
        JsonObject order = new JsonObject();
        order.addProperty("buyer_id", 1);
        order.addProperty("seller_id", 2);
        order.addProperty("goods_id", 1);
        order.addProperty("status", status);
        order.addProperty("hours", 1);
        order.addProperty("amount", "3.50");
        order.addProperty("deposit", deposit);
        order.addProperty("create_time", "2024-05-05 12:00:0" + (id % 10));
        server.store().insert("orders", order);
    }

    @Test
    public void listsTheDepositsOfRunningOrdersOnly() throws Exception {
        // The seed already holds 10.00 on the renter's running order 3.
        order(911, "1", "20.00");
        // A status "2" order must not count as running, so its 30.00 deposit has to stay off the
        // list.
        order(912, "2", "30.00");
        Screens.login("13800000001", "abc123");
        FreezeMoneyListActivity frozen = Screens.open(FreezeMoneyListActivity.class, null);
        RecyclerView list = frozen.findViewById(R.id.recyclerView);
        // Two rows means the seeded deposit plus order 911. Waiting on the child count keeps the
        // assertions from running before the list has loaded, and the tall h1600dp qualifier lets
        // every row lay out.
        Screens.waitFor("the deposits", () -> list.getChildCount() == 2);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.containsAll(List.of("10.00", "20.00", "2024-05-05 12:00:01")));
        assertFalse(shown.contains("30.00"));
        // Once rows exist, the empty view must be GONE.
        assertEquals(View.GONE, frozen.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void noFrozenDepositsShowsTheEmptyView() throws Exception {
        // This seeded seller holds no deposit on a running order, so the empty view must appear
        // and the list must be GONE.
        Screens.login("13800000003", "seller99");
        FreezeMoneyListActivity frozen = Screens.open(FreezeMoneyListActivity.class, null);
        View empty = frozen.findViewById(R.id.rl_empty);
        Screens.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, frozen.findViewById(R.id.recyclerView).getVisibility());
    }
}
