package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.UpperAndLowerAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import common.UploadManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiEndpoints;
import unnamed.ApiService;
import unnamed.GsonHolder;
import unnamed.RetrofitClient;
import unnamed.SpUtils;
import unnamed.Utils;

/**
 * What the tests of the settings, seller and publishing screens share: the server stand-in the app
 * talks to, a login through the app's own ApiService stored the way the login screen stores it,
 * and a bounded wait that lets the main looper run the answers of the requests.
 */
public final class SellerSession {
    private static final long WAIT_MS = 15_000;

    /** The screens opened through open, destroyed again by closeScreens. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private SellerSession() {
    }

    /** Starts a screen (with intent, or none) and brings it to the front. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        OPEN.add(screen);
        return screen.setup().get();
    }

    /** Destroys the screens open opened, so that none stays subscribed to app-wide events after a test. */
    public static void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            screen.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Starts the server stand-in on a free port and points the app's requests and uploads at it. */
    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        UploadManager.uploadUrl = server.baseUrl() + "upload";
        return server;
    }

    /** The login answer (the app's own login request) for phone and password. */
    public static BaseResultData login(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", password);
        ApiService api = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class);
        return api.login(Utils.signParams(params), params).blockingFirst();
    }

    /** Logs in and keeps the token where the screens read it; returns the token. */
    public static String signIn(String phone, String password) {
        BaseResultData answer = login(phone, password);
        if (!ApiEndpoints.SUCCESS_CODE.equals(answer.getCode())) {
            fail("login of " + phone + " refused: " + answer.getMsg());
        }
        @SuppressWarnings("unchecked")
        String token = String.valueOf(((Map<String, Object>) GsonHolder.getGson().fromJson(
                GsonHolder.getGson().toJson(answer.getData()), Map.class)).get("token"));
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        SpUtils.put(app, "VVregister", "VVtoken", token);
        SpUtils.put(app, "VVregister", "VVphone", phone);
        ApiEndpoints.vvToken = token;
        return token;
    }

    /**
     * Runs the main looper, its clock a little ahead each round so that layout passes run, until
     * condition holds; fails after a bound.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** Whether the latest dialog is showing and shows text somewhere in it. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Whether a visible text view under view shows text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seller's goods list screen, opened on its on-shelf tab with that tab loaded. */
    public static UpperAndLowerActivity openGoodsList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpperAndLowerActivity.class).putExtra("stutas", 1);
        UpperAndLowerActivity screen = open(UpperAndLowerActivity.class, intent);
        waitFor("the on-shelf goods", () -> adapterOf(screen.upperFragment) != null || emptyShown(screen.upperFragment));
        return screen;
    }

    /** The titles the on-shelf (or else the off-shelf) tab of the goods list shows. */
    public static List<String> goodsTitles(UpperAndLowerActivity screen, boolean onShelf) {
        UpperAndLowerFragment page = onShelf ? screen.upperFragment : screen.lowerFragment;
        UpperAndLowerAdapter adapter = adapterOf(page);
        List<String> titles = new ArrayList<>();
        if (adapter != null && !emptyShown(page)) {
            for (MyGoodsListBean.DataBean.ListBean goods : adapter.getData()) {
                titles.add(goods.getTitle());
            }
        }
        return titles;
    }

    static UpperAndLowerAdapter adapterOf(UpperAndLowerFragment page) {
        return page.getView() == null ? null
                : (UpperAndLowerAdapter) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Whether the page's last answer was an empty list (the list is then hidden). */
    private static boolean emptyShown(UpperAndLowerFragment page) {
        return page.getView() != null && page.getView().findViewById(R.id.recyclerView).getVisibility() == View.GONE;
    }

    /** Lets the clock pass the single-click guard, so the next tap on a guarded view counts. */
    public static void pastClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
