/*
 * Shows the confirmation screen for renting a game account by the hour, or for renewing an
 * existing order, and submits it for payment from the account balance. initData reads the goods
 * and flags from the Intent and fills the views. The hour buttons and the four package layouts all
 * go through updateHourSelection, which recomputes selectedMoney and payMoney and, for new orders,
 * clears any chosen red packet and queries the presenter. The confirm button opens a summary
 * dialog whose confirm action sends a parameter map to the presenter. Results come back through
 * the RecordContract.View2 callbacks, which open the order details, finish the screen, or show the
 * identity or low-balance dialogs.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.bean.AddOrderBean;
import com.solrovan.ne.rentalnumber.mine.bean.MemberBalanceBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;
import com.solrovan.ne.rentalnumber.mvp.entity.IfHaveRedpBean;
import com.solrovan.ne.rentalnumber.mvp.entity.PaySuccessCallBackBean;
import com.solrovan.ne.rentalnumber.mvp.entity.UpdateGameDetailsInfoBean;

import common.WEActivity;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DaggerAddZuHaoOrderActivityComponent;
import unnamed.RecordContract;
import unnamed.ResultModule;
import unnamed.GoodsOrderPresenter;
import unnamed.ConfirmDialog;
import unnamed.GameOrderConfirmDialog;
import unnamed.DeviceIdProvider;
import unnamed.LogUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.CommonDialog;
import unnamed.LoadingDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.ViewState;

/**
 * Prices, the chosen hours and the red packet choice live in fields shared by the click handler,
 * the pricing method, the result callbacks and onActivityResult, so a change to one path usually
 * needs the others checked.
 */
public class AddZuHaoOrderActivity extends WEActivity<GoodsOrderPresenter> implements View.OnClickListener, RecordContract.View2 {

    TextView weekLabel;

    /**
     * Used both as the request code when starting RechargeActivity and as the value
     * onActivityResult compares the result code against.
     */
    public static final int REQUEST_RECHARGE = 101;
    /**
     * Result code set before finishing after a successful renewal, so the caller can tell the
     * renewal went through.
     */
    public static final int RESULT_REFRESH = 104;
    /**
     * Request code for the red packet picker; onActivityResult tests the result code against the
     * same number, 111.
     */
    public static final int REQUEST_REDP = 111;
    String goodId;
    /**
     * Kept as the server's string and only displayed; no price arithmetic uses it.
     */
    String balance;
    /**
     * Deposit as a decimal string; initData falls back to "0.00" so Double.parseDouble never
     * receives null.
     */
    String deposit;

    ImageView hourAddButton, hourReduceButton;

    RelativeLayout redpLayout,golayout_vip;
    LinearLayout fiveLayout, tenLayout, dayLayout, weekLayout ,selected_redp_layout;
    TextView titleText, goodsNameText, balanceText, balanceConfirmText, fiveText, tenText, dayText, hourText, depositText, rentText;
    TextView fiveMoneyText, tenMoneyText, dayMoneyText, weekMoneyText;
    TextView hourMoneyText, inputMoneyText,selected_redp, discount_money;
    ImageView goodsImage ,discount_logo;
    TextView confirmText;
    /**
     * True when renewing an existing order: red packets are hidden, the deposit is struck through,
     * and totals show the rent alone.
     */
    boolean isRenew = false;
    /**
     * 2, 3, 4 and 5 preselect the 5, 10, 24 and 168 hour packages in initListeners; 1 or any other
     * value preselects nothing.
     */
    int setMeal = 1;
    int zuKeIsVip = 0;//是否会员
    /**
     * Only read from the Intent when renewing; it is the order paid for by buildBalancePayParams.
     */
    int orderId;//订单ID
    /**
     * Current number of hours; every path that changes it also writes the same number into
     * hourText.
     */
    int startHour = 0;
    /**
     * Rent part of the price for the current hours, without deposit or red packet.
     */
    double selectedMoney;//选中的金额
    /**
     * selectedMoney plus deposit, rounded half-up to two decimals.
     */
    double payMoney;//最终支付金额
    /**
     * payMoney minus the red packet reduction, floored at zero; only meaningful while reduce is
     * not "-1".
     */
    double finalMoney;
    AddOrderBean orderBean;
    GoodsInfoListBean goodsInfo;
    /**
     * "-1" means no red packet chosen; otherwise the reduction amount as a decimal string returned
     * by the picker.
     */
    String reduce = "-1";
    /**
     * Red packet type and id are sent with a new order; currentRedpPos is handed back to the
     * picker on its next launch. updateHourSelection resets all three to 0 for new orders.
     */
    int redPackageType = 0,redPackageId = 0,currentRedpPos = 0;

    @Inject
    public DeviceIdProvider uniqIdProvider;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of ResultModule and injects
        // the presenter and uniqIdProvider into it.
        DaggerAddZuHaoOrderActivityComponent.builder()
                .setComponent(appComponent)
                .setModule(new ResultModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initViews() {
        // initData writes to every view looked up here, so lookups must finish before it runs.
        super.initViews();
        goodsNameText = findViewById(R.id.tv_goods_name);
        goodsImage = findViewById(R.id.iv_goods_img);
        titleText = findViewById(R.id.tv_good_title);
        hourMoneyText = findViewById(R.id.tv_good_hour_money);
        hourReduceButton = findViewById(R.id.iv_good_hour_reduce);
        hourText = findViewById(R.id.tv_hour);
        hourAddButton = findViewById(R.id.iv_good_hour_add);
        fiveText = findViewById(R.id.tv_five);
        tenText = findViewById(R.id.tv_ten);
        dayText = findViewById(R.id.tv_day);
        weekLabel = findViewById(R.id.tv_week);
        fiveMoneyText = findViewById(R.id.tv_five_money);
        tenMoneyText = findViewById(R.id.tv_ten_money);
        dayMoneyText = findViewById(R.id.tv_day_money);
        weekMoneyText = findViewById(R.id.tv_week_money);
        balanceText = findViewById(R.id.tv_balance);
        balanceConfirmText = findViewById(R.id.tv_balan_confirm);
        inputMoneyText = findViewById(R.id.tv_input_money);
        confirmText = findViewById(R.id.tv_confirm);
        rentText = findViewById(R.id.tv_rent);
        depositText = findViewById(R.id.tv_deposit);
        fiveLayout = findViewById(R.id.ll_zuhao_five);
        tenLayout = findViewById(R.id.ll_zuhao_ten);
        dayLayout = findViewById(R.id.ll_zuhao_day);
        weekLayout = findViewById(R.id.ll_zuhao_week);
        redpLayout = findViewById(R.id.rl_redp);
        selected_redp_layout = findViewById(R.id.ll_select_redp);
        selected_redp = findViewById(R.id.tv_select_redp);
        discount_logo = findViewById(R.id.iv_discount);
        discount_money = findViewById(R.id.tv_discount_money);
        golayout_vip = findViewById(R.id.rl_go_vip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_zuhao_order;
    }

    @Override
    public void initOther() {
    }

    @Override
    public String getTitleText() {
        return "确认订单";
    }

    @Override
    public void initData() {
        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        goodId = getIntent().getStringExtra("goodId");
        setMeal = getIntent().getIntExtra("setMeal", 1);
        zuKeIsVip = getIntent().getIntExtra("zuKeIsVip", 0);
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        // Requests data for the token before the goods extras are read; the balance label is
        // filled later by onFetchRecord.
        presenter.submitOrder(ApiEndpoints.vvToken);
        // May be null; the block below is skipped then, but pricing in updateHourSelection, the
        // confirm dialog and the success callbacks read it directly, so callers are expected to
        // pass it.
        goodsInfo = (GoodsInfoListBean) getIntent().getSerializableExtra("goodsInfoListBean");
        // 0 means not a VIP, so the entry leading to the VIP screen is shown; any other value
        // hides it.
        if (0 == zuKeIsVip) {
            golayout_vip.setVisibility(View.VISIBLE);
        } else {
            golayout_vip.setVisibility(View.GONE);
        }
        if (null != goodsInfo) {
            if (null != goodsInfo.getData().getDetail().getDeposit()) {
                deposit = goodsInfo.getData().getDetail().getDeposit();
            } else {
                deposit = "0.00";
            }
            titleText.setText(goodsInfo.getData().getInfo().getTitle());
            goodsNameText.setText(goodsInfo.getData().getInfo().getGoods_name());
            if (null != goodsInfo.getData().getInfo().getGame_cover()) {
                Glide.with(this).load(goodsInfo.getData().getInfo().getGame_cover()).into(goodsImage);
            } else {
                goodsImage.setImageResource(R.mipmap.ic_launcher);
            }
            fiveMoneyText.setText(goodsInfo.getData().getDetail().getFive_money() + "元");
            tenMoneyText.setText(goodsInfo.getData().getDetail().getTen_money() + "元");
            dayMoneyText.setText(goodsInfo.getData().getDetail().getDay_money() + "元");
            weekMoneyText.setText(goodsInfo.getData().getDetail().getWeek_money() + "元");
            rentText.setText("租金：" + goodsInfo.getData().getInfo().getRent());
            depositText.setText("押金：" + deposit);
            // Renewals get no red packet, and their deposit is shown struck through because
            // renewal totals leave it out.
            if (isRenew) {
                redpLayout.setVisibility(View.GONE);
            } else {
                redpLayout.setVisibility(View.VISIBLE);
            }
            if (isRenew) {
                depositText.getPaint().setFlags(depositText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }

            // With is_discount equal to 1 the hourly label shows the discount rate and a VIP
            // badge; only VIP users are actually charged that rate below.
            if (1 == goodsInfo.getData().getInfo().getIs_discount()) {
                hourMoneyText.setText("¥ " + goodsInfo.getData().getInfo().getDiscount_rent() + "/小时");
                discount_logo.setVisibility(View.VISIBLE);
                discount_money.setVisibility(View.VISIBLE);
                discount_money.setText("VIP￥ " + goodsInfo.getData().getInfo().getDiscount_rent());
                if (1 == zuKeIsVip) {
                    if (isRenew) {
                        inputMoneyText.setText(selectedMoney + "元");
                    } else {
                        // Example: discount rent "8.5" and deposit "10.00" give selectedMoney 8.5
                        // and payMoney 18.5, shown as "18.5元".
                        selectedMoney = Double.parseDouble(goodsInfo.getData().getInfo().getDiscount_rent());
                        payMoney = selectedMoney + Double.parseDouble(deposit);
                        payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        inputMoneyText.setText(payMoney + "元");
                    }
                } else {
                    // Non-VIP users pay the normal rent even when a discount exists.
                    selectedMoney = Double.parseDouble(goodsInfo.getData().getInfo().getRent());
                    payMoney = selectedMoney + Double.parseDouble(deposit);
                    if (isRenew) {
                        inputMoneyText.setText(selectedMoney + "元");
                    } else {
                        inputMoneyText.setText(payMoney + "元");
                    }
                }
            } else {
                selectedMoney = Double.parseDouble(goodsInfo.getData().getInfo().getRent());
                payMoney = selectedMoney + Double.parseDouble(deposit);
                discount_logo.setVisibility(View.GONE);
                discount_money.setVisibility(View.GONE);
                hourMoneyText.setText("¥ " + goodsInfo.getData().getInfo().getRent() + "/小时");
                if (isRenew) {
                    inputMoneyText.setText(selectedMoney + "元");
                } else {
                    inputMoneyText.setText(payMoney + "元");
                }
            }
        }
        // The prices set above are provisional: updateHourSelection at the end of both branches
        // reprices for the actual starting hours.
        if (isRenew) {
            orderId = getIntent().getIntExtra("orderId", 0);
            // Renewals start at one hour, the floor onClick enforces for them.
            startHour = 1;
            hourText.setText(String.valueOf(startHour));
            updateHourSelection(startHour);
        } else {
            if (null != goodsInfo) {
                // New orders start at the goods' minimum hours; startHour stays 0 if no goods were
                // passed.
                startHour = goodsInfo.getData().getDetail().getStart_hour();
            }
            hourText.setText(String.valueOf(startHour));
            updateHourSelection(startHour);
        }
    }

    @Override
    public void initListeners() {
        // Every listener routes to the single onClick, which dispatches on the view id.
        hourReduceButton.setOnClickListener(this::onClick);
        hourAddButton.setOnClickListener(this::onClick);
        fiveLayout.setOnClickListener(this::onClick);
        tenLayout.setOnClickListener(this::onClick);
        dayLayout.setOnClickListener(this::onClick);
        weekLayout.setOnClickListener(this::onClick);
        balanceConfirmText.setOnClickListener(this::onClick);
        confirmText.setOnClickListener(this::onClick);
        selected_redp_layout.setOnClickListener(this::onClick);
        golayout_vip.setOnClickListener(this::onClick);
        // performClick runs the same onClick path as a tap, so a preselected package gets the same
        // highlight, price and red packet reset; it must come after the listeners are attached or
        // the click would do nothing.
        if (2 == setMeal) {
            fiveLayout.performClick();
        } else if (3 == setMeal) {
            tenLayout.performClick();
        } else if (4 == setMeal) {
            dayLayout.performClick();
        } else if (5 == setMeal) {
            weekLayout.performClick();
        }
    }

    @Override
    public void showLoading() {
        // The tracking checks run only when a loading dialog exists and has just been shown.
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // 上报弹窗展示
            boolean tracked = false;
            // Each call asks whether a show of this kind should be tracked as one type; the
            // tracked flag stops the chain at the first yes, so at most one tracker call runs per
            // show.
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialog((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToast((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePicker((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenu((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a visible dialog, so calling this from callbacks when nothing is loading is
        // harmless.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkIntent(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private Map<String, String> buildOrderParams(String goodsId, String hours, String redPackageType , String redPackageId) {
        // A TreeMap keeps the keys in sorted order, so anything iterating the map sees them
        // alphabetically rather than in insertion order.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", goodsId);
        params.put("hours", hours);
        // Every new order is marked with order_from "1" and paid from the balance; the red packet
        // values are "0" when none is chosen.
        params.put("order_from", "1");
        params.put("pay_type", "balance");
        params.put("red_package_type",redPackageType);
        params.put("red_package_id",redPackageId);
        params.put("uniq_id", uniqIdProvider.getDeviceId2(this));
        return params;
    }

    private Map<String, String> buildOrderMoneyParams(String goodId, String money) {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("id", goodId);
        params.put("order_money", money);
        return params;
    }

    /**
     * Payment parameters for a renewal, keyed on the existing order id instead of the goods id.
     */
    private Map<String, String> buildBalancePayParams(String orderId, String hours) {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("order_id", orderId);
        params.put("hours", hours);
        params.put("pay_type", "balance");
        params.put("uniq_id", uniqIdProvider.getDeviceId2(this));
        return params;
    }

    private Map<String, String> buildRenewParams(String accountId, String id, String hours, String price) {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("id", accountId);
        params.put("order_money", id);
        params.put("hours", hours);
        params.put("renewal_id", price);
        return params;
    }

    /**
     * Only goods id and hours; updateHourSelection sends these on each hour change of a new order.
     */
    private Map<String, String> buildGoodsHourParams(String goodsId, String hours) {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", goodsId);
        params.put("hours", hours);
        return params;
    }

    @Override
    public void onFetchRecord(BaseResultData data) {
        // On success the balance is shown; any other code only toasts the server message and
        // leaves the old balance in place.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Serializing the generic result and parsing it back as MemberBalanceBean is how its
            // data field is read as a typed balance object.
            String jsonObject = GsonHolder.getGson().toJson(data);
            MemberBalanceBean bean = GsonHolder.getGson().fromJson(jsonObject, MemberBalanceBean.class);
            balance = bean.getData().getBalance();
            balanceText.setText("账户余额：¥" + balance);
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onQueryRecords(BaseResultData data) {
        // The loading dialog is dismissed first so it closes on every outcome, including the error
        // dialogs below.
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            String jsonObject = GsonHolder.getGson().toJson(data);
            PaySuccessCallBackBean bean = GsonHolder.getGson().fromJson(jsonObject, PaySuccessCallBackBean.class);
            // A sticky post is kept by EventBus, so subscribers that register after this screen
            // finishes still receive the latest ViewState.
            EventBus.getDefault().postSticky(new ViewState(0));
            Intent intent = new Intent(this, OrderInfoActivity.class);
            intent.putExtra("stutas", 1);
            intent.putExtra("game_type",bean.getData().getType());
            // zPc is true only for shfs 2 or 3; any other value gives false.
            if(2 == bean.getData().getShfs() || 3 == bean.getData().getShfs()){
                intent.putExtra("zPc",true);
            } else {
                intent.putExtra("zPc",false);
            }
            intent.putExtra("orderId", bean.getData().getOrder_id());
            // These extras come from goodsInfo, so a success here assumes the goods were passed in
            // initData.
            intent.putExtra("is_deposit", goodsInfo.getData().getDetail().getIs_deposit());
            intent.putExtra("is_discount", goodsInfo.getData().getInfo().getIs_discount());
            intent.putExtra("zuKeIsVip", zuKeIsVip);
            intent.putExtra("five_money", goodsInfo.getData().getDetail().getFive_money());
            intent.putExtra("ten_money",goodsInfo.getData().getDetail().getTen_money());
            intent.putExtra("day_money",goodsInfo.getData().getDetail().getDay_money());
            intent.putExtra("week_money",goodsInfo.getData().getDetail().getWeek_money());
            startActivity(intent);
            finish();
        } else if ("-1".equals(data.getCode())) {
            showIdCardBindDialog();
        } else if ("-2".equals(data.getCode())) {
            showLowBalanceDialog();
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onCreateRecord(BaseResultData data) {
        // The message is toasted on every outcome before the code is checked; unlike
        // onQueryRecords there is no loading dismissal and no handling of "-1" or "-2".
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String jsonObject = GsonHolder.getGson().toJson(data);
            PaySuccessCallBackBean bean = GsonHolder.getGson().fromJson(jsonObject, PaySuccessCallBackBean.class);
            EventBus.getDefault().postSticky(new ViewState(0));
            Intent intent = new Intent(this, OrderInfoActivity.class);
            intent.putExtra("stutas", 1);
            intent.putExtra("game_type",bean.getData().getType());
            if(2 == bean.getData().getShfs() || 3 == bean.getData().getShfs()){
                intent.putExtra("zPc",true);
            } else {
                intent.putExtra("zPc",false);
            }
            intent.putExtra("orderId", bean.getData().getOrder_id());
            intent.putExtra("is_deposit", goodsInfo.getData().getDetail().getIs_deposit());
            intent.putExtra("is_discount", goodsInfo.getData().getInfo().getIs_discount());
            intent.putExtra("zuKeIsVip", zuKeIsVip);
            intent.putExtra("five_money", goodsInfo.getData().getDetail().getFive_money());
            intent.putExtra("ten_money",goodsInfo.getData().getDetail().getTen_money());
            intent.putExtra("day_money",goodsInfo.getData().getDetail().getDay_money());
            intent.putExtra("week_money",goodsInfo.getData().getDetail().getWeek_money());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onUpdateRecord(BaseResultData data) {
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            EventBus.getDefault().postSticky(new ViewState(0));
            // Renewals report RESULT_REFRESH (104) before finishing; new orders finish with no
            // result set.
            if (isRenew) {
                setResult(RESULT_REFRESH);
                finish();
            } else {
                finish();
            }
        } else if ("-1".equals(data.getCode())) {
            showIdCardBindDialog();
        } else if ("-2".equals(data.getCode())) {
            showLowBalanceDialog();
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onDeleteRecord(BaseResultData data) {
        // Same success handling as onUpdateRecord, but without hiding the loading dialog or
        // routing the "-1" and "-2" codes to dialogs.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            EventBus.getDefault().postSticky(new ViewState(0));
            if (isRenew) {
                setResult(RESULT_REFRESH);
                finish();
            } else {
                finish();
            }
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onSearchRecords(BaseResultData data) {
        if(ApiEndpoints.SUCCESS_CODE.equals(data.getCode())){
            IfHaveRedpBean  bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), IfHaveRedpBean.class);
            // Only 1 and 0 change the label; any other value, or a failed response, leaves it as
            // it was.
            if(1 == bean.getData().getWhether_have_red_package()){//1代表有，0代表没有
                selected_redp.setText("选择红包");
                selected_redp.setTextSize(13);
                selected_redp.setTextColor(getResources().getColor(R.color.color_25C5AC));
            }else if(0 == bean.getData().getWhether_have_red_package()){
                selected_redp.setText("暂无可用红包");
                selected_redp.setTextSize(12);
                selected_redp.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The click is reported to the tracker before the switch, so every tap is recorded even
        // when a guard below returns early.
        ClickAspect.trackClick(this, v);
        switch (v.getId()) {
            case R.id.iv_good_hour_reduce:
                // Renewals compare the text with "1"; new orders compare with start_hour. Example:
                // start_hour 3 with "3" shown gives a toast and no change, while "4" steps down to
                // 3.
                if (isRenew) {
                    if ("1".equals(hourText.getText().toString())) {
                        ToastUtil.showToast("起租时间不能少于1小时");
                        return;
                    }
                } else {
                    if(Integer.valueOf(hourText.getText().toString()) <= goodsInfo.getData().getDetail().getStart_hour()){
                        ToastUtil.showToast("最少租用"+(goodsInfo.getData().getDetail().getStart_hour())+"小时");
                        return;
                    }
                }
                // The new value is derived from the displayed text, which every path keeps equal
                // to startHour.
                startHour = Integer.valueOf(hourText.getText().toString()) - 1;
                hourText.setText(String.valueOf(startHour));
                updateHourSelection(startHour);
                break;
            case R.id.iv_good_hour_add:
                // There is no upper limit; stepping onto 5, 10, 24 or 168 switches to that
                // package's fixed price inside updateHourSelection.
                startHour = Integer.valueOf(hourText.getText().toString()) + 1;
                hourText.setText(String.valueOf(startHour));
                updateHourSelection(startHour);
                break;
            case R.id.ll_zuhao_five:
                // updateHourSelection prices from its argument, so setting startHour afterwards
                // does not change the price computed here.
                updateHourSelection(5);
                startHour = 5;
                hourText.setText("5");
                break;
            case R.id.ll_zuhao_ten:
                updateHourSelection(10);
                startHour = 10;
                hourText.setText("10");
                break;
            case R.id.ll_zuhao_day:
                updateHourSelection(24);
                startHour = 24;
                hourText.setText("24");
                break;
            case R.id.ll_zuhao_week:
                updateHourSelection(168);
                startHour = 168;
                hourText.setText("168");
                break;
            case R.id.tv_balan_confirm:
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivityForResult(intent, REQUEST_RECHARGE);
                break;
            case R.id.ll_select_redp:
                //展示红包
                Intent intent2 = new Intent(this,UseRedpActivity.class);
                intent2.putExtra("goodId",goodId);
                // Sends the current hours and the position last returned by the picker, so the
                // list is filtered and positioned for this order.
                intent2.putExtra("hours",startHour);
                intent2.putExtra("mCurrentPos",currentRedpPos);
                startActivityForResult(intent2,REQUEST_REDP);
                break;
            case R.id.rl_go_vip:
                ToastUtil.launch(TenantVipActivity.class);
                break;
            case R.id.tv_confirm:
                // The summary dialog is shown before its texts are set; the labels are filled
                // right after show.
                GameOrderConfirmDialog zuhao = new GameOrderConfirmDialog(AddZuHaoOrderActivity.this);
                zuhao.show();
                // 上报弹窗展示
                boolean tracked = false;
                if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/VvZuhaoSureDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.trackDialog((Dialog) zuhao);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/VvZuhaoSureDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.trackToast((Toast) (Object) zuhao);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/VvZuhaoSureDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePicker((TimePickerDialog) (Object) zuhao);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/VvZuhaoSureDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenu((PopupMenu) (Object) zuhao);
                }
                // The renewal summary has no region line, strikes through the deposit, and totals
                // selectedMoney alone.
                if (isRenew) {
                    zuhao.titleView.setText("确认续租");
                    zuhao.gameNameView.setText("游戏：" + goodsInfo.getData().getInfo().getGoods_name());
                    zuhao.gameTimeView.setText("时长：" + startHour + "小时");
                    // %.2f always prints two decimals, for example 4.5 as "4.50", using the
                    // default locale.
                    zuhao.gameMoneyView.setText("价格：¥ " + String.format("%.2f", selectedMoney));
                    zuhao.gameDepositView.setText("押金：¥ " + (goodsInfo.getData().getDetail().getDeposit()));
                    zuhao.gameDepositView.getPaint().setFlags(zuhao.gameDepositView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    zuhao.allMoneyView.setText("总计：¥ " + (selectedMoney));
                } else {
                    zuhao.titleView.setText("确认租号");
                    zuhao.gameNameView.setText("游戏：" + goodsInfo.getData().getInfo().getGoods_name());
                    zuhao.gameRegionView.setText("区服：" + goodsInfo.getData().getInfo().getRegion());
                    zuhao.gameTimeView.setText("时长：" + startHour + "小时");
                    zuhao.gameMoneyView.setText("价格：¥ " + String.format("%.2f", selectedMoney));
                    zuhao.gameDepositView.setText("押金：¥ " + goodsInfo.getData().getDetail().getDeposit());
                    // With no red packet the total is payMoney; otherwise the reduction line
                    // appears and the total is finalMoney computed in onActivityResult.
                    if("-1".equals(reduce)){
                        zuhao.allMoneyView.setText("总计：¥ " + payMoney);
                    }else{
                        zuhao.redPacketView.setVisibility(View.VISIBLE);
                        zuhao.redPacketView.setText("红包/抵用券：-¥ " + reduce);
                        zuhao.allMoneyView.setText("总计：¥ " + finalMoney);
                    }
                }
                zuhao.setListener(new GameOrderConfirmDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // Renewals send startHour and new orders send the hour text; both hold the
                        // same number because every hour change writes both.
                        if (isRenew) {
                            LogUtils.debug("Lixiao","startHour="+startHour);
                            presenter.confirmGoodsOrder(buildBalancePayParams(String.valueOf(orderId),String.valueOf(startHour)));
                        } else {
                            presenter.addGoodsOrder(buildOrderParams(goodId, hourText.getText().toString(),String.valueOf(redPackageType),
                                    String.valueOf(redPackageId)));
                        }
                        // The dialog closes as soon as the request is sent; the loading dialog
                        // stays until a callback hides it.
                        zuhao.cancel();
                    }

                    @Override
                    public void onCancel() {
                        zuhao.cancel();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void updateHourSelection(int hour) {
        // For new orders a hour change drops any red packet chosen for the old duration and
        // re-queries the presenter with the new hours.
        if (!isRenew) {
            reduce = "-1";
            redPackageType = 0;
            redPackageId = 0;
            currentRedpPos = 0;
            presenter.refundGoodsOrder(buildGoodsHourParams(goodId, String.valueOf(hour)));
        }
        // The four package branches differ only in which layout is highlighted and which package
        // price is read: the chosen one gets the selection image and white text, the rest a white
        // background and normal colors.
        if (5 == hour) {
            fiveMoneyText.setTextColor(getResources().getColor(R.color.white));
            tenMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            dayMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            weekMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveText.setTextColor(getResources().getColor(R.color.white));
            tenText.setTextColor(getResources().getColor(R.color.color_484848));
            dayText.setTextColor(getResources().getColor(R.color.color_484848));
            weekLabel.setTextColor(getResources().getColor(R.color.color_484848));
            fiveLayout.setBackgroundResource(R.mipmap.img_select_money_bg);
            tenLayout.setBackgroundResource(R.color.white);
            dayLayout.setBackgroundResource(R.color.white);
            weekLayout.setBackgroundResource(R.color.white);
            // Package prices are fixed and are used as they are, whatever the discount or VIP
            // state.
            selectedMoney = Double.parseDouble(goodsInfo.getData().getDetail().getFive_money());
            // Rounding through BigDecimal removes double noise, for example 0.1 plus 0.2 gives
            // 0.30000000000000004, which rounds to 0.3.
            payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Renewals show only the rent; new orders show rent plus deposit.
            if (isRenew) {
                inputMoneyText.setText(selectedMoney + "元");
            } else {
                inputMoneyText.setText(payMoney + "元");
            }
        } else if (10 == hour) {
            tenMoneyText.setTextColor(getResources().getColor(R.color.white));
            fiveMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            dayMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            weekMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveText.setTextColor(getResources().getColor(R.color.color_484848));
            tenText.setTextColor(getResources().getColor(R.color.white));
            dayText.setTextColor(getResources().getColor(R.color.color_484848));
            weekLabel.setTextColor(getResources().getColor(R.color.color_484848));
            fiveLayout.setBackgroundResource(R.color.white);
            tenLayout.setBackgroundResource(R.mipmap.img_select_money_bg);
            dayLayout.setBackgroundResource(R.color.white);
            weekLayout.setBackgroundResource(R.color.white);
            selectedMoney = Double.parseDouble(goodsInfo.getData().getDetail().getTen_money());
            payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (isRenew) {
                inputMoneyText.setText(selectedMoney + "元");
            } else {
                inputMoneyText.setText(payMoney + "元");
            }
        } else if (24 == hour) {
            dayMoneyText.setTextColor(getResources().getColor(R.color.white));
            tenMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            weekMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveText.setTextColor(getResources().getColor(R.color.color_484848));
            tenText.setTextColor(getResources().getColor(R.color.color_484848));
            dayText.setTextColor(getResources().getColor(R.color.white));
            weekLabel.setTextColor(getResources().getColor(R.color.color_484848));
            fiveLayout.setBackgroundResource(R.color.white);
            tenLayout.setBackgroundResource(R.color.white);
            dayLayout.setBackgroundResource(R.mipmap.img_select_money_bg);
            weekLayout.setBackgroundResource(R.color.white);
            selectedMoney = Double.parseDouble(goodsInfo.getData().getDetail().getDay_money());
            payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (isRenew) {
                inputMoneyText.setText(selectedMoney + "元");
            } else {
                inputMoneyText.setText(payMoney + "元");
            }
        } else if (168 == hour) {
            weekMoneyText.setTextColor(getResources().getColor(R.color.white));
            dayMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            tenMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveText.setTextColor(getResources().getColor(R.color.color_484848));
            tenText.setTextColor(getResources().getColor(R.color.color_484848));
            dayText.setTextColor(getResources().getColor(R.color.color_484848));
            weekLabel.setTextColor(getResources().getColor(R.color.white));
            fiveLayout.setBackgroundResource(R.color.white);
            tenLayout.setBackgroundResource(R.color.white);
            dayLayout.setBackgroundResource(R.color.white);
            weekLayout.setBackgroundResource(R.mipmap.img_select_money_bg);
            selectedMoney = Double.parseDouble(goodsInfo.getData().getDetail().getWeek_money());
            payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (isRenew) {
                inputMoneyText.setText(selectedMoney + "元");
            } else {
                inputMoneyText.setText(payMoney + "元");
            }
        } else {
            // Any other hour count highlights no package and is priced per hour.
            weekMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            dayMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            tenMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveMoneyText.setTextColor(getResources().getColor(R.color.color_2ACCB5));
            fiveText.setTextColor(getResources().getColor(R.color.color_484848));
            tenText.setTextColor(getResources().getColor(R.color.color_484848));
            dayText.setTextColor(getResources().getColor(R.color.color_484848));
            weekLabel.setTextColor(getResources().getColor(R.color.color_484848));
            fiveLayout.setBackgroundResource(R.color.white);
            tenLayout.setBackgroundResource(R.color.white);
            dayLayout.setBackgroundResource(R.color.white);
            weekLayout.setBackgroundResource(R.color.white);
            // A rate that cannot be parsed makes BigDecimal throw; the exception is only printed
            // and the previous prices and label stay.
            try {
                BigDecimal mhour = new BigDecimal(hour);
                // The discount rate applies only when the goods are discounted and the user is a
                // VIP. Example: rent "1.5" for 3 hours gives 4.50, stored as 4.5.
                if (1 == goodsInfo.getData().getInfo().getIs_discount() && 1 == zuKeIsVip) {
                    selectedMoney = new BigDecimal(goodsInfo.getData().getInfo().getDiscount_rent()).multiply(mhour).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    selectedMoney = new BigDecimal(goodsInfo.getData().getInfo().getRent()).multiply(mhour).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                payMoney = new BigDecimal(selectedMoney + Double.parseDouble(deposit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (isRenew) {
                    inputMoneyText.setText(selectedMoney + "元");
                } else {
                    inputMoneyText.setText(payMoney + "元");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared; whenever a returning screen sets
        // 101, the balance is requested again.
        if (resultCode == REQUEST_RECHARGE) {
            presenter.submitOrder(ApiEndpoints.vvToken);
        } else if(resultCode == 111){
            reduce = data.getStringExtra("reduce");
            currentRedpPos = data.getIntExtra("mCurrentPos",0);
            redPackageType = data.getIntExtra("red_package_type",0);
            redPackageId = data.getIntExtra("red_package_id",0);
            if("-1".equals(reduce)){
                selected_redp.setText("选择红包");
                selected_redp.setTextSize(13);
                selected_redp.setTextColor(getResources().getColor(R.color.color_25C5AC));
                // Without a red packet the displayed total goes back to payMoney.
                inputMoneyText.setText(payMoney + "元");
            }else{
                selected_redp.setText("-¥ " + reduce);
                selected_redp.setTextSize(13);
                selected_redp.setTextColor(getResources().getColor(R.color.color_25C5AC));
                // Double.toString gives the short decimal form, so the subtraction is exact.
                // Example: payMoney 22.5 minus "5" gives 17.5; minus "30" gives -7.5, which is
                // clamped to 0.0.
                finalMoney = new BigDecimal(Double.toString(payMoney)).subtract(new BigDecimal(reduce)).doubleValue();
                if(finalMoney < 0.0){
                    finalMoney = 0.0;
                }
                inputMoneyText.setText(finalMoney + "元");
            }
        }
    }

    /**
     * Shown when a payment or order response reports code "-2"; confirming leads to the recharge
     * screen.
     */
    public void showLowBalanceDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        // 上报弹窗展示
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePicker((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenu((PopupMenu) (Object) dialog);
        }
        dialog.setTitle("提示");
        dialog.setContentText("您的余额不足，请前往充值", getResources().getColor(R.color.color151A1F), 17);
        dialog.setCancelText("取消");
        dialog.setListener(new CommonDialogListenerHolder.ClickListener() {

            @Override
            public void onConfirm() {  //确定
                // The dialog is closed before RechargeActivity starts, and REQUEST_RECHARGE ties
                // the return to the balance refresh in onActivityResult.
                dialog.cancel();
                Intent intent = new Intent(AddZuHaoOrderActivity.this, RechargeActivity.class);
                startActivityForResult(intent, REQUEST_RECHARGE);
            }

            @Override
            public void onCancel() {   //取消
                dialog.cancel();
            }
        });

    }

    /**
     * Shown when a response reports code "-1"; confirming opens IdcardBindActivity.
     */
    public void showIdCardBindDialog() {
        ConfirmDialog passwordDialog = new ConfirmDialog(this);

        passwordDialog.show();

        // 上报弹窗展示
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialog((Dialog) passwordDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.trackToast((Toast) (Object) passwordDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePicker((TimePickerDialog) (Object) passwordDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenu((PopupMenu) (Object) passwordDialog);
        }

        passwordDialog.setTitleTextAndStyle("实名认证", getResources().getColor(R.color.black), 20);

        passwordDialog.setContentText("未实名认证，请前往认证");

        passwordDialog.setCancelText("再想想");

        passwordDialog.setConfirmText("去认证");

        passwordDialog.setListener(new ConfirmDialog.ClickListener() {

            // The dialog is not cancelled on confirm, so it is still showing when the user
            // returns; only the cancel action closes it.
            @Override
            public void onConfirm() {
                Intent intent = new Intent(AddZuHaoOrderActivity.this, IdcardBindActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                passwordDialog.cancel();
            }

        });

    }

    /**
     * Delivered on the main thread because it updates views. It marks the user as VIP and hides
     * the VIP entry. When the goods are discounted, it reprices the current hours through
     * updateHourSelection, which also drops any chosen red packet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGameDetailsInfo(UpdateGameDetailsInfoBean bean) {
        golayout_vip.setVisibility(View.GONE);
        zuKeIsVip = 1;
        // Any exception here, for instance from missing goods data, is printed and leaves the VIP
        // flag set.
        try {
            if (1 == goodsInfo.getData().getInfo().getIs_discount()) {
                updateHourSelection(startHour);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so EventBus no longer holds this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
