/*
 * Exercises the seller's goods search screen against the test server, logged in as the seller. The
 * first test opens the screen from the goods list's button and waits for the all tab to hold the
 * seller's seven goods. It then searches twice: once for a keyword that three titles contain, and
 * once for a term that matches nothing, to bring up the empty tip. The second test builds the
 * screen through a controller and sends it a new intent, checking which pager page each "stutas"
 * value selects.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.shows;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.bean.SearchMyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.SearchUpperAndLowerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Searching the seller's own goods, from the goods list's search button: the all tab keeps those that match, its empty tip only when none does. */
@RunWith(RobolectricTestRunner.class)
public class SearchUpperAndLowerActivityTest {
    /** The titles the page's list holds, null before its first answer. */
    private static List<String> titles(View page) {
        // Reads the adapter's goods list rather than the RecyclerView's children, so goods not
        // laid out on screen still count.
        SearchUpperAndLowerAdapter adapter = (SearchUpperAndLowerAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Null means no answer has reached the page yet; callers test for null before taking the
        // size.
        if (adapter == null) {
            return null;
        }
        List<String> titles = new ArrayList<>();
        for (SearchMyGoodsListBean.DataBean.ListBean goods : adapter.getGoodsList()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    @Test
    public void aKeywordNarrowsTheSellersGoodsToThoseItMatches() throws Exception {
        Screens.startServer();
        Screens.login("13800000002", "seller88");
        click(Screens.openGoodsList().findViewById(R.id.imgMore));
        // The search screen is the activity that the goods list's button started, taken from the
        // started-intent queue.
        SearchUpperAndLowerActivity search = Screens.open(SearchUpperAndLowerActivity.class, nextStarted());
        ViewPager pager = search.findViewById(R.id.viewPager);
        // Page 0 is the all tab, which is selected before its fragment is taken from the adapter.
        pager.setCurrentItem(0);
        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Seven is the full count of the seller's goods before any keyword is applied.
        waitFor("all the seller's goods", () -> titles(all) != null && titles(all).size() == 7);

        type(search.findViewById(R.id.et_search), "星海");
        click(search.findViewById(R.id.tv_search));
        // Three of the seven titles contain the keyword, and comparing sets ignores the order they
        // arrive in.
        waitFor("the goods that match", () -> titles(all).size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("星海对决 审核中的账号", "星海对决 王者段位 皮肤多", "星海对决 满级账号 全英雄")),
                new HashSet<>(titles(all)));
        // While matches are listed, the empty tip must not show.
        assertFalse(shows(all, "还没有货架哦"));

        type(search.findViewById(R.id.et_search), "没有这个号");
        click(search.findViewById(R.id.tv_search));
        // A term that matches nothing empties the list, and the empty tip shows only then.
        waitFor("the empty tip", () -> shows(all, "还没有货架哦"));
    }

    /** The seller's goods are open on the waiting-for-review tab when the on-shelf link (or an on-shelf push) opens them again: the on-shelf tab shows. */
    @Test
    public void aNewIntentForTheOnShelfStatusShowsTheOnShelfPage() throws Exception {
        Screens.startServer();
        Screens.login("13800000002", "seller88");
        // stutas 0, the waiting-for-review status, lands the pager on page 1.
        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), SearchUpperAndLowerActivity.class).putExtra("stutas", 0);
        // A controller is used so that newIntent is delivered to the same activity instance.
        ActivityController<SearchUpperAndLowerActivity> screen = Robolectric.buildActivity(SearchUpperAndLowerActivity.class, waiting).setup();
        ViewPager pager = screen.get().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), SearchUpperAndLowerActivity.class).putExtra("stutas", 1));
        // stutas 1 moves the same pager to page 3, the on-shelf tab.
        assertEquals(3, pager.getCurrentItem());
        screen.close();
    }
}
