/*
 * Searches for a game name with the search history cleared first, narrows the results with the
 * platform tab, and finally runs a search that matches nothing. Row counts come from the titles
 * helper, which skips header rows, so each wait is on goods rows only. The last check reads the
 * search history to confirm the new term was saved.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.samluys.filtertab.FilterTabView;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;

import common.WEApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search results: narrowed by the platform tab, and an empty view when nothing matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchDetailsActivityTest {
    /** The titles of the goods rows (the header above them lists the matching games). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // A row counts only if it also has a tvnumber view, which keeps rows such as the game
            // header out even when they carry a tv_title.
            if (title != null && list.getChildAt(i).findViewById(R.id.tvnumber) != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void thePlatformTabNarrowsTheResultsAndAMissShowsTheEmptyView() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(DataSearchRecordBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class).putExtra("contentstring", "星海");
        SearchDetailsActivity results = open(SearchDetailsActivity.class, intent);
        RecyclerView list = results.findViewById(R.id.refreshView);
        // The list opens with two goods rows, and the third match appears only after the
        // all-platforms choice, so the opening list is already narrowed by a platform.
        waitFor("the results", () -> titles(list).size() == 2);

        FilterTabView filter = results.findViewById(R.id.ftb_filter);
        click(filter.getChildAt(0));
        ListView platforms = (ListView) filter.getPopupView(0).getContentView();
        // Item 0 of the platform popup is the choice that brings back all three matches, the iOS
        // account among them.
        platforms.performItemClick(null, 0, 0);
        waitFor("every platform's results", () -> titles(list).size() == 3);
        assertTrue(titles(list).contains("星海对决 王者段位 皮肤多"));
        click(filter.getChildAt(0));
        // The tab is clicked again to reopen its popup before another item is picked. Item 2 keeps
        // just the iOS goods and sets the tab label.
        platforms.performItemClick(null, 2, 2);
        waitFor("the iOS results", () -> titles(list).equals(Arrays.asList("星海对决 王者段位 皮肤多")));
        assertEquals("苹果", ((TextView) filter.getChildAt(0)).getText().toString());

        type(results.findViewById(R.id.et_search), "没有这个游戏");
        click(results.findViewById(R.id.tv_search));
        waitFor("the empty view", () -> results.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(titles(list).isEmpty());
        // This relies on the clearing at the start, since records left from earlier runs could
        // otherwise change which record comes first.
        assertEquals("没有这个游戏", WEApplication.getDatabase().findAll(DataSearchRecordBean.class).get(0).getName());
    }
}
