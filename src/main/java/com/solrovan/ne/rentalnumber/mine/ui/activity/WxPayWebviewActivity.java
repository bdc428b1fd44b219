package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.jess.arms.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ToastUtil;

public class WxPayWebviewActivity extends BaseActivity {

    WebView webView;
    TextView headerTitle;
    TextView titleText;
    ImageView backButton;
    String url;
    String pageTitle;
    String refererUrl;

    @Override
    public void initViews() {
        super.initViews();
        webView = findViewById(R.id.tv_content);
        headerTitle = findViewById(R.id.titile);
        titleText = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_my_back);
        headerTitle.setVisibility(View.GONE);
        // The WebView starts invisible and headerTitle is removed from the layout. titleText
        // carries the page title instead.
        webView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void initData() {
        configureWebSettings();
        url = getIntent().getStringExtra("laodUrl");
        pageTitle = getIntent().getStringExtra("title");
        refererUrl = getIntent().getStringExtra("wxHttp");
        titleText.setText(pageTitle);
        webView.setWebViewClient(new WebViewClient() {
            // Shared by both overrides and onPageStarted. Whichever sees the first navigation
            // reloads it once with the Referer header, and after that the flag stays true for the
            // client's lifetime.
            boolean  loaded = false;
            //设置H5支付
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!loaded) {
                    loaded =true;
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", refererUrl);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        String url=request.getUrl().toString();
                        view.loadUrl(url,extraHeaders);
                    }else{
                        String url=request.toString();
                        view.loadUrl(url,extraHeaders);
                    }
                }

                // The default implementation of this overload forwards the request's url to the
                // String overload below, so pay-link detection and header loading apply here too.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // 点击页面的超链接，跳转时调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 判断是否为微信订单页面
                if (url.startsWith("weixin://wap/pay?")) {
                    // startActivity throws when no installed app handles the scheme. The activity
                    // finishes only after a successful start.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {//没有找到对应的app的话，会抛出异常给我们，用try catch处理
                        ToastUtil.showToast("请先安装微信");
                        e.printStackTrace();
                    }
                    return true;
                    // 处理其它URL
                } else {
                    // Loads the link itself with the Referer header, and the final return true
                    // stops the WebView from also loading it without the header.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", refererUrl);
                    view.loadUrl(url, extraHeaders);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The plain loadUrl in initData sends no headers. This catches the start of that
                // load and reloads the same url with the Referer header.
                if (!loaded) {
                    loaded =true;
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", refererUrl);
                    view.loadUrl(url, extraHeaders);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page at once instead of stepping through the WebView's history.
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initHook() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.viewactivity;
    }

    @Override
    public void initTextStyles() {

    }

    private void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultFontSize(18);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        // 5.0+禁止混合内容加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources inside https pages. Before Lollipop this setting does not
            // exist and the mode is left unchanged.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    @Override public void onResume() {
        super.onResume();
        // Forwarding onResume and onPause lets the WebView resume and pause its own processing
        // together with the activity.
        webView.onResume();
    }
    @Override public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown, so it must not be touched after
        // this point.
        webView.destroy();
    }
    @Override public void onPause() {
        super.onPause();
        webView.onPause();
    }
}
