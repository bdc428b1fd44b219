package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.service.WebviewDownLoadService;

import common.WEActivity;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.FileDownloadPresenter;
import unnamed.Navigator;
import unnamed.ResponseBodyContract2;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.WebviewComponentImpl;
import unnamed.WebviewModule;

/**
 * Shows a web page in the app: the "laodUrl" extra is loaded under the "title" extra. With
 * "openType" 1 (pages the home screen loads ahead of time, and videos) the page is taken from the
 * web cache when it is there. An apk the page offers is fetched by WebviewDownLoadService after
 * the user confirms.
 */
public class WebviewActivity extends WEActivity<FileDownloadPresenter> implements ResponseBodyContract2.View2 {

    @Inject
    public Navigator navigator;
    private WebView webView;
    private TextView headerText;
    private TextView titleText;
    private ImageView backButton;
    private String url;
    private String pageTitle;
    private int openType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WebviewComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new WebviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewactivity;
    }

    @Override
    public void initViews() {
        super.initViews();
        webView = findViewById(R.id.tv_content);
        headerText = findViewById(R.id.titile);
        titleText = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_my_back);
        headerText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The extra key is spelled "laodUrl", as every caller writes it.
        url = getIntent().getStringExtra("laodUrl");
        pageTitle = getIntent().getStringExtra("title");
        openType = getIntent().getIntExtra("openType", 0);
        titleText.setText(pageTitle);
        configureWebSettings();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web pages stay in this view; any other scheme is handed to the app that owns it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (!TextUtils.isEmpty(url) && url.endsWith("apk")) {
                    confirmDownload(url);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url.trim());
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (openType == 1) {
            // The page was loaded ahead of time (or is a video), so the cached copy is used first
            // and media starts without a tap.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setMediaPlaybackRequiresUserGesture(false);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    /**
     * Asks before fetching the apk; only one download runs at a time ("VVDownling" under
     * "VVregister", kept by WebviewDownLoadService).
     */
    private void confirmDownload(final String url) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContent(url);
        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                boolean downloading = (Boolean) SpUtils.get(WebviewActivity.this, "VVregister", "VVDownling", false);
                if (!downloading) {
                    Intent intent = new Intent(WebviewActivity.this, WebviewDownLoadService.class);
                    intent.putExtra("url", url);
                    startService(intent);
                } else {
                    ToastUtil.showShort("正在下载中...");
                }
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public void onDownloaded(ResponseBody body) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the screen at its start.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
