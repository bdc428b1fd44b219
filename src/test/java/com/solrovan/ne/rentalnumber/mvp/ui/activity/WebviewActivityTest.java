/*
 * Robolectric tests of the in-app browser. They open it with a url, a title and an openType, then
 * read the loaded url, the cache mode and the WebViewClient's url handling through the WebView's
 * shadow.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser: the given url loads under the given title; other schemes go to the system. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private WebviewActivity open(String url, int openType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("laodUrl", url).putExtra("title", "租号须知").putExtra("openType", openType);
        return Screens.open(WebviewActivity.class, intent);
    }

    @Test
    public void theGivenUrlLoadsUnderTheGivenTitle() throws Exception {
        // The spaces around the url are trimmed before it loads, as the next assertions show.
        WebviewActivity page = open(" https://example.com/notes.html ", 0);
        WebView web = page.findViewById(R.id.tv_content);
        assertEquals("租号须知", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/notes.html", shadowOf(web).getLastLoadedUrl());
        // openType 0 gives the default cache mode; openType 1, below, gives
        // LOAD_CACHE_ELSE_NETWORK.
        assertEquals(WebSettings.LOAD_DEFAULT, web.getSettings().getCacheMode());
    }

    @Test
    public void preloadedPagesUseTheCacheAndOtherSchemesOpenOutsideTheApp() throws Exception {
        WebviewActivity page = open("https://example.com/video.html", 1);
        WebView web = page.findViewById(R.id.tv_content);
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());

        // false lets the WebView load an https url itself; for the weixin scheme it returns true
        // and hands the url to the system instead.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        // The hand-off is an ACTION_VIEW intent whose data is the exact url that was tapped.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("weixin://dl/business", opened.getDataString());
    }
}
