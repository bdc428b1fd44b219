/*
 * Sends one blacklist request for the buyer of an order and reacts to the server's answer. The two
 * ids read in initExtras go, with the session token, into a parameter map that the injected
 * presenter sends when the confirm view is tapped. The answer comes back through
 * onLaheiBuyerResult. initExtras has to run before any tap, because buildParams reads the two
 * fields it sets.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.LaHeiBuyerComponent;
import unnamed.LaHeiBuyerContract;
import unnamed.LaHeiBuyerModule;
import unnamed.LaHeiBuyerPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtil;

/**
 * 拉黑买家: puts the buyer of an order on the seller's blacklist. Opened from the order detail and
 * the refund list with the order id ("orderId") and the buyer id ("buyer_id") as string extras;
 * closes once the server has accepted it.
 */
public class LaHeiBuyerActivity extends WEActivity<LaHeiBuyerPresenter> implements LaHeiBuyerContract.View {

    TextView confirmView;

    String orderId;
    String buyerId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity handed to the module, then injects into this
        // activity; the click handler later calls the presenter it provides.
        LaHeiBuyerComponent.builder()
                .setComponent(appComponent)
                .setModule(new LaHeiBuyerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lahei_buyer;
    }

    @Override
    public String getTitleText() {
        return "拉黑买家";
    }

    @Override
    public void initExtras() {
        // A missing extra comes back as null and goes into the request map as a null value.
        orderId = getIntent().getStringExtra("orderId");
        buyerId = getIntent().getStringExtra("buyer_id");
    }

    @Override
    public void initViews() {
        super.initViews();
        confirmView = findViewById(R.id.tv_lahei_confirm);
    }

    @Override
    public void initListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // The loading view is shown before the request goes out.
                showLoading();
                // Each tap builds a fresh map, so the token is read at the moment of the tap.
                presenter.laheiBuyer(buildParams());
            }
        });
    }

    private Map<String, String> buildParams() {
        // HashMap accepts null values, so a missing order or buyer id does not stop the map from
        // being built.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("order_id", orderId);
        params.put("buyer_id", buyerId);
        return params;
    }

    @Override
    public void onLaheiBuyerResult(BaseResultData result) {
        // The server's message is shown whatever the code. The screen closes only when the code
        // equals ApiEndpoints.errorCode40000 and stays open for any other code.
        ToastUtil.show(result.getMsg());
        if (ApiEndpoints.errorCode40000.equals(result.getCode())) {
            finish();
        }
    }
}
