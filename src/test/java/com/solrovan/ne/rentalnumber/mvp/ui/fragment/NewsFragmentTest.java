/*
 * Robolectric tests of home's messages tab: show logs in the given user, opens home, taps the news
 * item on the bottom bar and waits until the loading layout is gone. The tests then check that the
 * one message is listed, or that a user with no messages sees the empty view.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab of home (opened from home's bottom bar) lists the user's own messages; with none it shows its empty view. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private static View show(String phone, String password) throws Exception {
        Screens.startServer();
        Screens.login(phone, password);
        HomeActivityActivity home = Screens.openHome();
        Screens.click(home.findViewById(R.id.ll_news));
        View view = home.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).getView();
        // The loading layout hides once the request answers, whether or not any messages came.
        waitFor("the messages", () -> view.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return view;
    }

    @Test
    public void theUsersMessagesAreListed() throws Exception {
        View view = show("13800000001", "abc123");
        RecyclerView list = view.findViewById(R.id.refreshView);
        waitFor("the rows", () -> list.getChildCount() > 0);
        // The adapter's count, not the laid-out children, shows there is exactly one message.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("订单已完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您租用的星海对决账号订单已完成，押金已退回余额。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aUserWithoutMessagesSeesTheEmptyView() throws Exception {
        // This user has no messages in the stub data, so the list is hidden and the empty view
        // shows.
        View view = show("13800000003", "seller99");
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.refreshView).getVisibility());
    }
}
