/*
 * Offers two ad services for a single good. Tapping the "top" option opens ToppingActivity, and
 * tapping the trading-volume option opens BuyernumsActivity; each gets the goodId read in
 * initData. initListeners depends on the two TextViews bound in setupViews, and the loading hooks
 * do nothing.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import common.WEActivity;

import unnamed.AdServiceBuyComponentImpl;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.OrderContract;
import unnamed.OrderPresenter;
import unnamed.SingleClick;
import unnamed.ThirdModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/*广告服务页面*/
public class AdServiceBuyActivity extends WEActivity<OrderPresenter>
        implements OrderContract.View2, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.layout_ad_service_buy;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app-wide AppComponent and a ThirdModule bound to
        // this activity, then injects into this activity.
        AdServiceBuyComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new ThirdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setupViews() {
        tvIsTop=findViewById(R.id.tv_istop);
        tvTradingVolume=findViewById(R.id.tv_tradingvolume);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private int goodId;
    @Override
    public void initData() {
        // When the Intent has no goodId extra the value is -1, and that -1 is passed on unchanged
        // to both target screens.
        goodId=getIntent().getIntExtra("goodId",-1);
    }

    @Override
    public void initListeners() {
        tvTradingVolume.setOnClickListener(this);
        tvIsTop.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        // Each case starts its screen with the same "goodId" extra, so both targets read the good
        // under the same key.
        switch (v.getId()){
            case R.id.tv_istop:
                Intent intent1 = new Intent(this, ToppingActivity.class);
                intent1.putExtra("goodId",goodId);
                startActivity(intent1);
                break;
            case R.id.tv_tradingvolume:
                Intent intent=new Intent(this, BuyernumsActivity.class);
                intent.putExtra("goodId",goodId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.launchActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    private TextView tvIsTop,tvTradingVolume;

    @Override
    public String getTitleText() {
        return "广告服务";
    }
}
