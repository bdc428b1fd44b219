/*
 * Opens the hotline from the settings row of a logged-in user, using the started intent that
 * Screens.nextStarted returns. It then waits until the service hours text and both help article
 * titles appear, since they only show up after the screen has opened.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.shows;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;

import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer hotline, from the settings' 客服热线 row: its service hours and the help articles. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHotLineActivityTest {
    @Test
    public void theHotlineShowsItsHoursAndTheArticles() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        SetUpActivity settings = Screens.open(SetUpActivity.class, null);
        click(settings.findViewById(R.id.rl_customer));
        // Reusing the intent the settings row fired opens the hotline with the same extras as the
        // real navigation.
        CustomerHotLineActivity hotline = Screens.open(CustomerHotLineActivity.class, Screens.nextStarted());
        View list = hotline.findViewById(R.id.recyclerview);
        waitFor("the service hours", () -> shows(hotline.findViewById(R.id.tv_time), "客服服务时间：09:00-24:00"));
        // Both titles must show in the list at the same moment; one of them alone does not end the
        // wait.
        waitFor("the articles", () -> shows(list, "如何租用账号？") && shows(list, "租号须知"));
    }
}
