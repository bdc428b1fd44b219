package com.solrovan.ne.rentalnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        Screens.startServer();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            String[] login = user.split(":", 2);
            System.out.println(Screens.login(login[0], login[1]) == null ? "login refused: " + login[0] : "logged in: " + login[0]);
        }
        open(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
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
        for (String text : Screens.texts(last.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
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
}
