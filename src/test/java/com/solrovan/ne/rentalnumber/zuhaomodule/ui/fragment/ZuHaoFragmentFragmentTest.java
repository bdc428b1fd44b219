/*
 * A Robolectric test of home's lease tab. It logs in, taps the lease item on home's bottom bar,
 * taps the third row of the left menu and checks that the pager turns to page 2 and lists PC games
 * only.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.shows;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's lease (租号) tab: its menu on the left turns its pager to the games of the kind tapped. */
@RunWith(RobolectricTestRunner.class)
public class ZuHaoFragmentFragmentTest {
    @Test
    public void theMenuShowsTheGamesOfTheKindTapped() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        HomeActivityActivity home = Screens.openHome();
        click(home.findViewById(R.id.ll_lease));
        // Home adds each bottom-bar fragment with its class name as the tag.
        View lease = home.getSupportFragmentManager().findFragmentByTag(ZuHaoFragmentFragment.class.getName()).getView();
        RecyclerView menu = lease.findViewById(R.id.tl_tabLayout);
        ViewPager pager = lease.findViewById(R.id.vw_viewPager);
        menu.scrollToPosition(2);
        // The row's view holder is null until the row is laid out, so the test scrolls to it and
        // waits.
        waitFor("the menu's third row", () -> menu.findViewHolderForAdapterPosition(2) != null);

        click(menu.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, pager.getCurrentItem());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Page 2's view is created lazily, so the wait checks for null before searching it for
        // 远征纪元.
        waitFor("the PC games", () -> pages.getItem(2).getView() != null && shows(pages.getItem(2).getView(), "远征纪元"));
        assertFalse(shows(pages.getItem(2).getView(), "星海对决"));
    }
}
