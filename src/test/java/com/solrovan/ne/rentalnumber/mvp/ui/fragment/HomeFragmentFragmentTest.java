/*
 * Robolectric tests of the home tab's goods list against the stub server. Before each test the
 * user logs in, the footprint records are cleared, home opens, and the test waits until ten goods
 * rows are laid out. The titles helper maps laid-out rows to their titles, and tests use its
 * indexes to pick rows. The tests check which goods are listed, the no-deposit tag, that a tap
 * opens the details screen and records a footprint, and that a repeat tap on the home tab reloads
 * the list.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import common.WEApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: the goods list the server recommends, its refresh and the way into a goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentFragmentTest {
    /**
     * The fields are set in openHome and shared with the helper and the tests; server gives direct
     * access to the stub data.
     */
    private ApiServer server;
    private HomeActivityActivity home;
    private RecyclerView list;

    @Before
    public void openHome() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(FootprintRecordBean.class);
        home = Screens.openHome();
        list = home.findViewById(R.id.refreshView);
        // The first page holds ten goods, and the tests read them only after all ten are laid out.
        waitFor("the goods on sale", () -> titles().size() == 10);
    }

    /**
     * indexOf on this list serves as a child index, which holds only while every laid-out child
     * has a tv_title.
     */
    private List<String> titles() {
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
    public void homeListsTheAndroidGoodsOnSaleAndATapOpensTheirDetails() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList("星海对决 满级账号 全英雄", "山河英雄 国服百强 可排位", "山河英雄 新手号 便宜租",
                "极速飞车 全车辆解锁", "幻境传说 副本全通", "影视会员 年卡 蓝光", "星海对决 限定皮肤全收集",
                "战地精英 高等级 全武器", "远征纪元 传奇指挥官", "音乐会员 无损音质")), new HashSet<>(titles()));

        // The "no deposit" tag shows on the goods without a deposit only.
        assertEquals(View.GONE, list.getChildAt(titles().indexOf("山河英雄 国服百强 可排位")).findViewById(R.id.tvadmission).getVisibility());
        // Goods 星海对决 满级账号 has no deposit, so its tag shows; 山河英雄 国服百强 has a deposit, so its tag is
        // gone.
        assertEquals(View.VISIBLE, list.getChildAt(titles().indexOf("星海对决 满级账号 全英雄")).findViewById(R.id.tvadmission).getVisibility());

        click(list.getChildAt(titles().indexOf("星海对决 满级账号 全英雄")));
        Intent details = nextStarted();
        assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The goods id is passed as the string "1", not as an int extra.
        assertEquals("1", details.getStringExtra("goodId"));
        List<FootprintRecordBean> footprints = WEApplication.getDatabase().findAll(FootprintRecordBean.class);
        // One tap leaves exactly one footprint, with the goods' id 1; the table was emptied in
        // setup.
        assertEquals(1, footprints.size());
        assertEquals(1, footprints.get(0).getId());
    }

    @Test
    public void tappingTheHomeTabAgainReloadsTheListInsteadOfAppendingToIt() throws Exception {
        // Working on a deep copy keeps the stored goods 7 unchanged; with its id removed and a new
        // title, the copy goes in as another goods.
        JsonObject added = server.store().find("goods", "id", "7").deepCopy();
        added.remove("id");
        added.addProperty("title", "幻境传说 新上架");
        server.store().insert("goods", added);

        // Home reloads on a tap at most once in 3 s of the wall clock, and opening it counted as one.
        Thread.sleep(3100);
        click(home.findViewById(R.id.ll_home));
        waitFor("the new goods", () -> titles().contains("幻境传说 新上架"));
        // Still ten rows, all distinct: the list was replaced by a fresh first page with the new
        // goods, not extended with a second copy.
        assertEquals(10, titles().size());
        assertEquals(10, new HashSet<>(titles()).size());
    }
}
