/*
 * Runs the second step of phone login. It shows the phone number passed as the "phone" extra,
 * requests a verification code, and submits the phone, code and device identifiers. onClick
 * validates input and passes parameter maps to the injected CodePresenter, whose replies return
 * through onCodeSent and onLoginResult. Sending a code starts a 120-second CountDownHelper
 * countdown that disables the send button until it ends, and onDestroy cancels it. A successful
 * login saves the account to the "VVregister" preferences, returns RESULT_OK and closes the
 * screen.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CodePresenter;
import unnamed.CommonUtils;
import unnamed.CountDownHelper;
import unnamed.DeviceIdProvider;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.LoginVerifiActivityComponent;
import unnamed.ContractAB;
import unnamed.LoginVerifyModule;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class LoginVerifiActivity extends WEActivity<CodePresenter> implements View.OnClickListener, ContractAB.View2 {
    /**
     * Supplies the device identifiers added to the login request.
     */
    @Inject
    public DeviceIdProvider deviceHelper;
    /**
     * Drives the resend timer; onDestroy cancels it.
     */
    @Inject
    public CountDownHelper countdownHelper;

    private TextView phoneText;
    private EditText codeInput;
    private TextView sendCodeButton;
    private TextView loginButton;


    /**
     * Set once in initExtras from the intent and validated again on every click.
     */
    String phone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginVerifiActivityComponent.builder().setComponent(appComponent).setModule(new LoginVerifyModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login_verfi;
    }

    @Override
    public void initViews() {
        super.initViews();
        phoneText = findViewById(R.id.tv_phone);
        codeInput = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.tv_code);
        loginButton = findViewById(R.id.tv_input);
    }

    @Override
    public void initExtras() {
        phone = getIntent().getStringExtra("phone");
        phoneText.setText(phone);
    }

    @Override
    public void initData() {
    }

    @Override
    public String getTitleText() {
        return "登录验证";
    }

    @Override
    public void setListeners() {
        // Both buttons go through onClick, which branches on the view id.
        sendCodeButton.setOnClickListener(this::onClick);
        loginButton.setOnClickListener(this::onClick);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(this, v);
        switch (v.getId()) {
            case R.id.tv_code:
                // The phone must be non-empty with spaces removed, pass isMobilePhone, and have a
                // trimmed length of exactly 11. "138 0013 8000" trims to 13 characters and is
                // rejected, while " 13800138000 " passes.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                // Focus moves to the code field and the soft keyboard opens so the user can type
                // the code as soon as it arrives.
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeInput, 0);


                ((CodePresenter) presenter).subscribeCodeInfo(buildSendCodeParams(phone));

                // The countdown starts right after the request is sent, without waiting for the
                // reply.
                startCountdown();
                break;

            case R.id.tv_input:

                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    ToastUtil.showToast(getString(R.string.prompt_null_phone));
                    return;
                }
                if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    ToastUtil.showToast(getString(R.string.prompt_legal_phone));
                    return;
                }
                int length = codeInput.getText().toString().length();
                // The code must be exactly six characters; its content is not checked here.
                if (length != 6) {
                    ToastUtil.showToast("请正确填写验证码！");
                    return;
                }
                // The loading dialog is shown before the login request goes out.
                showLoading();
                ((CodePresenter) presenter).subscribeCodeLogin(buildLoginParams(phone, codeInput.getText().toString()));
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // After showing the dialog, ClickAspect.isTargetClass is checked for Dialog, Toast,
        // TimePickerDialog and PopupMenu in that order; the first match reports the show event and
        // the handled flag skips the rest.
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            //上报弹窗显示事件
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.logMessage(message);
        // Every message is logged first and then shown as a toast.
        ToastUtil.showToast(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.logIntent(intent);
        ToastUtil.logIntent(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onLoginResult(BaseResultData data) {
        ToastUtil.showToast(data.getMsg());
        // The server message is toasted for every reply, but only a code equal to successCode
        // saves and closes; any other code leaves the screen open to retry.
        if (ApiEndpoints.successCode.equals(data.getCode())) {
            //注册成功
            RegisterBean registerBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), RegisterBean.class);
            // The token is set on ApiEndpoints before the preference writes, so it takes effect
            // even if one of them throws.
            ApiEndpoints.vvToken = registerBean.getData().getToken();
            // An exception during these writes is printed and skipped; keys written before it stay
            // saved, and the screen still returns RESULT_OK.
            try {
                SpUtils.put(this, "VVregister", "VVtoken", registerBean.getData().getToken());
                SpUtils.put(this, "VVregister", "VVuserid", registerBean.getData().getInfo().getId());
                SpUtils.put(this, "VVregister", "VVphone", registerBean.getData().getInfo().getTelephone());
                SpUtils.put(this, "VVregister", "VVnickname", registerBean.getData().getInfo().getNickname());
                SpUtils.put(this, "VVregister", "VVmigurl", registerBean.getData().getInfo().getImg_url());

            } catch (Exception e) {
                e.printStackTrace();
            }
            //返回成功结果
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeSent(BaseResultData data) {
        ToastUtil.showToast(data.getMsg());
    }

    private Map<String, String> buildSendCodeParams(String phone) {
        // The TreeMap keeps keys in sorted order (telephone, then type), and type is always "2".
        Map<String, String> params = new TreeMap<String, String>();
        params.put("telephone", phone);
        params.put("type", "2");
        return params;
    }

    private Map<String, String> buildLoginParams(String phone, String it) {
        // The keys come out in sorted order: code, imei, mac, model, name, telephone, uniq_id.
        Map<String, String> param = new TreeMap<>();
        param.put("telephone", phone);
        param.put("code", it);
        param.put("imei", deviceHelper.getStableDeviceId(this));
        param.put("mac", deviceHelper.getMacAddress(this));
        param.put("model", DeviceIdProvider.getModel());
        param.put("name", DeviceIdProvider.getDevice());
        param.put("uniq_id", deviceHelper.getDeviceId2(this));
        return param;
    }

    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // Runs for 120 with updateCountdown receiving each update.
        countdownHelper.startCountdown(120, this::updateCountdown);
    }

    private void updateCountdown(Integer seconds, Boolean finished) {
        if (!finished) {
            // The label shows 120 minus the value passed in; a value of 30 shows 90.
            sendCodeButton.setText("倒计时" + String.valueOf(120 - seconds));
            setSendCodeEnabled(false);
        } else {
            // When the countdown finishes, the button returns to the retry label and accepts
            // clicks again.
            sendCodeButton.setText(R.string.query_again);
            setSendCodeEnabled(true);
        }
    }

    private void setSendCodeEnabled(boolean enabled) {
        sendCodeButton.setEnabled(enabled);
        sendCodeButton.setClickable(enabled);
        // A disabled button loses both its enabled and clickable state and is dimmed to half
        // opacity.
        sendCodeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with a no-op callback stops late updates from touching views after
        // destruction.
        if (countdownHelper != null) {
            countdownHelper.cancelCountdown(LoginVerifiActivity::ignoreCountdown);
        }
    }

    /**
     * Empty callback used only when cancelling the countdown.
     */
    private static void ignoreCountdown(Integer seconds, Boolean finished) {
    }
}
