/*
 * Robolectric tests of home's game tabs, run against the stub server with a user logged in. One
 * test taps the tabs inside home, waits for each page's games and checks that the other kinds stay
 * out. The other hosts the movies tab alone in a bare activity through show. gridGames reads a
 * grid's names from its adapter and taps the first tile. assertOpened then checks the goods-list
 * screen that the tap started: its game name, the game's id from the stub store and the kind
 * string.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's game tabs: each lists its own kind of games, and a tap opens that game's goods list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentsTest {
    /**
     * Kept so tests can look up a game's id in the stub store.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    private View show(Fragment tab) {
        // commitNow adds the fragment at once, so getView is not null when the next line reads it.
        Screens.open(FragmentActivity.class, null).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView().findViewById(R.id.tabPID);
    }

    /** The game names of a grid tab once its games came, and the tile of the first tapped. */
    private List<String> gridGames(GridView grid) {
        waitFor("the games", () -> grid.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a fresh tile for each position, so names are
            // read whether or not the tile is laid out.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_title)).getText().toString());
        }
        // The tap on a fresh tile still starts the screen, which the caller then checks with
        // assertOpened.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.im_msg));
        return names;
    }

    private void assertOpened(String game, String gameId, String type) {
        Intent opened = nextStarted();
        assertEquals(ScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(game, opened.getStringExtra("gameName"));
        // gametype carries the game's id and typestr the tab's kind: "2" for PC games and "3" for
        // memberships in these tests.
        assertEquals(gameId, opened.getStringExtra("gametype"));
        assertEquals(type, opened.getStringExtra("typestr"));
    }

    /** Home's 热门, 手游 and 端游 tabs, each tapped in turn, show their own games, loaded when home opened. */
    @Test
    public void homesGameTabsEachShowTheirOwnGames() throws Exception {
        HomeActivityActivity home = Screens.openHome();
        // Home adds each bottom-bar fragment with its class name as the tag.
        View homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeFragmentFragment.class.getName()).getView();
        ViewGroup tabs = homeTab.findViewById(R.id.tabLayout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) homeTab.findViewById(R.id.viewPager)).getAdapter();
        // Row i lists the games that tab i must show, and others[i] names one game that tab i must
        // not show.
        String[][] games = {{"星海对决", "山河英雄", "幻境传说", "战地精英", "极光加速器"}, {"星海对决", "山河英雄", "极速飞车", "幻境传说"},
                {"战地精英", "远征纪元"}};
        String[] others = {"极速飞车", "战地精英", "星海对决"};
        for (int i = 0; i < games.length; i++) {
            click(tabs.getChildAt(i));
            Fragment page = pages.getItem(i);
            List<String> expected = Arrays.asList(games[i]);
            // A page has no view until the pager creates it, so the wait checks for null before
            // reading its texts.
            waitFor(String.join(",", games[i]), () -> page.getView() != null && Screens.texts(page.getView()).containsAll(expected));
            assertFalse(Screens.shows(page.getView(), others[i]));
        }
        GridView pcGames = pages.getItem(2).getView().findViewById(R.id.tabPID);
        click(pcGames.getChildAt(0).findViewById(R.id.im_msg));
        String game = ((TextView) pcGames.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // The expected id is looked up by name in the stub store, so the test does not depend on
        // fixed ids.
        assertOpened(game, server.store().find("games", "name", game).get("id").getAsString(), "2");
    }

    @Test
    public void moviesTabListsTheVideoMemberships() throws Exception {
        HomeTabMoviesFragment tab = HomeTabMoviesFragment.newInstance();
        GridView grid = (GridView) show(tab);
        tab.showLoading();
        List<String> names = gridGames(grid);
        assertEquals(new HashSet<>(Arrays.asList("影视会员", "音乐会员")), new HashSet<>(names));
        // The size check adds what the set comparison misses: neither membership is listed twice.
        assertEquals(2, names.size());
        assertOpened(names.get(0), server.store().find("games", "name", names.get(0)).get("id").getAsString(), "3");
    }
}
