/*
 * Robolectric tests of the search screen, each run against the started stub server with a user
 * logged in and the stored search records cleared first. The search helper types a keyword on a
 * fresh search screen, taps search and returns the activity the screen asked to start. The history
 * helper reads the stored keywords back from the app database. The titles helper reads the goods
 * rows off a results list. Together they check that a search opens the results screen, that a
 * keyword is stored once and reshown, and that the results list only the matching goods.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;

import common.WEApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching: the keyword goes into the search history and the results screen lists the goods that match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchRecordActivityTest {
    /**
     * Runs before each test: screens that request data need the server up and a logged-in user
     * before they open.
     */
    @Before
    public void logIn() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(DataSearchRecordBean.class);
    }

    /** Searches for keyword on a new search screen; the screen it started, or null. */
    private static Intent search(String keyword) {
        SearchRecordActivity screen = open(SearchRecordActivity.class, null);
        type(screen.findViewById(R.id.et_search), keyword);
        click(screen.findViewById(R.id.tv_search));
        // getNextStartedActivity gives null when the tap started nothing, which the blank-keyword
        // test asserts.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> history() throws Exception {
        List<String> names = new ArrayList<>();
        // Records come back in the order findAll returns them, and the assertions compare ordered
        // lists.
        List<DataSearchRecordBean> records = WEApplication.getDatabase().findAll(DataSearchRecordBean.class);
        // A null from findAll counts as an empty history, so an empty table compares equal to an
        // empty list.
        if (records != null) {
            for (DataSearchRecordBean record : records) {
                names.add(record.getName());
            }
        }
        return names;
    }

    /** The titles of the goods rows (the header above them lists the matching games). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows that are laid out are children; the class's h2000dp qualifier gives a tall
        // screen so every result row is one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // A row counts only if it has both tv_title and tvnumber; the header of matching games
            // has a title but no tvnumber and is skipped.
            if (title != null && list.getChildAt(i).findViewById(R.id.tvnumber) != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndShowsTheMatchingGoods() throws Exception {
        // 星海 is a substring of exactly the two goods titles asserted below.
        Intent results = search("星海");
        assertEquals(SearchDetailsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(Arrays.asList("星海"), history());

        SearchDetailsActivity details = open(SearchDetailsActivity.class, results);
        RecyclerView list = details.findViewById(R.id.refreshView);
        // The rows come after the request returns, so the check waits until at least one goods row
        // is laid out.
        waitFor("the results", () -> !titles(list).isEmpty());
        // Compared as sets: the row order is not part of the rule.
        assertEquals(new HashSet<>(Arrays.asList("星海对决 满级账号 全英雄", "星海对决 限定皮肤全收集")), new HashSet<>(titles(list)));

        SearchRecordActivity again = open(SearchRecordActivity.class, null);
        // A new search screen shows the stored keyword among the labels of labelstwo once the
        // history loads.
        waitFor("the history", () -> texts(again.findViewById(R.id.labelstwo)).contains("星海"));
    }

    @Test
    public void anEmptyOrRepeatedKeywordAddsNoHistory() throws Exception {
        // A keyword of only blanks starts no screen, so search returns null, and it stores
        // nothing.
        assertNull(search("   "));
        assertEquals(new ArrayList<String>(), history());

        search("山河");
        // With its spaces trimmed, " 山河 " equals the first keyword; it still opens the results,
        // yet history keeps one entry.
        Intent repeated = search(" 山河 ");
        assertEquals(SearchDetailsActivity.class.getName(), repeated.getComponent().getClassName());
        assertEquals(Arrays.asList("山河"), history());
    }
}
