package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/**
 * Test support (not a test): the server stand-in with a user logged in the way the app stores a
 * login, a bounded wait that runs the main looper until the screen shows what is awaited, and
 * the texts a view shows.
 */
public final class BrowseSession {
    public final ApiServer server;

    private BrowseSession(ApiServer server) {
        this.server = server;
    }

    /** Starts the server stand-in and logs the user in (token stored as LoginActivity stores it). */
    public static BrowseSession logIn(String phone, String password) throws Exception {
        ApiServer server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "login/login")
                .post(new FormBody.Builder().add("telephone", phone).add("password", password).build()).build())
                .execute().body().string();
        String token = new JSONObject(answer).getJSONObject("data").getString("token");
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        SpUtils.put(app, "VVregister", "VVtoken", token);
        SpUtils.put(app, "VVregister", "VVphone", phone);
        ApiEndpoints.vvToken = token;
        return new BrowseSession(server);
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until done holds, for at most 600 rounds of 50 ms (30 seconds and the looper's work). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int round = 0; !done.getAsBoolean(); round++) {
            assertTrue("timed out waiting for the screen", round < 600);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
