/*
 * Shows a static screen with a see button and a back image, and each of them reports the click to
 * ClickAspect and then finishes the activity. IssueActivity opens this screen when page two
 * reports deposit choice 2 and finishes itself right after, so closing this screen does not lead
 * back into the publishing flow.
 */
package com.solrovan.ne.rentalnumber.issue.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerIssueThreeActivityComponent;
import unnamed.PresenterModuleE;
import unnamed.ProfilePresenter4;
import unnamed.ReturnContract;
import unnamed.SingleClick;

public class IssueThreeActivity extends WEActivity<ProfilePresenter4> implements
        ReturnContract.ReturnView {
    TextView seeButton;

    private ImageView backButton;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a PresenterModuleE bound to this view,
        // then injects this activity.
        DaggerIssueThreeActivityComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModuleE(this))
                .build()
                .injectIssueThreeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_three;
    }

    @Override
    public void setupViews() {
        // Views are looked up and wired here rather than in initViews or bindListeners, which stay
        // empty for this screen.
        seeButton = (TextView) findViewById(R.id.tv_i_see);
        backButton = (ImageView) findViewById(R.id.iv_back);
        seeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 点击埋点
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 点击埋点
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The view callbacks below are empty, so messages, loading and closePage calls from the
     * presenter have no visible effect on this screen.
     */
    @Override
    public void showIntentMessage(Intent intent) {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void closePage() {

    }

    @Override
    public String getTitleText() {
        return "";
    }
}
