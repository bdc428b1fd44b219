/*
 * Runs user registration with a phone number, SMS code and a password typed twice. Asking for a
 * code validates the phone and sends telephone and type 1 through the presenter. It also starts a
 * 120-second countdown on the code button, and onCodeResult cancels that countdown when the result
 * code is not errorCode40000. Tapping register shows loading and calls retryLoad. submitRegister
 * checks the passwords and sends them with device identifiers, and onRegisterResult saves the
 * token and profile and opens HomeActivityActivity. initViews also starts an asynchronous fetch
 * that fills agreementHtml, which showAgreement renders in the web dialog.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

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
import org.jsoup.select.Elements;

import unnamed.RegisterComponent;
import unnamed.RegisterContract;
import unnamed.RegisterModule;
import unnamed.RegisterPresenter;
import unnamed.PictureHelper;
import unnamed.DeviceIdProvider;
import unnamed.CommonUtils;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.LoadingDialog;
import unnamed.WebDialog;
import unnamed.ActivityArgsHelper;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.CountDownHelper;
import unnamed.ApiEndpoints;
import unnamed.HttpClient;

/**
 * 类名称：用户注册ui
 */
public class RegisterActivity extends WEActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.View2 {

    private EditText phoneInput, codeInput, passwordInput, repasswordInput;
    private TextView codeButton, registerButton, agreementView;
    private ImageView backButton;

    /**
     * Injected helper that drives the code button countdown; onDestroy null-checks it before
     * cancelling.
     */
    @Inject
    public CountDownHelper countDownHelper;
    @Inject
    public DeviceIdProvider deviceInfoUtil;

    /**
     * Also used to find where the colored span starts in the agreement text.
     */
    private String agreementTitle = "《用户协议》";
    /**
     * Written only by loadAttentions when the response code matches and the content is not empty;
     * until then showAgreement renders this empty value.
     */
    private String agreementHtml = "";
    /**
     * Created in initData; getActivityArgsHelper returns null if it is called before then.
     */
    private ActivityArgsHelper activityArgsHelper;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.registeractivity;
    }

    @Override
    public void initWindow() {

    }

    @Override
    public void initViews() {
        super.initViews();
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        passwordInput = (EditText) findViewById(R.id.et_passwordOne); // 密码
        repasswordInput = (EditText) findViewById(R.id.et_passwordTwo); // 重复密码
        codeButton = (TextView) findViewById(R.id.tv_code);
        registerButton = (TextView) findViewById(R.id.tv_register);
        agreementView = (TextView) findViewById(R.id.tv_agreement);
        backButton = (ImageView) findViewById(R.id.iv_back); // 返回
        /**
         * 设置协议部分文字颜色
         */
        String allTxt = "注册代表你已阅读并接受" + agreementTitle;
        // The prefix 注册代表你已阅读并接受 has 11 characters and the title has 6, so start is 11 and end is
        // 17, and the span covers the title including its brackets.
        int start = allTxt.indexOf(agreementTitle);
        int end = start + agreementTitle.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(allTxt);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_5B9DFF));
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text later inserted right at the end of the
        // title.
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementView.setText(ssb);

        // 添加vv协议
        loadAttentions();
    }

    @Override
    public void initData() {
        activityArgsHelper = new ActivityArgsHelper(this);
    }

    @Override
    public void initListeners() {
        codeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public ActivityArgsHelper getActivityArgsHelper() {
        return activityArgsHelper;
    }

    @Override
    public void showLoading() {
        // Shows the dialog and then reports the show to ClickAspect as the first type that
        // isTargetClass matches; handled stops any later match from also being reported.
        if (null != loadingDialog) {
            loadingDialog.show();
            // 通知统计工具弹框已显示
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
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
        ToastUtil.showToast(message);
        // Cancelling here means any validation message routed through showMessage also dismisses a
        // visible loading dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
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

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickAspect.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_register:// 立即注册提交
                // The loading dialog is shown before the presenter call; no input is checked at
                // this point.
                showLoading();
                mPresenter.retryLoad();
                break;

            case R.id.tv_agreement:// 注册协议
                showAgreement();
                break;

            case R.id.tv_code: // 短信验证码
                String phone = phoneInput.getText().toString();
                // Spaces are removed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                // The length test uses the trimmed text with its inner spaces kept, so "138 0013
                // 8000" has length 13 and is rejected whatever isMobilePhone says.
                if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                // The countdown starts as soon as the request is sent; onCodeResult stops it if
                // the server rejects the request.
                mPresenter.loadMessage(buildCodeParams(phone));
                startCountdown();
                break;

            case R.id.iv_back: // 返回
                finish();
                break;
        }
    }

    /**
     * 注册协议
     */
    private void showAgreement() {
        // The dialog is shown, and reported to ClickAspect, before its title and HTML are set.
        webDialog.show();
        // 通知统计工具弹框已显示
        boolean handled = false;
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) webDialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) webDialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) webDialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) webDialog);
        }
        webDialog.titleView.setText("用户协议");
        WebView webView = webDialog.webView;
        String html = formatHtml(agreementHtml);
        // The HTML is loaded with no base URL, so only absolute resource links inside it can
        // resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Reports the same load to ClickAspect when isTargetClass matches.
        if (ClickAspect.isTargetClass("android/webkit/WebView", "loadDataWithBaseURL",
                "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            ClickAspect.loadDataWithBaseURL((View) webView, null, html, "text/html", "utf-8", null);
        }

        // Both close and confirm only cancel the dialog; accepting the agreement is not recorded
        // anywhere.
        webDialog.setDialogListener(new WebDialog.DialogListener() {
            @Override
            public void onClose() {
                webDialog.cancel();
            }

            @Override
            public void onConfirm() {
                // Accepting the agreement closes the dialog; registration goes on.
                webDialog.cancel();
            }
        });
    }

    /**
     * 请求手机验证码的参数
     */
    private Map<String, String> buildCodeParams(String phone) {
        // type 1 marks the code request as being for registration.
        Map<String, String> params = new TreeMap<>();
        // type=1：注册
        params.put("telephone", phone);
        params.put("type", "1");
        return params;
    }

    /**
     * 注册协议
     */
    private void loadAttentions() {
        // The token and type are placed in the URL and also passed to PictureHelper.prepareParams.
        // The URL ends with "&", so the query returned by buildQuery (without "?") is appended
        // straight after it.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", "1");
        String url = ApiEndpoints.baseUrl + "banner/getAttentions?token=" + ApiEndpoints.vvToken + "&type=1&";
        Map<String, String> sign = PictureHelper.prepareParams(params);
        String newUri = buildQuery(sign, false);
        HttpClient.getInstance().getAsync(url + newUri, new HttpClient.ResponseCallback() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read as a string only once, so it is kept in str.
                String str = response.body().string();
                BaseResultData data = GsonHolder.getGson().fromJson(str, BaseResultData.class);

                if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
                    // Serializes the parsed result back to JSON and reads it again as
                    // AttentionsBean, whose data exposes getContent.
                    String str2 = GsonHolder.getGson().toJson(data);
                    AttentionsBean attentionsBean = GsonHolder.getGson().fromJson(str2, AttentionsBean.class);
                    String attentionStr = attentionsBean.getData().getContent();
                    if (!TextUtils.isEmpty(attentionStr)) {
                        attentionStr = decodeUnicode(attentionStr);
                        agreementHtml = "<html>\n" +
                                "\t<head>\n" +
                                "\t\t<meta charset=\"UTF-8\">\n" +
                                "\t</head>\n" +
                                "\t\n" +
                                "\t<body>" + attentionStr
                                + "</html>";
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * 构建注册参数
     */
    private Map<String, String> buildRegisterParams(String phone, String code, String pwOne, String pwTwo) {
        // Device identifiers are sent alongside the form values; the keys are sorted because the
        // map is a TreeMap.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("code", code);
        params.put("password", pwOne);
        params.put("repassword", pwTwo);
        params.put("imei", deviceInfoUtil.getStableDeviceId(this));
        params.put("mac", deviceInfoUtil.getMacAddress(this));
        params.put("model", DeviceIdProvider.getModel());
        params.put("name", DeviceIdProvider.getDevice());
        params.put("uniq_id", deviceInfoUtil.getDeviceId2(this));
        return params;
    }

    /**
     * 获取短信验证码（注册）返回
     */
    @Override
    public void onCodeResult(BaseResultData data) {
        // A code other than errorCode40000 cancels the countdown. Its callback goes through
        // updateCountdown, which can re-enable the button so the user may retry at once.
        if (!ApiEndpoints.errorCode40000.equals(data.getCode())) {
            countDownHelper.cancelCountdown((val, b) -> updateCountdown(val, b));
        }
        ToastUtil.showToast(data.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The empty callback cancels the countdown without touching views after the activity is
        // destroyed.
        if (null != countDownHelper) {
            countDownHelper.cancelCountdown((val, b) -> {

            });
        }
    }

    /**
     * 开始120秒倒计时
     */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // The callback receives the elapsed count and an end flag; updateCountdown shows the
        // remaining seconds from 120.
        countDownHelper.startCountdown(120, (val, b) -> updateCountdown(val, b));
    }

    /**
     * 更新倒计时状态
     *
     * @param val 已计时数
     * @param b   是否结束
     */
    private void updateCountdown(Integer val, Boolean b) {
        if (!b) {
            // For example, val 30 shows 倒计时90 while the button stays disabled.
            codeButton.setText("倒计时" + String.valueOf(120 - val));
            setCodeButtonEnabled(false);
        } else {
            codeButton.setText(getString(R.string.query_again));
            setCodeButtonEnabled(true);
        }
    }

    /**
     * 设置验证码按钮状态
     */
    private void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        // Half alpha marks the button as disabled.
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * 注册返回（成功时有token）
     */
    @Override
    public void onRegisterResult(RegisterBean data) {
        ToastUtil.showToast(data.getMsg());
        // On errorCode40000 the new token replaces the global ApiEndpoints.vvToken and is saved
        // with the profile in the VVregister preferences.
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            ApiEndpoints.vvToken = data.getData().getToken();
            SpUtils.put(this, "VVregister", "VVtoken", data.getData().getToken());
            // Integer.valueOf needs the id to be a decimal integer; otherwise it throws
            // NumberFormatException before the remaining fields are saved.
            SpUtils.put(this, "VVregister", "VVuserid", Integer.valueOf(data.getData().getInfo().getId()));
            SpUtils.put(this, "VVregister", "VVphone", data.getData().getInfo().getTelephone());
            SpUtils.put(this, "VVregister", "VVnickname", data.getData().getInfo().getNickname());
            SpUtils.put(this, "VVregister", "VVmigurl", data.getData().getInfo().getImg_url());
            // Finishing after starting the home screen takes registration off the back stack.
            startActivity(new Intent(RegisterActivity.this, HomeActivityActivity.class));
            finish();
        }
    }

    /**
     * 提交注册
     */
    @Override
    public void submitRegister() {
        // Both passwords are trimmed first, so "12345 " counts as 5 characters and is rejected by
        // the 6-character rule.
        String passwordOne = passwordInput.getText().toString().trim();
        String passwordTwo = repasswordInput.getText().toString().trim();
        int passwordLength = passwordOne.length();
        int passwordTwoLength = passwordTwo.length();
        if (passwordLength < 6 || passwordTwoLength < 6) {
            ToastUtil.showToast("密码不能少于6位");
            return;
        }
        if (!passwordOne.equals(passwordTwo)) {
            ToastUtil.showToast("密码不一致");
        } else {
            // The fields are read again: phone and passwords are trimmed, but the SMS code is sent
            // as typed.
            mPresenter.loadRegister(buildRegisterParams(phoneInput.getText().toString().trim(), codeInput.getText().toString(),
                    passwordInput.getText().toString().trim(), repasswordInput.getText().toString().trim()));
        }
    }

    /**
     * 解决转义字符 四位长度正则匹配
     *
     * @param str
     * @return
     */
    public static String decodeUnicode(String str) {
        Pattern p = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher m = p.matcher(str);
        while (m.find()) {
            char ch = (char) Integer.parseInt(m.group(2), 16);
            str = str.replace(m.group(1), "" + ch);
        }
        return str;
    }

    /**
     * 对HTML中的图片进行处理，设置自适应屏幕宽度
     *
     * @param attentionStr
     * @return
     */
    public static String formatHtml(String attentionStr) {
        try {
            // Jsoup builds a full document. Each img is given width 100% and height auto, and
            // toString returns the whole page. On any exception the input is returned unchanged.
            Document doc = Jsoup.parse(attentionStr);
            Elements posts = doc.getElementsByTag("img");
            for (Element elements : posts) {
                elements.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return attentionStr;
        }
    }

    /**
     * 构建URl字符串参数
     *
     * @param map
     * @param hasQuest ：BOOL true前面加"？"，false不加。
     * @return
     */
    public String buildQuery(Map<String, String> map, boolean hasQuest) {
        StringBuffer Bs = new StringBuffer();
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                Bs.append(key + "=");
                // An empty or null value still writes the key, giving "key=&".
                if (StringUtils.isEmpty(map.get(key))) {
                    Bs.append("&");
                    continue;
                } else {
                    String strTemp = map.get(key);
                    try {
                        // Values are URL-encoded as UTF-8 so non-ASCII text is safe in the query.
                        strTemp = URLEncoder.encode(strTemp, "UTF-8"); //把汉字进行编码
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Bs.append(strTemp + "&");
                }
            }
        }
        // The result always ends with "&" when the map has entries. For example, a map in which a
        // is "1" and b is empty gives "a=1&b=&", in the map's own iteration order.
        return hasQuest ? "?" + Bs.toString() : Bs.toString();
    }
}
