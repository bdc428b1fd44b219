package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpUtils;

/** The rating prompt: rating goes to the app's market page and is remembered with the prompt's time. */
@RunWith(RobolectricTestRunner.class)
public class PraiseDialogActivityTest {
    @Test
    public void ratingOpensTheMarketPageAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PraiseDialogActivity prompt = Screens.open(PraiseDialogActivity.class,
                new Intent(app, PraiseDialogActivity.class).putExtra("endTime", 1714600000000L));
        click(prompt.findViewById(R.id.tv_confirm));

        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals(true, SpUtils.get(app, "VVtime", "VVispraise", false));
        assertEquals(1714600000000L, SpUtils.get(app, "VVtime", "VVpraisetime", 0L));
        assertTrue(prompt.isFinishing());
    }

    /** On a phone with no app store, tapping rate closes the prompt and remembers the rating without crashing. */
    @Test
    public void ratingWithoutAnAppStoreClosesThePromptWithoutCrashing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting an intent that no installed app handles fails, as it does on a phone.
        shadowOf(app).checkActivities(true);
        PraiseDialogActivity prompt = Screens.open(PraiseDialogActivity.class,
                new Intent(app, PraiseDialogActivity.class).putExtra("endTime", 1714600000000L));
        click(prompt.findViewById(R.id.tv_confirm));

        assertEquals(true, SpUtils.get(app, "VVtime", "VVispraise", false));
        assertTrue(prompt.isFinishing());
    }
}
