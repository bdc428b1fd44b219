package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.BrowseSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre lists the user's own messages (which marks them read) and a tap opens the page the message is about. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private BrowseSession session;

    @Before
    public void logIn() throws Exception {
        session = BrowseSession.logIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void theUsersMessagesAreListedAndMarkedReadAndATapOpensTheirPage() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.refreshView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals("订单已完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您租用的星海对决账号订单已完成，押金已退回余额。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("1", session.server.store().find("messages", "id", "1").get("is_read").getAsString());
        assertEquals("0", session.server.store().find("messages", "id", "2").get("is_read").getAsString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("stutas", 0));
    }
}
