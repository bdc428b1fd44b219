/*
 * A Robolectric test of the rent-number page, run against the stub server with a user logged in.
 * showTab scrolls the left menu to a row, taps it, checks that the pager moved to the same
 * position and waits until that page shows a given text. The test then checks which games each
 * kind's page lists and which it leaves out.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.shows;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rent-number page: each tab on the left lists the games of its kind. */
@RunWith(RobolectricTestRunner.class)
public class ZuHaoFragmentActivityTest {
    @Before
    public void signIn() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /** Taps the tab at position and returns its page once the page shows expected. */
    private static View showTab(ZuHaoFragmentActivity screen, int position, String expected) {
        RecyclerView tabs = screen.findViewById(R.id.tl_tabLayout);
        ViewPager pager = screen.findViewById(R.id.vw_viewPager);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled into view first.
        tabs.scrollToPosition(position);
        waitFor("the tab", () -> tabs.findViewHolderForAdapterPosition(position) != null);
        click(tabs.findViewHolderForAdapterPosition(position).itemView);
        // The tap turns the pager at once; only the page's content is waited for.
        assertEquals(position, pager.getCurrentItem());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The page's view may not exist yet, so the wait checks for null before searching it.
        waitFor(expected + " on tab " + position, () -> pages.getItem(position).getView() != null
                && shows(pages.getItem(position).getView(), expected));
        return pages.getItem(position).getView();
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void eachTabListsTheGamesOfItsKind() throws Exception {
        ZuHaoFragmentActivity screen = Screens.open(ZuHaoFragmentActivity.class, null);

        // Tab 0 is checked by its 热门手游 heading; the games are checked after it.
        View hot = showTab(screen, 0, "热门手游");
        for (String game : new String[]{"星海对决", "山河英雄", "幻境传说"}) {
            assertTrue(game, shows(hot, game));
        }
        assertFalse(shows(hot, "极速飞车"));

        View mobile = showTab(screen, 1, "星海对决");
        for (String game : new String[]{"山河英雄", "极速飞车", "幻境传说"}) {
            assertTrue(game, shows(mobile, game));
        }
        assertFalse(shows(mobile, "战地精英"));

        View pc = showTab(screen, 2, "战地精英");
        assertTrue(shows(pc, "远征纪元"));
        assertFalse(shows(pc, "星海对决"));

        // Tab 3 lists the booster services.
        View booster = showTab(screen, 3, "极光加速器");
        assertTrue(shows(booster, "闪电加速器"));
    }
}
