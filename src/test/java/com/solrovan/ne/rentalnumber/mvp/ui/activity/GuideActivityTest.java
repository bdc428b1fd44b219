/*
 * Opens the first-run intro, checks that it has four pages, jumps to the last one and expects the
 * start button to be visible there. Tapping the button must start the login screen and finish the
 * intro.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro pages shown on the first run. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void theLastPageShowsTheStartButtonThatLeadsToLogin() throws Exception {
        Screens.startServer();
        GuideActivity guide = open(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages; false skips the scroll animation, so the page is
        // current at once.
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_experience).getVisibility());

        click(guide.findViewById(R.id.tv_experience));
        // nextStarted gives the screen started by the tap, here the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
