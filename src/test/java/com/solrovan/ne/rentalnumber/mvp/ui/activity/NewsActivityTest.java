/*
 * Logs in as one user, opens the message centre and checks that exactly one message is listed. It
 * also checks that listing it set its is_read flag in the stub store while another message stayed
 * unread. Finally, tapping the row must start the account manager with a status extra.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre lists the user's own messages (which marks them read) and a tap opens the page the message is about. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    @Test
    public void theUsersMessagesAreListedAndMarkedReadAndATapOpensTheirPage() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        NewsActivity news = open(NewsActivity.class, null);
        RecyclerView list = news.findViewById(R.id.refreshView);
        waitFor("the messages", () -> list.getChildCount() > 0);
        // A count of one, taken after the wait, checks that the list holds only the user's own
        // message and not every message in the store.
        assertEquals(1, list.getChildCount());
        assertEquals("订单已完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您租用的星海对决账号订单已完成，押金已退回余额。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        // These flags are read straight from the store once the rows show: message 1 was marked
        // read by the listing, while message 2, which is not listed, keeps is_read at 0.
        assertEquals("1", server.store().find("messages", "id", "1").get("is_read").getAsString());
        assertEquals("0", server.store().find("messages", "id", "2").get("is_read").getAsString());

        click(list.getChildAt(0));
        Intent opened = nextStarted();
        assertEquals(AccountManagerActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail here instead of passing unnoticed.
        assertEquals(2, opened.getIntExtra("stutas", 0));
    }
}
