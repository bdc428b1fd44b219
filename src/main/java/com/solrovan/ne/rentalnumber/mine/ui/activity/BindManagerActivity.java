/*
 * Lets the user link or unlink QQ and WeChat accounts on a screen that first asks the presenter
 * for the current bind state. Tapping a row either starts the ShareSDK login for that platform or,
 * when the account is already bound, asks for confirmation and submits an unbind request. After a
 * platform login completes, the phone-code dialog opens. Requesting a code starts a 120-step
 * countdown on the dialog's button, and confirming sends the platform user id, name, icon and code
 * to the presenter. The fields bindType, platform, wxBound and qqBound carry state between the
 * click handlers, the platform callbacks and the BindManagerContractView callbacks.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.BindManaBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.BindManagerContract;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.CountDownHelper;
import unnamed.DaggerBindManagerComponent;
import unnamed.EighthModule;
import unnamed.GsonHolder;
import unnamed.PhoneCodeDialog;
import unnamed.SecondPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class BindManagerActivity extends WEActivity<SecondPresenter> implements
        BindManagerContract.BindManagerContractView {
    /**
     * Filled by the Dagger injection in setupActivityComponent. The null checks before
     * cancelCountdown guard the case where injection has not run.
     */
    @Inject public CountDownHelper countDownHelper;

    RelativeLayout qqLayout;
    RelativeLayout wxLayout;
    TextView       qqBindText;
    TextView       wxBindText;

    /**
     * Created in initData and shared by both platforms. It is shown only from a platform login's
     * onComplete, so by the time its listener runs, platform has already been set.
     */
    PhoneCodeDialog phoneCodeDialog;

    /**
     * Holds "qq" or "wx" after a row tap. It stays empty until the first tap, and then neither the
     * confirm branch nor onUnbindSuccess updates anything.
     */
    String   bindType  = "";
    /**
     * Phone number read from SpUtils in initData, defaulting to an empty string. It is shown in
     * the code dialog and sent with the code request.
     */
    String   phone;
    /**
     * Start as unbound and change only through onBindInfoLoaded, the bind-success callbacks or
     * onUnbindSuccess. They decide whether a row tap binds or unbinds.
     */
    boolean  wxBound   = false;
    boolean  qqBound   = false;
    /**
     * The platform whose login last completed. onConfirm and the bind-success callbacks read its
     * user id, name and icon, so they depend on onComplete having run first.
     */
    Platform platform;

    @Override public void initExtras() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed to EighthModule and injects the @Inject
        // fields, such as countDownHelper.
        DaggerBindManagerComponent
                .builder()
                .appComponent(appComponent)
                .module(new EighthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_manager;
    }

    @Override
    public void initViews() {
        // The four views found here are used by setListeners and the view callbacks, so this must
        // run before either of them.
        super.initViews();
        qqLayout = findViewById( R.id.rl_qq);
        wxLayout = findViewById( R.id.rl_wx);
        qqBindText = findViewById( R.id.tv_qq_bind);
        wxBindText = findViewById( R.id.tv_wx_bind);

    }

    @Override
    public void initData() {
        // The loading dialog is shown before the bind-state request is sent.
        showLoading();
        mPresenter.fetchList(tokenParams());
        // The dialog must exist before setListeners calls phoneCodeDialog.setListener, or that
        // call would dereference null.
        phoneCodeDialog = new PhoneCodeDialog(this);
        phone = (String) SpUtils.get(this, "VVregister", "VVphone", "");
    }

    @Override
    public String getTitleText() {
        return "绑定管理";
    }

    @Override
    public void setListeners() {
        // Branches on qqBound: an unbound account starts the QQ login, and a bound one opens a
        // confirmation dialog whose confirm sends an unbind request with type "2".
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                if (!qqBound) {
                    bindQq();
                } else {
                    CommonDialog dialog = new CommonDialog(BindManagerActivity.this);
                    dialog.show();
                    // report the shown dialog to the tracking hook
                    boolean tracked = false;
                    // The four target checks are tried in order, and tracked stops the later ones
                    // once one has matched, so at most one ClickAspect show method is called.
                    if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                        ClickAspect.showDialog((Dialog) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                        ClickAspect.showToast((Toast) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                        ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                        ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
                    }
                    dialog.setMessage("确定去解绑QQ吗?");
                    dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override public void onConfirm() {
                            // The confirm closes the dialog first and then shows the loading
                            // dialog before the unbind request goes out.
                            dialog.cancel();
                            showLoading();
                            mPresenter.submitUnbind(unbindParams("2"));
                        }

                        @Override public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
                // Runs after both branches and synchronously within the click. This means the
                // later dialog confirm, onUnbindSuccess and the code dialog's onConfirm all see
                // "qq" for this tap.
                bindType = "qq";
            }
        });

        // Mirrors the QQ row, but checks wxBound, starts the WeChat login and sends unbind type
        // "1".
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                if (!wxBound) {
                    bindWechat();
                } else {
                    CommonDialog dialog = new CommonDialog(BindManagerActivity.this);
                    dialog.show();
                    // report the shown dialog to the tracking hook
                    boolean tracked = false;
                    if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                        ClickAspect.showDialog((Dialog) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                        ClickAspect.showToast((Toast) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                        ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                        ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
                    }
                    dialog.setMessage("确定去解绑微信吗?");
                    dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override public void onConfirm() {
                            dialog.cancel();
                            showLoading();
                            mPresenter.submitUnbind(unbindParams("1"));
                        }

                        @Override public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
                // Set at the end of the click, as in the QQ handler, so later callbacks see "wx".
                bindType = "wx";

            }
        });

        phoneCodeDialog.setListener(new PhoneCodeDialog.PhoneCodeListener() {

            @Override
            public void onGetCode() {
                // The countdown starts before the code request is sent. onSendCodeResult undoes it
                // if the response code is not ApiEndpoints.SUCCESS_CODE.
                startCountdown();
                mPresenter.fetchStatus(phoneParams(phone));
            }

            @Override
            public void onConfirm(String code) {

                // Chooses the request by bindType: QQ goes to submitForm with openid_qq, and
                // WeChat goes to fetchSummary with openid_app. Both read the id, name and icon
                // from the platform stored by onComplete.
                if ("qq".equals(bindType)) {
                    showLoading();
                    mPresenter.submitForm(qqBindParams(platform.getDb().getUserId(),code,platform.getDb().getUserName(),platform.getDb().getUserIcon()));
                } else if ("wx".equals(bindType)) {
                    showLoading();
                    mPresenter.fetchSummary(wxBindParams(platform.getDb().getUserId(),code,platform.getDb().getUserName(),platform.getDb().getUserIcon()));
                }

                // After either request is sent, the code button is reset and re-enabled, and the
                // countdown is cancelled with a no-op listener. This way the next opening of the
                // dialog starts fresh.
                phoneCodeDialog.getCodeButton.setText("获取验证码");
                setCodeButtonEnabled(true);
                if (countDownHelper != null) {
                    countDownHelper.cancelCountdown(BindManagerActivity.this::ignoreCountdown);
                }
                phoneCodeDialog.cancel();
            }

            @Override
            public void onCancel() {
                // Cancel resets the button and countdown in the same way as confirm, but sends
                // nothing.
                phoneCodeDialog.getCodeButton.setText("获取验证码");
                setCodeButtonEnabled(true);
                if (countDownHelper != null) {
                    countDownHelper.cancelCountdown(BindManagerActivity.this::ignoreCountdown);
                }
                phoneCodeDialog.cancel();
            }
        });
    }


    @Override
    public void showLoading() {
        // Shows the dialog only when loadingDialog is non-null, then reports it through the same
        // ordered chain of ClickAspect checks used for the other dialogs.
        if (loadingDialog != null) {
            loadingDialog.show();
            // report the shown dialog to the tracking hook
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the loading dialog only if it is currently showing.
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);

        ToastUtil.show(intent);
    }

    @Override
    public void killSelf() {
        finish();
    }

    private Map<String, String> tokenParams() {
        // The only map built as a HashMap. It carries just the token, for the bind-state request.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    private Map<String, String> phoneParams(String phone) {
        // Using a TreeMap makes the entries iterate in key order. Here that is telephone and then
        // type.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("type", "2");
        return params;
    }

    private Map<String, String> qqBindParams(String qqId,String code,String name,String url) {
        // In key order the entries run code, img_url, nickname, openid_qq, token.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("openid_qq", qqId);
        params.put("code", code);
        params.put("nickname", name);
        params.put("img_url", url);
        return params;
    }

    private Map<String, String> wxBindParams(String wxId,String code,String name,String url) {
        // Same fields as qqBindParams, except that the id key is openid_app. Its key order is
        // code, img_url, nickname, openid_app, token.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("openid_app", wxId);
        params.put("code", code);
        params.put("nickname", name);
        params.put("img_url", url);
        return params;
    }

    private Map<String, String> unbindParams(String type) {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("type", type);//1：微信，2：qq
        return params;
    }




    @Override
    public void onBindInfoLoaded(BaseResultData data) {
        // Converts the result to BindManaBean by writing it to JSON with Gson and reading it back.
        // When the bean or its data is null, nothing changes.
        BindManaBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), BindManaBean.class);
        if (bean != null && bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Only entries of type "WX" and "QQ" update state, and any other type is skipped.
                // If a type appears twice, the later entry's status wins. The nickname and darker
                // color are applied only when the status is true, so an unbound row keeps its
                // existing text.
                switch (bean.getData().get(i).getType()) {
                    case "WX":
                        wxBound = bean.getData().get(i).isStatus();
                        if (bean.getData().get(i).isStatus()) {
                            wxBindText.setText(bean.getData().get(i).getNickname());
                            wxBindText.setTextColor(getResources().getColor(R.color.color_text2));
                        }
                        break;

                    case "QQ":
                        qqBound = bean.getData().get(i).isStatus();
                        if (bean.getData().get(i).isStatus()) {
                            qqBindText.setText(bean.getData().get(i).getNickname());
                            qqBindText.setTextColor(getResources().getColor(R.color.color_text2));
                        }
                        break;

                }
            }
        }
    }

    @Override
    public void onSendCodeResult(BaseResultData data) {
        // On success only the message is shown and the countdown keeps running. Otherwise the
        // button text becomes query_again, the button is enabled again and the countdown is
        // cancelled, so the user can ask for a new code.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.show(data.getMsg());
        } else {
            phoneCodeDialog.getCodeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
            if (countDownHelper != null) {
                countDownHelper.cancelCountdown(BindManagerActivity.this::ignoreCountdownEnd);
            }
        }
    }

    @Override
    public void onQqBindSuccess(BaseResultData data) {
        // Marks QQ as bound and shows the name from the stored platform. The next tap on the row
        // will then offer unbinding.
        qqBound = true;
        qqBindText.setTextColor(getResources().getColor(R.color.color_text2));
        qqBindText.setText(platform.getDb().getUserName());
        ToastUtil.show(data.getMsg());
    }

    @Override
    public void onWxBindSuccess(BaseResultData data) {
        // Same as onQqBindSuccess for WeChat, also using the platform stored by onComplete.
        wxBound = true;
        wxBindText.setTextColor(getResources().getColor(R.color.color_text2));
        wxBindText.setText(platform.getDb().getUserName());
        ToastUtil.show(data.getMsg());
    }

    @Override
    public void onUnbindSuccess(BaseResultData data) {
        // Uses bindType from the last row tap to decide which row to reset to the grey "未绑定"
        // state. The message is shown for both branches.
        if ("wx".equals(bindType)) {
            wxBound = false;
            wxBindText.setTextColor(getResources().getColor(R.color.colorB8B8B8));
            wxBindText.setText("未绑定");
        } else if ("qq".equals(bindType)) {
            qqBound = false;
            qqBindText.setTextColor(getResources().getColor(R.color.colorB8B8B8));
            qqBindText.setText("未绑定");
        }

        ToastUtil.show(data.getMsg());
    }

    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // Starts a countdown of 120 on the helper, and each step calls updateCountdown.
        countDownHelper.startCountdown(120, this::updateCountdown);
    }

    private void updateCountdown(Integer remainTime, Boolean finished) {
        if (!finished) {
            // The label shows 120 minus remainTime. For example, a remainTime of 5 gives "倒计时115".
            // While the countdown runs, the button stays disabled.
            phoneCodeDialog.getCodeButton.setText("倒计时" + String.valueOf(120 - remainTime));
            setCodeButtonEnabled(false);
        } else {
            // When the countdown finishes, the button text becomes query_again and the button is
            // enabled again.
            phoneCodeDialog.getCodeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    private void setCodeButtonEnabled(boolean enabled) {
        // Enabled, clickable and alpha are changed together. A disabled button is drawn at half
        // opacity (0.5), and an enabled one at full opacity (1.0).
        phoneCodeDialog.getCodeButton.setEnabled(enabled);
        phoneCodeDialog.getCodeButton.setClickable(enabled);
        phoneCodeDialog.getCodeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void bindQq() {
        // removeAccount(true) runs before the listener is set and before isAuthValid is checked.
        // Single sign-on is turned off for QQ.
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        qqPlatform.removeAccount(true);
        qqPlatform.SSOSetting(false);
        qqPlatform.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            // Stores the platform for the later confirm and success callbacks. The dialog work is
            // moved onto the UI thread with runOnUiThread because it touches views.
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                BindManagerActivity.this.platform = platform;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        phoneCodeDialog.show();
                        // report the shown dialog to the tracking hook
                        boolean tracked = false;
                        if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) phoneCodeDialog);
                        }
                        // The phone number from initData is written into the dialog after it is
                        // shown.
                        phoneCodeDialog.phoneText.setText(phone);
                    }
                });
            }

            public void onCancel(Platform arg0, int arg1) {

            }
        });
        qqPlatform.isClientValid();
        // If the platform already reports valid authorization, only a toast is shown and no code
        // dialog opens. Otherwise ShareSDK is given this activity and showUser(null) starts the
        // login.
        if (qqPlatform.isAuthValid()) {
            Toast toast = Toast.makeText(this, "已经授权过了", Toast.LENGTH_SHORT);
            toast.show();
            if (ClickAspect.isTargetClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast(toast);
            }
        } else {
            ShareSDK.setActivity(this);
            qqPlatform.showUser(null);
        }
    }

    private void bindWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(true);   //微信登陆是否使用SSO二合一的登录方式
        wechat.setPlatformActionListener(new PlatformActionListener() {
            // A WeChat error shows a failure toast. The QQ listener's onError has an empty body.
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Toast toast = Toast.makeText(BindManagerActivity.this, "微信授权失败！", Toast.LENGTH_SHORT);
                toast.show();
                if (ClickAspect.isTargetClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                    ClickAspect.showToast(toast);
                }
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                // Same as the QQ completion: it stores the platform, then opens the code dialog
                // with the phone number on the UI thread.
                BindManagerActivity.this.platform = platform;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        phoneCodeDialog.show();
                        // report the shown dialog to the tracking hook
                        boolean tracked = false;
                        if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) phoneCodeDialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/PhoneCodeDialog", "show", "()V", "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) phoneCodeDialog);
                        }
                        phoneCodeDialog.phoneText.setText(phone);
                    }
                });
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                System.out.println("微信登录返回");
            }
        });
        wechat.isClientValid();
        if (wechat.isAuthValid()) {
            Toast toast = Toast.makeText(this, "已经授权过了", Toast.LENGTH_SHORT);
            toast.show();
            if (ClickAspect.isTargetClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast(toast);
            }
        } else {
            // Unlike the QQ path, authorize() is called before showUser(null), and setActivity is
            // not called.
            wechat.authorize();
            wechat.showUser(null);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown with a no-op listener after the base class's onDestroy.
        if (countDownHelper != null) {
            countDownHelper.cancelCountdown(BindManagerActivity.this::ignoreCountdown);
        }
    }

    /**
     * No-op listener passed to cancelCountdown from the dialog handlers and onDestroy.
     */
    private void ignoreCountdown(Integer remainDegree, Boolean finished) {
        // Ignore
    }

    /**
     * No-op listener used when onSendCodeResult cancels the countdown after a failed code request.
     */
    private void ignoreCountdownEnd(Integer remainDegree, Boolean finished) {
        // Ignore
    }
}
