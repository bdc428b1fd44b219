package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.SpUtils;

/** What the screen tests share: the server stand-in, typing and tapping, and bounded waits. */
final class Screens {
    /** Upper bound of a wait for the OkHttp thread and the main looper. */
    private static final long WAIT_MS = 15_000;

    private Screens() {
    }

    /** Starts the server stand-in with its seed data and points the app at it, logged out. */
    static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        ApiEndpoints.vvToken = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, a second past the last tap (the app drops a repeated tap within a second). */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickAspect.SINGLE_CLICK_INTERVAL + 100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its delayed tasks too) until the condition holds, polling the requests. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Gives a request that should not have been sent half a second to show its effect. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity that the app started, waiting for it; null if none came. */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String storedToken() {
        return SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVtoken", "").toString();
    }
}
