package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.After;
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
        server = SellerSession.startServer();
        SellerSession.signIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        SellerSession.closeScreens();
        server.stop();
    }

    @Test
    public void theFeedbackReachesTheServerAndTheScreenCloses() {
        FeedbackActivity screen = SellerSession.open(FeedbackActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_content)).setText("订单页面加载太慢了");
        screen.findViewById(R.id.tv_input).performClick();
        SellerSession.waitFor("the screen to close", screen::isFinishing);

        List<JsonObject> sent = server.store().all("feedbacks");
        assertEquals(1, sent.size());
        assertEquals("订单页面加载太慢了", sent.get(0).get("content").getAsString());
        assertEquals("1", sent.get(0).get("member_id").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity screen = SellerSession.open(FeedbackActivity.class, null);
        screen.findViewById(R.id.tv_input).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_feed_back_empty),
                ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.store().all("feedbacks").isEmpty());
    }
}
