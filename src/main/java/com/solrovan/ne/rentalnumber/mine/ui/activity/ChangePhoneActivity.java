/*
 * Drives a screen that moves the account's phone number to a new one. The stored number is read
 * from SpUtils and shown. Each of the two send-code buttons validates a number, starts a 120-step
 * countdown on that button and asks SeventhPresenter.fetchList for a code. The submit button sends
 * both numbers and both codes through fetchDetail, and the server answers come back through
 * onCodeResult and onChangePhoneResult. codeType and the two countdown ids are shared by the click
 * handler, the countdown callbacks and onCodeResult, which lets a failed send cancel the matching
 * countdown.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ChangePhoneComponentImpl;
import unnamed.ApiEndpoints;
import unnamed.SeventhContract;
import unnamed.ThirteenthModule;
import unnamed.SeventhPresenter;
import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.CountDownHelper;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class ChangePhoneActivity extends WEActivity<SeventhPresenter> implements SeventhContract.SeventhView,View.OnClickListener {
    EditText oldCodeInput;
    TextView inputView;
    ImageView cancelView;
    EditText newPhoneInput;
    EditText getCodeInput;
    String phone;
    TextView currentPhone, getCodeView;
    TextView oldCodeView;

    /**
     * Which send-code button was tapped last: 1 for the old number, 2 for the new one, 0 before
     * either. onCodeResult uses it to pick the button to reset, so if both requests are in flight,
     * a failed reply is applied to the button tapped last.
     */
    int codeType = 0;
    /**
     * Generation counters for the two countdowns. Each start or failed send increments one, and a
     * countdown callback whose captured id no longer matches does nothing.
     */
    int oldCountdownId = 0;
    int newCountdownId = 0;

    /**
     * A single helper that drives both countdowns. It is filled by the inject call in
     * setupActivityComponent.
     */
    @Inject public CountDownHelper presenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a ThirteenthModule that holds this view, then injects the
        // @Inject fields of this activity.
        ChangePhoneComponentImpl.builder()
                .appComponent(appComponent)
                .module(new ThirteenthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        cancelView = findViewById(R.id.tv_cancle);
        currentPhone = findViewById(R.id.tv_current_phone);
        newPhoneInput = findViewById(R.id.et_new_phone);
        oldCodeInput = findViewById(R.id.et_old_code);
        oldCodeView = findViewById(R.id.tv_old_code);
        getCodeInput = findViewById(R.id.et_get_code);
        getCodeView = findViewById(R.id.tv_get_code);
        inputView = findViewById(R.id.tv_input);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_change_phone;
    }

    @Override
    public void initStyle() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        // Reads the same preference key that onChangePhoneResult overwrites, with an empty string
        // when nothing is stored.
        phone = (String) SpUtils.get(this, "VVregister", "VVphone", "");
        currentPhone.setText(phone);
    }

    @Override
    public void initListeners() {

        cancelView.setOnClickListener(this::onClick);
        oldCodeView.setOnClickListener(this::onClick);
        getCodeView.setOnClickListener(this::onClick);
        inputView.setOnClickListener(this::onClick);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.toast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.showIntent(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onCodeResult(BaseResultData data){
        // Only a failed send resets a button, so a successful send leaves its countdown running.
        if (!ApiEndpoints.successCode.equals(data.getCode())) {
            TextView codeView = codeType == 1 ? oldCodeView : getCodeView;
            if (codeType == 1) {
                // Bumping the id turns the running countdown's callbacks into no-ops. For example,
                // a tap sets oldCountdownId to 1 and a failure moves it to 2, so ticks carrying id
                // 1 return early and cannot disable the button again.
                oldCountdownId++;
            } else {
                newCountdownId++;
            }
            codeView.setText(R.string.query_again);
            codeView.setEnabled(true);
            codeView.setClickable(true);
            codeView.setAlpha(1.0f);
        }
        ToastUtil.toast(data.getMsg());
    }

    @Override
    public void onChangePhoneResult(BaseResultData data){
        if(ApiEndpoints.successCode.equals(data.getCode())){
            // Saves the number the user typed under the key read in initData, then reports
            // RESULT_OK to the caller. The toast below still shows on both success and failure.
            SpUtils.put(ChangePhoneActivity.this, "VVregister", "VVphone", newPhoneInput.getText().toString());
            setResult(Activity.RESULT_OK);
            finish();
        }
        ToastUtil.toast(data.getMsg());
    }

    private Map<String, String> buildChangeParams(String token, String telephone_old, String code_old_phone, String telephone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("telephone_old", telephone_old);
        map.put("code_old_phone", code_old_phone);
        map.put("telephone", telephone);
        map.put("code", code);
        return map;
    }
    private Map<String, String> buildOldCodeParams(String telephone) {
        Map<String, String> map = new TreeMap<>();
        map.put("telephone", telephone);
        // The old-number request sends type "2" and the new-number request sends type "1"; the two
        // builders differ only in this value.
        map.put("type", "2");
        return map;
    }
    private Map<String, String> buildNewCodeParams(String telephone) {
        Map<String, String> map = new TreeMap<>();
        map.put("telephone", telephone);
        map.put("type", "1");
        return map;
    }

    @SuppressLint("StringFormatInvalid")
    private void startOldCountdown() {
        // The pre-increment both cancels any earlier old-number countdown and captures the new id
        // for the callback below.
        final int id = ++oldCountdownId;
        presenter.startCountdown(120, (time, finished) -> {
            if (id != oldCountdownId) {
                return;
            }
            if (!finished) {
                // Shows 120 minus the time value passed in; for example, a time of 30 displays 90.
                // The button stays disabled until the finished callback arrives.
                oldCodeView.setText("倒计时" + (120 - time));
                oldCodeView.setEnabled(false);
                oldCodeView.setClickable(false);
                oldCodeView.setAlpha(0.5f);
            } else {
                oldCodeView.setText(R.string.query_again);
                oldCodeView.setEnabled(true);
                oldCodeView.setClickable(true);
                oldCodeView.setAlpha(1.0f);
            }
        });

    }
    @SuppressLint("StringFormatInvalid")
    private void startNewCountdown() {
        final int id = ++newCountdownId;
        presenter.startCountdown(120, (time, finished) -> {
            if (id != newCountdownId) {
                return;
            }
            if (!finished) {
                getCodeView.setText("倒计时" + (120 - time));
                getCodeView.setEnabled(false);
                getCodeView.setClickable(false);
                getCodeView.setAlpha(0.5f);
            } else {
                getCodeView.setText(R.string.query_again);
                getCodeView.setEnabled(true);
                getCodeView.setClickable(true);
                getCodeView.setAlpha(1.0f);
            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_input:
                ((SeventhPresenter)mPresenter).fetchDetail(buildChangeParams(ApiEndpoints.vvToken, phone, oldCodeInput.getText().toString(), newPhoneInput.getText().toString(), getCodeInput.getText().toString()));
                break;
            case R.id.tv_get_code:
                String newPhone = newPhoneInput.getText().toString();
                // Spaces are removed for the empty check, so an input made only of spaces counts
                // as empty.
                if (TextUtils.isEmpty(newPhone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                // The length check uses trim, which removes only the ends, so inner spaces still
                // count. For example, "138 0013 8000" has length 13 and is rejected even if it
                // passes isMobilePhone with the spaces removed. The unmodified text is what
                // fetchList receives.
                if (!CommonUtils.isMobilePhone(newPhone.replace(" ", "")) || newPhone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                codeType = 2;
                // The countdown starts before the request, so the button is already disabled while
                // the code is being sent; a failure reply re-enables it through onCodeResult.
                startNewCountdown();
                CommonUtils.focusAndShowKeyboard(getCodeInput, this);
                ((SeventhPresenter)mPresenter).fetchList(buildNewCodeParams(newPhone));
                break;
            case R.id.tv_old_code:
                // An empty stored phone trims to length 0, so it fails this check and no code is
                // requested.
                if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                codeType = 1;
                startOldCountdown();
                CommonUtils.focusAndShowKeyboard(oldCodeInput, this);
                ((SeventhPresenter)mPresenter).fetchList(buildOldCodeParams(phone));
                break;
            default:
                break;
        }
    }
}
