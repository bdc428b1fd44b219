package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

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
import org.robolectric.annotation.Config;

/** The filter screen of one game: its goods list, narrowed by the platform and region picked. */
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
        waitFor("the goods and platforms", () -> !titles(list).isEmpty() && filter.getPopupView(0).getData().size() == 3);
        return screen;
    }

    @Test
    public void pickingAnotherPlatformNarrowsTheGameGoodsToIt() throws Exception {
        ScreenActivity screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        assertEquals(new HashSet<>(Arrays.asList("星海对决 满级账号 全英雄", "星海对决 限定皮肤全收集")), new HashSet<>(titles(list)));

        click(filter.getChildAt(0));
        ListView choices = (ListView) filter.getPopupView(0).getContentView();
        choices.performItemClick(null, 2, 2);
        choices.performItemClick(null, 0, 0);
        waitFor("the iOS goods", () -> titles(list).equals(Arrays.asList("星海对决 王者段位 皮肤多")));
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
