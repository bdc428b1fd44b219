/*
 * Lets the user reset teenager mode by submitting a name and an 18-character ID number. initView
 * binds the two inputs and the submit button, initListener attaches the click handler, and a
 * submit click validates both fields, shows the loading dialog and passes a token, card and name
 * map to the inherited presenter's fetchOrders. The reply arrives in handleResult: on the success
 * code it turns teenager mode off in the app settings, opens TeenagersSetPasswordActivity and
 * TeenagersSwitchActivity, and finishes; otherwise it only shows the server's message.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CacheModule;
import unnamed.ClickAspect;
import unnamed.DaggerTeenagersResetComponent;
import unnamed.LoadingDialog;
import unnamed.MineApiBundle09;
import unnamed.Navigator;
import unnamed.OrderPresenter3;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import dagger.internal.Preconditions;

public class TeenagersResetActivity extends WEActivity<OrderPresenter3> implements View.OnClickListener, MineApiBundle09.MineApiCallbacks09 {
    private EditText nameEditText;
    private EditText idCardEditText;
    private TextView submitView;
    /**
     * Despite its name, this injected field is a Navigator that this class uses only to change
     * screens in handleResult; requests go through the inherited mPresenter.
     */
    @Inject
    public Navigator presenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection uses a CacheModule built on this activity, and the Navigator field is set by
        // this inject call.
        DaggerTeenagersResetComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new CacheModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        nameEditText = (EditText) findViewById(R.id.et_name);
        idCardEditText = (EditText) findViewById(R.id.et_idcard);
        submitView = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Needs submitView to have been bound by initView, otherwise this call hits a null field.
        submitView.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.onViewClicked(this, view);
        if (view.getId() == R.id.tv_submit) {
            // The name is only checked for being empty, so input made of whitespace alone passes.
            if (nameEditText.getText().toString().isEmpty()) {
                showMessage("请输入正确的姓名");
                return;
            }
            // The regex accepts 17 digits grouped 6-4-2-2-3 plus an optional final digit or X, so
            // it also matches 17 characters, and the length check then requires all 18. For
            // example, 17 digits followed by X passes, the same 17 digits alone match the regex
            // but fail on length 17, and a lowercase x fails the regex. An empty field is rejected
            // by the first test.
            if (TextUtils.isEmpty(idCardEditText.getText().toString()) || !idCardEditText.getText().toString().matches("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)?$") || idCardEditText.getText().toString().trim().length() != 18) {
                showMessage("请输入正确的身份证号");
                return;
            }
            // Every failed check returns before this point, so a request is only sent with a
            // non-empty name and an 18-character ID.
            showLoading();
            mPresenter.fetchOrders(getRequestParams());
        }
    }

    /**
     * Builds a new map on each call from the shared ApiEndpoints.vvToken and the raw field text;
     * the card and name values are not trimmed.
     */
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("card", idCardEditText.getText().toString());
        params.put("name", nameEditText.getText().toString());
        return params;
    }

    @Override
    public void handleResult(BaseResultData result) {
        // A result whose code differs from ApiEndpoints.successCode only shows its message and
        // leaves the settings unchanged.
        if (ApiEndpoints.successCode.equals(result.getCode())) {
            // The flag is cleared before navigating, so TeenagersSetPasswordActivity, opened next,
            // reads the mode as off and asks for a new password to be entered and confirmed.
            app.settingsManager.getTeenagersSettings().setTeenagersModeEnabled(false);
            showMessage(result.getMsg());
            presenter.navigateTo(TeenagersSetPasswordActivity.class);
            presenter.navigateTo(TeenagersSwitchActivity.class);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Same flow as in SubmitCommentActivity: reuse or lazily create the shared dialog, show it,
     * then report it to ClickAspect under the first matching type.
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
        // Creating the dialog when it is absent keeps isShowing from being called on null if
        // hideLoading runs first.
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
        return "申诉重置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_reset;
    }
}
