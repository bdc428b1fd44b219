/*
 * Runs the sign-in screen. A pair of tabs switches between a phone and password login panel and a
 * registration panel, and other buttons start Wechat, QQ, guest and carrier one-tap login. onClick
 * checks each input and hands the request to the injected presenter; replies come back through the
 * HomeContracts.View2 callbacks, which store the returned token and profile through SpUtils under
 * "VVregister" and open the home screen. Shared fields link the flows: loginType records the
 * method in progress, platform holds the last authorized third-party account, and
 * dismissAuthOnLogin closes the one-tap page after success. The agreement HTML is fetched once in
 * initData and shown later in a web dialog.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.StringUtils;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;
import com.solrovan.ne.rentalnumber.issue.bean.AttentionsBean;

import common.WEActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.ActivityArgsHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CountDownHelper;
import unnamed.CommonUtils;
import unnamed.DeviceIdProvider;
import unnamed.EmulatorDetector;
import unnamed.GsonHolder;
import unnamed.HomeContracts;
import unnamed.HttpClient;
import unnamed.JVerifyHelper;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.LoginActivityComponent;
import unnamed.LoginModule;
import unnamed.LoginRegisterPresenter;
import unnamed.Navigator;
import unnamed.PictureHelper;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UserIdHelper;
import unnamed.WebDialog;

/**
 * The type argument gives mPresenter its LoginRegisterPresenter type. Implementing
 * View.OnClickListener lets the one onClick method serve every view that setListeners registers.
 */
public class LoginActivity extends WEActivity<LoginRegisterPresenter> implements
        View.OnClickListener, HomeContracts.View2 {

    /**
     * Supplies the device identifiers placed in every login, register and token parameter map. It
     * is set in setupActivityComponent, so any builder that runs before injection would find it
     * null.
     */
    @Inject
    public DeviceIdProvider deviceInfo;

    /**
     * Drives the 120-step resend countdown on the verification-code button, started by onCodeSent
     * and cancelled in onDestroy.
     */
    @Inject
    public CountDownHelper countdown;

    /**
     * Takes over back presses in onBackPressed, so the activity is not finished here by default.
     */
    @Inject
    public Navigator navigator;
    /**
     * Created in initData, so getHelper returns null if it is called before initData has run.
     */
    private ActivityArgsHelper helper;

    private LinearLayout ll_top, ll_threeLogin, ll_foregroundTabCard, ll_backgroundTabCard;
    private RelativeLayout rl_loginContent, rl_registerContent, rl_password;
    //登录注册切换按钮
    private TextView tv_loginBt, tv_registerBt, tv_bottomRegister, tv_backLogin;
    //登录
    private EditText et_phone, et_password;
    private ImageView iv_closeEye;
    /**
     * True while et_password masks its text. Each tap on iv_closeEye flips it, together with the
     * eye icon and the input type.
     */
    private boolean loginPasswordHidden = true;
    private TextView tv_Login, tvback, TVweixin, tv_QQ;

    //注册
    private EditText et_regiPhone, et_regiCode, et_passwordOne, et_passwordTwo;
    /**
     * Masking state for et_passwordTwo. It starts true so that it matches a masked field and the
     * closed-eye icon.
     */
    private boolean flagL =true;
    private TextView tv_register, tv_regiCode;
    private ImageView iv_cloEye, iv_cloEyeTwo;
    private boolean registerPasswordHidden = true;

    //隐私
    private TextView tv_agreement, tv_agreeToPrivacy;
    /**
     * Holds the agreement page. It stays empty until loadAgreement's request returns the success
     * code with non-empty content, so opening the dialog earlier renders an empty document.
     */
    private String agreementHtml = "";
    private boolean flagP = true;

    /**
     * Read from the "isClose" extra. When true, a successful login finishes without opening
     * HomeActivityActivity, which returns the user to whichever screen started this one.
     */
    private boolean closeAfterLogin = false;

    /**
     * Login-method code shared across callbacks: "1" password, "2" Wechat, "3" QQ, "5" guest, set
     * in onClick and onThirdPartyAuthorized. "0" means no attempt yet. showResult and
     * showErrorResult branch on it.
     */
    String loginType = "0";
    private TextView tv_clientCustomerService;//游客


    /**
     * Set true only by the one-tap flows. showResult clears it after closing the auth page, so a
     * later plain login does not try to dismiss it again.
     */
    private boolean dismissAuthOnLogin = false;//一键登录授权成功后关闭，主要针对一键登录授权页面不关闭

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginActivityComponent.builder()
                .setComponent(appComponent)
                .setModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Binds every widget field from the layout. setListeners dereferences these fields, so it
     * depends on this method having run first.
     */
    @Override
    public void initViews() {
        super.initViews();

        ll_top = findViewById(R.id.ll_top);

        rl_loginContent = findViewById(R.id.rl_login_content);

        ll_threeLogin = findViewById(R.id.ll_three_login);

        rl_registerContent = findViewById(R.id.rl_register_content);

        tv_loginBt = findViewById(R.id.tv_login_bt);

        tv_registerBt = findViewById(R.id.tv_register_bt);

        ll_foregroundTabCard = findViewById(R.id.ll_foreground_tab_card);

        ll_backgroundTabCard = findViewById(R.id.ll_background_tab_card);

        tv_bottomRegister = findViewById(R.id.tv_bottom_register);

        tv_backLogin = findViewById(R.id.tv_back_login);

        tv_register = findViewById(R.id.tv_register);

        et_phone = findViewById(R.id.et_phone);

        rl_password = findViewById(R.id.rl_password);

        et_password = findViewById(R.id.et_password);

        iv_closeEye = findViewById(R.id.iv_close_eye);

        et_regiPhone = findViewById(R.id.et_regi_phone);

        et_regiCode = findViewById(R.id.et_regi_code);

        tv_regiCode = findViewById(R.id.tv_regi_code);

        et_passwordOne = findViewById(R.id.et_passwordOne);

        et_passwordTwo = findViewById(R.id.et_passwordTwo);

        iv_cloEye = findViewById(R.id.iv_clo_eye);

        iv_cloEyeTwo = findViewById(R.id.iv_clo_eye_two);

        tv_Login = findViewById(R.id.tv_login);

        tvback = findViewById(R.id.tvback);

        TVweixin = findViewById(R.id.TVweixin);

        tv_QQ = findViewById(R.id.tv_QQ);

        tv_clientCustomerService = findViewById(R.id.tv_tourist);

        tv_customerService = findViewById(R.id.tv_customer_service);

        tvClickLogin = findViewById(R.id.tv_click_login);

        tv_agreement = findViewById(R.id.tv_agreement);

        tv_agreeToPrivacy = findViewById(R.id.tv_agree_privacy);


    }

    @Override
    public ActivityArgsHelper getHelper() {
        return this.helper;
    }

    @Override
    public void initData() {
        this.helper = new ActivityArgsHelper(this);
        // Starts the agreement request asynchronously. agreementHtml is filled in later, whenever
        // the response arrives.
        loadAgreement();
        // Captured once at start-up. showResult and onActivityResult read it to decide whether to
        // open the home screen.
        closeAfterLogin = getIntent().getBooleanExtra("isClose", false);
    }

    @Override
    public void setListeners() {
        // Every button goes to the same onClick, which dispatches on the view id.
        tv_loginBt.setOnClickListener(this);
        tv_registerBt.setOnClickListener(this);
        tv_bottomRegister.setOnClickListener(this);
        tv_backLogin.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_Login.setOnClickListener(this);
        tvback.setOnClickListener(this);
        TVweixin.setOnClickListener(this);
        tv_QQ.setOnClickListener(this);
        tv_clientCustomerService.setOnClickListener(this);
        iv_closeEye.setOnClickListener(this);
        iv_cloEye.setOnClickListener(this);
        iv_cloEyeTwo.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_agreeToPrivacy.setOnClickListener(this);
        tv_regiCode.setOnClickListener(this);
        tv_customerService.setOnClickListener(this);
        tvClickLogin.setOnClickListener(this);
    }

    /**
     * Does nothing when mLoadingDialog is null. After show(), the hook checks run in a fixed order
     * (Dialog, Toast, TimePickerDialog, PopupMenu), and the tracked flag skips the rest after the
     * first match, so each show is reported at most once.
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            boolean tracked = false;
            if (ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is showing, so a second call after the dialog has closed
        // does nothing.
        if (mLoadingDialog.isShowing() == true)
            mLoadingDialog.cancel();
    }

    /**
     * Besides the toast, closes any open loading dialog, so every message also ends a pending
     * spinner.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkMessage(message);
        ToastUtil.show(message);
        if (mLoadingDialog.isShowing() == true)
            mLoadingDialog.cancel();
    }

    @Override
    public void handleIntent(@NonNull Intent Intent) {
        ToastUtils.checkIntent(Intent);
        ToastUtil.launch(Intent);
    }

    @Override
    public void closePage() {
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back presses go to the navigator instead of the default finish().
        navigator.handleBack();
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // Tracking runs before the switch, so every click is reported, including ids that fall to
        // the default branch.
        ClickAspect.trackClick(this, v);

        switch (v.getId()) {
            // Login tab: highlights the login label, swaps in the login tab backgrounds, shows the
            // login panel and the third-party row, and hides registration. tv_back_login below
            // repeats exactly these steps.
            case R.id.tv_login_bt:
                tv_loginBt.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                tv_registerBt.setTextColor(getResources().getColor(R.color.white));
                ll_foregroundTabCard.setBackgroundResource(R.mipmap.login_foreground_tab_bg_img);
                ll_backgroundTabCard.setBackgroundResource(R.mipmap.login_background_tab_bg_img);
                rl_loginContent.setVisibility(View.VISIBLE);
                ll_threeLogin.setVisibility(View.VISIBLE);
                rl_registerContent.setVisibility(View.GONE);
                break;
            // Register tab: the mirror image of the login tab. The bottom register link below does
            // the same thing.
            case R.id.tv_register_bt:
                tv_loginBt.setTextColor(getResources().getColor(R.color.white));
                tv_registerBt.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                ll_foregroundTabCard.setBackgroundResource(R.mipmap.register_foreground_tab_bg_img);
                ll_backgroundTabCard.setBackgroundResource(R.mipmap.register_background_tab_bg_img);
                rl_loginContent.setVisibility(View.GONE);
                ll_threeLogin.setVisibility(View.GONE);
                rl_registerContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_bottom_register:
                tv_loginBt.setTextColor(getResources().getColor(R.color.white));
                tv_registerBt.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                ll_foregroundTabCard.setBackgroundResource(R.mipmap.register_foreground_tab_bg_img);
                ll_backgroundTabCard.setBackgroundResource(R.mipmap.register_background_tab_bg_img);
                rl_loginContent.setVisibility(View.GONE);
                ll_threeLogin.setVisibility(View.GONE);
                rl_registerContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back_login:
                tv_loginBt.setTextColor(getResources().getColor(R.color.color_2ACCB5));
                tv_registerBt.setTextColor(getResources().getColor(R.color.white));
                ll_foregroundTabCard.setBackgroundResource(R.mipmap.login_foreground_tab_bg_img);
                ll_backgroundTabCard.setBackgroundResource(R.mipmap.login_background_tab_bg_img);
                rl_loginContent.setVisibility(View.VISIBLE);
                ll_threeLogin.setVisibility(View.VISIBLE);
                rl_registerContent.setVisibility(View.GONE);

                break;
            // Only the emulator check happens here. Password length and match are checked later in
            // submitRegister, which also closes the spinner started here when a check fails.
            case R.id.tv_register:
                if (EmulatorDetector.isEmulator(this)){
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                showLoading();
                mPresenter.register();
                break;

            case R.id.tv_login:
                if (EmulatorDetector.isEmulator(this)){
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                // Set before validation, so a rejected attempt still leaves "1". showErrorResult
                // then takes the phone number from et_phone.
                loginType = "1";
                String phone = et_phone.getText().toString();
                // Spaces are removed for the empty and format checks, but the length check uses
                // only trim(). So "138 0013 8000" has a trimmed length of 13 and is rejected as
                // illegal, even though it has 11 digits.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                } else if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || !(phone.trim().length() == 11)) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                } else {
                    // The password is checked untrimmed, so spaces count toward the six-character
                    // minimum.
                    if (et_password.getText().toString().length()<6){
                        showMessage("请正确输入密码！");
                        return;
                    }
                    showLoading();
                    mPresenter.login();
                }
                break;

            case R.id.TVweixin:

                if (EmulatorDetector.isEmulator(this)){
                    showMessage("暂不支持模拟器用户");
                    return;
                }

                // The Wechat flow clears any stored account before authorizing. On completion it
                // records the platform for showResult's bind-phone branch and passes code 2, the
                // value onThirdPartyAuthorized maps to Wechat.
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.removeAccount(true);
                weixin.SSOSetting(true);
                weixin.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LoginActivity.this.platform = platform;
                        mPresenter.shareToPlatform(platform,2);
                        ToastUtil.show("微信授权成功！");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.show("微信授权失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        System.out.println("微信登录返回");
                    }
                });
                weixin.isClientValid();
                // If the platform still reports a valid authorization, the flow stops here with a
                // toast, and no login request is made.
                if (weixin.isAuthValid() == true) {
                    ToastUtil.show("已经授权过了");
                    return;
                }
                weixin.authorize();
                weixin.showUser(null);

                break;
            case R.id.tv_QQ:

                if (EmulatorDetector.isEmulator(this)){
                    showMessage("暂不支持模拟器用户");
                    return;
                }

                // The QQ flow differs from Wechat: SSOSetting(false), no authorize() call,
                // ShareSDK.setActivity before showUser, and silent error and cancel handlers.
                // Completion passes code 3.
                Platform qqWeiBo = ShareSDK.getPlatform(QQ.NAME);
                qqWeiBo.removeAccount(true);
                qqWeiBo.SSOSetting(false);
                qqWeiBo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LoginActivity.this.platform = platform;
                        mPresenter.shareToPlatform(platform,3);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qqWeiBo.isClientValid();
                if (qqWeiBo.isAuthValid() == true) {
                    ToastUtil.show("已经授权过了");
                    return;
                }
                ShareSDK.setActivity(this);
                qqWeiBo.showUser(null);

                break;
            // The agreement link and the privacy link open the same dialog.
            case R.id.tv_agreement:
                showAgreement();
                break;

            case R.id.tv_agree_privacy:
                showAgreement();
                break;
            case R.id.tv_regi_code:
                // This applies the same empty, format and 11-character checks as the password
                // login, but to the registration phone field, which has already been trimmed.
                String phones = et_regiPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phones.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                } else if (!CommonUtils.isMobilePhone(phones.replace(" ", "")) || !(phones.trim().length() == 11)) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                } else {
                    showLoading();
                    // The code request sends the trimmed phone text, with type "1".
                    mPresenter.subscribeAuth(buildCodeParams(phones));
                }

                break;

            case R.id.iv_close_eye:
                // Toggles between a visible-password and a masked-password input type on the same
                // field. The flag and the icon change with it, so the next tap reverses it.
                if (loginPasswordHidden) {

                    iv_closeEye.setImageResource(R.mipmap.icon_open_eyes);

                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    loginPasswordHidden = false;
                } else {

                    iv_closeEye.setImageResource(R.mipmap.icon_close_eyes);

                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    loginPasswordHidden = true;
                }
                break;

            case R.id.iv_clo_eye:
                // registerPasswordHidden tracks only this field. The second field's icon keeps its
                // own state in flagL, so each icon starts from its own field's state.
                if (registerPasswordHidden) {

                    iv_cloEye.setImageResource(R.mipmap.icon_open_eyes);

                    et_passwordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    registerPasswordHidden = false;
                } else {

                    iv_cloEye.setImageResource(R.mipmap.icon_close_eyes);

                    et_passwordOne.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    registerPasswordHidden = true;
                }
                break;
            case R.id.iv_clo_eye_two:
                // Same toggle for the confirm-password field, using flagL as its state.
                if (flagL) {

                    iv_cloEyeTwo.setImageResource(R.mipmap.icon_open_eyes);

                    et_passwordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    flagL = false;
                } else {

                    iv_cloEyeTwo.setImageResource(R.mipmap.icon_close_eyes);

                    et_passwordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    flagL = true;
                }
                break;

            // Guest login asks the presenter for type 5 and records loginType "5". showResult uses
            // that to write the guest id file after success.
            case R.id.tv_tourist:
                if (EmulatorDetector.isEmulator(this)){
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                showLoading();
                LogUtils.debug(TAG, "onClick: 游客登陆");
                mPresenter.requestLoginByType(5);
                loginType = "5";
                break;

            case R.id.tvback:
                // Opens the password recovery screen and leaves this one on the back stack.
                startActivity(new Intent(this, BackPasswordActivity.class));
                break;

            case R.id.tv_customer_service:
                // Opens the customer-service chat page in WebviewActivity, passed under the
                // "laodUrl" extra with a title.
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("laodUrl", " https://kf.example/kchat/0000000");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;

            case R.id.tv_click_login:
                // One-tap login needs carrier verification. When it is unavailable, the user is
                // only asked to check mobile data and nothing is sent.
                if (!JVerificationInterface.checkVerifyEnable(this)) {
                    ToastUtil.show("请检查移动流量是否连接");
                    return;
                }
                mPresenter.oneKeyLogin();
                break;

            default:
                break;

        }
    }

    private TextView tv_customerService, tvClickLogin;

    /**
     * Shows mWebDialog with the same one-report hook chain as showLoading, then sets the title and
     * loads the image-resized agreement as inline HTML. Confirm only closes the dialog; close also
     * finishes the activity, so turning down the agreement leaves the login screen.
     */
    private void showAgreement() {
        WebDialog dialog = mWebDialog;
        dialog.show();
        boolean tracked = false;
        if (ClickAspect.isHooked("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
        mWebDialog.title.setText("用户协议");
        WebView webView = mWebDialog.webView;
        // Resizing runs on every open. If the request has not returned yet, an empty string is
        // passed through.
        String html = resizeImages(agreementHtml);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The tracking call receives the exact arguments just given to loadDataWithBaseURL.
        if (ClickAspect.isHooked("android/webkit/WebView", "loadDataWithBaseURL",
                "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            ClickAspect.trackLoadData((View) webView, null, html, "text/html", "utf-8", null);
        }
        mWebDialog.setListener(new WebDialog.DialogListener() {
            @Override
            public void onConfirm() {
                mWebDialog.cancel();
            }

            @Override
            public void onClose() {
                mWebDialog.cancel();
                finish();
            }
        });
    }

    /**
     * Builds a signed GET request. token and type go both into the literal query and into the map
     * passed to signParams, whose output is appended without a leading "?". For example, signed
     * params {sign="a b"} give "...&type=1&sign=a+b&".
     */
    private void loadAgreement() {

        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("type", "1");
        final String query = ApiEndpoints.baseUrl + "banner/getAttentions?" + "token=" + ApiEndpoints.vvToken + "&type=1" + "&" + buildQueryString(PictureHelper.signParams(map), false);
        HttpClient.getInstance().getAsync(query, new HttpClient.ResponseCallback() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is parsed once as BaseResultData and accepted only when its code equals
                // errorCode40000. It is then re-serialized and parsed as AttentionsBean to reach
                // the typed content field.
                BaseResultData baseResultData = GsonHolder.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.errorCode40000.equals(baseResultData.getCode())) {
                    AttentionsBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), AttentionsBean.class);
                    String content = bean.getData().getContent();
                    // Escaped content is unescaped and wrapped in a minimal UTF-8 HTML page. When
                    // the content is empty, agreementHtml is left unchanged.
                    String s = TextUtils.isEmpty(content) ? "" : LoginActivity.decodeUnicode(content);
                    if (!TextUtils.isEmpty(content))
                        agreementHtml = "<html>\n" + "\t<head>\n" + "\t\t<meta charset=\"UTF-8\">\n" + "\t</head>\n" + "\t\n" + "\t<body>" + s + "</html>";
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    public static String decodeUnicode(String u) {
        Pattern p = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher m = p.matcher(u);
        while (m.find()) {
            char c = (char) Integer.parseInt(m.group(2), 16);
            u = u.replace(m.group(1), c+"");
        }
        return u;
    }

    /**
     * Jsoup parses the fragment into a full document, and every img element is given width "100%"
     * and height "auto" so images fit the dialog. If anything throws, the input is returned
     * unchanged.
     */
    public static String resizeImages(String html) {
        try {
            Document d = Jsoup.parse(html);
            for(Element e : d.getElementsByTag("img")) {
                e.attr("width", "100%").attr("height", "auto");
            }
            return d.toString();
        } catch (Exception e) {
            return html;
        }

    }

    /**
     * A TreeMap keeps the keys in alphabetical order (telephone, type), which fixes the order of
     * any query built from this map.
     */
    private Map<String, String> buildCodeParams(String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("type", "1");
        return params;
    }

    /**
     * Unlike the other builders this uses a HashMap, so key order is not fixed. The password goes
     * in untrimmed, as read by submitLogin.
     */
    private Map<String, String> buildLoginParams(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", password);
        params.put("imei", deviceInfo.getStableDeviceId(this));      // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));           // Mac地址
        params.put("model", DeviceIdProvider.getModel());            // 设备型号
        params.put("name", DeviceIdProvider.getDevice());            // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));        // 唯一标识
        return params;
    }

    /**
     * Builds the QQ login map. The QQ id goes under "openid_qq", and getDeviceId2 fills both
     * "openid_guest" and "uniq_id" with the same value.
     */
    private Map<String, String> buildQqParams(String openidQq, String imgUrl, String nineName, String loginType) {
        Map<String, String> params = new TreeMap<>();
        params.put("openid_guest", deviceInfo.getDeviceId2(this));
        params.put("openid_qq", openidQq);
        params.put("img_url", imgUrl);     // 用户头像
        params.put("nickname", nineName);    // 用户昵称
        params.put("login_type", loginType);               // 登录方式标识
        params.put("imei", deviceInfo.getStableDeviceId(this));       // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));            // Mac地址
        params.put("model", DeviceIdProvider.getModel());             // 设备型号
        params.put("name", DeviceIdProvider.getDevice());             // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));         // 唯一设备ID
        return params;
    }

    /**
     * Same layout as the QQ map, except that the account id goes under "openid_app".
     */
    private Map<String, String> buildWechatParams(String openidqq, String imgUrl, String nineName, String loginType) {
        Map<String, String> params = new TreeMap<>();
        params.put("openid_guest", deviceInfo.getDeviceId2(this));
        params.put("openid_app", openidqq);
        params.put("img_url", imgUrl);     // 用户头像
        params.put("nickname", nineName);    // 用户昵称
        params.put("login_type", loginType);               // 登录方式标识
        params.put("imei", deviceInfo.getStableDeviceId(this));       // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));            // Mac地址
        params.put("model", DeviceIdProvider.getModel());             // 设备型号
        params.put("name", DeviceIdProvider.getDevice());             // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));         // 唯一设备ID
        return params;
    }

    /**
     * Guest parameters add the user id read from the id file, the Android id and the device phone
     * number. The id file is written by showResult after an earlier successful guest login.
     */
    private Map<String, String> buildTouristParams(String loginType) {
        Map<String, String> params = new TreeMap<>();
        params.put("openid_guest", deviceInfo.getDeviceId2(this));
        params.put("login_type", loginType);               // 登录方式标识
        params.put("imei", deviceInfo.getStableDeviceId(this));       // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));            // Mac地址
        params.put("model", DeviceIdProvider.getModel());             // 设备型号
        params.put("name", DeviceIdProvider.getDevice());             // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));         // 唯一设备ID
        // Reads the stored user id through UserIdHelper, the same file showResult writes with
        // createIdFile.
        params.put("uid", new UserIdHelper.IdFileBuilder()
                .setContext(this)
                .build()
                .getUserId());          // 用户id
        params.put("android_id", DeviceIdProvider.getAndroidId(this));// android id
        params.put("android_tel", DeviceIdProvider.getPhoneNumber(this));// 手机号
        return params;
    }

    /**
     * Device identifiers plus the token returned by the one-tap verification. This is a HashMap,
     * so key order is not fixed.
     */
    private Map<String, String> buildTokenParams(String loginToken) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", deviceInfo.getStableDeviceId(this));      // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));           // Mac地址
        params.put("model", DeviceIdProvider.getModel());            // 设备型号
        params.put("name", DeviceIdProvider.getDevice());            // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));        // 唯一标识
        params.put("loginToken", loginToken);
        return params;
    }

    /**
     * The phone and passwords arrive trimmed from submitRegister, but the verification code is
     * passed exactly as typed.
     */
    private Map<String, String> buildRegisterParams(String phone, String code, String password, String rEpassword) {
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);

        params.put("code", code);
        params.put("password", password);
        params.put("repassword", rEpassword);
        params.put("imei", deviceInfo.getStableDeviceId(this));      // 唯一标识
        params.put("mac", deviceInfo.getMacAddress(this));           // Mac地址
        params.put("model", DeviceIdProvider.getModel());            // 设备型号
        params.put("name", DeviceIdProvider.getDevice());            // 设备名称
        params.put("uniq_id", deviceInfo.getDeviceId2(this));        // 唯一标识
        return params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.loginactivity;
    }


    @Override
    public void onRegisterResult(RegisterBean registerBean) {
        ToastUtil.show(registerBean.getMsg());
        if (ApiEndpoints.errorCode40000.equals(registerBean.getCode())) {
            ApiEndpoints.vvToken = registerBean.getData().getToken();
            SpUtils.put(this, "VVregister", "VVtoken", registerBean.getData().getToken());
            SpUtils.put(this, "VVregister", "VVuserid", registerBean.getData().getInfo().getId());
            SpUtils.put(this, "VVregister", "VVphone", registerBean.getData().getInfo().getTelephone());
            SpUtils.put(this, "VVregister", "VVnickname", registerBean.getData().getInfo().getNickname());
            SpUtils.put(this, "VVregister", "VVmigurl", registerBean.getData().getInfo().getImg_url());
            startActivity(new Intent(this, HomeActivityActivity.class));
            finish();
        }
    }

    @Override
    public void submitRegister() {
        // Both fields are trimmed before checking. For example, "abc12" is 5 characters and fails
        // the length check before equality is tested. Each failure also closes the spinner started
        // in onClick.
        String passw1 = et_passwordOne.getText().toString().trim();
        String passw2 = et_passwordTwo.getText().toString().trim();
        if (passw1.length() < 6 || passw2.length() < 6) {
            ToastUtil.show("密码不能少于6位");
            hideLoading();
        } else {
            if (!passw1.equals(passw2)) {
                ToastUtil.show("密码不一致");
                hideLoading();
            } else {
                // The fields are read and trimmed again when building the map, so the values sent
                // equal the ones just checked.
                mPresenter.subscribeRegister(buildRegisterParams(et_regiPhone.getText().toString().trim(), et_regiCode.getText().toString(), et_passwordOne.getText().toString().trim(), et_passwordTwo.getText().toString().trim()));
            }
        }
    }

    @Override
    public void startOneKeyLogin() {

        // Delegates to loginWithOneKey using this activity as the context.
        loginWithOneKey(this);
    }

    @Override
    public void submitLogin() {
        // Phone is trimmed and password is sent untrimmed, matching the check in onClick.
        mPresenter.loginByCode(buildLoginParams(et_phone.getText().toString().trim(), et_password.getText().toString()));
    }


    /**
     * Set by the Wechat and QQ completion callbacks. Only showResult's bind-phone branch reads it.
     */
    Platform platform;

    @Override
    public void showResult(BaseResultData resultData) {
        // Success path: re-parse as RegisterBean, publish the token through ApiEndpoints.vvToken,
        // store the profile, then leave the screen.
        if (ApiEndpoints.errorCode40000.equals(resultData.getCode())) {
            ToastUtil.show(resultData.getMsg());
            RegisterBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), RegisterBean.class);
            ApiEndpoints.vvToken = bean.getData().getToken();
            try {
                SpUtils.put(this, "VVregister", "VVtoken", bean.getData().getToken());
                SpUtils.put(this, "VVregister", "VVuserid", bean.getData().getInfo().getId());
                SpUtils.put(this, "VVregister", "VVphone", bean.getData().getInfo().getTelephone());
                SpUtils.put(this, "VVregister", "VVnickname", bean.getData().getInfo().getNickname());
                SpUtils.put(this, "VVregister", "VVmigurl", bean.getData().getInfo().getImg_url());

                // Only a guest login records its server user id in the id file, so that
                // buildTouristParams sends the same uid next time.
                if ("5".equals(loginType)) {

                    new UserIdHelper.IdFileBuilder()
                            .setContext(this)
                            .createIdFile(String.valueOf(bean.getData().getInfo().getId()));
                }
            } catch (Exception e) {
                // Storage failures are caught, so navigation and finish() still happen even if a
                // profile field is missing.
                e.printStackTrace();
            }
            if (!closeAfterLogin) {
                startActivity(new Intent(this, HomeActivityActivity.class));
            }
            // Closes the one-tap auth page that loginAuth left open with auto-finish off, then
            // clears the flag.
            if (dismissAuthOnLogin) {
                JVerifyHelper.dismissLoginAuth(true);
                dismissAuthOnLogin = false;
            }
            finish();
        } else if ("-8".equals(resultData.getCode())) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("userID", platform.getDb().getUserId());
            intent.putExtra("imgurl", platform.getDb().getUserIcon());
            intent.putExtra("nickname", platform.getDb().getUserName());
            intent.putExtra("logintype", loginType);
            // Request code 109 is also used by showErrorResult. onActivityResult treats both the
            // same way.
            startActivityForResult(intent, 109);
        } else {
            ToastUtil.show(resultData.getMsg());
        }
    }

    @Override
    public void onThirdPartyAuthorized(Platform platform, int sercode) {
        // Code 2 binds as Wechat and code 3 checks as QQ, each with its own parameter builder. Any
        // other code only closes the spinner.
        hideLoading();
        if (sercode == 2) {
            loginType = "2";
            mPresenter.bindAccount(buildWechatParams(platform.getDb().getUserId(), platform.getDb().getUserIcon(), platform.getDb().getUserName(), "2"));
        } else if (sercode == 3) {
            loginType = "3";
            mPresenter.checkVerifyCode(buildQqParams(platform.getDb().getUserId(), platform.getDb().getUserIcon(), platform.getDb().getUserName(), "3"));
        }
    }

    @Override
    public void loginByType(int sercode) {
        // The numeric type becomes the login_type text; for example 5 gives "5".
        mPresenter.sendVerifyCode(buildTouristParams(sercode + ""));
    }

    @Override
    public void onCodeSent(BaseResultData resultData) {
        // The countdown starts before the toast, so the button is disabled on the first tick.
        startCountdown();
        ToastUtil.show(resultData.getMsg());
    }

    @Override
    public void showErrorResult(BaseResultData resultData) {
        // For third-party and guest logins the phone number comes from the server response. For
        // password login it comes from et_phone. Both routes expect a result with request code
        // 109.
        if ("2".equals(loginType) || "3".equals(loginType) || "5".equals(loginType)) {
            RegisterBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), RegisterBean.class);
            Intent intent = new Intent(this, LoginVerifiActivity.class);
            intent.putExtra("phone", bean.getData().getInfo().getTelephone());
            startActivityForResult(intent, 109);
        } else {
            Intent intent = new Intent(this, LoginVerifiActivity.class);
            intent.putExtra("phone", et_phone.getText().toString().trim());
            startActivityForResult(intent, 109);
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // Runs a 120-step countdown and sends each tick to updateCountdown.
        countdown.startCountdown(120, (seconds, finished) -> {
            updateCountdown(seconds, finished);
        });
    }

    private void updateCountdown(Integer seconds, Boolean finished) {
        if (!finished) {
            // The label shows 120 minus the reported value; for example, a value of 30 shows
            // "倒计时90". The button stays disabled until the finished tick.
            tv_regiCode.setText("倒计时" + String.valueOf(120 - seconds));
            setCodeButtonEnabled(false);
        } else {
            tv_regiCode.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Enabled state, clickability and opacity change together, so a disabled button is dimmed to
     * half opacity and ignores taps.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        tv_regiCode.setEnabled(enabled);
        tv_regiCode.setClickable(enabled);
        tv_regiCode.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            // Stops the countdown on destroy, passing a callback that does nothing, so no tick
            // touches the destroyed views.
            countdown.cancelCountdown((seconds, finished) -> onCountdownUpdate(seconds, finished)); // 清理回调
        }

    }

    private static void onCountdownUpdate(Integer seconds, Boolean finished) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only code 109 with RESULT_OK counts, which covers both the bind-phone and verification
        // screens. The home screen is skipped when closeAfterLogin is set.
        if (requestCode == 109 && resultCode == RESULT_OK) {
            if (!closeAfterLogin) {
                startActivity(new Intent(this, HomeActivityActivity.class));
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRetry() {

    }


    /**
     * Appends "key=value&" for each key in map order. Null or empty values give "key=&", and other
     * values are URL-encoded as UTF-8; for example {a="1", b=""} gives "a=1&b=&". An empty map
     * gives "" or, with isCanEmpty, just "?".
     */
    public String buildQueryString(Map<String, String> params, boolean isCanEmpty) {

        //创建StringBuffer对象用来操作字符串
        StringBuffer sb = new StringBuffer();

        /*/判断Map集合对象是否为空
         * 不为空则进入判断
         */
        if (params.size() > 0) {

            //取出Map集合中的所有键值对
            for (String key : params.keySet()) {

                //将取出的键值对组成key=value&的形式保存到StringBuffer对象中
                sb.append(key + "=");
                if (StringUtils.isEmpty(params.get(key))) {
                    sb.append("&");
                    continue;
                }
                String value = params.get(key);
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append(value + "&");
            }
        }

        /* isCanEmpty 为 true 时在结果前加上 ? */
        return isCanEmpty ? "?" + sb.toString() : sb.toString();
    }


    /**
     * Loading dialog for the one-tap flow, kept separate from mLoadingDialog and replaced each
     * time showAuthLoadingDialog runs.
     */
    private AlertDialog loadingDialog;

    /**
     * Returns silently when verification is unavailable. Otherwise it shows the loading dialog and
     * installs the custom auth page before calling loginAuth. Auto-finish is off, so the page
     * stays open until showResult dismisses it.
     */
    public void loginWithOneKey(Context context) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            return;
        }

        // 显示加载弹窗
        showAuthLoadingDialog();
        applyAuthUi(context);

        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);
        settings.setTimeout(3000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
            }
        });
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                // 关闭加载弹窗
                dismissAuthLoadingDialog();
                // Only code 6000 continues. The flag is set before the token request, so that
                // showResult closes the auth page. Other codes are only logged, with the token
                // argument logged as the message.
                if (code == 6000) {
                    dismissAuthOnLogin = true;
                    mPresenter.unbindAccount(buildTokenParams(token));

                    LogUtils.error(TAG, "code=" + code + " ,operator=" + operator);
                } else {
                    LogUtils.error(TAG, "code=" + code + ", message=" + token);
                }
            }
        });
    }

    /**
     * Must run before loginAuth so that the auth page opens with this layout.
     */
    private void applyAuthUi(Context context) {
        JVerifyUIConfig uiConfig = createAuthUiConfig(context);
        // 设置一键登录页 UI
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * Builds new views on every call: two headings, three bottom icons, a switch-to-password
     * button and a loading spinner. The Wechat, QQ and guest handlers repeat the onClick flows but
     * also set dismissAuthOnLogin, so success closes the auth page too.
     */
    private JVerifyUIConfig createAuthUiConfig(Context context) {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        // 自定义 View 1：登录
        TextView authTopText = new TextView(context);
        authTopText.setText("登录");
        authTopText.setTextColor(context.getResources().getColor(R.color.color_FF6F3B));
        authTopText.setTextSize(22);
        authTopText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams authTopParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 自定义 View 2：发现更多精彩
        TextView authSubTopText = new TextView(context);
        authSubTopText.setText("发 现 更 多 精 彩");
        authSubTopText.setTextColor(context.getResources().getColor(R.color.color_FF6F3B));
        authSubTopText.setTextSize(16);
        authSubTopText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams authSubTopParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 自定义 View 3：微信
        ImageView authWeChatImg = new ImageView(context);
        authWeChatImg.setImageResource(R.mipmap.icon_weixin);
        RelativeLayout.LayoutParams authWeChatParam = new RelativeLayout.LayoutParams(
                dpToPx(context, 40),
                dpToPx(context, 40));
        // -1 equals RelativeLayout.TRUE, so this pins the icon to the parent's left edge, the same
        // as the one-argument rule below.
        authWeChatParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        authWeChatParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // 自定义 View 4：QQ
        ImageView authQQImg = new ImageView(context);
        authQQImg.setImageResource(R.mipmap.icon_qq);
        RelativeLayout.LayoutParams authQQParam = new RelativeLayout.LayoutParams(
                dpToPx(context, 40),
                dpToPx(context, 40));
        authQQParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        authQQParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // 自定义 View 5：游客快捷登陆
        ImageView authTouristImg = new ImageView(context);
        authTouristImg.setImageResource(R.mipmap.icon_youke);
        RelativeLayout.LayoutParams authTouristParam = new RelativeLayout.LayoutParams(
                dpToPx(context, 40),
                dpToPx(context, 40));
        authTouristParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        authTouristParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // 自定义 View 6：切换已有账号密码登录
        TextView authBottomText = new TextView(context);
        authBottomText.setText("切换账号密码登录");
        authBottomText.setTextColor(context.getResources().getColor(R.color.white));
        authBottomText.setTextSize(13);
        authBottomText.setGravity(Gravity.CENTER);
        authBottomText.setBackground(context.getResources().getDrawable(R.drawable.login_one_bg_shape));
        RelativeLayout.LayoutParams authBottomParam = new RelativeLayout.LayoutParams(
                dpToPx(context, 210),
                dpToPx(context, 40));
        authBottomParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        // 自定义 loading view
        ImageView iv = new ImageView(context);
        // Custom loading indicator: a centered image paired with the loading animation passed to
        // setLoadingView.
        iv.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lp);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.umcsdk_anim_loading);



        // Margins are set in dp and converted by dpToPx; for example, 170 dp at density 3.0
        // becomes 510 px from the top.
        authTopParam.setMargins(dpToPx(context, 40), dpToPx(context, 170), 0, 0);
        authTopText.setLayoutParams(authTopParam);

        authSubTopParam.setMargins(dpToPx(context, 40), dpToPx(context, 200), 0, 0);
        authSubTopText.setLayoutParams(authSubTopParam);

        authBottomParam.setMargins(0, dpToPx(context, 345), 0, 0);
        authBottomText.setLayoutParams(authBottomParam);

        authWeChatParam.setMargins(dpToPx(context, 70), 0, 0, dpToPx(context, 100));
        authWeChatImg.setLayoutParams(authWeChatParam);

        authQQParam.setMargins(0, 0, 0, dpToPx(context, 100));
        authQQImg.setLayoutParams(authQQParam);

        authTouristParam.setMargins(0, 0, dpToPx(context, 70), dpToPx(context, 100));
        authTouristImg.setLayoutParams(authTouristParam);


        // Button size and offsets are given to the SDK as plain numbers. The 210 by 40 login
        // button matches the dpToPx size of the custom bottom button. setPrivacyState(true) starts
        // with the privacy box already checked.
        configBuilder
                .setAuthBGImgPath("login_bg")
                .setStatusBarColorWithNav(true)
                .setNavColor(context.getResources().getColor(R.color.transparent))
                .setNavTransparent(true)
                .setNavText("")
                .setNavReturnImgPath("umcsdk_return_bg")
                .setLogoHidden(true)
                .setNumberColor(context.getResources().getColor(R.color.color_747474))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnWidth(210)
                .setLogBtnHeight(40)
                .setLogBtnTextSize(13)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("umcsdk_login_bg")
                .setAppPrivacyOne("《用户协议与隐私政策》", "https://api.example/agreement.html?id=493")
                .setAppPrivacyColor(context.getResources().getColor(R.color.color_949494), context.getResources().getColor(R.color.color_949494))
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setPrivacyState(true)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyUnderlineText(false)
                .setSloganTextColor(context.getResources().getColor(R.color.color_747474))
                .setSloganTextSize(8)
                .setSloganOffsetY(265)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(235)
                .setLogBtnOffsetY(290)
                .setNumberSize(20)
                .setPrivacyOffsetY(25)
                .setLoadingView(iv, animation)
                .addCustomView(authTopText, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(authSubTopText, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(authBottomText, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(authWeChatImg, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        if (EmulatorDetector.isEmulator(LoginActivity.this)){
                            showMessage("暂不支持模拟器用户");
                            return;
                        }

                        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                        weixin.removeAccount(true);
                        weixin.SSOSetting(true);
                        weixin.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                LoginActivity.this.platform = platform;
                                mPresenter.shareToPlatform(platform,2);
                                ToastUtil.show("微信授权成功！");
                                // Set only after completion, so a failed or cancelled Wechat
                                // authorization leaves the auth page open.
                                dismissAuthOnLogin = true;
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtil.show("微信授权失败！");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                System.out.println("微信登录返回");
                            }
                        });
                        weixin.isClientValid();
                        if (weixin.isAuthValid() == true) {
                            ToastUtil.show("已经授权过了");
                            return;
                        }
                        weixin.authorize();
                        weixin.showUser(null);
                    }
                })
                .addCustomView(authQQImg, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        if (EmulatorDetector.isEmulator(LoginActivity.this)){
                            showMessage("暂不支持模拟器用户");
                            return;
                        }
                        Platform qqWeiBo = ShareSDK.getPlatform(QQ.NAME);
                        qqWeiBo.removeAccount(true);
                        qqWeiBo.SSOSetting(false);
                        qqWeiBo.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                LoginActivity.this.platform = platform;
                                mPresenter.shareToPlatform(platform,3);
                                dismissAuthOnLogin = true;
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        qqWeiBo.isClientValid();
                        if (qqWeiBo.isAuthValid() == true) {
                            ToastUtil.show("已经授权过了");
                            return;
                        }
                        ShareSDK.setActivity(LoginActivity.this);
                        qqWeiBo.showUser(null);
                    }
                })
                .addCustomView(authTouristImg, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        if (EmulatorDetector.isEmulator(LoginActivity.this)){
                            showMessage("暂不支持模拟器用户");
                            return;
                        }

                        LogUtils.debug(TAG, "onClick: 游客登陆");
                        mPresenter.requestLoginByType(5);
                        loginType = "5";
                        dismissAuthOnLogin = true;
                    }
                });
        return configBuilder.build();
    }

    /**
     * Closes any earlier dialog, then builds a new one that cannot be cancelled and swallows back
     * and search keys while show() runs. After the layout is set it becomes cancelable, including
     * by an outside touch.
     */
    public void showAuthLoadingDialog() {
        dismissAuthLoadingDialog();
        // 创建一个 AlertDialog 并设置样式
        loadingDialog = new AlertDialog.Builder(this).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // 设置对话框不可取消，防止用户通过返回键或者其他方式取消
        boolean tracked = false;
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        AlertDialog dialog = loadingDialog;
        dialog.show();
        if (ClickAspect.isHooked("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isHooked("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
        // 设置自定义布局
        loadingDialog.setContentView(R.layout.loading_alert);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);

    }

    /**
     * The null check covers calls made before the first dialog exists, such as from the loginAuth
     * callback.
     */
    public void dismissAuthLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 15 dp at density
     * 2.625 gives 39.375 + 0.5, which becomes 39. If reading resources fails, the dp value is
     * returned truncated.
     */
    private static int dpToPx(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }
}
