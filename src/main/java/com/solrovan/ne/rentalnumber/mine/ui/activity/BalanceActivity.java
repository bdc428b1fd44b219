/*
 * Lets the user withdraw account balance to one of two payout types and keeps a local history of
 * the account-and-name pairs used. loadData reads the user id and balance, then asks the presenter
 * for this month's limits by token. handleRechargeLimit fills the counters that the confirm button
 * checks. Confirm validates the input, shows a confirmation dialog and sends the request built by
 * buildWithdrawParams; handleWithdrawResult then branches on the response code. The fields
 * payType, userId and the monthly counters are shared between the click handlers and the presenter
 * callbacks, and the saved account rows feed the pull-down popup.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.AccountRecordBean;
import com.solrovan.ne.rentalnumber.mine.bean.RechargeLimitBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BindingPhoneActivity;

import common.WEActivity;
import common.WEApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AccountRecordAdapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.BalanceComponentImpl;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import org.xutils.ex.DbException;
import unnamed.DeviceIdProvider;
import unnamed.GsonHolder;
import unnamed.NetworkUtils;
import unnamed.PayConfirmDialog;
import org.xutils.db.sqlite.WhereBuilder;
import unnamed.RecordPresenter;
import unnamed.SeventhModule;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WithdrawContract;

/**
 * 账户提现
 */
public class BalanceActivity extends WEActivity<RecordPresenter> implements WithdrawContract.View2, View.OnClickListener {

     EditText inputMoney;
     TextView tvTotalBalance, tvTotalWithdrawal, tvWithdrawNum;

     EditText inputName, inputAccount;

     RelativeLayout rlAccountShow;
     ImageView ivPull, ivWechatSelect, ivAlipaySelect;

     TextView tvWithdrawConfirm, tvSeeWithdraw, tvTips;

     LinearLayout llAccountName, llWechat, llAlipay;

    /**
     * Shown after the total-balance label and copied into the amount box by the "withdraw all"
     * click; loadData replaces it with the intent extra, which may be absent.
     */
    String totalBalance = "0";
    /**
     * Holds the amount captured when the user confirms, so it reflects the box at that moment
     * rather than later edits.
     */
    String withdrawAmount = "0";
    /**
     * Both counters start at 0, so the confirm check (count >= limit) blocks every withdrawal
     * until handleRechargeLimit sets them from the server response.
     */
    int monthlyWithdrawCount = 0;
    int monthlyWithdrawLimit = 0;
    /**
     * Key for the local account-history rows: used both when saving a successful withdrawal and
     * when querying the popup list.
     */
    int userId = 0;

    /**
     * Selects the validation rules, the dialog text and the request "type" value; note the request
     * uses 1 for payType 1 but 2 for payType 0.
     */
    int payType = 1;//0 微信  1 支付宝

    @Inject
    public DeviceIdProvider deviceIdProvider;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BalanceComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new SeventhModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_balance;
    }

    @Override
    public void initViews() {
        super.initViews();
        inputMoney = (EditText) findViewById(R.id.et_input_money);
        tvTotalBalance = (TextView) findViewById(R.id.tv_total_balance);
        tvTotalWithdrawal = (TextView) findViewById(R.id.tv_total_withdrawal);
        tvWithdrawNum = (TextView) findViewById(R.id.tv_withdraw_num);
        inputName = (EditText) findViewById(R.id.et_input_name);
        inputAccount = (EditText) findViewById(R.id.et_input_account);
        rlAccountShow = (RelativeLayout) findViewById(R.id.rl_account_show);
        ivPull = (ImageView) findViewById(R.id.iv_pull);
        tvWithdrawConfirm = (TextView) findViewById(R.id.tv_withdraw_confirm);
        tvSeeWithdraw = (TextView) findViewById(R.id.tv_see_withdraw);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        llAccountName = (LinearLayout) findViewById(R.id.ll_acname);
        llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        llAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        ivWechatSelect = (ImageView) findViewById(R.id.iv_wechat_select);
        ivAlipaySelect = (ImageView) findViewById(R.id.iv_alipay_select);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_see_balance);
    }

    @Override
    public void initView() {
        focusInput(inputMoney);
        SpannableString s = new SpannableString(getResources().getString(R.string.str_turn_out_balance));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputMoney.setHint(new SpannedString(s));
        tvTotalBalance.setText(getResources().getString(R.string.str_total_balance) + totalBalance);
    }

    @Override
    public void loadData() {
        // Reads the stored user id, defaulting to 0 when none was saved; the cast assumes the
        // stored value is an Integer.
        userId = (int) SpUtils.get(app, "VVregister", "VVuserid", 0);
        totalBalance = getIntent().getStringExtra("totalBalance");//获取账户总余额
        // Asks the presenter for the monthly limit data; the result comes back through
        // handleRechargeLimit.
        presenter.fetchRecordsByKey(ApiEndpoints.vvToken);
    }

    /**
     * Makes the field focusable in both touch and non-touch modes before requesting focus, then
     * asks the window to keep the soft keyboard shown.
     */
    public void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initListener() {
        // All clickable views share onClick, which dispatches on the view id.
        tvTotalWithdrawal.setOnClickListener(this::onClick);
        tvWithdrawConfirm.setOnClickListener(this::onClick);
        tvSeeWithdraw.setOnClickListener(this::onClick);
        ivPull.setOnClickListener(this::onClick);
        llWechat.setOnClickListener(this::onClick);
        llAlipay.setOnClickListener(this::onClick);
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!inputMoney.getText().toString().isEmpty()) {
                    String editable = s.toString();
                    int pos = editable.indexOf(".");
                    // Whole numbers without a point need no trimming.
                    if (pos < 0) {
                        return;
                    }
                    if (editable.length() - pos - 1 > 2) {
                        ToastUtil.showShort(getResources().getString(R.string.str_num_tip));
                        s.delete(pos + 3, pos + 4);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            // report the show call to the tracking hook
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is currently visible, so repeated calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Both overloads pass the argument to ToastUtils.check before displaying it.
        ToastUtils.check(message);
        ToastUtil.showShort(message);
    }

    @Override
    public void showMessage(@NonNull Intent message) {
        ToastUtils.check(message);
        ToastUtil.launch(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        switch (v.getId()) {
            case R.id.ll_wechat:
                // payType 0 hides the account-name row, since that payout type sends empty account
                // and name fields.
                payType = 0;
                ivWechatSelect.setImageResource(R.mipmap.ic_check);
                ivAlipaySelect.setImageResource(R.mipmap.ic_uncheck);
                llAccountName.setVisibility(View.GONE);
                break;

            case R.id.ll_alipay:
                payType = 1;
                // Stores "2" as a keyed tag on the check icon, keyed by the view's own id.
                ivAlipaySelect.setTag(ivAlipaySelect.getId(), "2");
                ivWechatSelect.setImageResource(R.mipmap.ic_uncheck);
                ivAlipaySelect.setImageResource(R.mipmap.ic_check);
                llAccountName.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_total_withdrawal:
                // Fills the box with the full balance and moves the cursor to the end so further
                // typing appends.
                inputMoney.setText(String.valueOf(totalBalance));
                inputMoney.setSelection(inputMoney.getText().length());
                break;

            case R.id.iv_pull:
                // Loads this user's saved accounts, newest first (autoid descending). On a
                // database error the list stays null and the popup shows its empty-history message
                // instead.
                List<AccountRecordBean> recordBeanList = null;
                try {
                    recordBeanList = WEApplication.getDatabase().selector(AccountRecordBean.class)
                            .where("userid", "=", userId)
                            .orderBy("autoid", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                showAccountPopup(rlAccountShow, recordBeanList);
                break;

            // Checks run in order and each failure returns with a toast: network, empty amount,
            // then (payType 1 only) an account that must be a phone number or email and a name
            // that must pass isChineseName, then the monthly count.
            case R.id.tv_withdraw_confirm:
                if (NetworkUtils.getNetworkState(this) == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.str_no_network));
                    return;
                }
                if (TextUtils.isEmpty(inputMoney.getText().toString())) {
                    ToastUtil.showShort(getResources().getString(R.string.str_input_withdraw));
                    return;
                }
                if (payType == 1) {
                    if (TextUtils.isEmpty(inputAccount.getText().toString()) ||
                            (!CommonUtils.isMobilePhone(inputAccount.getText().toString()) && !CommonUtils.isEmail(inputAccount.getText().toString()))) {
                        ToastUtil.showShort(getResources().getString(R.string.str_input_success_account));
                        return;
                    }
                    if (TextUtils.isEmpty(inputName.getText().toString()) || !CommonUtils.isChineseName(inputName.getText().toString())) {
                        ToastUtil.showShort(getResources().getString(R.string.str_input_name));
                        return;
                    }
                }
                // Example: count 3 and limit 3 block; count 2 and limit 3 pass.
                if (monthlyWithdrawCount >= monthlyWithdrawLimit) {
                    ToastUtil.showShort("本月提现已达最大次数，请下月在申请提现！");
                    return;
                }
                // Clears focus from the amount box before the confirmation dialog opens.
                inputMoney.clearFocus();
                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // report the show call to the tracking hook
                boolean tracked = false;
                if (ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                    ClickAspect.onShow((Dialog) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                    ClickAspect.onShow((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                    ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                    ClickAspect.onShow((PopupMenu) (Object) dialog);
                }
                // The warning text depends on payType; any other value leaves the dialog's default
                // content.
                if (payType == 1) {
                    dialog.setContent("请再次确认，填写的支付宝号与绑定的真实姓名相符，如不相符，款项将返回至VV账号余额。", getResources().getColor(R.color.color151A1F), 17);
                } else if (payType == 0) {
                    dialog.setContent("请再次确认，若没有绑定" + getString(R.string.app_name) + "(公众号)，将不能提现至微信余额。", getResources().getColor(R.color.color151A1F), 17);
                }
                dialog.cancelView.setText("返回确认");
                dialog.confirmView.setText("确认提现");
                // The request is only sent from the dialog's confirm button; the amount and
                // account fields are read again at that moment, so edits made while the dialog was
                // open are included.
                dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        // The loading dialog stays up until the presenter calls hideLoading;
                        // handleWithdrawResult does not hide it itself.
                        showLoading();
                        withdrawAmount = inputMoney.getText().toString();
                        if (payType == 0) {
                            // payType 0 sends type "2" with empty number and real_name.
                            presenter.fetchRecords(buildWithdrawParams(inputMoney.getText().toString(), "2", "", ""));
                        } else if (payType == 1) {
                            presenter.fetchRecords(buildWithdrawParams(inputMoney.getText().toString(), "1", inputAccount.getText().toString(), inputName.getText().toString()));
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
                break;

            case R.id.tv_see_withdraw:
                startActivity(new Intent(BalanceActivity.this, BalanceListActivity.class));
                break;
        }
    }

    @Override
    public void handleWithdrawResult(BaseResultData data) {
        // Only an Alipay withdrawal stores the account and name, reading the fields as they are when
        // the response arrives. The count check keeps one row per user, account and name, so the
        // history popup shows no duplicates.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            AccountRecordBean recordBean = new AccountRecordBean();
            recordBean.setUserid(userId);
            recordBean.setAccount(inputAccount.getText().toString());
            recordBean.setName(inputName.getText().toString());
            try {
                WhereBuilder queryBuilder = WhereBuilder.b();
                queryBuilder.and("userid", "=", userId)
                        .and("account", "=", inputAccount.getText().toString())
                        .and("name", "=", inputName.getText().toString());
                // The save needs both payType 1 and no identical row; payType 0 successes store
                // nothing.
                if (payType == 1 && WEApplication.getDatabase().selector(AccountRecordBean.class)
                        .where(queryBuilder).count() == 0L) {
                    WEApplication.getDatabase().save(recordBean);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Reuses the inherited resultDialog, with the title hidden and a large success
            // message.
            resultDialog.setTitleVisibility(View.GONE);
            resultDialog.setContent(getResources().getString(R.string.str_withdraw_success), getResources().getColor(R.color.color_2ACCB5), 25);
            resultDialog.setConfirmText(getResources().getString(R.string.str_confirm), getResources().getColor(R.color.arms_white));
            resultDialog.setCancelText(getResources().getString(R.string.str_withdraw_record), getResources().getColor(R.color.arms_white));
            resultDialog.show();
            // report the show call to the tracking hook
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvShowContentDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) resultDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowContentDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) resultDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowContentDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) resultDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvShowContentDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) resultDialog);
            }

            // Both buttons set result code 101 before finishing, so the calling screen gets 101
            // whichever button is pressed; cancel also opens the withdrawal list first.
            resultDialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                @Override
                public void onConfirm() {
                    resultDialog.cancel();
                    setResult(101);
                    finish();
                }

                @Override
                public void onCancel() {
                    resultDialog.cancel();
                    Intent intent = new Intent(BalanceActivity.this, BalanceListActivity.class);
                    startActivity(intent);
                    setResult(101);
                    finish();
                }
            });
        } else if ("exceed".equals(data.getCode())) {
            ToastUtil.showShort(data.getMsg());
        } else if ("-8".equals(data.getCode())) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            // Passes logintype "5" so the binding screen knows which flow started it.
            intent.putExtra("logintype", "5");
            startActivity(intent);
        } else if ("40019".equals(data.getCode())) {
            PayConfirmDialog dialog = new PayConfirmDialog(this);
            dialog.show();
            // report the show call to the tracking hook
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvPublicNumberDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvPublicNumberDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvPublicNumberDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvPublicNumberDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) dialog);
            }
            // Both buttons only close the dialog; the withdrawal is not retried.
            dialog.setListener(new PayConfirmDialog.PayConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                }

                @Override
                public void onClose() {
                    dialog.cancel();
                }
            });
        } else if ("-1".equals(data.getCode())) {
            showRealNameDialog();
        }else {
            ToastUtil.showShort(data.getMsg());
        }
    }

    @Override
    public void handleRechargeLimit(BaseResultData data) {
        RechargeLimitBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), RechargeLimitBean.class);
        if (bean != null && bean.getData() != null) {
            tvWithdrawNum.setText("本月已提现" + bean.getData().getCount() + "次");
            // The minimum amount and the monthly maximum come from the server; the 2% fee figure
            // is fixed text.
            tvTips.setText("提现金额必须大于或者等于" + bean.getData().getRecharge_limit() +
                    "元,收取2%的手续费。每月最多可提现" + bean.getData().getWithdrawals_num() + "次。");
            // These two fields feed the count check in the confirm click.
            monthlyWithdrawCount = bean.getData().getCount();
            monthlyWithdrawLimit = bean.getData().getWithdrawals_num();
        }
    }

    /**
     * Builds the withdrawal form: token, amount as typed, payout type, account number and real
     * name (empty for payType 0), a fixed order_from of "1", and a device id from the injected
     * provider.
     */
    private Map<String, String> buildWithdrawParams(String money, String payway, String bank_number, String bank_name) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("money", money);
        map.put("type", payway);//1:支付宝 2:微信
        map.put("number", bank_number);
        map.put("real_name", bank_name);
        map.put("order_from", "1");
        map.put("uniq_id", deviceIdProvider.getDeviceId2(this));
        return map;
    }

    /**
     * Shows the saved accounts under the given anchor; picking a row fills the account and name
     * boxes, and the arrow icon flips between up (open) and down (dismissed).
     */
    public void showAccountPopup(View view, List<AccountRecordBean> recordBeans) {
        if (recordBeans == null || recordBeans.size() == 0) {
            showMessage("暂无支付宝提现账号历史");
            return;
        }
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        // More than 7 rows caps the height at half the screen, using integer division: 1920 px
        // gives 960, 1921 px also gives 960. Up to 7 rows wrap their content.
        if (recordBeans != null && recordBeans.size() > 7) {
            popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setHeight(getResources().getDisplayMetrics().heightPixels * 1 / 2);
        } else {
            popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        final AccountRecordAdapter adapter = new AccountRecordAdapter(this, R.layout.item_accout_record, recordBeans);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // Reads the row through the adapter, so the position maps to the list the adapter
                // was built with.
                inputAccount.setText(adapter.getRecord(position).getAccount());
                inputName.setText(adapter.getRecord(position).getName());
                popupWindow.dismiss();
            }
        });

        adapter.setListener(new AccountRecordAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, AccountRecordBean bean) {
                try {
                    WEApplication.getDatabase().delete(bean);
                    popupWindow.dismiss();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });

        // Restores the down arrow however the popup closes: item pick, delete, or touching
        // outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivPull.setImageResource(R.mipmap.account_down);
            }
        });

        popupWindow.setAnchorView(view);
        // Places the list 2dp below the anchor, converted to pixels for the current screen.
        popupWindow.setVerticalOffset(dp2px(this, 2));
        // Modal, so touches outside dismiss the popup rather than reaching the views behind it.
        popupWindow.setModal(true);
        popupWindow.show();
        // report the show call to the tracking hook
        boolean tracked = false;
        if (ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) popupWindow);
        }

        // Set after show() so the up arrow matches the open state; the dismiss listener reverts
        // it.
        ivPull.setImageResource(R.mipmap.account_up);
    }

    /**
     * Offers real-name verification: confirm opens IdcardBindActivity without closing the dialog,
     * cancel closes it.
     */
    public void showRealNameDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        // report the show call to the tracking hook
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) dialog);
        }
        dialog.setTitleTextAndStyle("实名认证", getResources().getColor(R.color.black), 20);
        dialog.setContentText("未实名认证，请前往认证");
        dialog.setCancelText("再想想");
        dialog.setConfirmText("去认证");
        dialog.setListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(BalanceActivity.this, IdcardBindActivity.class));
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating.
     * Example: 2dp at density 3.0 gives 6.5, cast to 6; at density 1.5 gives 3.5, cast to 3.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
