package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A @SingleClick handler (the splash screen's skip) runs once for a double tap, and again after the interval. */
@RunWith(RobolectricTestRunner.class)
public class ClickAspectTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRepeatedTapWithinTheIntervalIsDroppedAndALaterOneGoesThrough() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "VVregister", "isFristDownLoad", false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View skip = launcher.findViewById(R.id.tv_splash_jump);
        loginScreensOpened(launcher);

        skip.performClick();
        skip.performClick();
        assertEquals(1, loginScreensOpened(launcher));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickAspect.SINGLE_CLICK_INTERVAL));
        skip.performClick();
        assertEquals(1, loginScreensOpened(launcher));
    }

    /** How many LoginActivity starts the screen made since the last call (the permission prompt is not one). */
    private static int loginScreensOpened(LauncherActivity launcher) {
        int count = 0;
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }
}
