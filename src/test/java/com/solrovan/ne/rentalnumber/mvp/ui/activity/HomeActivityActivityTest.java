/*
 * Checks the home shell for a logged-in user. The first test expects each of the five bottom tabs
 * to show a non-empty label. It finds the home and mine fragments by using their class names as
 * tags, and checks that a tap shows one fragment and hides the other. The second test uses
 * bindPhonePromptShown, which scans the dialogs shown so far for the bind-phone text. The prompt
 * must be absent for a user with a phone and present after a tourist login.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home shell: its bottom tabs and the fragment each one shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityActivityTest {
    @Test
    public void theTabsShowAndATapSwitchesTheFragment() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        HomeActivityActivity home = open(HomeActivityActivity.class, null);

        // Each pair is a tab's container and the label inside it; the label is looked up within
        // its own container.
        int[][] tabs = {{R.id.ll_home, R.id.tv_home}, {R.id.ll_lease, R.id.tv_lease},
                {R.id.ll_community, R.id.tv_community}, {R.id.ll_news, R.id.tv_news}, {R.id.ll_mine, R.id.tv_mine}};
        for (int[] tab : tabs) {
            TextView label = home.findViewById(tab[0]).findViewById(tab[1]);
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
        Fragment homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeFragmentFragment.class.getName());
        assertTrue(homeTab.isVisible());

        click(home.findViewById(R.id.ll_mine));
        Fragment mineTab = home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        assertTrue(mineTab.isVisible());
        assertFalse(homeTab.isVisible());

        click(home.findViewById(R.id.ll_home));
        assertTrue(homeTab.isVisible());
        assertFalse(mineTab.isVisible());
    }

    private static boolean bindPhonePromptShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs shown earlier stay in the list, so only those still showing count.
            if (dialog.isShowing() && Screens.shows(dialog.getWindow().getDecorView(), "目前为游客模式，为保障账号安全，请绑定手机号,确保账号安全。")) {
                return true;
            }
        }
        return false;
    }

    /** Home asks a tourist (logged in by the login screen's 游客 button) to bind a phone, and not a user with one. */
    @Test
    public void theBindPhonePromptShowsForATouristOnly() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        open(HomeActivityActivity.class, null);
        assertFalse(bindPhonePromptShown());

        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_tourist));
        // The first home may have started screens of its own, so the tourist's login is waited for by its end.
        Screens.waitFor("the tourist to be logged in", login::isFinishing);
        // A new home screen is opened so its start-up check runs for the tourist now logged in.
        open(HomeActivityActivity.class, null);
        assertTrue(bindPhonePromptShown());
    }
}
