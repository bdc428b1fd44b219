/*
 * A Robolectric test that opens the scan-result screen with a content extra and checks that it
 * shows that content with the warning text, and that tapping back finishes it.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a scan found that is not the app's: shown with a warning, and closed with back. */
@RunWith(RobolectricTestRunner.class)
public class SweepCodeToastActivityTest {
    @Test
    public void theScannedContentShowsWithTheWarning() throws Exception {
        SweepCodeToastActivity screen = Screens.open(SweepCodeToastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SweepCodeToastActivity.class).putExtra("content", "https://example.com/x?y=1"));
        // The content extra is shown exactly as it was passed, query string included.
        assertEquals("https://example.com/x?y=1", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Only the start of the warning is checked, so changes to the rest of its text do not
        // break the test.
        assertTrue(((TextView) screen.findViewById(R.id.tv_detail)).getText().toString().startsWith("扫描所得的内容并非"));

        click(screen.findViewById(R.id.tv_back));
        assertTrue(screen.isFinishing());
    }
}
