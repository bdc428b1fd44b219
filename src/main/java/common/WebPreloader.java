package common;

import android.content.Context;
import android.webkit.WebView;

/**
 * Loads a page ahead of time in a web view that is not shown, so that its content is in the web
 * cache when a screen opens it.
 */
public class WebPreloader {
    private final WebView webView;

    public WebPreloader(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void preload(String url) {
        webView.loadUrl(url);
    }
}
