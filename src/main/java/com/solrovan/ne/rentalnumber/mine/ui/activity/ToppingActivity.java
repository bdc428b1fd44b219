/*
 * Runs a purchase screen for pinning (置顶) one of the user's goods: the user picks a goods entry
 * from a right-side drawer and a props item from a popup list. initData reads the starting goodId
 * from the intent and asks the presenter for the lists. onOrderCreated stores the response in
 * topList and fills the drawer adapter, the account label and propsNames; the drawer and popup
 * click handlers then read topList by position. Confirm sends the token and goods id through the
 * presenter, and the later callbacks reload the lists, open a balance dialog, or send a second
 * request built from goodId and propId. The record screen, opened for request 106, can hand back a
 * goods id, props id and title that replace the current pick.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.DaggerToppingComponent;
import unnamed.GsonHolder;
import unnamed.MineApiBundle13;
import unnamed.OrderDetailPresenter;
import unnamed.SingleClick;
import unnamed.TokenModule2;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class ToppingActivity extends WEActivity<OrderDetailPresenter> implements MineApiBundle13.OrderView {

    /**
     * Drawer that holds recyclerView at Gravity.END; the account label toggles it and a row pick
     * closes it.
     */
    DrawerLayout drawerLayout;

    RecyclerView recyclerView;

    /**
     * Its rows come from the goods list of the last load that had goods, so a row position indexes
     * topList's goods list.
     */
    ToppingTitleAdpter titleAdapter;

    TextView accountText;

    TextView toppingText;

    TextView priceText;

    TextView buyRecordText;

    TextView confirmText;

    /**
     * Last successful response read as TopListBean; it stays null until one arrives, and both
     * click handlers check for that.
     */
    TopListBean topList;

    /**
     * Goods id sent with every purchase request; it is set from the intent (-1 if absent), from a
     * drawer pick, or from a record returned for request 106 (0 if that extra is absent).
     */
    int goodId;

    /**
     * Set together with money and propId by a popup pick, and used in the confirm dialog's
     * question.
     */
    String propsName;

    String money;

    /**
     * Sent as props_id by buildToppingParams; it is set by a popup pick or by a returned record
     * (-1 if that extra is absent).
     */
    int propId;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerToppingComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new TokenModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_topping;
    }

    @Override
    public String getTitleText() {
        return "账号置顶购买";
    }

    /**
     * Popup labels in the same order as topList's props_list, so a popup position also indexes
     * that list; the popup adapter wraps this same list object.
     */
    private List<String> propsNames = new ArrayList<>();

    @Override
    public void initStatusBar() {

    }

    @Override
    public void initViews() {
        // initData and setListeners dereference the views bound here without null checks.
        super.initViews();
        accountText = (TextView) findViewById(R.id.np_select_account);
        toppingText = (TextView) findViewById(R.id.tv_topping);
        priceText = (TextView) findViewById(R.id.tv_price);
        confirmText = (TextView) findViewById(R.id.tv_toping_confirm);
        buyRecordText = (TextView) findViewById(R.id.tv_buy_record);
        initViews3();
    }

    private void initViews3() {
        drawerLayout =  (DrawerLayout) findViewById(R.id.drawer_layout);
        recyclerView =  (RecyclerView) findViewById(R.id.right_drawer);
    }

    @Override
    public void initData() {
        // With the -1 default, onOrderCreated matches no goods row and leaves the account label as
        // it is, unless a row's id is -1.
        goodId = getIntent().getIntExtra("goodId", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        titleAdapter = new ToppingTitleAdpter(this);
        recyclerView.setAdapter(titleAdapter);
        // The reply arrives in onOrderCreated, which fills the drawer rows and the popup labels.
        presenter.loadOrder(ApiEndpoints.vvToken);
    }

    @Override
    public void setListeners() {
        titleAdapter.setOnItemClickListener(new ToppingTitleAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Before the first successful load topList is null and a pick only closes the
                // drawer. A reload with no goods keeps the old rows in titleAdapter, so a
                // position past the current goods list also only closes the drawer.
                if (null!=topList && position < topList.getData().getGoods().size()){
                    // The id and the title come from the same goods row, so the label names the
                    // goods that will be sent.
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
                ClickAspect.trackClick(this, v);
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
                ClickAspect.trackClick(this, v);
                // Passes the live propsNames list; before the first successful load it is empty
                // and the popup shows no rows.
                showPropsPopup(ToppingActivity.this, toppingText, propsNames);
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Both labels must be non-empty. The account label is filled by a drawer pick, a
                // matching goods id or a returned record; the topping label is filled only by a
                // popup pick.
                if (TextUtils.isEmpty(accountText.getText().toString())) {
                    ToastUtil.showError("请选择账号");
                    return;
                }
                if (TextUtils.isEmpty(toppingText.getText().toString())) {
                    ToastUtil.showError("请选择置顶");
                    return;
                }
                // The dialog is shown first and gets its message and listener afterwards; every
                // CommonDialog in this class follows that order.
                CommonDialog dialog = new CommonDialog(ToppingActivity.this);
                dialog.show();
                // report the show call to the tracker for the first matching type
                boolean tracked = false;
                if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                    ClickAspect.trackDialogShow((Dialog) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                    ClickAspect.trackToastShow((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                }
                // Getting past the topping check means a popup pick set propsName, because only
                // that pick writes text to the topping label.
                dialog.setMessage("确定购买"+propsName+"吗?", getResources().getColor(R.color.color151A1F),
                        Gravity.CENTER);
                dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        showLoading();
                        // The spinner is shown first; the request carries only the token and
                        // goods_id from buildGoodsParams.
                        presenter.cancelOrder(buildGoodsParams(goodId));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
        buyRecordText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Opens the record list with type "2"; a record picked there comes back to
                // onActivityResult under request 106.
                Intent intent = new Intent(ToppingActivity.this, ToppingRecordActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 106);
            }
        });
    }



    @Override
    public void showLoading() {
        // loadingDialog is inherited; nothing is shown or tracked when it is null.
        if (null != loadingDialog) {
            loadingDialog.show();
            // report the show call to the tracker for the first matching type
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so a second call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.showIntent(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }


    /**
     * Builds the second purchase request with the token, goods_id, props_id and a fixed nums of
     * "1". Example: goodsId 12 and propsId 3 give goods_id "12", props_id "3", nums "1".
     */
    private Map<String, String> buildToppingParams(int goodsId, int propsId, String money) {
        Map<String, String> toppingMap = new HashMap<>();
        toppingMap.put("token", ApiEndpoints.vvToken);
        toppingMap.put("goods_id", String.valueOf(goodsId));
        toppingMap.put("props_id", String.valueOf(propsId));
        toppingMap.put("nums", "1");
        return toppingMap;
    }

    private Map<String, String> buildOrderParams(String props_order_id, String money) {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("token", ApiEndpoints.vvToken);
        orderMap.put("props_order_id", props_order_id);
        orderMap.put("money", money);
        return orderMap;
    }

    /**
     * Holds only the token and goods_id, and is sent by the confirm dialog.
     */
    private Map<String, String> buildGoodsParams(int goodsId) {
        Map<String, String> topMap = new HashMap<>();
        topMap.put("token", ApiEndpoints.vvToken);
        topMap.put("goods_id", String.valueOf(goodsId));
        return topMap;
    }

    @Override
    public void onOrderCreated(BaseResultData data) {
        // On any other code the message is shown, and topList, the drawer rows and propsNames keep
        // their earlier values.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Serialises the generic result back to JSON and parses it again, so the same payload
            // can be read as TopListBean.
            topList = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), TopListBean.class);
            // A response with no goods leaves the drawer rows and the account label untouched.
            if (null != topList.getData().getGoods() && topList.getData().getGoods().size() > 0) {
                titleAdapter.updateData(topList.getMsg(), topList.getData().getGoods());
                // Every row is checked. If several rows share goodId, the last one's title stays
                // on the label; with no match the label keeps its earlier text.
                for (int i=0;i<topList.getData().getGoods().size();i++){
                    if (goodId==topList.getData().getGoods().get(i).getId()){
                        accountText.setText(topList.getData().getGoods().get(i).getTitle());
                    }
                }
            }
            // Rebuilt from every response so the names keep matching props_list.
            propsNames.clear();
            if (null != topList.getData().getProps_list() && topList.getData().getProps_list().size() > 0) {
                for (int i = 0; i < topList.getData().getProps_list().size(); i++) {
                    propsNames.add(topList.getData().getProps_list().get(i).getProps_name());
                }
            }
        }else{
            ToastUtil.showError(data.getMsg());
        }
    }

    @Override
    public void onWxPayParams(BaseResultData data) {
        // "-2" is the only code that opens the insufficient-balance dialog; every other code,
        // success included, only shows the message.
        if ("-2".equals(data.getCode())){
            showInsufficientBalanceDialog();
        }else{
            ToastUtil.showError(data.getMsg());
        }
    }

    @Override
    public void onAlipayParams(BaseResultData data) {
        // On success the result code 101 is set for the caller, the message is shown, and the
        // lists are loaded again through onOrderCreated.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            setResult(101);
            ToastUtil.showError(data.getMsg());
            presenter.loadOrder(ApiEndpoints.vvToken);
        }else {
            ToastUtil.showError(data.getMsg());
        }
    }

    @Override
    public void onWxH5Url(BaseResultData data) {
        // On success the second request goes out at once. On "1" the server's message is shown in
        // a dialog and the same request is sent only if the user confirms. Any other code only
        // shows the message.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            presenter.loadOrderByParams(buildToppingParams(goodId, propId, money));
        }else if ("1".equals(data.getCode())) {
            CommonDialog dialog = new CommonDialog(ToppingActivity.this);
            dialog.show();
            // report the show call to the tracker for the first matching type
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
            dialog.setMessage(data.getMsg(), getResources().getColor(R.color.color151A1F),
                    Gravity.CENTER);
            dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                    showLoading();
                    presenter.loadOrderByParams(buildToppingParams(goodId, propId, money));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        } else {
            ToastUtil.showError(data.getMsg());
        }
    }

    /**
     * Builds a new modal list popup under the anchor on each tap.
     */
    public void showPropsPopup(Context context, View anchorView, List<String> data) {
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // A popup position maps straight into props_list because propsNames was built from
                // it in the same order; with no topList the pick only closes the popup.
                if (null != topList) {
                    propsName = topList.getData().getProps_list().get(position).getProps_name();
                    money = topList.getData().getProps_list().get(position).getMoney();
                    propId = topList.getData().getProps_list().get(position).getId();
                    toppingText.setText(propsName);
                    // A money value of "9.9", for example, is shown as "9.9 (元)".
                    priceText.setText(money+" (元)");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnchorView(anchorView);
        // Places the popup 2 dp below the anchor, converted to pixels for the screen density.
        popupWindow.setVerticalOffset(dpToPx(context, 2));
        popupWindow.setModal(true);
        popupWindow.show();
        // report the show call to the tracker for the first matching type
        boolean tracked = false;
        if (ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) popupWindow);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) popupWindow);
        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. Example: 2 dp at density 2.75
     * gives 5.5 + 0.5 = 6.0, so 6 px; at density 1.5 it gives 3.0 + 0.5 = 3.5, so 3 px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled. The record screen sets it together with an intent when a
        // row's pay button is tapped, and data is read from that intent.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case 106:
                    // If the extras are absent, goodId falls back to 0 and propId to -1.
                    goodId = data.getIntExtra("goodId", 0);
                    propId = data.getIntExtra("propId", -1);
                    String title = data.getStringExtra("title");
                    accountText.setText(title);
                    // Clearing the topping and price labels makes confirm refuse until a new popup
                    // pick sets propsName, money and propId again.
                    toppingText.setText("");
                    priceText.setText("");
                    break;
            }
        }
        // super runs for every request and result code, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opened when the server returns "-2"; confirm goes to RechargeActivity, and cancel only
     * closes the dialog.
     */
    public void showInsufficientBalanceDialog() {
        //提示弹窗
        CommonDialog dialog = new CommonDialog(ToppingActivity.this);
        dialog.show();
        // report the show call to the tracker for the first matching type
        boolean tracked = false;
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
        dialog.setTitle("提示");
        dialog.setMessage("您的余额不足，请前往充值", getResources().getColor(R.color.color151A1F),
                Gravity.CENTER);
        dialog.setNegativeText("取消");
        dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                Intent intent = new Intent(ToppingActivity.this, RechargeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });

    }
}
