package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.samluys.filtertab.FilterTabView;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void pickingAnotherPlatformNarrowsTheGameGoodsToIt() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class)
                .putExtra("gameName", "星海对决").putExtra("typestr", "1").putExtra("gametype", "1");
        ScreenActivity screen = open(ScreenActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.refreshView);
        FilterTabView filter = screen.findViewById(R.id.ftb_filter);
        waitFor("the goods and platforms", () -> !titles(list).isEmpty() && filter.getPopupView(0).getData().size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("星海对决 满级账号 全英雄", "星海对决 限定皮肤全收集")), new HashSet<>(titles(list)));

        click(filter.getChildAt(0));
        ListView choices = (ListView) filter.getPopupView(0).getContentView();
        choices.performItemClick(null, 2, 2);
        choices.performItemClick(null, 0, 0);
        waitFor("the iOS goods", () -> titles(list).equals(Arrays.asList("星海对决 王者段位 皮肤多")));
    }
}
