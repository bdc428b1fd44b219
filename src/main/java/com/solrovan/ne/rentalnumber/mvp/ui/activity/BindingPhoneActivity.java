/*
 * Binds a phone number to an account or verifies one for account cancellation, with loginType from
 * the launching intent choosing the path. With "2" and "3", which bind after a third-party login,
 * the code button requests a type-"3" code and submit sends device details with the app or QQ
 * identifier. Any other value requests a type-"5" code with the stored token, and "5" submits a
 * verification carrying the token, which a "99" reply in onCancelOrder can gate behind the
 * agreement checkbox. Results arrive through the OrderContract2.View2 callbacks, which restart or
 * reset the 120-step countdown, save login data under VVregister, set ApiEndpoints.vvToken, or
 * post EventBus events and close the page.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.BindPhoneBean;
import com.solrovan.ne.rentalnumber.mine.bean.SetUpUpdateUiBean;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.FooterModule;
import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.CountDownHelper;
import unnamed.DaggerBindingPhoneActivityComponent;
import unnamed.DeviceIdProvider;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.OrderContract2;
import unnamed.OrderListPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;

/**
 * 绑定手机
 *
 */
public class BindingPhoneActivity extends WEActivity<OrderListPresenter> implements View.OnClickListener
        , OrderContract2.View2 {

    /**
     * Supplies the device identifiers, MAC address and model data that the two bind maps send.
     */
    @Inject public DeviceIdProvider deviceInfo;
    TextView cancelView;
    EditText newPhoneEdit;
    EditText codeEdit;
    TextView getCodeView;
    TextView showView;
    RelativeLayout cancelAccountLayout;
    TextView tipsView;
    TextView tipContentView;
    TextView submitView;
    ImageView checkView;
    @Inject public CountDownHelper countDownHelper;
    /**
     * userId, imgUrl, nickname and loginType are copied from intent extras in initData and passed
     * into the submit maps; any of them is null when its extra is absent.
     */
    String userId;
    String imgUrl;
    String nickname;
    String loginType;
    /**
     * Checkbox state toggled by iv_is_check; submit reads it only when loginType is "5" and
     * accountBanned is set.
     */
    boolean agreed=false;
    /**
     * Set true by a "99" reply and false by a success reply in onCancelOrder; any other code
     * leaves it unchanged.
     */
    boolean accountBanned=false;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields deviceInfo and countDownHelper from the app component, with a
        // FooterModule bound to this view.
        DaggerBindingPhoneActivityComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new FooterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        cancelView = findViewById(R.id.tv_cancle);
        newPhoneEdit = findViewById(R.id.et_new_phone);
        codeEdit = findViewById(R.id.et_get_code);
        getCodeView = findViewById(R.id.tv_get_code);
        tipsView = findViewById(R.id.tv_tips);
        tipContentView = findViewById(R.id.tv_content);
        showView = findViewById(R.id.tv_show);
        cancelAccountLayout = findViewById(R.id.rl_cancel_account);
        checkView = findViewById(R.id.iv_is_check);
        submitView = findViewById(R.id.tv_input);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userID");
        imgUrl = getIntent().getStringExtra("imgurl");
        nickname = getIntent().getStringExtra("nickname");
        loginType = getIntent().getStringExtra("logintype");
        // Focus goes to the phone field at start, so the keyboard is up for the first input.
        CommonUtils.focusAndShowKeyboard(newPhoneEdit, this);
    }

    @Override
    public void initListeners() {
        cancelView.setOnClickListener(BindingPhoneActivity.this);
        getCodeView.setOnClickListener(BindingPhoneActivity.this);
        submitView.setOnClickListener(BindingPhoneActivity.this);
        // A method reference to the same onClick, so the checkbox goes through the @SingleClick
        // handler too.
        checkView.setOnClickListener(this::onClick);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // Shows the dialog, then reports the show to ClickAspect under the first target type
            // it reports as hooked; tracked stops later matches.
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
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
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



    @Override
    public void onQueryOrders(BaseResultData data) {
        // Success only shows a toast. On failure the button text is reset, the button re-enabled
        // and the countdown cancelled with a no-op callback, so a new code can be requested at
        // once.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.show(data.getMsg());
        } else {
            getCodeView.setText("获取验证码");
            setCodeButtonEnabled(true);
            if (countDownHelper != null) {
                countDownHelper.cancelCountdown((it, finished) -> {
                });
            }
        }
    }

    @Override
    public void onCreateOrder(BaseResultData data) {
        // Serialising the generic result back to JSON and parsing it as BindPhoneBean gives typed
        // access to the data fields.
        BindPhoneBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), BindPhoneBean.class);
        // The token is set globally before the try, so buildVerifyParams and
        // buildDestroyCodeParams here, and the set-password map in BackPasswordActivity, see it
        // even if the saving below fails.
        ApiEndpoints.vvToken= bean.getData().getToken();
        try {
            SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVtoken", bean.getData().getToken());
            // Integer.valueOf throws NumberFormatException for a non-numeric id; the catch then
            // skips the phone, nickname and image writes, leaving only the token saved.
            SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVuserid", Integer.valueOf(bean.getData().getId()));
            SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVphone", bean.getData().getTelephone());
            SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVnickname",bean.getData().getNickname());
            SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVmigurl",bean.getData().getImg_url());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.show(data.getMsg());
        // RESULT_OK tells the launching activity that binding completed before this page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancelOrder(BaseResultData data) {
        // The countdown restarts on a success or "99" response; any other code restores the button.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode()) || "99".equals(data.getCode())) {
            startCountDown();
        } else {
            getCodeView.setText("获取验证码");
            setCodeButtonEnabled(true);
            if (countDownHelper != null) {
                countDownHelper.cancelCountdown((it, finished) -> {
                });
            }
        }
        // Loading is hidden and the message shown as a toast for every code.
        hideLoading();
        ToastUtil.show(data.getMsg());
        // A "99" reply reveals the tips and cancel-account block with the server message and sets
        // accountBanned, which makes submit require the agreement checkbox.
        if("99".equals(data.getCode())){
            tipsView.setVisibility(View.VISIBLE);
            cancelAccountLayout.setVisibility(View.VISIBLE);
            tipContentView.setText(data.getMsg());
            accountBanned=true;
        }else if(ApiEndpoints.SUCCESS_CODE.equals(data.getCode())){
            accountBanned=false;
        }
    }

    @Override
    public void onPayOrder(BaseResultData data) {
        hideLoading();
        // Saves the phone as typed in the field rather than a value from the response;
        // BackPasswordActivity's set-password page prefills from this key.
        SpUtils.put(BindingPhoneActivity.this, "VVregister", "VVphone", newPhoneEdit.getText().toString().trim());
        // SetUpUpdateUiBean(true) notifies EventBus subscribers before this page finishes.
        EventBus.getDefault().post(new SetUpUpdateUiBean(true));
        ToastUtil.show(data.getMsg());
        finish();
    }

    private Map<String, String> buildGetCodeParams(String phone) {
        // Type "3" code request, used when loginType is "2" or "3"; no token is included.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("type", "3");
        return params;
    }

    private Map<String, String> buildDestroyCodeParams(String phone) {
        Map<String, String> params = new TreeMap<>();
        // The token is read at build time from ApiEndpoints.vvToken.
        params.put("token", ApiEndpoints.vvToken);
        params.put("telephone", phone);
        // Type "5" is sent for every loginType other than "2" and "3".
        params.put("type", "5");
        return params;
    }

    private Map<String, String> buildVerifyParams(String phone, String code) {
        // Verification map for loginType "5": token, phone and code.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("telephone", phone);
        params.put("code", code);
        return params;
    }

    private Map<String, String> buildQqBindParams(String phone,String code,String openidGuest,String imgUrl,String nickname,String loginType) {
        // Bind map for loginType "3". The openidGuest argument (userId) is sent as openid_qq,
        // while openid_guest and uniq_id both come from getDeviceId2 and imei from
        // getStableDeviceId.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("code", code);
        params.put("openid_guest", deviceInfo.getDeviceId2(this));
        params.put("openid_qq", openidGuest);
        params.put("img_url", imgUrl);
        params.put("nickname", nickname);
        params.put("login_type", loginType);
        params.put("imei", deviceInfo.getStableDeviceId(this));
        params.put("mac", deviceInfo.getMacAddress(this));
        params.put("model",  DeviceIdProvider.getModel());
        params.put("name",  DeviceIdProvider.getDevice());
        params.put("uniq_id", deviceInfo.getDeviceId2(this));
        return params;
    }
    private Map<String, String> buildAppBindParams(String phone,String code,String openidGuest,String imgUrl,String nickname,String loginType) {
        // Same device fields as the QQ map, but the caller's id goes out as openid_app and
        // login_type is fixed at "2".
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("code", code);
        params.put("openid_guest", deviceInfo.getDeviceId2(this));
        params.put("openid_app", openidGuest);
        params.put("img_url", imgUrl);
        params.put("nickname", nickname);
        params.put("login_type", "2");
        params.put("imei", deviceInfo.getStableDeviceId(this));
        params.put("mac", deviceInfo.getMacAddress(this));
        params.put("model",  DeviceIdProvider.getModel());
        params.put("name",  DeviceIdProvider.getDevice());
        params.put("uniq_id", deviceInfo.getDeviceId2(this));
        return params;
    }
    @SuppressLint("StringFormatInvalid")
    private void startCountDown() {
        // Asks the helper for 120 steps, each routed to updateCountDown with its progress value
        // and a finished flag.
        countDownHelper.startCountdown(120, (it, finished) -> updateCountDown(it, finished));
    }

    private void updateCountDown(Integer it, Boolean finished) {
        if (!finished) {
            // Shows 120 minus the helper's value, so 30 gives 倒计时90; the finished tick restores
            // the query-again text and re-enables the button.
            getCodeView.setText("倒计时" + String.valueOf(120 - (Integer) it));
            setCodeButtonEnabled(false);
        } else {
            getCodeView.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    private void setCodeButtonEnabled(boolean enabled) {
        getCodeView.setEnabled(enabled);
        getCodeView.setClickable(enabled);
        // The disabled state is also shown by halving the alpha.
        getCodeView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackViewClick(this, v);
        switch (v.getId()) {
            case R.id.iv_is_check:
                // Flips agreed and swaps the checkbox icon to match.
                if(agreed){
                    agreed=false;
                    checkView.setImageResource(R.mipmap.ic_uncheck);
                }else{
                    agreed=true;
                    checkView.setImageResource(R.mipmap.ic_check);
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_get_code:
                // Unlike BackPasswordActivity, the text is trimmed first, but inner spaces still
                // fail the 11-character check. For example, "138 0013 8000" stays 13 characters
                // and gets the legal-phone prompt.
                String phone = newPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone.replace(" ",""))) {
                    ToastUtil.show(getString(R.string.prompt_null_phone));
                } else if (!CommonUtils.isMobilePhone(phone.replace(" ","")) ||
                        !(phone.trim().length() == 11)) {
                    ToastUtil.show(getString(R.string.prompt_legal_phone));
                }else{
                    // Focus moves to the code field, and the countdown starts before the request
                    // is sent.
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                    startCountDown();
                    if("2".equals(loginType)||"3".equals(loginType)){
                        //绑定获取验证码
                        mPresenter.fetchList(buildGetCodeParams(phone));
                    }else{
                        //注销
                        mPresenter.fetchSummary(buildDestroyCodeParams(phone));
                    }

                }
                break;
            case R.id.tv_input:
                // Phone (trimmed) and code are sent with no local checks.
                // Any loginType other than "2", "3" or "5" makes submit do nothing.
                if("2".equals(loginType)){
                    mPresenter.fetchStatistics(buildAppBindParams(newPhoneEdit.getText().toString().trim(),codeEdit.getText().toString(),userId,imgUrl,nickname,loginType));
                }else if("3".equals(loginType)){
                    mPresenter.fetchDetail(buildQqBindParams(newPhoneEdit.getText().toString().trim(),codeEdit.getText().toString(),userId,imgUrl,nickname,loginType));
                }else if("5".equals(loginType)) {
                    // With accountBanned set by a "99" reply, submission waits for the agreement
                    // checkbox; otherwise it goes straight to verification with the loading dialog
                    // shown.
                    if(accountBanned){
                        if(agreed){
                            //同意后继续注销逻辑
                            showLoading();
                            mPresenter.fetchHistory(buildVerifyParams(newPhoneEdit.getText().toString().trim(),codeEdit.getText().toString()));
                        }else{
                            ToastUtil.show("请同意销毁账号");
                        }
                    }else{
                        showLoading();
                        mPresenter.fetchHistory(buildVerifyParams(newPhoneEdit.getText().toString().trim(),codeEdit.getText().toString()));
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the helper to cancel its countdown when the page is destroyed, passing a no-op
        // callback.
        if (countDownHelper != null) {
            countDownHelper.cancelCountdown((it, finished) -> {
            });
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_phone;
    }
    @Override
    public void initOthers() {

    }
}
