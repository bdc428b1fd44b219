/*
 * Lets a user set or reset a login password using a phone verification code. initData reads the
 * "type" extra. "setupPwd" titles the page for setting a password and locks the phone field to the
 * number saved under VVregister/VVphone. Any other value, including a missing extra, titles it as
 * a forgotten-password page. onClick drives the page: the code button checks the phone, starts a
 * 120-step countdown and sends a code request, and submit checks both password fields and sends
 * one of two parameter maps depending on pageType. Server replies come back through the
 * FavoriteContract.View2 callbacks, which show the message and may close the page or post an
 * EventBus event.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.SetPasswordBean;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppComponent;
import unnamed.HeaderModule;
import unnamed.CodeLoginPresenter;
import unnamed.CommonUtils;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CountDownHelper;
import unnamed.DaggerBackPasswordActivityComponent;
import unnamed.FavoriteContract;
import unnamed.LoadingDialog;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;

/**
 * 忘记密码/设置密码页面
 */
public class BackPasswordActivity extends WEActivity<CodeLoginPresenter> implements View.OnClickListener
        , FavoriteContract.View2 {

    /**
     * Filled by setupActivityComponent; its ticks drive the code button's label through
     * updateCountDown.
     */
    @Inject
    public CountDownHelper countDownHelper;
    private EditText phoneEdit;
    private ImageView clearPhoneView;
    private EditText codeEdit;
    private EditText passwordEdit;
    private TextView loginView;
    private TextView codeView;
    private EditText passwordAgainEdit;
    private ImageView eyeView;
    private ImageView eyeAgainView;
    private ImageView backView3;
    /**
     * One visibility flag per password field: true means the field is masked and shows the
     * closed-eye icon, and each eye click flips one flag.
     */
    private boolean show1=true,show2=true;
    /**
     * initData overwrites this with the "type" extra, so it can become null; only the exact value
     * "setupPwd" selects the set-password path wherever it is compared.
     */
    private String pageType="default";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields, such as countDownHelper, from the app component plus a
        // HeaderModule bound to this view.
        DaggerBackPasswordActivityComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new HeaderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        phoneEdit = findViewById(R.id.et_phone);
        clearPhoneView = findViewById(R.id.iv_empty);
        codeEdit = findViewById(R.id.et_code);
        passwordEdit = findViewById(R.id.et_password);
        loginView = findViewById(R.id.tv_login);
        codeView = findViewById(R.id.tv_code);
        eyeView = findViewById(R.id.IV_close);
        passwordAgainEdit=findViewById(R.id.et_passwordagen);
        eyeAgainView=findViewById(R.id.IV_close_age);
        backView3=findViewById(R.id.tv_back);
    }

    @Override
    public void initData() {

        pageType= getIntent().getStringExtra("type");
       if ("setupPwd".equals(pageType)) {
           titleView.setText("设置密码");
           // Prefills the number that BindingPhoneActivity saves after a bind or phone change,
           // falling back to an empty string; the field is then disabled, so the code request and
           // submit use that stored number.
           phoneEdit.setText((String) SpUtils.get(this, "VVregister", "VVphone", ""));
           phoneEdit.setEnabled(false);
           clearPhoneView.setVisibility(View.GONE);
       } else {
           titleView.setText("忘记密码");
       }
    }

    @Override
    public void initListeners() {
        clearPhoneView.setOnClickListener(BackPasswordActivity.this);
        loginView.setOnClickListener(BackPasswordActivity.this);
        codeView.setOnClickListener(BackPasswordActivity.this);
        eyeView.setOnClickListener(BackPasswordActivity.this);
        eyeAgainView.setOnClickListener(BackPasswordActivity.this);
        // A method reference to the same onClick, so the back button goes through the same
        // @SingleClick handler as the other views.
        backView3.setOnClickListener(this::onClick);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // The dialog is shown first. The checks below then report that show to ClickAspect
            // under the first target type it reports as hooked, and tracked stops any later match
            // from reporting again.
            boolean tracked = false;
            if (ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only while showing, so a second call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Reports the click to ClickAspect before dispatching on the view id.
        ClickAspect.trackViewClick(this, v);
        switch (v.getId()) {
            case R.id.iv_empty:
                phoneEdit.setText("");
                break;
            case R.id.IV_close:
                if(show1){
                    eyeView.setImageResource(R.mipmap.icon_open_eyes);
                    // A visible-password input type reveals the text while staying in the text
                    // class; the other branch restores masking.
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    show1=false;
                }else{
                    eyeView.setImageResource(R.mipmap.icon_close_eyes);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    show1=true;
                }
                break;
            case R.id.IV_close_age:
                if(show2){
                    show2=false;
                    eyeAgainView.setImageResource(R.mipmap.icon_open_eyes);
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    eyeAgainView.setImageResource(R.mipmap.icon_close_eyes);
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    show2=true;
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_code:
                String phone = phoneEdit.getText().toString();
                // Spaces are stripped only for the empty and mobile-number checks, while the
                // length check uses trim, which keeps inner spaces. For example, "138 0013 8000"
                // strips to 11 digits but trims to 13 characters, so it gets the legal-phone
                // prompt.
                if (TextUtils.isEmpty(phone.replace(" ",""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                } else if (!CommonUtils.isMobilePhone(phone.replace(" ","")) ||
                        !(phone.trim().length() == 11)) {
                    showMessage(getString(R.string.prompt_legal_phone));
                } else {
                    // The countdown starts before the request is sent, and the untrimmed text that
                    // passed the checks is what goes into the map.
                    startCountDown();
                    mPresenter.loginByCode(buildGetCodeParams(phone));
                    CommonUtils.focusAndShowKeyboard(codeEdit, this);
                }
                break;
            case R.id.tv_login:
                String pwd = passwordEdit.getText().toString().trim();
                String pwd2=passwordAgainEdit.getText().toString().trim();
                // Checks run in order, and the first failure shows a toast and leaves the switch.
                // Both trimmed fields need at least six characters, then the first must pass
                // CommonUtils.isPassword, then the two must match. For example, "abc123" and
                // "abc124" clear the length check but stop at the mismatch if the rule accepts the
                // first.
                if(pwd.length()<6||pwd2.length()<6){
                    ToastUtil.show("密码不能少于6位");
                    break;
                }else if(!CommonUtils.isPassword(pwd)){
                    ToastUtil.show("新密码填写规则不正确");
                    break;
                }else if(!pwd.equals(pwd2)){
                    ToastUtil.show("密码不一致,请确认！");
                    break;
                }
                // The loading dialog is shown before either request; phone and passwords are
                // re-read and trimmed, but the code is sent as typed.
                showLoading();
                if("setupPwd".equals( pageType)){
                    //设置密码
                    mPresenter.resetPassword(buildSetupPwdParams(phoneEdit.getText().toString().trim(), codeEdit.getText().toString(), passwordEdit.getText().toString().trim(), passwordAgainEdit.getText().toString().trim()));
                }else{
                    //忘记密码
                    mPresenter.getVerifyCode(buildResetPwdParams(phoneEdit.getText().toString().trim(), codeEdit.getText().toString(), passwordEdit.getText().toString().trim(), passwordAgainEdit.getText().toString().trim()));
                }

                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void startCountDown() {
        // Asks the helper for 120 steps and routes each tick to updateCountDown with its progress
        // value and a finished flag.
        countDownHelper.startCountdown(120, (it, finished) -> updateCountDown(it, finished));
    }

    private void updateCountDown(Integer it, Boolean finished) {
        if (!finished) {
            // Shows 120 minus the value the helper passes, so 5 gives 倒计时115, and keeps the button
            // disabled until the finished tick restores the query-again text and re-enables it.
            codeView.setText("倒计时" + String.valueOf(120 - (Integer) it));
            setCodeButtonEnabled(false);
        } else {
            codeView.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    private Map<String, String> buildGetCodeParams(String phone) {
        // A TreeMap keeps keys sorted, so the parameters iterate as telephone then type. This page
        // sends type "2", while BindingPhoneActivity sends "3" or "5" for its code requests.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("type", "2");
        return params;
    }

    /**
     * 设置新密码
     */
    private Map<String, String> buildSetupPwdParams(String phone, String code, String password, String passwordAgain) {
        // Unlike buildResetPwdParams, this map carries the token, so the set-password request
        // includes whatever token is currently stored.
        Map<String, String> params = new TreeMap<>();
        // The token is read when the map is built, so ApiEndpoints.vvToken must already be set
        // (BindingPhoneActivity.onCreateOrder assigns it).
        params.put("token", ApiEndpoints.vvToken);
        params.put("telephone", phone);
        params.put("code", code);

        params.put("password", password);
        return params;
    }

    @Override
    public void onQueryFavorites(BaseResultData data) {
        // Success and failure are handled alike here: the server message is shown as a toast
        // either way.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
        }
        ToastUtil.show(data.getMsg());
    }

    @Override
    public void onAddFavorite(BaseResultData data) {
        // Only a success code closes the page; the message is shown as a toast in both cases.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            finish();
        }
        ToastUtil.show(data.getMsg());

    }

    @Override
    public void onRemoveFavorite(BaseResultData data) {
        // Posts SetPasswordBean(true) to EventBus subscribers whatever the response code, then
        // shows the message as a toast.
        EventBus.getDefault().post(new SetPasswordBean(true));
        ToastUtil.show(data.getMsg());
    }

    private void setCodeButtonEnabled(boolean enabled) {
        codeView.setEnabled(enabled);
        codeView.setClickable(enabled);
        // The disabled state is also shown by halving the alpha.
        codeView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private Map<String, String> buildResetPwdParams(String phone, String code, String password, String passwordAgain) {
        // Carries phone, code and password with no token, for the forgotten-password path.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("code", code);

        params.put("password", password);
        return params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.backpasswordactivity;
    }
    @Override
    public void initOthers() {
    }
}
