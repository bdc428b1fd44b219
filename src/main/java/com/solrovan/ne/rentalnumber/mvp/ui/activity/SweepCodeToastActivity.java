/*
 * Shows the text obtained from a scan, received in the "content" extra, together with a fixed
 * notice built around the app's name. The back button just finishes the activity.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.jess.arms.base.BaseActivity;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * 扫码弹窗提醒
 */
public class SweepCodeToastActivity extends BaseActivity {

    ImageView backButton;
    TextView contentText;
    TextView detailText;
    String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep_code_toast;
    }

    @Override
    public void initHook() {

    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = findViewById(R.id.tv_back);
        contentText = findViewById(R.id.tv_content);
        detailText = findViewById(R.id.tv_detail);
    }

    @Override
    public void initTextStyles() {

    }

    @Override
    public void initData() {
        content = getIntent().getStringExtra("content");
        // The notice is built at runtime so that it includes the app_name string resource.
        detailText.setText("扫描所得的内容并非" + getResources().getString(R.string.app_name) + "提供。请谨慎使用" + "\n\t " + "如需使用，可复制操作获取内容");
        contentText.setText(content);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.a(this, v);
                finish();
            }
        });
    }
}
