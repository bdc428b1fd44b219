/*
 * Drives the password step that switches teenager mode on or off, reading the current mode from
 * app.settingsManager. initViews binds the tip text, the password input, the submit button and the
 * forgot-password link, and initView and initListener then use them. With the mode off the user
 * must enter a password twice; with it on, one entry is enough. Either way the accepted password
 * is kept in firstPassword and passwordReady gates the submit click, which sends it with zt 0
 * while the mode is on and 1 while it is off. On a success reply handleResult flips the stored
 * mode, opens TeenagersSwitchActivity and finishes.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.view.PasswordInputView;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AnimationUtils2;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerTeenagersSetPasswordComponent;
import unnamed.LoadingDialog;
import unnamed.MemberPresenter2;
import unnamed.MineApiBundle10;
import unnamed.Navigator;
import unnamed.NetworkModule;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import dagger.internal.Preconditions;

public class TeenagersSetPasswordActivity extends WEActivity<MemberPresenter2> implements View.OnClickListener, MineApiBundle10.MemberView {
    @Inject
    public Navigator presenter;
    /**
     * These views are bound in initViews, and the later init methods and the input listener assume
     * they are non-null.
     */
    private TextView tipsView2, submitView, forgetPasswordView;
    private PasswordInputView passwordInputView;
    /**
     * Holds the first entry while the mode is off and a confirmation is awaited, or the single
     * entry while the mode is on; the empty string means no first entry yet, which is how
     * onInputComplete tells a first entry from a confirmation.
     */
    private String firstPassword = "";
    /**
     * Becomes true once a usable password exists: after one entry with the mode on, or after a
     * matching confirmation with it off; onClick refuses to submit while it is false.
     */
    private boolean passwordReady = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeenagersSetPasswordComponent.builder()
                .setComponent(appComponent)
                .setModule(new NetworkModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tipsView2 = findViewById(R.id.tv_tips);
        passwordInputView = findViewById(R.id.et_password);
        submitView = findViewById(R.id.tv_submit);
        forgetPasswordView = findViewById(R.id.tv_forget_password);
    }


    @Override
    public void initView() {
        // The link text is built before the mode check, and with the mode off the link view is
        // hidden, so the reset screen can only be opened from here while the mode is on.
        setForgetPasswordLink();
        if (app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled()) {
            tipsView2.setText("关闭青少年模式需先输入密码");
        } else {
            tipsView2.setText("启动青少年模式需先设置密码");
            forgetPasswordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        submitView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        passwordInputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String input) {
                // The mode is read on each completed entry rather than cached, so the branch taken
                // follows the stored setting at that moment.
                if (app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled()) {
                    tipsView2.setText("点击确定关闭青少年模式");
                    submitView.setText("确定");
                    // With the mode on, one full entry is accepted as it is: it is kept for the
                    // request and the keyboard is closed.
                    firstPassword = input;
                    passwordReady = true;
                    hideKeyboard();
                } else {
                    // Mode off, first entry: store it and clear the input so that the same view
                    // collects the confirmation.
                    if (TextUtils.isEmpty(firstPassword)) {
                        firstPassword = input;
                        passwordInputView.setText(null);
                        tipsView2.setText("请再次确认密码");
                        submitView.setText("确定");
                    } else if (firstPassword.equals(input)) {
                        tipsView2.setText("点击确定启动青少年模式");
                        submitView.setText("确定");
                        passwordReady = true;
                        hideKeyboard();
                    } else {
                        // Mismatch, e.g. 1234 then 1243: the stored entry is dropped and the input
                        // cleared, so the next completed entry counts as a first entry again; the
                        // shake animation and the reset tip and button text mark the restart.
                        firstPassword = "";
                        passwordInputView.setText(null);
                        passwordInputView.setAnimation(AnimationUtils2.shake(3));
                        showMessage("两遍密码不一致，请重新输入");
                        tipsView2.setText("启动青少年模式需先设置密码");
                        submitView.setText("下一步");
                    }
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.onViewClicked(this, view);
        int id = view.getId();
        if (id == R.id.tv_forget_password) {
            // Opens the same reset screen as the clickable span in setForgetPasswordLink, with
            // FLAG_ACTIVITY_NEW_TASK set on the intent.
            startActivity(new Intent(this,TeenagersResetActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.tv_submit) {
            // Both conditions are needed: passwordReady shows that the entry flow has finished,
            // and the text now in the view must be exactly 4 characters long.
            if (!passwordReady || passwordInputView.getText().toString().length() != 4) {
                ToastUtils.showToast("请先设置密码");
                return;
            }
            showLoading();
            // The password sent is firstPassword, not text read again from the view; zt is 0 while
            // the stored mode is on and 1 while it is off.
            if (app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled()) {
                mPresenter.fetchMembers(getRequestParams(firstPassword, 0));
            } else {
                mPresenter.fetchMembers(getRequestParams(firstPassword, 1));
            }
        }
    }

    /**
     * Creates a fresh map for each request, and zt is turned into its decimal string, so 0 becomes
     * "0".
     */
    public Map<String, String> getRequestParams(String pwd, int zt) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("pwd", pwd);
        map.put("zt", zt + "");
        return map;
    }

    @Override
    public void handleResult(BaseResultData result) {
        // The dialog is hidden before the code is checked, so it is dismissed on both outcomes.
        hideLoading();
        if (ApiEndpoints.successCode.equals(result.getCode())) {
            // On success the stored mode is inverted from its current value, so a submit made with
            // zt 0 ends with the mode off and one made with zt 1 ends with it on.
            app.settingsManager.getTeenagersSettings().setTeenagersModeEnabled(
                    !app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled());
            showMessage(result.getMsg());
            presenter.navigateTo(TeenagersSwitchActivity.class);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
    }

    @SuppressLint("ResourceAsColor")
    private void setForgetPasswordLink() {
        // The clickable span and the colour span both run from the index of 申 to the end: in this
        // 10-character string that is index 6 to 10, so only 申诉重置 acts as a link.
        SpannableString spannableString = new SpannableString("忘记密码，请申诉重置");
        spannableString.setSpan(new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(View widget) {
                ClickAspect.onViewClicked(this, widget);
                startActivity(new Intent(TeenagersSetPasswordActivity.this,TeenagersResetActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            // Only turns on the underline; the link colour comes from the ForegroundColorSpan
            // added below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        },spannableString.toString().indexOf("申"),
                spannableString.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2ACCB5)),
                spannableString.toString().indexOf("申"),
                spannableString.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        forgetPasswordView.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan react to taps, and the transparent
        // highlight colour hides the background shown on a tap.
        forgetPasswordView.setMovementMethod(LinkMovementMethod.getInstance());
        forgetPasswordView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Same flow as the other screens: reuse or lazily create the shared dialog, show it, then
     * report it to ClickAspect under the first matching type.
     */
    @Override
    public void showLoading() {
        // after showing, the dialog is reported to the click aspect under the first matching type
        if (loadingDialog != null) {
            loadingDialog.show();
            boolean reported = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShown((Dialog) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShown((Toast) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShown((TimePickerDialog) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShown((PopupMenu) (Object) loadingDialog);
            }
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            boolean reported = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShown((Dialog) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShown((Toast) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShown((TimePickerDialog) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShown((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creating the dialog when it is absent keeps the isShowing call from running on null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 获取标题的内容
     */
    @Override
    public String getTitleText() {
        return "青少年模式验证";
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_set_password;
    }
}
