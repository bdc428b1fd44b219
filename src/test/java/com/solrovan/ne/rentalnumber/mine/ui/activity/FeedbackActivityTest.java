/*
 * Sends feedback as the user logged in by signIn and checks the feedbacks table. Typed text leads
 * to one row with that content and member_id "1" and a finished screen. Empty text gives the
 * str_feed_back_empty toast, keeps the screen open and adds no row.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sending feedback from the settings. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    @Test
    public void theFeedbackReachesTheServerAndTheScreenCloses() throws Exception {
        FeedbackActivity screen = Screens.open(FeedbackActivity.class, null);
        Screens.type(screen.findViewById(R.id.et_content), "订单页面加载太慢了");
        Screens.click(screen.findViewById(R.id.tv_input));
        // The screen finishes only after the request has been sent, so the store is read after
        // this wait.
        Screens.waitFor("the screen to close", screen::isFinishing);

        List<JsonObject> sent = server.store().all("feedbacks");
        assertEquals(1, sent.size());
        assertEquals("订单页面加载太慢了", sent.get(0).get("content").getAsString());
        // The row carries the sender's member id, "1" for the account that signIn uses, read back
        // as a string.
        assertEquals("1", sent.get(0).get("member_id").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        FeedbackActivity screen = Screens.open(FeedbackActivity.class, null);
        // Nothing is typed here, so the empty check on the screen refuses the submit before any
        // row is stored.
        Screens.click(screen.findViewById(R.id.tv_input));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_feed_back_empty),
                ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.store().all("feedbacks").isEmpty());
    }
}
