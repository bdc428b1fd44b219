package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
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
    private ApiServer server;
    private FragmentActivity host;

    @Before
    public void logIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        host = Screens.open(FragmentActivity.class, null);
    }

    private View show(Fragment tab) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView().findViewById(R.id.tabPID);
    }

    /** The game names of a grid tab once its games came, and the tile of the first tapped. */
    private List<String> gridGames(GridView grid) {
        waitFor("the games", () -> grid.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_title)).getText().toString());
        }
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.im_msg));
        return names;
    }

    private void assertOpened(String game, String gameId, String type) {
        Intent opened = nextStarted();
        assertEquals(ScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(game, opened.getStringExtra("gameName"));
        assertEquals(gameId, opened.getStringExtra("gametype"));
        assertEquals(type, opened.getStringExtra("typestr"));
    }

    @Test
    public void popularTabListsTheHotGames() throws Exception {
        HomeTabPopularFragment tab = HomeTabPopularFragment.newInstance();
        RecyclerView list = (RecyclerView) show(tab);
        tab.showLoading();
        waitFor("the hot games", () -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("星海对决", "山河英雄", "幻境传说", "战地精英", "极光加速器")), new HashSet<>(names));
        assertEquals(5, names.size());
        click(list.getChildAt(names.indexOf("战地精英")).findViewById(R.id.im_msg));
        Intent opened = nextStarted();
        assertEquals(ScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("战地精英", opened.getStringExtra("gameName"));
        assertEquals("5", opened.getStringExtra("gametype"));
        assertEquals("2", opened.getStringExtra("typestr"));
    }

    @Test
    public void mobileGamesTabListsThePhoneGames() throws Exception {
        HomeTabMobileGamesFragment tab = HomeTabMobileGamesFragment.newInstance();
        GridView grid = (GridView) show(tab);
        tab.showLoading();
        List<String> names = gridGames(grid);
        assertEquals(new HashSet<>(Arrays.asList("星海对决", "山河英雄", "极速飞车", "幻境传说")), new HashSet<>(names));
        assertEquals(4, names.size());
        assertOpened(names.get(0), server.store().find("games", "name", names.get(0)).get("id").getAsString(), "1");
    }

    @Test
    public void pcGamesTabListsThePcGames() throws Exception {
        HomeTabPcGamesFragment tab = HomeTabPcGamesFragment.newInstance();
        GridView grid = (GridView) show(tab);
        tab.showLoading();
        List<String> names = gridGames(grid);
        assertEquals(new HashSet<>(Arrays.asList("战地精英", "远征纪元")), new HashSet<>(names));
        assertEquals(2, names.size());
        assertOpened(names.get(0), server.store().find("games", "name", names.get(0)).get("id").getAsString(), "2");
    }

    @Test
    public void moviesTabListsTheVideoMemberships() throws Exception {
        HomeTabMoviesFragment tab = HomeTabMoviesFragment.newInstance();
        GridView grid = (GridView) show(tab);
        tab.showLoading();
        List<String> names = gridGames(grid);
        assertEquals(new HashSet<>(Arrays.asList("影视会员", "音乐会员")), new HashSet<>(names));
        assertEquals(2, names.size());
        assertOpened(names.get(0), server.store().find("games", "name", names.get(0)).get("id").getAsString(), "3");
    }
}
