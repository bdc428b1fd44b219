package com.solrovan.ne.rentalnumber.mine.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import common.UploadManager;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/** Test support for the "mine" screens: the server stand-in, a logged-in user, and bounded waits. */
public final class MineScreens {
    public final ApiServer server;

    private MineScreens(ApiServer server) {
        this.server = server;
    }

    /** Starts the server stand-in and points the app at it. */
    public static MineScreens start() throws Exception {
        ApiServer server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        UploadManager.uploadUrl = server.baseUrl() + "upload";
        return new MineScreens(server);
    }

    public void stop() {
        server.stop();
    }

    /** Logs in through the server's login path and stores the token the way the app keeps it. */
    public MineScreens login(String phone, String password) throws Exception {
        FormBody body = new FormBody.Builder().add("telephone", phone).add("password", password).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "login/login").post(body).build())
                .execute().body().string();
        JSONObject data = new JSONObject(answer).getJSONObject("data");
        String token = data.getString("token");
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "VVregister", "VVuserid", Integer.parseInt(data.getJSONObject("info").getString("id")));
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        SpUtils.put(app, "VVregister", "VVtoken", token);
        SpUtils.put(app, "VVregister", "VVphone", phone);
        ApiEndpoints.vvToken = token;
        return this;
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for at most 20 s (the requests run on OkHttp's threads). */
    public static boolean await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (true) {
            // A little main-looper time also lets the frames that lay out lists run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps view after the app's one-second guard against double taps has passed. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    /** Replaces the field's text in place, the way typing edits it (setText swaps the text object the watchers saw). */
    public static void type(EditText field, String text) {
        field.getText().replace(0, field.getText().length(), text);
        idle();
    }
}
