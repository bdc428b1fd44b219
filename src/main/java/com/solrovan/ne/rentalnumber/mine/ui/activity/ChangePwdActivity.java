/*
 * Lets the user change the login password. onClick validates the three password fields, shows a
 * loading dialog and posts the token and the three passwords to member/editPassword through
 * HttpClient. The reply arrives on a background callback and is parsed with Gson into
 * BaseResultData. Every outcome is then moved to the UI thread with runOnUiThread to dismiss the
 * dialog, and only a success code also posts ChangePasswordBean(true) on EventBus and closes the
 * screen. The forgot-password link opens BackPasswordActivity.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.ChangePasswordBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BackPasswordActivity;
import com.jess.arms.base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.GsonHolder;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.PictureHelper;
import unnamed.SingleClick;
import unnamed.ToastUtil;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Created lazily on the first showLoading, so it stays null until then; hideLoading checks for
     * that.
     */
    private LoadingDialog loadingDialog;


    private TextView backView;
    private TextView confirmButton;
    EditText oldPwdInput;
    EditText newPwdInput;
    EditText repeatPwdInput;
    private TextView forgetPwdView;
    private TextView tipsView;


    @Override
    public void initHook() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        super.initViews();

        backView = findViewById(R.id.tv_back);
        confirmButton = findViewById(R.id.btn_confirm);
        oldPwdInput = findViewById(R.id.et_old_pwd);
        newPwdInput = findViewById(R.id.et_new_pwd);
        repeatPwdInput = findViewById(R.id.et_next_pwd);
        forgetPwdView = findViewById(R.id.tv_forget_pwd);
        tipsView = findViewById(R.id.tv_tips);


    }

    @Override
    public void initTextStyles() {
        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on in the next line, after it.
        tipsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tipsView.getPaint().setAntiAlias(true);
        forgetPwdView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPwdView.getPaint().setAntiAlias(true);
    }

    @Override
    public void initListeners() {
        backView.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);
        forgetPwdView.setOnClickListener(this::onClick);
    }

    private void postPasswordChange(String url, Map<String, String> map, Map<String, String> map2) {
        // The passwords and the token travel in the form body, not in the URL.
        map.putAll(map2);
        // By now map holds the signed fields merged with map2; putAll lets map2's value win for
        // any key the two maps share, and map must accept puts.
        HttpClient.getInstance().postAsync(url, map, new HttpClient.ResponseCallback() {

            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    // The body is read on the HTTP callback thread; only UI work is posted with
                    // runOnUiThread.
                    String resp = response.body().string();
                    BaseResultData result = GsonHolder.getGson().fromJson(resp, BaseResultData.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            ToastUtil.toast(result.getMsg());
                            // The server message is toasted on every parsed reply, but only a
                            // success code notifies EventBus subscribers and closes the screen.
                            if(ApiEndpoints.successCode.equals(result.getCode())){
                                EventBus.getDefault().post(new ChangePasswordBean(true));
                                finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A body that cannot be read or parsed only dismisses the dialog, with no
                    // toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A network failure also only dismisses the dialog, so the user can tap confirm
                // again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(this, v);
        switch (v.getId()){
            case R.id.tv_forget_pwd:
                ToastUtil.openActivity(BackPasswordActivity.class);
                break;
            case R.id.btn_confirm:
                // Checks run in order and each failure returns before showLoading: any empty
                // field, then a new password equal to the old one after trimming, then
                // CommonUtils.isPassword. The repeated password is only checked for being empty
                // here and is sent as repassword.
                if(TextUtils.isEmpty(oldPwdInput.getText().toString())|| TextUtils.isEmpty(newPwdInput.getText().toString())
                 || TextUtils.isEmpty(repeatPwdInput.getText().toString())) {
                     ToastUtil.toast("密码不能为空");
                     return;
                 }
                if (newPwdInput.getText().toString().trim().equals(oldPwdInput.getText().toString().trim())){
                    ToastUtil.toast("新密码不能和旧密码相同！");
                    return;
                }
                if (!CommonUtils.isPassword(newPwdInput.getText().toString().trim())){
                    ToastUtil.toast("新密码填写规则不正确");
                    return;
                }
                showLoading();
                // The parameter map is built twice from the same field texts: once wrapped by
                // PictureHelper.sign and once plain, and postPasswordChange merges the two.
                postPasswordChange(ApiEndpoints.baseUrl+"member/editPassword", PictureHelper.sign(buildChangePwdParams(ApiEndpoints.vvToken, oldPwdInput.getText().toString(),
                        newPwdInput.getText().toString(), repeatPwdInput.getText().toString())),
                        buildChangePwdParams(ApiEndpoints.vvToken, oldPwdInput.getText().toString(),
                        newPwdInput.getText().toString(), repeatPwdInput.getText().toString()));

                break;
            case R.id.tv_back:
                finish();
        }
    }




    public void showLoading() {
        // Reuses one dialog per activity, so hideLoading dismisses the same instance that was
        // shown.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // Skipping show when the dialog is already visible lets repeated calls show it only once.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            // instrumentation hook for the shown dialog
            boolean hooked = false;
            // The hooked flag stops the chain at the first isHookTarget match, so at most one
            // ClickAspect callback runs per show, tried in the order Dialog, Toast,
            // TimePickerDialog, PopupMenu.
            if (ClickAspect.isHookTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShow((Dialog) loadingDialog);
                hooked = true;
            }
            if (!hooked && ClickAspect.isHookTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShow((Toast) (Object) loadingDialog);
                hooked = true;
            }
            if (!hooked && ClickAspect.isHookTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                hooked = true;
            }
            if (!hooked && ClickAspect.isHookTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    public void hideLoading() {
        // Returns quietly when showLoading never ran, since the network callbacks call this on
        // every outcome.
        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }



    private Map<String, String> buildChangePwdParams(String token, String pwd_old, String password, String repassword) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("pwd_old", pwd_old);
        map.put("password", password);
        map.put("repassword", repassword);
        return map;
    }

    /**
     * 密码规则：至少包含数字、大写字母、小写字母，只能由数字大小写字母三者组成
     */
    public static boolean isPasswordValid(String testPassword) {
        //至少包含数字
        boolean isContainsDigit = false;
        //至少包含一个小写字母
        boolean isContainsLowercase = false;
        //至少包含一个大写字母
        boolean isContainsUppercase = false;
        // The else-if chain puts each character in at most one class. Other characters set no flag
        // here but make the regex below fail. A null argument throws here.
        for (int i = 0; i < testPassword.length(); i++) {
            if (Character.isDigit(testPassword.charAt(i))) {
                isContainsDigit = true;
            } else if (Character.isLowerCase(testPassword.charAt(i))) {
                isContainsLowercase = true;
            } else if (Character.isUpperCase(testPassword.charAt(i))) {
                isContainsUppercase = true;
            }
        }
        // Character.isDigit and the case checks also accept non-ASCII letters and digits, which
        // the regex then rejects. For example, "abC1" returns true, "abc1" returns false because
        // it has no uppercase letter, and "" returns false because no flag is set and + needs at
        // least one character.
        if (isContainsDigit && isContainsLowercase && isContainsUppercase && testPassword.matches("^[a-zA-Z0-9]+$")) {//包含数字、大小写字母，且只能由数字大小写字母三者组成
            return true;
        } else {
            return false;
        }
    }





    @Override
    public int getLayoutId() {
        return R.layout.layout_change_pwd;
    }

}
