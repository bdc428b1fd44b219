/*
 * Shows a full-screen popup for a platform red envelope and lets the user close it or claim it;
 * the title, amount text and id come from intent extras. Claiming sends the token and the id
 * through the injected presenter. The presenter answers through onLoaded. On the errorCode40000
 * result, onLoaded opens RedPActivity, posts a GonePlatformRedEnvelopeEventBean on the default
 * EventBus and closes the popup. mPresenter is used only after setupActivityComponent has injected
 * it, and initData and initListeners read the view fields that initViews assigns.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.mvp.entity.GonePlatformRedEnvelopeEventBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.FixedTextView;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.RedEnvelopesTransparentComponent;
import unnamed.MapQueryContract2;
import unnamed.ActivityModule2;
import unnamed.QueryPresenter3;
import unnamed.ClickFilter;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.ApiEndpoints;

/**
 * 类名称：透明平台红包弹框ui
 */
public class RedEnvelopesTransparentActivity extends WEActivity<QueryPresenter3> implements View.OnClickListener, MapQueryContract2.View2 {

    private ImageView iv_close, iv_receive;
    private TextView tv_min_title;
    private FixedTextView tv_big_title;
    /**
     * Starts as an empty string, but initData replaces it with the "id" extra, which is null when
     * that extra is absent.
     */
    private String redEnvelopeId = ""; //福利的红包id

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity; ActivityModule2 is given this activity as its view.
        RedEnvelopesTransparentComponent
                .builder()
                .appComponent(appComponent)
                .activityModule2(new ActivityModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelopes;
    }

    @Override
    public void initWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT in both directions lets the popup layout cover the whole screen, not just
        // its content size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void initViews() {
        super.initViews();
        iv_close = findViewById(R.id.iv_close);
        tv_min_title = findViewById(R.id.tv_min_title);
        tv_big_title = findViewById(R.id.tv_big_title);
        iv_receive = findViewById(R.id.iv_receive);
    }

    @Override
    public void initData() {
        // When an extra is missing, getStringExtra returns null, so that TextView is left with
        // empty text.
        if (getIntent() != null) {
            tv_big_title.setText(getIntent().getStringExtra("price_remark"));
            tv_min_title.setText(getIntent().getStringExtra("title"));
            redEnvelopeId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initListeners() {
        iv_close.setOnClickListener(this);
        iv_receive.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        ClickAspect.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_close://关闭
                onBackPressed();
                break;

            case R.id.iv_receive://领取红包
                // Ignores a tap that follows the previous one too quickly, so a double tap does
                // not send two claim requests.
                if (ClickFilter.isFastDoubleClick()) {
                    return;
                }
                mPresenter.loadData(buildParams());
                break;
        }
    }

    /**
     * 构建参数
     */
    private Map<String, String> buildParams() {
        // TreeMap keeps the keys sorted, so "id" comes before "token" for whatever consumes the
        // map in order.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("id", redEnvelopeId);
        return params;
    }

    /**
     * 领取红包请求完成回调
     */
    @Override
    public void onLoaded(BaseResultData data) {
        // Only the errorCode40000 result leads on to the red envelope page; any other code just
        // shows the server message and leaves the popup open.
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            showMessage(data.getMsg());
            Intent intent = new Intent(RedEnvelopesTransparentActivity.this, RedPActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
            // RedPActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            EventBus.getDefault().post(new GonePlatformRedEnvelopeEventBean());
            // Closes the popup after RedPActivity has been started and the event has been posted.
            onBackPressed();
        } else {
            showMessage(data.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Checks the message with ToastUtils.checkNotNull before it is shown as a toast.
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void jumpTo(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }
}
