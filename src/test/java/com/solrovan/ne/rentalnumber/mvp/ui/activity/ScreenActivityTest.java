package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.samluys.filtertab.FilterTabView;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FilterItem;
import unnamed.MulSelectPopup;
import unnamed.SectionItem;

/** The filter screen of one game: its goods list, narrowed by the platform, region, server and attributes picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScreenActivityTest {
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static View row(RecyclerView list, String title) {
        return list.getChildAt(titles(list).indexOf(title));
    }

    /** Opens the goods list of a game as the home tabs open it, with its goods and filter choices loaded. */
    private static ScreenActivity openGame(String name, String type, String gameId, int areas) throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class)
                .putExtra("gameName", name).putExtra("typestr", type).putExtra("gametype", gameId);
        ScreenActivity screen = open(ScreenActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        waitFor("the goods and filter choices", () -> !titles(list).isEmpty() && filter.getPopupView(0).getData().size() == areas
                && !filter.getPopupView(2).getData().isEmpty());
        return screen;
    }

    /** The goods list of 星海对决, opened from its tile on home's 热门 tab, with its first goods and its platforms shown. */
    private static ScreenActivity openFromHome() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        View homeTab = Screens.openHome().getSupportFragmentManager().findFragmentByTag(HomeFragmentFragment.class.getName()).getView();
        RecyclerView hot = ((FragmentPagerAdapter) ((ViewPager) homeTab.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.tabPID);
        waitFor("the hot games", () -> hot.getChildCount() > 0 && titles(hot).contains("星海对决"));
        click(hot.getChildAt(titles(hot).indexOf("星海对决")).findViewById(R.id.im_msg));
        ScreenActivity screen = open(ScreenActivity.class, Screens.nextStarted());
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        // The filter tab's attributes come last and rebuild its popup, so they are waited for before it is used.
        waitFor("the goods, platforms and attributes", () -> !titles(list).isEmpty() && filter.getPopupView(0).getData().size() == 3
                && filter.getPopupView(2).getData() != null && !filter.getPopupView(2).getData().isEmpty());
        return screen;
    }

    /** Picks an area in the first tab: the item at index, then its child at childIndex. */
    private static void pickArea(FilterTabView filter, int index, int childIndex) {
        click(filter.getChildAt(0));
        ListView choices = (ListView) filter.getPopupView(0).getContentView();
        choices.performItemClick(null, index, index);
        choices.performItemClick(null, childIndex, childIndex);
    }

    /** Chooses value in the attribute group of the filter tab's several-choice popup, and confirms. */
    private static void pickAttribute(FilterTabView filter, String group, String value) {
        click(filter.getChildAt(2));
        MulSelectPopup popup = (MulSelectPopup) filter.getPopupView(2);
        List<FilterItem> groups = popup.getData();
        for (int i = 0; i < groups.size(); i++) {
            if (group.equals(groups.get(i).getSortTitle())) {
                // What a tap on the group's row does: its values open.
                popup.onOpenChild(groups.get(i).getChildList(), i, "1".equals(groups.get(i).getSortKey()));
            }
        }
        ListView values = popup.getContentView().findViewById(com.samluys.filtertab.R.id.game_list);
        for (int i = 0; i < values.getAdapter().getCount(); i++) {
            if (value.equals(((SectionItem) values.getAdapter().getItem(i)).getName())) {
                values.performItemClick(null, i, i);
            }
        }
        click(popup.getContentView().findViewById(com.samluys.filtertab.R.id.tv_sure));
        click(popup.getContentView().findViewById(com.samluys.filtertab.R.id.btn_confirm));
    }

    private static void waitForNone(ScreenActivity screen) {
        waitFor("no goods", () -> screen.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pickingAnotherPlatformOrRegionNarrowsTheGameGoodsToIt() throws Exception {
        ScreenActivity screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        assertEquals(new HashSet<>(Arrays.asList("星海对决 满级账号 全英雄", "星海对决 限定皮肤全收集")), new HashSet<>(titles(list)));
        // The "no deposit" tag shows on the goods without a deposit only.
        assertEquals(View.GONE, row(list, "星海对决 限定皮肤全收集").findViewById(R.id.tvadmission).getVisibility());
        assertEquals(View.VISIBLE, row(list, "星海对决 满级账号 全英雄").findViewById(R.id.tvadmission).getVisibility());

        pickArea(filter, 2, 0);
        waitFor("the iOS goods", () -> titles(list).equals(Arrays.asList("星海对决 王者段位 皮肤多")));
        pickArea(filter, 2, 1);
        waitForNone(screen);
    }

    /** A PC game's accounts are listed (the platform filter is the phones'), narrowed by server and attribute values. */
    @Test
    public void aPcGamesAccountsAreNarrowedByServerAndAttributes() throws Exception {
        ScreenActivity screen = openGame("战地精英", "2", "5", 2);
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        List<String> account = Arrays.asList("战地精英 高等级 全武器");
        assertEquals(account, titles(list));

        pickArea(filter, 0, 1);
        waitForNone(screen);
        pickArea(filter, 0, 0);
        waitFor("the server's goods", () -> titles(list).equals(account));

        pickAttribute(filter, "段位", "青铜");
        waitForNone(screen);
        pickAttribute(filter, "段位", "黄金");
        waitFor("the goods of that rank", () -> titles(list).equals(account));
    }

    /** The filter tab's lowest rent (in its several-choice popup) keeps the goods that cost at least that. */
    @Test
    public void aLowestRentFromTheFilterTabNarrowsTheGoods() throws Exception {
        ScreenActivity screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        click(filter.getChildAt(2));
        View popup = filter.getPopupView(2).getContentView();
        Screens.type(popup.findViewById(R.id.ET_Minimum), "5");
        View confirm = popup.findViewById(R.id.btn_confirm).isShown() ? popup.findViewById(R.id.btn_confirm) : popup.findViewById(R.id.tv_confirm);
        click(confirm);
        waitFor("the goods of 5 or more", () -> titles(list).equals(Arrays.asList("星海对决 限定皮肤全收集")));
    }
}
