package com.solrovan.ne.rentalnumber.issue.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing an account: its two steps, and the bond page for a game that needs one. */
@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    /**
     * Opens IssueActivity directly with status, game_id and game_name extras; the tests pass
     * status 1 and 2.
     */
    private static IssueActivity open(int type, String gameId, String gameName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueActivity.class)
                .putExtra("status", type).putExtra("game_id", gameId).putExtra("game_name", gameName);
        return Screens.open(IssueActivity.class, intent);
    }

    /**
     * Casts the view found by id to TextView, so id must name a text view on page.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps a region or server row until its picker opens (the list may still be on its way), and takes the first entry. */
    private static void pickFirst(IssueActivity screen, int row, String tag) {
        // Each round taps the row again only while no fragment carries tag, because a tap before
        // the list has arrived opens nothing; waitFor runs the looper between rounds.
        waitFor("the " + tag + " picker", () -> {
            if (screen.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                click(screen.onePageFragment.getView().findViewById(row));
            }
            return screen.getSupportFragmentManager().findFragmentByTag(tag) != null;
        });
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // The picker fragment can be found by tag before its view is created, so tv_ok is looked
        // up only once getView is non-null.
        waitFor("the picker's view", () -> picker.getView() != null);
        click(picker.getView().findViewById(R.id.tv_ok));
    }

    /**
     * Types fixed values into the six fields, with only the title varying, then taps next;
     * incompleteStepsAreNotSent shows that a short title keeps the screen on step 1.
     */
    private static void fillStepOne(IssueActivity screen, String title) {
        View one = screen.onePageFragment.getView();
        type(one.findViewById(R.id.tv_title), title);
        type(one.findViewById(R.id.tv_explain), "账号安全，可放心租用");
        type(one.findViewById(R.id.tv_nickname), "阿强");
        type(one.findViewById(R.id.tv_account), "87654321");
        type(one.findViewById(R.id.tv_pwd), "gamepass1");
        type(one.findViewById(R.id.tv_pwd_sure), "gamepass1");
        click(one.findViewById(R.id.tv_next));
    }

    /** Fills the prices and adds one screenshot through the page's add cell, which opens the picture picker. */
    private static void fillStepTwo(IssueActivity screen) {
        View two = screen.twoPageFragment.getView();
        // type edits the existing text in place, so the watchers on the rent and starting-hours
        // fields see 2.5 and 2 as typed input.
        type(two.findViewById(R.id.et_rent), "2.5");
        type(two.findViewById(R.id.et_start_hour), "2");
        RecyclerView images = two.findViewById(R.id.rv_images);
        // At first the image list holds only its add cell, and that child must exist before it can
        // be tapped.
        waitFor("the add cell", () -> images.getChildCount() == 1);
        click(images.getChildAt(0).findViewById(R.id.iv_image));
        waitFor("the picked screenshot", () -> images.getChildCount() == 2);
    }

    private List<JsonObject> goodsTitled(String title) {
        return server.store().select("goods", g -> title.equals(DataStore.text(g, "title")));
    }

    /** From home's 发号 tab (as a user with a real name, which the tab asks for): a tap on a game of its grid opens publishing. */
    @Test
    public void publishedGoodsAppearInTheSellersGoodsList() throws Exception {
        // This login overwrites the token signIn stored, so everything below runs as this user.
        Screens.login("13800000001", "abc123");
        HomeActivityActivity home = Screens.openHome();
        // ll_community switches home to the 发号 tab, whose fragment is then found with its class
        // name as tag.
        click(home.findViewById(R.id.ll_community));
        RecyclerView games = home.getSupportFragmentManager().findFragmentByTag(IssueFragment.class.getName())
                .getView().findViewById(R.id.game_list);
        waitFor("the games", () -> games.getChildCount() > 0);
        // The tap only queues an intent; nextStarted waits for it and Screens.open launches it,
        // and the extra check confirms the first cell was 星海对决.
        click(games.getChildAt(0));
        IssueActivity screen = Screens.open(IssueActivity.class, nextStarted());
        assertEquals("星海对决", screen.getIntent().getStringExtra("game_name"));
        View one = screen.onePageFragment.getView();
        waitFor("the first region and server", () -> !text(one, R.id.tv_server).isEmpty());
        assertEquals("QQ区", text(one, R.id.tv_region));
        assertEquals("QQ区一服", text(one, R.id.tv_server));

        fillStepOne(screen, "星海对决 新发布的满皮肤号");
        assertEquals(2, screen.step);
        fillStepTwo(screen);
        click(screen.twoPageFragment.getView().findViewById(R.id.tv_issue));
        // A successful publish finishes IssueActivity and then starts IssueThreeActivity.
        waitFor("the publishing to end", screen::isFinishing);
        assertEquals(IssueThreeActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(Screens.goodsTitles(Screens.openGoodsList(), true).contains("星海对决 新发布的满皮肤号"));
    }

    @Test
    public void incompleteStepsAreNotSent() throws Exception {
        IssueActivity screen = open(1, "1", "星海对决");
        View one = screen.onePageFragment.getView();
        waitFor("the first region and server", () -> !text(one, R.id.tv_server).isEmpty());

        // 短标题 is shorter than six characters, so next shows the title toast and step stays 1.
        fillStepOne(screen, "短标题");
        assertEquals("商品标题最少6个文字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.step);

        // A valid title reaches step 2; there only the prices are filled and no screenshot is
        // added.
        fillStepOne(screen, "星海对决 缺截图的账号");
        assertEquals(2, screen.step);
        type(screen.twoPageFragment.getView().findViewById(R.id.et_rent), "2.5");
        type(screen.twoPageFragment.getView().findViewById(R.id.et_start_hour), "2");
        click(screen.twoPageFragment.getView().findViewById(R.id.tv_issue));
        // Missing images stop the issue tap at a toast: the activity stays open and no goods row
        // with this title reaches the store.
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(goodsTitled("星海对决 缺截图的账号").isEmpty());
    }

    @Test
    public void aGameThatNeedsABondLeadsToTheBondPageWhichStaysUnpaid() throws Exception {
        IssueActivity screen = open(2, "5", "战地精英");
        // Here region and server are chosen through their pickers instead of waited for; the first
        // entries give 电信区 and 电信区一区.
        pickFirst(screen, R.id.tv_region, "select_region");
        pickFirst(screen, R.id.tv_server, "select_server");
        View one = screen.onePageFragment.getView();
        assertEquals("电信区", text(one, R.id.tv_region));
        assertEquals("电信区一区", text(one, R.id.tv_server));
        fillStepOne(screen, "战地精英 需要保证金的号");
        fillStepTwo(screen);
        click(screen.twoPageFragment.getView().findViewById(R.id.tv_issue));

        // For this game the issue tap starts PayBondActivity, carrying the id the store gave the
        // new goods.
        Intent bond = nextStarted();
        assertEquals(PayBondActivity.class.getName(), bond.getComponent().getClassName());
        // The goods row already exists before any bond is paid, and its id is what the bond page
        // receives.
        String goodsId = DataStore.text(goodsTitled("战地精英 需要保证金的号").get(0), "id");
        assertEquals(goodsId, bond.getStringExtra("goodsId"));

        PayBondActivity page = Screens.open(PayBondActivity.class, bond);
        TextView single = page.findViewById(R.id.tv_pay_single);
        waitFor("the bond amounts", () -> "20.00".equals(single.getText().toString()));
        click(single);
        waitFor("the billing answer", () -> "支付未完成，保证金未缴纳".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(page.isFinishing());
        JsonObject goods = goodsTitled("战地精英 需要保证金的号").get(0);
        // Left unpaid, the goods keep bond_status 0 and status 0, user 2's balance reads 320.50,
        // and the on-shelf tab does not list the title.
        assertEquals("0", DataStore.text(goods, "bond_status"));
        assertEquals("0", DataStore.text(goods, "status"));
        assertEquals("320.50", DataStore.text(server.store().find("users", "id", "2"), "balance"));
        assertFalse(Screens.goodsTitles(Screens.openGoodsList(), true).contains("战地精英 需要保证金的号"));
    }
}
