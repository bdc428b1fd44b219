/*
 * Binds a real name and ID card number to the account and shows the bound state. On start it shows
 * a loading dialog and asks mPresenter, by the token ApiEndpoints.vvToken, for the current state.
 * handleBindStateResult fills in masked values when the data marks the card as bound. Submitting
 * validates both fields, then sends token, cardNo and realName through mPresenter.loadData, and
 * handleAuthResult handles the reply. Either success path masks the values with maskText, locks
 * both fields and the button, and clears the flags in app.authState.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.IdAuthenticationBean;
import com.solrovan.ne.rentalnumber.mvp.entity.GetIdCardBindStateBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.DaggerIdcardBindComponent;
import unnamed.FilterHolder;
import unnamed.FilterModule;
import unnamed.GsonHolder;
import unnamed.IdCardBindDialog;
import unnamed.KeyPresenter;
import unnamed.LoadingDialog;
import unnamed.Navigator;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class IdcardBindActivity extends WEActivity<KeyPresenter> implements FilterHolder.FilterView, View.OnClickListener {

    /**
     * Filled by the inject call in setupActivityComponent.
     */
    @Inject
    public Navigator presenter;

    private EditText nameEdit, idCardEdit;
    private TextView submitView;
    private RelativeLayout titleBar;
    private View titleLine;

    @Override
    public String getTitleText() {
        return "绑定身份证";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a FilterModule wrapping this activity as the
        // FilterView, then injects the @Inject fields such as presenter.
        DaggerIdcardBindComponent.builder()
                .appComponent(appComponent)
                .filterModule(new FilterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    // 初始化控件
    @Override
    public void setupViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleLine = findViewById(R.id.view_com_line);
        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardEdit = (EditText) findViewById(R.id.et_idcard);
        submitView = (TextView) findViewById(R.id.tv_submit);
        // Only the divider under the title bar is made transparent; titleBar is looked up but not
        // changed here.
        titleLine.setBackgroundColor(Color.TRANSPARENT);
    }

    // 查询身份证绑定状态
    @Override
    public void initData() {
        // The loading dialog is shown before the state query starts, so the screen is covered
        // while it runs.
        showLoading();
        mPresenter.loadByKey(ApiEndpoints.vvToken);
    }

    // 设置监听
    @Override
    public void initListeners() {
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            // This checks the trimmed text, so a field of only spaces is rejected here as well.
            if (nameEdit.getText().toString().trim().isEmpty()) {
                showMessage("请输入正确的姓名");
                return;
            }

            // The ID is accepted only if it is 17 digits followed by a digit or uppercase X and
            // its trimmed length is exactly 18; for example 11010119900101123X passes, while a
            // lowercase x or a 17-digit number fails.
            if (TextUtils.isEmpty(idCardEdit.getText().toString())
                    || !idCardEdit.getText().toString().matches("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)?$")
                    || idCardEdit.getText().toString().trim().length() != 18) {
                showMessage("请输入正确的身份证号");
                return;
            }

            // Loading is shown before the bind request, whose values come trimmed from
            // buildParams.
            showLoading();
            mPresenter.loadData(buildParams());
        }
    }

    private Map<String, String> buildParams() {
        // Both fields are trimmed, so the name sent carries no surrounding spaces even though only
        // its trimmed emptiness was checked.
        Map<String, String> param = new HashMap<>();
        param.put("token", ApiEndpoints.vvToken);
        param.put("cardNo", idCardEdit.getText().toString().trim());
        param.put("realName", nameEdit.getText().toString().trim());
        return param;
    }

    // 布局
    @Override
    public int getLayoutId() {
        return R.layout.layout_idcard_bind;
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and reused after that.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // A dialog is created here if none exists so that isShowing can be called; cancel runs
        // only while it is showing, so a second call does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent content) {
        ToastUtils.checkNotNull(content);
        ToastUtil.startActivity(content);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 身份证绑定请求的回调
     */
    @Override
    public void handleAuthResult(BaseResultData baseResultData) {
        // Round-trips the generic result through Gson JSON to read it as an IdAuthenticationBean;
        // its code is compared against ApiEndpoints.successCode, and any other code shows the
        // server message instead.
        IdAuthenticationBean remoteData = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), IdAuthenticationBean.class);
        if (ApiEndpoints.successCode.equals(remoteData.getCode())) {
            IdCardBindDialog dialog = new IdCardBindDialog(IdcardBindActivity.this);
            dialog.show();
            app.authState.get().setIdCardUnbound(false);
            app.authState.get().setRealNameUnverified(false);
            app.authState.get().setIdCardUnbound(false);
            app.authState.get().setAuthPending(false);
            app.authState.get().setAuthRemind(false);
            // The name keeps only its last character and the ID card its first and last, as worked
            // through in maskText.
            nameEdit.setText(maskText(remoteData.getData().getRealname(), true));
            idCardEdit.setText(maskText(remoteData.getData().getIDCard(), false));
            submitView.setText("已认证");
            submitView.setBackgroundResource(R.drawable.login_bn_noclick_bg_shape);
            nameEdit.setFocusable(false);
            nameEdit.setFocusableInTouchMode(false);
            nameEdit.setCursorVisible(false);
            idCardEdit.setFocusable(false);
            idCardEdit.setFocusableInTouchMode(false);
            idCardEdit.setCursorVisible(false);
            // With focus, cursor and click all turned off, the fields cannot be edited and the
            // submit button no longer reaches onClick.
            submitView.setClickable(false);
        } else {
            showMessage(remoteData.getMsg());
        }
    }

    /**
     * 查询绑定结果
     */
    @Override
    public void handleBindStateResult(BaseResultData baseResultData) {
        GetIdCardBindStateBean data = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), GetIdCardBindStateBean.class);
        if (ApiEndpoints.successCode.equals(data.getCode())) {
            // Only an is_mark of 1 switches the screen to the bound state; any other value leaves
            // the form editable and shows no message.
            if (data.getData().getIs_mark() == 1) {
                app.authState.get().setIdCardUnbound(false);
                app.authState.get().setRealNameUnverified(false);
                app.authState.get().setIdCardUnbound(false);
                app.authState.get().setAuthPending(false);
                app.authState.get().setAuthRemind(false);
                nameEdit.setText(maskText(data.getData().getRealname(), true));
                idCardEdit.setText(maskText(data.getData().getIDCard(), false));
                submitView.setText("已认证");
                // This path uses a mipmap image as the button background, while handleAuthResult
                // uses a drawable shape.
                submitView.setBackgroundResource(R.mipmap.rufund_cof_img);
                nameEdit.setFocusable(false);
                nameEdit.setFocusableInTouchMode(false);
                nameEdit.setCursorVisible(false);
                idCardEdit.setFocusable(false);
                idCardEdit.setFocusableInTouchMode(false);
                idCardEdit.setCursorVisible(false);
                submitView.setClickable(false);
            }
        } else {
            showMessage(data.getMsg());
        }
    }

    // 隐私保护
    public String maskText(String info, boolean isName) {
        // Null, empty or one-character input is returned unchanged.
        if (!TextUtils.isEmpty(info) && info.length() > 1) {
            String mStr = "";
            StringBuilder temp = new StringBuilder(info);
            if (isName) {
                // For a name, every character but the last becomes a star: "张三" gets one star, and
                // replace(0, 1) yields "*三".
                for (int i = 0; i < temp.length() - 1; i++) {
                    mStr += "*";
                }
                return temp.replace(0, temp.toString().length() - 1, mStr).toString();
            } else {
                // For an ID card, the first and last characters stay: an 18-character number gets
                // 16 stars over indexes 1 to 16, so 110101199001011234 becomes 1****************4,
                // and a two-character value is left unchanged.
                for (int i = 0; i < temp.length() - 2; i++) {
                    mStr += "*";
                }
                return temp.replace(1, temp.toString().length() - 1, mStr).toString();
            }
        }
        return info;
    }
}
