/*
 * Lets the user pick an account from a right-hand drawer and a trade-volume option from a popup,
 * then submit both through the presenter. onListLoaded parses a presenter result into topList and
 * fills the drawer adapter and the propNames list that the popup shows. Choices are stored in
 * goodId, propId, propsName and money, which later requests read back. Confirm sends goods_id and
 * props_id through fetchDetail. onBuyResult can then show a dialog whose confirm sends a buy
 * request built from the same fields, and onOrderFailed can offer a recharge dialog. A record
 * screen can return a different account through onActivityResult, which clears the chosen option.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.TopListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.ToppingTitleAdpter;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.BuyernumsComponent;
import unnamed.BuyernumsContract;
import unnamed.BuyernumsModule;
import unnamed.BuyernumsPresenter;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * @description:个人页面-交易量购买
 */
public class BuyernumsActivity extends WEActivity<BuyernumsPresenter> implements BuyernumsContract.View {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module given this activity as
        // its view, then injects into this activity.
        BuyernumsComponent.builder()
                .appComponent(appComponent)
                .buyernumsModule(new BuyernumsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // super runs first, then the views this class uses are looked up; initDrawer adds the
        // drawer and its list.
        super.initViews();
        accountText = (TextView) findViewById(R.id.np_select_account);
        toppingText = (TextView) findViewById(R.id.tv_topping);
        priceText = (TextView) findViewById(R.id.tv_price);
        confirmText = (TextView) findViewById(R.id.tv_toping_confirm);
        buyRecordText = (TextView) findViewById(R.id.tv_buy_record);
        typeNameText = (TextView) findViewById(R.id.tv_type_name);
        initDrawer();
    }

    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rightDrawer = (RecyclerView) findViewById(R.id.right_drawer);
    }

    @Override
    public void setupViews() {
        typeNameText.setText("交易量");
        // The cast requires toppingText's parent to be a LinearLayout. leftMargin is in raw
        // pixels, not dp, so 39 is the same pixel count at every screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toppingText.getLayoutParams();
        params.leftMargin = 39;
        toppingText.setLayoutParams(params);
    }

    @Override
    public void initData() {
        // Falls back to -1 when the launching intent has no goodId; onListLoaded then sets no
        // account title unless a goods id equals -1.
        goodId = getIntent().getIntExtra("goodId",-1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rightDrawer.setLayoutManager(layoutManager);
        // setListeners registers a listener on toppingAdapter, so it depends on this line having
        // run first.
        toppingAdapter = new ToppingTitleAdpter(this);
        rightDrawer.setAdapter(toppingAdapter);
        // onToppingResult repeats this same request to refresh the data.
        presenter.fetchByKey(ApiEndpoints.vvToken);

    }

    @Override
    public void setListeners() {
        toppingAdapter.setOnItemClickListener(new ToppingTitleAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Until topList is parsed, a tap only closes the drawer. After that, position
                // indexes the same goods list that onListLoaded handed to the adapter.
                if (topList != null) {
                    goodId = topList.getData().getGoods().get(position).getId();
                    accountText.setText(topList.getData().getGoods().get(position).getTitle());
                }
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        accountText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Toggles the end-side drawer: closes it if open, opens it otherwise.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        toppingText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Shows propNames as it is at tap time; before any list arrives, or if the list
                // came back empty, the popup has no rows.
                showPropsPopup(BuyernumsActivity.this, toppingText, propNames);
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Validation checks the displayed texts, not goodId or propId: account first, then
                // option. Each failure shows a toast and sends no request.
                if (TextUtils.isEmpty(accountText.getText().toString())) {
                    ToastUtil.show("请选择账号");
                    return;
                }

                if (TextUtils.isEmpty(toppingText.getText().toString())) {
                    ToastUtil.show("请选择交易量");
                    return;
                }
                showLoading();
                // Loading is shown before the request, which carries the goodId and propId chosen
                // earlier.
                presenter.fetchDetail(buildToppingParams(goodId, propId));
            }
        });
        buyRecordText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                Intent intent = new Intent(BuyernumsActivity.this, ToppingRecordActivity.class);
                intent.putExtra("type", "1");
                // Request code 107 is the only one onActivityResult acts on.
                startActivityForResult(intent,107);
            }
        });
    }

    @Override
    public void showLoading() {
        // If loadingDialog is null, nothing is shown. Otherwise it is shown and ClickAspect is
        // asked about four target types in order, and the handled flag lets at most one handler
        // run.
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is currently showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only passes the message to ToastUtils.checkNotNull; no toast is shown from here.
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void showIntent(@NonNull Intent message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.startActivity(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * nums is always "1". Example: goodId 12, id 3 and money "9.9" give token, goods_id "12",
     * props_id "3", nums "1" and money "9.9".
     */
    private Map<String, String> buildBuyParams(int goodId, int id,String money) {
        Map<String, String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("goods_id",String.valueOf(goodId));
        params.put("props_id",String.valueOf(id));
        params.put("nums","1");
        params.put("money",money);
        return params;
    }

    /**
     * Keys are token, props_order_id and money; both arguments go in unchanged.
     */
    private Map<String, String> buildOrderPayParams(String propsOrderId, String money) {
        Map<String, String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("props_order_id",propsOrderId);
        params.put("money",money);
        return params;
    }
    /**
     * Like buildBuyParams but without nums and money; the confirm button uses it.
     */
    private Map<String, String> buildToppingParams(int goodId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", String.valueOf(goodId));
        params.put("props_id", String.valueOf(id));
        return params;
    }

    @Override
    public void onListLoaded(BaseResultData list) {
        // Data is parsed only when the code equals errorCode40000; any other code shows the
        // message as a toast.
        if (ApiEndpoints.errorCode40000.equals(list.getCode())) {
            // The result is serialised back to JSON and read again as TopListBean, which turns the
            // generic payload into the typed bean.
            topList = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(list), TopListBean.class);
            if (topList.getData().getGoods() != null && topList.getData().getGoods().size() > 0) {
                toppingAdapter.updateData(topList.getMsg(), topList.getData().getGoods());
                // Scans every goods entry. If several share goodId, the last title wins; if none
                // does, accountText keeps its previous text.
                for (int i = 0; i < topList.getData().getGoods().size(); i++) {
                    if (goodId == topList.getData().getGoods().get(i).getId()) {
                        accountText.setText(topList.getData().getGoods().get(i).getTitle());
                    }
                }
            }
            // propNames is rebuilt only when props_list is non-empty, so an empty list leaves the
            // old names in place. Index i in propNames matches index i in props_list, which the
            // popup click relies on.
            if (topList.getData().getProps_list() != null && topList.getData().getProps_list().size() > 0) {
                propNames.clear();
                for (int i = 0; i < topList.getData().getProps_list().size(); i++) {
                    propNames.add(topList.getData().getProps_list().get(i).getProps_name());
                }
            }
        } else {
            ToastUtil.show(list.getMsg());
        }
    }

    @Override
    public void onOrderFailed(BaseResultData orderInfo) {
        // Code "-2" leads to the recharge dialog; every other code is shown as a toast.
        if ("-2".equals(orderInfo.getCode())) {
            showRechargeDialog();
        } else {
            ToastUtil.show(orderInfo.getMsg());
        }
    }

    @Override
    public void onToppingResult(BaseResultData buyResult) {
        ToastUtil.show(buyResult.getMsg());
        // The message is always shown. Only on errorCode40000 does the activity set result code
        // 101 and request the lists again.
        if (ApiEndpoints.errorCode40000.equals(buyResult.getCode())) {
            setResult(101);
            presenter.fetchByKey(ApiEndpoints.vvToken);
        }
    }

    @Override
    public void onBuyResult(BaseResultData buyResult) {
        // errorCode40000 shows a confirm dialog whose confirm sends the buy request;
        // errorCode40001 shows a dialog with only a confirm button; any other code is a toast.
        if (ApiEndpoints.errorCode40000.equals(buyResult.getCode())) {
            CommonDialog dialog = new CommonDialog(this);
            // The dialog is shown before its text and listener are set, and then ClickAspect is
            // checked against four types as in showLoading.
            dialog.show();
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
            }
            // In Java source, "\\n" is a backslash followed by n, so each place where the message
            // contains those two characters becomes a real line break.
            dialog.setMessage(buyResult.getMsg().replace("\\n", "\n"));
            dialog.messageView.setGravity(Gravity.LEFT);
            dialog.setConfirmText("购买");
            dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                    showLoading();
                    // Uses goodId, propId and money as they stand at confirm time, which are the
                    // latest drawer and popup choices.
                    presenter.fetchList(buildBuyParams(goodId, propId,money));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }else if (ApiEndpoints.errorCode40001.equals(buyResult.getCode())){
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
            }
            dialog.setMessage(buyResult.getMsg().replace("\\n", "\n"));
            dialog.messageView.setGravity(Gravity.LEFT);
            dialog.setConfirmText("确定");
            // With the cancel view gone, the dialog offers only confirm, which just closes it.
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        } else {
            ToastUtil.show(buyResult.getMsg());
        }
    }

    /**
     * Selection state shared across callbacks: goodId and the account text come from the drawer,
     * the launching intent or the record screen; propId, propsName and money come from the popup.
     */
    DrawerLayout drawerLayout;
    RecyclerView rightDrawer;
    ToppingTitleAdpter toppingAdapter;
    TextView accountText;
    TextView toppingText;
    TextView typeNameText;
    TextView priceText;
    TextView buyRecordText;
    TextView confirmText;
    TopListBean topList;
    int goodId;
    String propsName;
    String money;
    int propId;
    /**
     * Names shown in the popup, kept in props_list order by onListLoaded.
     */
    private List<String> propNames = new ArrayList<>();

    /**
     * 显示选项菜单
     */
    public void showPropsPopup(Context c, View v, List<String> lstTags) {
        // Builds a modal, content-sized list anchored to v with a 2dp vertical offset, with one
        // row per entry of lstTags.
        final ListPopupWindow popupWindow = new ListPopupWindow(c);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, lstTags);
        popupWindow.setAdapter(adapter);
        popupWindow
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        ClickAspect.onItemClick(this, parent, view, position, id);
                        // position indexes props_list directly, so lstTags must follow props_list
                        // order. The price shows with a suffix: money "5" becomes "5 (元)".
                        if (topList != null) {
                            propsName = topList.getData().getProps_list().get(position).getProps_name();
                            money = topList.getData().getProps_list().get(position).getMoney();
                            propId = topList.getData().getProps_list().get(position).getId();
                            toppingText.setText(propsName);
                            priceText.setText(money+" (元)");
                        }
                        // Dismissed whether or not topList has been loaded.
                        popupWindow.dismiss();

                    }
                });
        popupWindow.setAnchorView(v);
        popupWindow.setVerticalOffset(dp2px(c, 2));
        popupWindow.setModal(true);
        popupWindow.show();
        // Same ClickAspect check as the dialogs, here for ListPopupWindow.show.
        boolean handled = false;
        if (ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) popupWindow);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel. Example: 2dp at density 1.75 gives 3.5 + 0.5 = 4.0, so 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK reply to request 107 is handled; goodId falls back to 0 and propId to
        // -1 when absent. The option and price texts are cleared, so confirm refuses until a new
        // option is picked from the popup, which also overwrites propId.
        if (resultCode == RESULT_OK && requestCode == 107){
            goodId = data.getIntExtra("goodId",0);
            propId = data.getIntExtra("propId",-1);
            String title = data.getStringExtra("title");
            accountText.setText(title);
            toppingText.setText("");
           priceText.setText("");
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showRechargeDialog(){
        // Shown when an order fails with code "-2". The dialog is shown first and then filled in;
        // confirm closes it and opens RechargeActivity, while cancel only closes it.
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        boolean handled = false;
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
        }
        dialog.setTitle("提示");
        dialog.setStyledMessage("您的余额不足，请前往充值", getResources().getColor(R.color.color151A1F), Gravity.CENTER);
        dialog.setCancelText("取消");
        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                Intent intent = new Intent(BuyernumsActivity.this, RechargeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_topping;
    }

    @Override
    public String getTitleText() {
        return "交易量购买";
    }
}
