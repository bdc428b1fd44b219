/*
 * Runs the recharge screen. The user picks a preset amount or types one, chooses WeChat or Alipay,
 * and confirms. On confirm the amount is checked and RechargePresenter creates an order, which
 * comes back through onOrderCreated. From there the flow goes to WeChat app pay, WeChat H5 pay
 * over a direct HTTP call, or Alipay, and a successful SDK payment shows a dialog that finishes
 * the screen with result 101. The callbacks share three fields: payType, set by the pay-method
 * rows; wxH5BaseUrl, which initData fetches and the H5 path needs; and idCardPrompted, which
 * limits the ID-card prompt on confirm to one showing.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.MemberBalanceBean;
import com.solrovan.ne.rentalnumber.mine.bean.RechargeAlipayBean;
import com.solrovan.ne.rentalnumber.mine.bean.RechargeOrderBean;
import com.solrovan.ne.rentalnumber.mine.bean.RechargeWxBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import unnamed.AlipayHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.AutoTracker;
import unnamed.CommonDialogListenerHolder;
import unnamed.ConfirmDialog;
import unnamed.DaggerRechargeComponent;
import unnamed.DeviceIdProvider;
import unnamed.GsonHolder;
import unnamed.LogUtils;
import unnamed.MineApiBundle01;
import unnamed.NetworkUtils;
import unnamed.RechargeModule;
import unnamed.RechargePresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WxPayHelper;
import unnamed.RechargeComponent;

/**
 * One onClick handles every clickable view in this screen, and the MineApiCallbacks01 methods
 * receive the presenter's results. Each callback converts the generic BaseResultData into a typed
 * bean before reading it.
 */
public class RechargeActivity extends WEActivity<RechargePresenter> implements MineApiBundle01.MineApiCallbacks01,View.OnClickListener{

    /*Title*/
    TextView titleView2;//tv_my_title
    ImageView backIcon;//back
    TextView seeRecordView;//see_record 查看记录

    /*金额视图*/
    TextView balanceView;//金额

    /*金额选择*/
    TextView money10View;
    TextView money20View;
    TextView money50View;
    TextView money100View;
    TextView money150View;
    TextView money200View;
    EditText moneyInput;
    TextView confirmView;//确定

    LinearLayout wechatLayout;
    LinearLayout alipayLayout;
    ImageView wechatSelectIcon;//选择
    ImageView alipaySelectIcon;

    LinearLayout bottomLayout;

    /*数据相关*/
    int payType = 1;//支付方式(0:微信支付,1:支付宝支付)
    /**
     * Filled only by onWxH5Url on a success code. While it is null or empty, requestWxH5Pay
     * returns without doing anything, so the H5 WeChat path stays inert.
     */
    String wxH5BaseUrl;
    /**
     * Set by inject() in setupActivityComponent. buildRechargeParams reads it for uniq_id, so it
     * is null until injection has run.
     */
    @Inject
    public DeviceIdProvider uniqIdHelper;

    private int unusedCounter = 0;
    /**
     * Becomes true once the user taps either button of the ID-card dialog. After that, confirm no
     * longer stops for the ID-card check during the life of this activity.
     */
    boolean idCardPrompted = false;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_mine_recharge);
    }
    /**
     * Binds every view field, so it must run before setListeners and initData, which use these
     * fields.
     */
    @Override
    public void initViews() {
        super.initViews();

        //title
        titleView2 = findViewById(R.id.tv_my_title);
        titleView2.setText(getResources().getString(R.string.str_mine_recharge));
        //关闭
        backIcon = findViewById(R.id.iv_my_back);
        //金额
        balanceView = findViewById(R.id.tv_balance);

       /*金额选择*/
        moneyInput = findViewById(R.id.et_input_money);
        money10View = findViewById(R.id.tv_money_10);
        money20View = findViewById(R.id.tv_money_20);
        money50View = findViewById(R.id.tv_money_50);
        money100View = findViewById(R.id.tv_money_100);
        money150View = findViewById(R.id.tv_money_150);
        money200View = findViewById(R.id.tv_money_200);

        wechatLayout = findViewById(R.id.ll_wechat);
        alipayLayout = findViewById(R.id.ll_alipay);
        wechatSelectIcon = findViewById(R.id.iv_wechat_select);//选择图标 ,
        alipaySelectIcon = findViewById(R.id.iv_alipay_select);
        confirmView =  findViewById(R.id.tv_input_confirm);//确认
        seeRecordView = findViewById(R.id.tv_see_record);
        bottomLayout = findViewById(R.id.bottom_upspring_layout);

        // Wraps the hint in an AbsoluteSizeSpan of 20 with dip set to true. The hint then draws at
        // 20dp across the whole string whatever text size the field uses. The SpannedString is an
        // immutable copy handed to setHint.
        String hintText = getResources().getString(R.string.str_input_min_money);
        SpannableString spannableString = new SpannableString(hintText);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyInput.setHint(new SpannedString(spannableString));
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_recharge;
    }

    /**
     * Sends two independent requests. The WeChat H5 base URL comes back in onWxH5Url and the
     * balance in onBalanceLoaded. The H5 URL is requested up front so it is ready before any order
     * completes.
     */
    @Override
    public void initData() {
        //获取请求 H5充值微信时的地址
        ((RechargePresenter) presenter).payByWx(buildTokenParams());
        //进入页面即让输入框获取焦点
        focusInput(moneyInput);

        //获取余额请求
        presenter.loadDetail(ApiEndpoints.vvToken);
    }


    //让输入框获取焦点
    public void focusInput(EditText inputEdit) {
        // Making the field focusable in touch mode is what lets requestFocus succeed when the
        // device is in touch mode. Without it the request would be ignored.
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }



    @Override
    public void initStatusBar() { }

    /**
     * Passing this or this::onClick ends in the same onClick method, so each view is routed by its
     * id in the switch there.
     */
    @Override
    public void setListeners() {
        //关闭
        backIcon.setOnClickListener(this::onClick);
        //10
        money10View.setOnClickListener(this);
        //20
        money20View.setOnClickListener(this);
        //50
        money50View.setOnClickListener(this);
        //100
        money100View.setOnClickListener(this);
        //150
        money150View.setOnClickListener(this);
        //200
        money200View.setOnClickListener(this);
        wechatLayout.setOnClickListener(this::onClick);//微信
        alipayLayout.setOnClickListener(this::onClick);//支付宝
        confirmView.setOnClickListener(this::onClick);

        //查看记录
        seeRecordView.setOnClickListener(this::onClick);
        //输入框监听
        moneyInput.addTextChangedListener(new TextWatcher() {
            //将要改变
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //改变中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //已经改变完成
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two decimal places by deleting the character at pos+3 each time.
                // Deleting edits the Editable, which runs this watcher again, so longer tails are
                // trimmed one character per pass. For "1.23456": pos=1 and digitLen=5, so index 4
                // is removed, giving "1.2356". Then "1.236", then "1.23", where digitLen=2 stops
                // it. A toast appears on each pass.
                if(!moneyInput.getText().toString().isEmpty()){
                    String tempStr = s.toString();
                    int pos = tempStr.indexOf(".");

                    //没有小数点或小数点在首位时不处理
                    if (pos <= 0) {
                        // With no dot, pos is -1, and with a leading dot such as ".5", pos is 0.
                        // Both leave the text untouched.
                        return;
                    }

                    // Counts the characters after the dot. For "12.345", length 6 minus pos 2
                    // minus 1 gives 3, which is over the limit.
                    int digitLen = tempStr.length()-pos-1;
                    if (digitLen > 2) {
                        ToastUtil.showToast("最多保留小数点后两位");
                        s.delete(pos+3,pos+4);
                    }
                }
            }
        });

    }



    /**
     * Shows the shared loadingDialog and then reports it to AutoTracker. The four type checks run
     * in order, and the tracked flag makes sure only the first match is reported.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
        //埋点统计弹窗显示
        boolean tracked;
        if (AutoTracker.isOfType("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            AutoTracker.trackDialogShow((Dialog) loadingDialog);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            AutoTracker.trackToastShow((Toast) (Object) loadingDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            AutoTracker.trackTimePickerShow((TimePickerDialog) (Object) loadingDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            AutoTracker.trackPopupMenuShow((PopupMenu) (Object) loadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is showing, so repeated calls do nothing.
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showIntent(@NonNull Intent intent) {
        ToastUtils.showToast(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Every click is first reported through AutoTracker.trackClick and then dispatched by view id.
     * Only the preset, pay-method and confirm cases change this screen's state.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        AutoTracker.trackClick(this, view);
        switch (view.getId()) {
            case R.id.iv_my_back://关闭页面
                finish();
                break;
            case R.id.tv_see_record://查看记录
                ToastUtil.startActivity(RechargeListActivity.class);
                break;

            // Each preset case resets all six buttons and then highlights one, so exactly one
            // preset looks checked. The highlight changes only here, so it stays on the last
            // preset even after the user edits the field. setText runs the TextWatcher, which
            // leaves whole numbers alone, and setSelection puts the cursor after the last digit.
            case R.id.tv_money_10://10
                money10View.setBackgroundResource(R.drawable.recharge_bn_check);
                money20View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money50View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money100View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money150View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money200View.setBackgroundResource(R.drawable.recharge_bn_uncheck);

                money10View.setTextColor(getResources().getColor(R.color.color_30D2BE));
                money20View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money50View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money100View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money150View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money200View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));

                moneyInput.setText("10");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            case R.id.tv_money_20://20
                money10View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money20View.setBackgroundResource(R.drawable.recharge_bn_check);
                money50View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money100View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money150View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money200View.setBackgroundResource(R.drawable.recharge_bn_uncheck);

                money10View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money20View.setTextColor(getResources().getColor(R.color.color_30D2BE));
                money50View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money100View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money150View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money200View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));

                moneyInput.setText("20");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            case R.id.tv_money_50://50
                money10View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money20View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money50View.setBackgroundResource(R.drawable.recharge_bn_check);
                money100View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money150View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money200View.setBackgroundResource(R.drawable.recharge_bn_uncheck);

                money10View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money20View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money50View.setTextColor(getResources().getColor(R.color.color_30D2BE));
                money100View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money150View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money200View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));

                moneyInput.setText("50");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            case R.id.tv_money_100://100
                money10View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money20View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money50View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money100View.setBackgroundResource(R.drawable.recharge_bn_check);
                money150View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money200View.setBackgroundResource(R.drawable.recharge_bn_uncheck);

                money10View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money20View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money50View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money100View.setTextColor(getResources().getColor(R.color.color_30D2BE));
                money150View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money200View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));

                moneyInput.setText("100");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            case R.id.tv_money_150://150
                money10View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money20View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money50View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money100View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money150View.setBackgroundResource(R.drawable.recharge_bn_check);
                money200View.setBackgroundResource(R.drawable.recharge_bn_uncheck);

                money10View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money20View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money50View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money100View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money150View.setTextColor(getResources().getColor(R.color.color_30D2BE));
                money200View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));

                moneyInput.setText("150");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            case R.id.tv_money_200://200
                money10View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money20View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money50View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money100View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money150View.setBackgroundResource(R.drawable.recharge_bn_uncheck);
                money200View.setBackgroundResource(R.drawable.recharge_bn_check);

                money10View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money20View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money50View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money100View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money150View.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
                money200View.setTextColor(getResources().getColor(R.color.color_30D2BE));

                moneyInput.setText("200");
                moneyInput.setSelection(moneyInput.getText().length());
                break;
            // payType 0 selects WeChat. Only the icons change here, and the value is read again at
            // confirm and in onOrderCreated.
            case R.id.ll_wechat://微信充值
                payType = 0;
                wechatSelectIcon.setImageResource(R.mipmap.new_ic_check);
                alipaySelectIcon.setImageResource(R.mipmap.new_ic_uncheck);
                break;
            // payType 1 selects Alipay, which is also the starting value, so Alipay is used unless
            // the WeChat row is tapped.
            case R.id.ll_alipay://支付宝充值
                payType = 1;
                alipaySelectIcon.setTag(alipaySelectIcon.getId(), "2");
                wechatSelectIcon.setImageResource(R.mipmap.new_ic_uncheck);
                alipaySelectIcon.setImageResource(R.mipmap.new_ic_check);
                break;
            // The checks run in a fixed order: network, the one-time ID-card prompt, empty input,
            // then the amount range. Any failure shows a toast or dialog and returns before an
            // order is sent. The lone "." case is caught before Double.valueOf, which would throw
            // on it. Input such as "5." parses as 5.0 and passes.
            case R.id.tv_input_confirm:
                //判断手机网络
                if (NetworkUtils.getNetworkType(this)==0) {
                    String noStr = getResources().getString(R.string.str_no_network);
                    ToastUtil.showToast(noStr);
                    return;
                }

                // Shows the binding dialog once per activity instance when the user needs ID-card
                // binding. Tapping either button sets idCardPrompted, so the next confirm goes on
                // to the amount checks.
                if (app.session.getUser().needIdCardBind() && !idCardPrompted) {
                    showIdCardBindDialog();
                    return;
                }

                //输入金额
                if(TextUtils.isEmpty(moneyInput.getText().toString()) || ".".equals(moneyInput.getText().toString())){
                    String noMoneyStr = getResources().getString(R.string.str_input_money);
                    ToastUtil.showToast(noMoneyStr);
                    return;
                }
                //充值金额不能小于5
                if (Double.valueOf(moneyInput.getText().toString())<5) {
                    String rechargeLittleStr = getResources().getString(R.string.str_input_min_money2);
                    ToastUtil.showToast(rechargeLittleStr);
                    return;
                }

                //充值金额不能超过10w
                if (Double.valueOf(moneyInput.getText().toString())>100000) {
                    String rechargeBigStr = getResources().getString(R.string.str_input_max_money);
                    ToastUtil.showToast(rechargeBigStr);
                    return;
                }

                // Alipay orders are sent with an empty pay_type and WeChat orders with "wx_app".
                // The branch taken after the order is created depends on payType again, not on
                // this value.
                if (payType == 1) {
                    submitRecharge("");
                } else {
                    submitRecharge("wx_app");
                }
                break;
            default:
                break;
        }
    }

    //提交充值订单
    private void submitRecharge(String thirdPayType) {
        // The loading dialog is shown before the asynchronous order request. Among the shown
        // callbacks, only the -1 branch of onOrderCreated hides it.
        showLoading();
        ((RechargePresenter) presenter).loadAccount(buildRechargeParams(moneyInput.getText().toString(), thirdPayType));
    }

    /**
     * The amount is sent as the raw field text, such as "12.5", without reformatting. uniq_id
     * comes from the injected DeviceIdProvider.
     */
    private Map<String, String> buildRechargeParams(String money, String thirdPayType) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("money", money);
        params.put("pay_type", thirdPayType);
        params.put("uniq_id", uniqIdHelper.getDeviceId2(this));
        return params;
    }

    /**
     * Used for both follow-up requests that fetch WeChat app and Alipay payment parameters for the
     * created order.
     */
    private Map<String, String> buildOrderParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("order_id", orderId);
        return params;
    }

    /**
     * Used for the WeChat H5 URL request in initData. The balance request passes the token
     * directly instead.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    /**
     * Serializes the generic result to JSON and parses it again as RechargeOrderBean to reach the
     * typed order fields. On a success code the next step depends on payType. Code "-1" leads to
     * the ID-card dialog. Any other code does nothing here.
     */
    @Override
    public void onOrderCreated(final BaseResultData data) {
        Gson gson = GsonHolder.getGson();
        String userStr = gson.toJson(data);
        final RechargeOrderBean rechargeOrderBean = gson.fromJson(userStr, RechargeOrderBean.class);

        if (ApiEndpoints.SUCCESS_CODE.equals(rechargeOrderBean.getCode())) {
            if (payType == 0) {
                // The stored wxPayType value defaults to "app" when absent. Only an empty stored
                // value sends the order down the H5 path, using the URL that initData fetched. Any
                // other value requests app payment parameters from the presenter.
                String payTypeShare = String.valueOf(SpUtils.get(this, "VVother", "wxPayType", "app"));
                if ("".equals(payTypeShare)) {//H5
                    requestWxH5Pay(wxH5BaseUrl, String.valueOf(rechargeOrderBean.getData().getOrder_id()), rechargeOrderBean.getData().getMoney());
                } else {//App
                    ((RechargePresenter) presenter).rechargeByWx(buildOrderParams(String.valueOf(rechargeOrderBean.getData().getOrder_id())));
                }
            } else if (payType == 1) {
                ((RechargePresenter) presenter).rechargeByAlipay(buildOrderParams(String.valueOf(rechargeOrderBean.getData().getOrder_id())));
            }
        } else if ("-1".equals(data.getCode())) {//充值异常
            // The loading dialog is closed before the binding dialog opens so the two do not
            // stack.
            hideLoading();
            showIdCardBindDialog();
        }
    }

    /**
     * Converts the result to RechargeWxBean and hands the six signed fields to WxPayHelper, with
     * the timestamp turned into a string. Nothing happens when the code is not a success.
     */
    @Override
    public void onWxPayParams(final BaseResultData wxData) {
        Gson gson = GsonHolder.getGson();
        String userStr = gson.toJson(wxData);
        final RechargeWxBean wxResultData = gson.fromJson(userStr, RechargeWxBean.class);

        if (ApiEndpoints.SUCCESS_CODE.equals(wxResultData.getCode())) {
            WxPayHelper.with(RechargeActivity.this)
                    .pay(wxResultData.getData().getAppid(), wxResultData.getData().getPartnerid(),
                            wxResultData.getData().getPrepayid(), wxResultData.getData().getNoncestr(),
                            String.valueOf(wxResultData.getData().getTimestamp()), wxResultData.getData().getSign(),
                            new WxPayHelper.WxPayCallback() {
                                @Override
                                public void onSuccess() {
                                    showPaySuccess();
                                }

                                @Override
                                public void onFailure(int code, String errMsg) {
                                    // Only failure code 1 shows the helper's own message. Every
                                    // other code shows the generic pay-error string.
                                    if (code == 1) {
                                        ToastUtil.showToast(errMsg);
                                    } else {
                                        String payErrStr = getResources().getString(R.string.str_pay_error);
                                        ToastUtil.showToast(payErrStr);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    String payCancle = getResources().getString(R.string.str_pay_cancle);
                                    ToastUtil.showToast(payCancle);
                                }
                            });
        }
    }

    /**
     * The data field is passed to AlipayHelper as it arrives. Unlike the WeChat path, every
     * failure code shows the same generic error text.
     */
    @Override
    public void onAlipayParams(final BaseResultData alipayData) {
        String noStr = GsonHolder.getGson().toJson(alipayData);
        final RechargeAlipayBean alipay = GsonHolder.getGson().fromJson(noStr, RechargeAlipayBean.class);

        if (ApiEndpoints.SUCCESS_CODE.equals(alipay.getCode())) {
            AlipayHelper.with(RechargeActivity.this).pay(alipay.getData(), new AlipayHelper.AlipayCallback() {
                @Override
                public void onSuccess() {
                    showPaySuccess();
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    String payErrStr = getResources().getString(R.string.str_pay_error);
                    ToastUtil.showToast(payErrStr);
                }

                @Override
                public void onCancel() {
                    String payCancle = getResources().getString(R.string.str_pay_cancle);
                    ToastUtil.showToast(payCancle);
                }
            });
        }
    }

    @Override
    public void onWxH5Url(final BaseResultData wxH5Data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(wxH5Data.getCode())) {
            // The data is cast to String, so a success response is expected to carry the URL as a
            // plain string.
            wxH5BaseUrl = (String) wxH5Data.getData();
        }
    }

    @Override
    public void onBalanceLoaded(BaseResultData balanceData) {
        // On success the balance text from MemberBalanceBean replaces the balance view's text.
        // Otherwise the server message is shown as a toast.
        if (ApiEndpoints.SUCCESS_CODE.equals(balanceData.getCode())) {
            Gson gson = GsonHolder.getGson();
            String userStr = gson.toJson(balanceData);
            MemberBalanceBean balanceBean = gson.fromJson(userStr, MemberBalanceBean.class);

            //更新余额
            balanceView.setText(balanceBean.getData().getBalance());
        } else {
            ToastUtil.showToast(balanceData.getMsg());
        }
    }

    /**
     * Shows the shared commonDialog with the success text. Both of its buttons set result 101 and
     * finish, and confirm also opens BalanceDetailActivity.
     */
    private void showPaySuccess() {
        // show() below runs right away on the calling thread. reset and the success text are
        // applied only when the runnable posted through the new thread reaches the UI thread, so
        // they land after show.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonDialog.reset();
                        commonDialog.setContentText(getResources().getString(R.string.str_pay_success), getResources().getColor(R.color.color66), 25);
                    }
                });
            }
        }).start();

        commonDialog.show();
        //埋点统计弹窗显示
        boolean tracked;
        if (AutoTracker.isOfType("com/jess/arms/utils/VvShowContentDialog", "show", "", "android/app/Dialog")) {
            AutoTracker.trackDialogShow((Dialog) commonDialog);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvShowContentDialog", "show", "", "android/widget/Toast")) {
            AutoTracker.trackToastShow((Toast) (Object) commonDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvShowContentDialog", "show", "", "android/app/TimePickerDialog")) {
            AutoTracker.trackTimePickerShow((TimePickerDialog) (Object) commonDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/jess/arms/utils/VvShowContentDialog", "show", "", "android/widget/PopupMenu")) {
            AutoTracker.trackPopupMenuShow((PopupMenu) (Object) commonDialog);
        }
        // The listener is attached after show and after tracking, so it covers only this showing
        // of commonDialog.
        commonDialog.setListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                commonDialog.cancel();

                ToastUtil.startActivity(BalanceDetailActivity.class);

                // Result 101 is set on both paths before finish, so the caller gets it whether the
                // user confirms or cancels.
                setResult(101);
                finish();
            }

            @Override
            public void onCancel() {
                commonDialog.cancel();

                setResult(101);
                finish();
            }
        });
    }

    /**
     * Requests an H5 payment page for the order and opens it in WxPayWebviewActivity. It returns
     * silently while the base URL from onWxH5Url is missing.
     */
    private void requestWxH5Pay(String url, String orderNum, String payMoney) {
        if (TextUtils.isEmpty(url)) return;
        if (!url.startsWith("")) return;

        // The base URL is joined with no separator, so the path attaches right after whatever the
        // base URL ends with.
        String baseUrl = url + "v1/pay/h5";

        OkHttpUtils.get()
                .url(baseUrl)
                .addParams("out_trade_no", orderNum)
                .addParams("", payMoney)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // This response is parsed with a new Gson and treats code "1" as success.
                        // The returned page URL is launched with request code 112, and the base
                        // URL is passed along as wxHttp.
                        BaseResultData retData = new Gson().fromJson(response, BaseResultData.class);
                        if ("1".equals(retData.getCode())) {
                            String loadUrl = (String) retData.getData();

                            Intent mIntent = new Intent(RechargeActivity.this, WxPayWebviewActivity.class);
                            mIntent.putExtra("laodUrl", loadUrl);
                            mIntent.putExtra("title", "");
                            mIntent.putExtra("wxHttp", wxH5BaseUrl);
                            startActivityForResult(mIntent, 112);
                        } else {
                            ToastUtil.showToast(retData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures show the exception text as a toast and write it to the
                        // error log under the OkHttp tag.
                        ToastUtil.showToast(e.toString());
                        LogUtils.logError("OkHttp", e.toString());
                    }
                });
    }

    /**
     * Builds a new ConfirmDialog on every call, shows it, reports it to AutoTracker the same way
     * showLoading does, and only then sets its texts and listener. Both buttons set
     * idCardPrompted. Confirm opens IdcardBindActivity without closing the dialog, while cancel
     * closes it.
     */
    public void showIdCardBindDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        //埋点统计弹窗显示
        boolean tracked;
        if (AutoTracker.isOfType("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "", "android/app/Dialog")) {
            AutoTracker.trackDialogShow((Dialog) confirmDialog);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && AutoTracker.isOfType("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/Toast")) {
            AutoTracker.trackToastShow((Toast) (Object) confirmDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/app/TimePickerDialog")) {
            AutoTracker.trackTimePickerShow((TimePickerDialog) (Object) confirmDialog);
            tracked = true;
        }
        if (!tracked && AutoTracker.isOfType("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/PopupMenu")) {
            AutoTracker.trackPopupMenuShow((PopupMenu) (Object) confirmDialog);
        }
        // The title is styled black at size 20 after the dialog is already visible, so these
        // setters update a showing dialog.
        confirmDialog.setTitleTextAndStyle("", getResources().getColor(R.color.black), 20);
        confirmDialog.setContentText("");
        confirmDialog.setCancelText("");
        confirmDialog.setConfirmText("");
        confirmDialog.setListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onConfirm() {
                idCardPrompted = true;
                startActivity(new Intent(RechargeActivity.this, IdcardBindActivity.class));
            }

            @Override
            public void onCancel() {
                idCardPrompted = true;
                confirmDialog.cancel();
            }
        });
    }
}
