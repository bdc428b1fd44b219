package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiEndpoints;

/** The user's red packets, one page each for the usable, used and expired ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RedPFragmentTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private static RedPFragment page(RedPActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedPFragment && ((RedPFragment) fragment).type == type) {
                return (RedPFragment) fragment;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void listsEachPacketOnThePageOfItsStateAndUsingOneReturnsOk() throws Exception {
        env.login("13800000001", "abc123");
        RedPActivity screen = MineScreens.open(RedPActivity.class);
        RedPFragment usable = page(screen, 1);
        RedPFragment used = page(screen, 2);
        RedPFragment expired = page(screen, 3);
        assertTrue(MineScreens.await(() -> usable.recyclerView.getChildCount() == 2
                && used.recyclerView.getChildCount() == 1
                && expired.emptyLayout.getVisibility() == View.VISIBLE));

        List<String> shown = MineScreens.texts(usable.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(List.of("2.00", "¥2", "新人红包", "租金满5元可用", "5.00", "会员红包")));
        assertFalse(shown.contains("活动红包"));
        List<String> usedShown = MineScreens.texts(used.recyclerView);
        assertTrue(usedShown.toString(), usedShown.containsAll(List.of("活动红包", "已使用")));
        assertFalse(used.recyclerView.getChildAt(0).findViewById(R.id.tv_sure).isClickable());
        assertEquals(View.GONE, expired.recyclerView.getVisibility());

        MineScreens.click(usable.recyclerView.getChildAt(0).findViewById(R.id.tv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLapsedLoginOpensTheLoginScreenAndListsNothing() throws Exception {
        env.login("13800000001", "abc123");
        ApiEndpoints.vvToken = "lapsed";
        Application app = RuntimeEnvironment.getApplication();
        RedPActivity screen = MineScreens.open(RedPActivity.class);
        RedPFragment usable = page(screen, 1);
        assertTrue(MineScreens.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next.getComponent());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, usable.recyclerView.getChildCount());
        assertFalse(screen.isFinishing());
    }
}
