package com.solrovan.ne.rentalnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.UpperAndLowerAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.RedEnvelopesTransparentActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import common.UploadManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/**
 * What the screen tests share: the server stand-in, a login stored the way the login screen stores
 * it, screens opened and tapped, and one bounded wait. After each test common.TestWEApplication
 * calls cleanUp.
 */
public final class Screens {
    /** The one limit of a wait for the requests' answers (OkHttp's threads, then the main looper). */
    private static final long WAIT_MS = 20_000;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static ApiServer server;

    private Screens() {
    }

    /** Starts the server stand-in, points the app's requests and uploads at it, logged out, permissions granted. */
    public static ApiServer startServer() throws IOException {
        server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        UploadManager.uploadUrl = server.baseUrl() + "upload";
        ApiEndpoints.vvToken = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    /** Logs in through the stand-in's login path and stores the token as the login screen does; null (nothing stored) if refused. */
    public static String login(String phone, String password) throws Exception {
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "login/login")
                .post(new FormBody.Builder().add("telephone", phone).add("password", password).build()).build())
                .execute().body().string();
        JSONObject data = new JSONObject(answer).optJSONObject("data");
        if (!ApiEndpoints.SUCCESS_CODE.equals(new JSONObject(answer).optString("code")) || data == null) {
            return null;
        }
        String token = data.getString("token");
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        SpUtils.put(app, "VVregister", "VVtoken", token);
        SpUtils.put(app, "VVregister", "VVuserid", data.getJSONObject("info").getInt("id"));
        SpUtils.put(app, "VVregister", "VVphone", phone);
        ApiEndpoints.vvToken = token;
        return token;
    }

    /** Starts a screen with intent (null: none), brings it to the front and lets its first work run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        OPENED.add(screen);
        screen.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * The home screen as the app shows it: home opens the platform red packet on offer by itself, with
     * a scene transition; the packet is opened (common.TestWEApplication then lets home lay out again)
     * and closed.
     */
    public static HomeActivityActivity openHome() {
        HomeActivityActivity home = open(HomeActivityActivity.class, null);
        Intent packet = nextStarted();
        assertEquals(RedEnvelopesTransparentActivity.class.getName(), packet.getComponent().getClassName());
        click(open(RedEnvelopesTransparentActivity.class, packet).findViewById(R.id.iv_close));
        return home;
    }

    /** The mine tab's seller page, opened from home as the app shows it (mine, then 切换到皓主). */
    public static View sellerPage() {
        HomeActivityActivity home = openHome();
        click(home.findViewById(R.id.ll_mine));
        View mine = home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
        click(mine.findViewById(R.id.ll_switch_haozhu));
        return mine;
    }

    /** Taps the add cell (the last) of a picture grid and 从相册选择 in the dialog it opens: the picker stand-in answers. */
    public static void pickPicture(AdapterView<?> grid) {
        int add = grid.getAdapter().getCount() - 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        grid.performItemClick(grid.getChildAt(add - grid.getFirstVisiblePosition()), add, grid.getItemIdAtPosition(add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_select));
    }

    /** Destroys the screens open opened and stops the stand-in startServer started. */
    public static void cleanUp() {
        try {
            for (int i = OPENED.size() - 1; i >= 0; i--) {
                OPENED.get(i).close();
            }
        } finally {
            OPENED.clear();
            if (server != null) {
                server.stop();
            }
            server = null;
        }
    }

    /** Runs the main looper, its clock a little ahead each round, until condition holds; fails the test after the limit. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /** Taps view after the app's one-second guard against repeated taps has passed. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replaces the field's text in place, as typing edits it (setText swaps the text object the watchers saw). */
    public static void type(EditText field, String text) {
        field.getText().replace(0, field.getText().length(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger down (or up) over view from fromY to toY, as a pull to refresh or to load more. */
    public static void drag(View view, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Whether a visible text view under view shows text. */
    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** Whether the latest dialog is showing and shows text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Whether layout still shows its refresh spinner: the stand-in keeps that in a field, as the real layout keeps its spinner. */
    public static boolean refreshing(SmartRefreshLayout layout) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField("refreshing");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Has the stand-in's storage refuse every upload from now on, with HTTP 500. */
    public static void failUploads(ApiServer server) {
        JsonObject error = new JsonObject();
        error.addProperty("error", "storage unavailable");
        server.route("upload", request -> ApiServer.Reply.raw(error).status(500));
    }

    /** The next screen the app started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String storedToken() {
        return SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVtoken", "").toString();
    }

    /** The seller's goods list, opened on its on-shelf tab with that tab loaded. */
    public static UpperAndLowerActivity openGoodsList() {
        UpperAndLowerActivity screen = open(UpperAndLowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpperAndLowerActivity.class).putExtra("stutas", 1));
        waitFor("the on-shelf goods", () -> adapterOf(page(screen, true)) != null || emptyShown(page(screen, true)));
        return screen;
    }

    /** The titles the on-shelf (or else the off-shelf) tab of the goods list shows. */
    public static List<String> goodsTitles(UpperAndLowerActivity screen, boolean onShelf) {
        UpperAndLowerFragment page = page(screen, onShelf);
        List<String> titles = new ArrayList<>();
        if (adapterOf(page) != null && !emptyShown(page)) {
            for (MyGoodsListBean.DataBean.ListBean goods : adapterOf(page).getData()) {
                titles.add(goods.getTitle());
            }
        }
        return titles;
    }

    /** The on-shelf (or else the off-shelf) tab of the goods list: its pager's first and second page. */
    private static UpperAndLowerFragment page(UpperAndLowerActivity screen, boolean onShelf) {
        return (UpperAndLowerFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter())
                .getItem(onShelf ? 0 : 1);
    }

    private static UpperAndLowerAdapter adapterOf(UpperAndLowerFragment page) {
        return page.getView() == null ? null
                : (UpperAndLowerAdapter) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Whether the page's last answer was an empty list (the list is then hidden). */
    private static boolean emptyShown(UpperAndLowerFragment page) {
        return page.getView() != null && page.getView().findViewById(R.id.recyclerView).getVisibility() == View.GONE;
    }
}
