package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.Screens.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home shell: its bottom tabs and the fragment each one shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabsShowAndATapSwitchesTheFragment() throws Exception {
        assertTrue(LoginActivityTest.login("13800000001", "abc123").isFinishing());
        HomeActivityActivity home = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();

        int[][] tabs = {{R.id.ll_home, R.id.tv_home}, {R.id.ll_lease, R.id.tv_lease},
                {R.id.ll_community, R.id.tv_community}, {R.id.ll_news, R.id.tv_news}, {R.id.ll_mine, R.id.tv_mine}};
        for (int[] tab : tabs) {
            TextView label = home.findViewById(tab[0]).findViewById(tab[1]);
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
        Fragment homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeFragmentFragment.class.getName());
        assertTrue(homeTab.isVisible());

        click(home, R.id.ll_mine);
        Fragment mineTab = home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        assertTrue(mineTab.isVisible());
        assertFalse(homeTab.isVisible());

        click(home, R.id.ll_home);
        assertTrue(homeTab.isVisible());
        assertFalse(mineTab.isVisible());
    }
}
