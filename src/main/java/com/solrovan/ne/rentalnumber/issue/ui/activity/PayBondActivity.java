/*
 * Lets the user pay the deposit for one goods item, either the per-item amount or the total.
 * initData requests the balance and both deposit amounts using the token, and showPrimary parses
 * them into three double fields and writes the amounts onto the two buttons. Each button compares
 * the balance with its own amount. If the balance is short, it opens RechargeActivity for request
 * 101 and reloads when result 101 comes back; otherwise it sends a pay request, and a success
 * reply in showSecondary toasts the server message and closes the page.
 */
package com.solrovan.ne.rentalnumber.issue.ui.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.PayBondBackBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import unnamed.MessagePresenter2;
import unnamed.DaggerPayBondActivityComponent;
import unnamed.PaymentContract;
import unnamed.PresenterModuleG;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.LoadingDialog;

/**
 * 支付保证金
 */
public class PayBondActivity extends WEActivity<MessagePresenter2>
        implements PaymentContract.PaymentView {
    TextView singleText;
    TextView allText;

    /**
     * Read from the "goodsId" extra in initData and sent as goods_id in every pay request; null if
     * the extra is missing.
     */
    String goodsId;

    /**
     * All three stay 0.0 until showPrimary parses a successful reply, so a click before then
     * compares 0 with 0, finds the balance not short and sends the pay request.
     */
    double perGoodsDeposit;
    double totalDeposit;
    double balance;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayBondActivityComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModuleG(this))
                .build()
                .injectPayBondActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay_bond;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_pay_bond);
    }

    @Override
    public void initViews() {
        super.initViews();
        singleText = (TextView) findViewById(R.id.tv_pay_single);
        allText = (TextView) findViewById(R.id.tv_pay_all);
    }

    @Override
    public void setupViews() {
        // The gradient width is taken from the text as it is now; showPrimary applies the gradient
        // again once the amount has been set.
        applyGradient(singleText);
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        showLoading();
        // presenter.loadMessages carries the balance query here, and its reply arrives in
        // showPrimary.
        presenter.loadMessages(buildTokenParams());
    }

    @Override
    public void bindListeners() {
        singleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 点击埋点
                ClickAspect.trackClick(this, v);
                // The comparison is strict, so a balance equal to the amount pays. Example: with
                // balance 50, per-item 30 and total 90, this button pays while the all button
                // opens recharge.
                if (balance < perGoodsDeposit) {
                    Intent intent = new Intent(PayBondActivity.this, RechargeActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    showLoading();
                    // markMessagesRead sends the pay request with deposit_seller_type "single"
                    // here and "all" on the other button; the reply comes back in showSecondary.
                    presenter.markMessagesRead(
                            buildPayParams(goodsId, "single")
                    );
                }
            }
        });
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 点击埋点
                ClickAspect.trackClick(this, v);
                if (balance < totalDeposit) {
                    Intent intent = new Intent(PayBondActivity.this, RechargeActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    showLoading();
                    presenter.markMessagesRead(
                            buildPayParams(goodsId, "all")
                    );
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Uses the inherited loadingDialog and reports its show to ClickAspect, checking Dialog,
        // Toast, TimePickerDialog and PopupMenu in that order and making at most one track call.
        LoadingDialog dialog = loadingDialog;
        dialog.show();
        // 通知埋点工具弹窗已显示
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.trackDialogShow(dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // Guarded by isShowing, so a call while nothing is shown does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showIntentMessage(@NonNull Intent intent) {
        ToastUtils.handleIntent(intent);
        ToastUtil.handleIntent(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * 构建账户余额获取参数
     *
     * @return Map<String, String>
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    private Map<String, String> buildPayParams(String id, String seller_type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", id);
        map.put("deposit_seller_type", seller_type);
        return map;
    }

    // 接口返回值处理
    @Override
    public void showPrimary(BaseResultData data) {
        // Only a success code updates the fields; any other code leaves the old amounts and text
        // in place. The data is written to JSON and read back as PayBondBackBean to get typed
        // fields.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            PayBondBackBean backBean =
                    GsonHolder.getGson()
                            .fromJson(
                                    GsonHolder.getGson()
                                            .toJson(data),
                                    PayBondBackBean.class);
            // Double.parseDouble throws on a null or non-numeric string, so all three values must
            // come back as numbers.
            balance = Double.parseDouble(backBean.getData().getBalance());
            perGoodsDeposit = Double.parseDouble(backBean.getData().getPer_goods_deposit());
            totalDeposit = Double.parseDouble(backBean.getData().getTotal_goods_deposit());


            singleText.setText("" + backBean.getData().getPer_goods_deposit() + "");
            // Applied again after setText because the gradient's end point depends on the new text
            // length.
            applyGradient(singleText);
            allText.setText("" + backBean.getData().getTotal_goods_deposit() + "");
        }
    }

    @Override
    public void showSecondary(BaseResultData data) {
        // On success the server message is shown and the page closes; a reply with any other code
        // leaves the page open and shows nothing from this method.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            finish();
        }
    }

    /**
     * Paints the text with a horizontal gradient running from x 0 to the text size times the
     * character count. The first colour holds up to 40% of that width, then blends into the
     * second, and CLAMP keeps the end colours beyond it. Example: size 40 px and "12.50" put the
     * end at 200 px.
     */
    private void applyGradient(TextView text) {
        int[] colors =
                new int[]{
                        getResources().getColor(R.color.color_00D7C8),
                        getResources().getColor(R.color.color_00D7C8),
                        getResources().getColor(R.color.color_00DD82)};
        float[] positions = new float[]{0, 0.4f, 1f};
        LinearGradient shader =
                new LinearGradient(
                        0,
                        0,
                        text.getPaint().getTextSize() * text.getText().length(),
                        0,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
        // 设置渐变色
        text.getPaint().setShader(shader);
        // 加粗
        text.getPaint().setFakeBoldText(true);
        text.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the recharge screen returns result code 101; unlike initData, this
        // reload does not call showLoading first.
        if (requestCode == 101 && resultCode == 101) {
            // 重新加载数据
            presenter.loadMessages(buildTokenParams());
        }
    }

    /**
     * Both back paths, this one and onBack below, run the base handling first and then show a
     * toast through ToastUtil.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtil.showToast("");
    }

    @Override
    public void onBack() {
        super.onBack();
        ToastUtil.showToast("");
    }
}
