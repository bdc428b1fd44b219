/*
 * Collects contact details, a location and a verification code, and submits an upgrade request
 * through the list-query presenter. initData reads the upgrade type from the intent and sends a
 * token-only request. handleCitysResult stores the city data in citys, and the location picker
 * will not open until it is set. The get-code button checks the phone and requests an SMS;
 * handleSmsFailure then starts a 120-step countdown that drives updateCountDown. The submit button
 * checks the fields before sending, and handleUpgradeResult shows a success dialog whose confirm
 * button closes the activity.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.CitysBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.CountDownHelper;
import unnamed.DaggerOpenUpgradeActivityComponent;
import unnamed.GsonHolder;
import unnamed.ListQueryPresenter;
import unnamed.LoadingDialog;
import unnamed.OpenUpgradeModule;
import unnamed.ListQueryContract;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UpgradeSuccessDialog;

public class OpenUpgradeActivity extends WEActivity<ListQueryPresenter> implements ListQueryContract.View {

    TextView identityText;
    TextView localText;
    EditText nameEdit;
    EditText phoneEdit;
    EditText emailEdit;
    EditText remarkEdit;
    EditText codeEdit;
    RelativeLayout localLayout;
    TextView submitButton;

    CitysBean citys;
    @Inject
    public CountDownHelper countDownHelper;
    TextView getCodeText;
    /**
     * This default is replaced in initData by the intent's type extra before any request is built.
     */
    String upgradeType = "0"; //对应请求参数 status
    String provinceId; //升级城市id （省）
    String cityId;  //升级城市id （市）

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOpenUpgradeActivityComponent.builder()
                .setDependencies(appComponent)
                .setModule(new OpenUpgradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goto_upgrade;
    }

    @Override
    public void initViews() {
        super.initViews();
        identityText = findViewById(R.id.tv_identity);
        localText = findViewById(R.id.tv_local);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        emailEdit = findViewById(R.id.et_email);
        remarkEdit = findViewById(R.id.et_remark);
        localLayout = findViewById(R.id.rl_select_local);
        submitButton = findViewById(R.id.upgrade_pull);
        codeEdit =  findViewById(R.id.et_code);
        getCodeText = (TextView) findViewById(R.id.tv_get_code);
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        upgradeType = getIntent().getStringExtra("type");
        // Only types 1 and 2 change the identity label. Any other value leaves the label as laid
        // out, but it is still sent as status on submit.
        switch (upgradeType){
            case "1":
                identityText.setText("");break;
            case "2":
                identityText.setText("");break;
        }
        // Sends only the token. The location picker stays inert until a successful
        // handleCitysResult has set citys.
        mPresenter.loadFirstPage(buildTokenParams());
    }

    @Override
    public void setListeners() {
        localLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Taps are ignored until the city data has loaded, because the picker is built
                // from it.
                if(citys == null)
                    return;
                TimePickerFragment dialog = new TimePickerFragment.Builder()
                        .setTextSize(19)
                        .setDatePicker(false)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.black))
                        .setProvinces(citys.getData().getProvince())
                        .setCities(citys.getData().getProvince().get(0).getCity())
                        .build();
                dialog.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String provinceId, String cityId, String date) {
                        OpenUpgradeActivity.this.provinceId = provinceId;
                        OpenUpgradeActivity.this.cityId = cityId;
                        localText.setText(date);
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialog.show(fragmentManager, "show");
                if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackDialogFragmentShow((DialogFragment) dialog, fragmentManager, "show");
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Checks run in this order: name, phone, code, location label, remark. The first
                // empty one shows a toast and stops the submit. Email is not checked and may be
                // sent empty.
                if(TextUtils.isEmpty(nameEdit.getText().toString())){
                    ToastUtil.showToast("");
                    return;
                }
                if(TextUtils.isEmpty(phoneEdit.getText().toString())){
                    ToastUtil.showToast("");
                    return;
                }
                if(TextUtils.isEmpty(codeEdit.getText().toString())){
                    ToastUtil.showToast("");
                    return;
                }
                if(TextUtils.isEmpty(localText.getText().toString())){
                    ToastUtil.showToast("");
                    return;
                }
                if(TextUtils.isEmpty(remarkEdit.getText().toString())){
                    ToastUtil.showToast("请填写您的优势");
                    return;
                }
                // Returns without any message if the picker has not supplied both ids.
                if(provinceId == null || cityId == null)
                    return;
                showLoading();
                // Name and phone are trimmed; email, remark and code are sent as typed.
                mPresenter.loadNextPage(buildUpgradeParams(
                        upgradeType,
                        nameEdit.getText().toString().trim(),
                        phoneEdit.getText().toString().trim(),
                        provinceId,
                        cityId,
                        emailEdit.getText().toString(),
                        remarkEdit.getText().toString(),
                        codeEdit.getText().toString()));
            }
        });
        getCodeText.setOnClickListener(new View.OnClickListener(){
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                String phone = phoneEdit.getText().toString();
                // Spaces are removed for the empty and format checks, but the length check only
                // uses trim(), so inner spaces count. For example, "138 0000 0000" trims to 13
                // characters and is rejected.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                if (!CommonUtils.isMobilePhone(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                showLoading();
                // The phone is sent as typed, without removing spaces.
                mPresenter.loadQuery(buildSmsParams(phone));
            }
        });
    }

    @Override
    public void showLoading() {
        // Does nothing if the base class has not created the dialog.
        if(mLoadingDialog != null) {
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            // 插桩回调：按类型依次匹配，只处理第一个匹配项
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        if(mLoadingDialog.isShowing()){
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.showToast(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Adds ApiEndpoints.vvToken to the submit body. The picker's ids go under province_id and
     * city_id.
     */
    private Map<String, String> buildUpgradeParams(String status, String name, String telephone,
                                                   String provinceId, String cityId, String email,
                                                   String remark,String code) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("status", status);
        params.put("name", name);
        params.put("telephone", telephone);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("email", email);
        params.put("remark", remark);
        params.put("code", code);
        return params;
    }

    private Map<String, String> buildTokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    private Map<String, String> buildSmsParams(String phone) {
        // A TreeMap keeps the keys sorted, so telephone comes before type. The type is fixed at 3
        // for this request.
        Map<String, String> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("type", "3");
        return params;
    }

    @Override
    public void handleCitysResult(BaseResultData resultData) {
        if(ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())){
            // On success, the whole result is re-read through JSON as CitysBean. On failure, citys
            // stays null and the location picker keeps ignoring taps.
            citys = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), CitysBean.class);
        }else{
            ToastUtil.showToast(resultData.getMsg());
        }
    }

    @Override
    public void handleUpgradeResult(BaseResultData data) {
        if(ApiEndpoints.SUCCESS_CODE.equals(data.getCode())){
            UpgradeSuccessDialog dialog = new UpgradeSuccessDialog(this);
            dialog.show();
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvUpgradeJoinTipDialog", "show", "",
                    "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvUpgradeJoinTipDialog", "show", "",
                    "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvUpgradeJoinTipDialog", "show", "",
                    "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvUpgradeJoinTipDialog", "show", "",
                    "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
            // The listener is attached after show(). Confirm cancels the dialog and finishes this
            // activity; close only cancels it and leaves the form open for another try.
            dialog.setListener(new UpgradeSuccessDialog.UpgradeSuccessListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                    finish();
                }

                @Override
                public void onClose() {
                    dialog.cancel();
                }
            });
        }else{
            ToastUtil.showToast(data.getMsg());
        }

    }

    @Override
    public void handleSmsFailure(BaseResultData data) {
        // Starts the countdown, which disables the code button, and then shows the server message.
        startCountDown();
        ToastUtil.showToast(data.getMsg());
    }

    @SuppressLint("StringFormatInvalid")
    private void startCountDown() {
        // 开始倒计时
        countDownHelper.startCountdown(120, this::updateCountDown);
    }

    /**
     * While running, the label shows 120 - count, so a count of 5 shows 115. At the finish the
     * button gets the retry text and is enabled again.
     */
    private void updateCountDown(Integer count, Boolean isFinish) {
        if (!isFinish) {//倒计时中
            getCodeText.setText((120 - count)+"");
            setCodeButtonEnabled(false);
        } else {//倒计时结束
            getCodeText.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    private void setCodeButtonEnabled(boolean enabled) {
        getCodeText.setEnabled(enabled);
        getCodeText.setClickable(enabled);
        // Half opacity marks the disabled state. Enabled and clickable are both switched so taps
        // are blocked during the countdown.
        getCodeText.setAlpha(enabled? 1.0f : 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 换成空回调
        if (countDownHelper != null) {
            // Passing a no-op instead of updateCountDown means that cancelling cannot change
            // getCodeText or re-enable the button on an activity that is being destroyed.
            countDownHelper.cancelCountdown((i, b)->{});
        }
    }

    @Override
    public String getTitleText() {
        return "填写联系方式";
    }
}
