package com.solrovan.ne.rentalnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import common.UploadManager;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/**
 * Starts the app at its launcher activity, in Robolectric, against the server stand-in, follows the
 * screens it opens, and prints the screen reached with its visible texts (see README: Starting it).
 * Not a test of its own (its name keeps it out of the test run); properties:
 * start.user=phone:password logs in first (the stored token sends the launcher to the home screen);
 * start.click=id,id,... taps those views (by id name) one after the other on the screen reached;
 * start.screenshot=file.png saves a picture of the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        UploadManager.uploadUrl = server.baseUrl() + "upload";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE);
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            String[] login = user.split(":", 2);
            String token = login(server.baseUrl(), login[0], login[1]);
            SpUtils.put(app, "VVregister", "isFristDownLoad", false);
            SpUtils.put(app, "VVregister", "VVtoken", token);
            SpUtils.put(app, "VVregister", "VVphone", login[0]);
        }
        open(new Intent(app, LauncherActivity.class));
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (!id.isEmpty()) {
                Activity current = current();
                View view = current.findViewById(current.getResources().getIdentifier(id, "id", current.getPackageName()));
                System.out.println("tap " + id + (view == null ? ": no such view on this screen" : ""));
                if (view != null) {
                    view.performClick();
                    settle();
                }
            }
        }
        Activity last = current();
        System.out.println("screen reached: " + last.getClass().getName());
        printTexts(last.getWindow().getDecorView(), "  ");
        String shot = System.getProperty("start.screenshot", "");
        if (!shot.isEmpty()) {
            View root = last.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot);
        }
        server.stop();
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("open " + type.getName());
        screens.add(Robolectric.buildActivity(type, intent).setup().get());
        settle();
    }

    /** Lets the screen's timers and requests run, and opens what it starts. */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && next.getComponent() != null) {
                open(next);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    private Activity current() {
        for (int i = screens.size() - 1; i > 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.get(0);
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String login(String baseUrl, String phone, String password) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("telephone", phone);
        form.put("password", password);
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        String answer = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "login/login").post(body.build()).build())
                .execute().body().string();
        return new JSONObject(answer).getJSONObject("data").getString("token");
    }
}
