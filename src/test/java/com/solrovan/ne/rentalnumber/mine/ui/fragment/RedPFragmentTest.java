/*
 * Checks the red packet screen's three pages, found by their type field, against user 1's packets
 * on the server: two usable, one used and none expired. One test also uses a packet and expects
 * the screen to finish with RESULT_OK. The other replaces the list route with a -1 answer and
 * expects a pull-to-refresh to stop.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's red packets, one page each for the usable, used and expired ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RedPFragmentTest {
    /**
     * Searches the fragment manager for the page whose type matches; types 1, 2 and 3 are the
     * usable, used and expired pages, and a missing page fails the test.
     */
    private static RedPFragment page(RedPActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedPFragment && ((RedPFragment) fragment).type == type) {
                return (RedPFragment) fragment;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void listsEachPacketOnThePageOfItsStateAndUsingOneReturnsOk() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        RedPActivity screen = Screens.open(RedPActivity.class, null);
        RedPFragment usable = page(screen, 1);
        RedPFragment used = page(screen, 2);
        RedPFragment expired = page(screen, 3);
        // Waits on all three pages in one condition because they load separately; the expired page
        // hides its list when it has nothing to show.
        Screens.waitFor("the three pages", () -> usable.recyclerView.getChildCount() == 2
                && used.recyclerView.getChildCount() == 1
                && expired.recyclerView.getVisibility() == View.GONE);

        List<String> shown = Screens.texts(usable.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(List.of("2.00", "¥2", "新人红包", "租金满5元可用", "5.00", "会员红包")));
        assertFalse(shown.contains("活动红包"));
        List<String> usedShown = Screens.texts(used.recyclerView);
        assertTrue(usedShown.toString(), usedShown.containsAll(List.of("活动红包", "已使用")));
        // A used packet's button cannot be clicked.
        assertFalse(used.recyclerView.getChildAt(0).findViewById(R.id.tv_sure).isClickable());
        assertEquals(View.VISIBLE, expired.emptyLayout.getVisibility());

        // Tapping use on a usable packet sets RESULT_OK and finishes the screen.
        Screens.click(usable.recyclerView.getChildAt(0).findViewById(R.id.tv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** The user pulls the usable packets to refresh and the server answers with code -1, which the app hands on to the list: the spinner stops. */
    @Test
    public void aRefreshAnsweredWithAnotherCodeStopsTheSpinner() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        RedPActivity screen = Screens.open(RedPActivity.class, null);
        RedPFragment usable = page(screen, 1);
        Screens.waitFor("the usable packets", () -> usable.recyclerView.getChildCount() == 2);
        // Routed only after the first load, so only the refresh gets code -1.
        server.route("DiscountVip/getSelfRedPackageList", request -> ApiServer.Reply.of("-1", "暂无数据", null));

        Screens.drag(usable.refreshLayout, 100, 700);
        // The spinner is on right after the drag, so the stop that follows comes from handling the
        // -1 answer.
        assertTrue(Screens.refreshing(usable.refreshLayout));
        Screens.waitFor("the spinner to stop", () -> !Screens.refreshing(usable.refreshLayout));
    }
}
