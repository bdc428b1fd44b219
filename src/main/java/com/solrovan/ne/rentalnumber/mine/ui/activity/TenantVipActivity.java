/*
 * Shows the rental VIP page. initData reads the stored user id and asks the presenter for VIP
 * info, and onVipInfo uses that one response to fill the header, the horizontal plan list and the
 * vertical hot-rental list. Tapping a plan marks it in the plan adapter's selectedMap and requests
 * its top saving, which onMaxSave then shows. The buy button confirms in a dialog and buys the
 * plan marked in that same map, and onBuyResult reloads the page on success or offers recharge for
 * code -2. Tapping a hot item records a per-user footprint row in the local database, then opens
 * the game details screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.bean.GoodsListsBean;
import com.solrovan.ne.rentalnumber.mine.bean.TenantVipInfoBean;
import com.solrovan.ne.rentalnumber.mine.bean.TenantVipMaxSaveBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.TenantVipAdapter;
import com.solrovan.ne.rentalnumber.mvp.entity.UpdateGameDetailsInfoBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.HomeScreenAdapter;

import common.WEActivity;
import common.WEApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.AppComponent;
import unnamed.DaggerTenantVipComponent;
import org.xutils.ex.DbException;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.MineApiBundle12;
import org.xutils.db.sqlite.WhereBuilder;
import unnamed.RentalPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ApiEndpoints;
import unnamed.AuthModule;
import dagger.internal.Preconditions;

/**
 * 租号VIP
 */
public class TenantVipActivity extends WEActivity<RentalPresenter> implements MineApiBundle12.MineApiCallbacks12, View.OnClickListener {
    private ImageView iv_head_image;//头像
    private ImageView iv_vip_go;//vip状态
    private TextView tv_username;//用户名
    private TextView tv_info;//省钱金额
    private TextView tv_vip_tip;//会员提示语
    private TextView tv_tenant_vip_tip;//租号提示语

    /**
     * Savings row. Clicking it opens RedPActivity with request code 113, until onMaxSave makes the
     * row unclickable.
     */
    private LinearLayout ll_info;

    /**
     * Title bar and its divider, recolored in initTitleBar, which relies on initView having looked
     * them up first.
     */
    private RelativeLayout rl_title_bar;
    private View view_com_line;

    private RecyclerView rv_tenants_setmeal;//套餐
    private RecyclerView rv_day_hot;//每日推荐热租榜
    /**
     * Null until the first successful onVipInfo. Its selectedMap holds the chosen plan for both
     * the item click handler and the buy confirmation.
     */
    private TenantVipAdapter tenantVipAdapter;
    /**
     * Rebuilt on every successful onVipInfo, so a reload after a purchase replaces the hot list
     * instead of appending to it.
     */
    private HomeScreenAdapter homeScreenAdapter;
    private Button bn_buy;//购买

    /**
     * Read from preferences in initData, and 0 when nothing is stored. It scopes the footprint
     * rows and the VVfootnum counter key.
     */
    private int userid = 0;  //用户id
    @Override
    public int getLayoutId() {
        return R.layout.activity_tenant_vip;
    }

    @Override
    public String getTitleText() {
        return "VIP专区";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Dagger injection that supplies mPresenter. Every mPresenter call in initData and the
        // callbacks depends on it having run.
        DaggerTenantVipComponent.builder()
                .setComponent(appComponent)
                .setModule(new AuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();

        rl_title_bar = findViewById(R.id.rl_title_bar);
        view_com_line = findViewById(R.id.view_com_line);

        iv_head_image = findViewById(R.id.iv_head_image);
        ll_info = findViewById(R.id.ll_info);

        tv_info = findViewById(R.id.tv_info);
        iv_vip_go = findViewById(R.id.iv_vip_go);
        tv_username = findViewById(R.id.tv_username);
        tv_vip_tip = findViewById(R.id.tv_vip_tip);
        tv_tenant_vip_tip = findViewById(R.id.tv_tenant_vip_tip);
        rv_tenants_setmeal = findViewById(R.id.rv_tenants_setmeal);
        rv_day_hot = findViewById(R.id.rv_day_hot);
        bn_buy = findViewById(R.id.bn_buy);
    }

    @Override
    public void initTitleBar() {
        // White title text and back icon on a dark bar, with the divider line hidden.
        titleView.setTextColor(getResources().getColor(R.color.white));
        backView.setColorFilter(getResources().getColor(R.color.white));
        rl_title_bar.setBackgroundColor(getResources().getColor(R.color.color_2D2D2D));
        view_com_line.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        showLoading();
        // The cast expects an Integer under this key. With no stored value the default 0 is
        // returned, so footprints are then filed under user 0.
        userid = (Integer) SpUtils.get(app, "VVregister", "VVuserid", 0);
        // Only the token is sent, and the reply arrives in onVipInfo.
        mPresenter.requestVipInfo(getTokenParams());
    }

    @Override
    public void initListener() {
        bn_buy.setOnClickListener(this);
        ll_info.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Reports the click to the tracking aspect before the click is handled.
        ClickAspect.onClick(this, view);
        switch (view.getId()) {
            case R.id.bn_buy://购买
                // A new dialog on every tap. It is final so the listener callbacks below can
                // cancel it.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // 弹窗显示埋点，按匹配到的类型上报一次
                boolean tracked = false;
                // The four isTargetClass checks run in the order Dialog, Toast, TimePickerDialog,
                // PopupMenu. The tracked flag stops after the first match, so one show is reported
                // at most once.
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
                dialog.setMessage("确认购买此套餐？");
                dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        // Closes the dialog and shows the loading dialog before the buy request.
                        // The reply arrives in onBuyResult.
                        dialog.cancel();
                        showLoading();
                        // Buys the first plan whose flag is true. The item click handler sets true
                        // only the entries keyed by the tapped plan's id, so this is the last plan
                        // tapped. If no flag is true, no buy request is sent.
                        for (Map.Entry<Integer, Boolean> entry : tenantVipAdapter.selectedMap.entrySet()) {
                            if (entry.getValue()) {
                                mPresenter.buyVip(getVipParams(entry.getKey()));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_info://省钱跳转
                Intent intentMineInformation = new Intent(this, RedPActivity.class);
                // Request code 113 is matched in onActivityResult, which closes this screen when
                // RedPActivity returns RESULT_OK.
                startActivityForResult(intentMineInformation, 113);
                break;
        }
    }

    /**
     * Body for the VIP info request, holding only the token from ApiEndpoints.
     */
    public Map<String, String> getTokenParams() {
        // 默认请求Parmas
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    /**
     * Adds the plan id as a string, e.g. vipid 3 gives vip_id "3". Both requestMaxSave and buyVip
     * use this body.
     */
    public Map<String, String> getVipParams(int vipid) {
        // 默认请求Parmas
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("vip_id", vipid + "");
        return map;
    }

    @Override
    public void onVipInfo(BaseResultData baseResultData) {
        // Any code other than SUCCESS_CODE leaves the page unchanged and only toasts the server
        // message.
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // Serializes the generic result back to JSON and parses it as TenantVipInfoBean to get
            // typed fields. onMaxSave and the footprint code use the same round trip.
            final TenantVipInfoBean info = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), TenantVipInfoBean.class);
            Glide.with(this).load(info.getData().getMember_info().getImg_url()).into(iv_head_image);
            tv_username.setText(info.getData().getMember_info().getNickname());

            tv_vip_tip.setText(info.getData().getVip_info().getDiscount_title());
            tv_tenant_vip_tip.setText(info.getData().getVip_info().getDiscount_title() + " 更多优惠等你发现");
            // Initial savings text taken from vip_info. onMaxSave overwrites it with the figure
            // for a tapped plan.
            tv_info.setText("开通会员，预计可省" + info.getData().getVip_info().getTop_save_money());
            // The adapter receives both the plan list and vip_info. Its selectedMap, keyed by plan
            // id, is read here and in the buy confirmation.
            tenantVipAdapter = new TenantVipAdapter(info.getData().getVip_list(), info.getData().getVip_info());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // Plans scroll sideways, while the hot list below scrolls vertically.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tenants_setmeal.setLayoutManager(linearLayoutManager);
            rv_tenants_setmeal.setAdapter(tenantVipAdapter);
            tenantVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sets each entry to true when its key equals the tapped plan's id and to
                    // false otherwise, then redraws the whole list. Example: with plans of ids 1,
                    // 2 and 3, a tap at position 1 reads get(1).getId() = 2, so only key 2 ends up
                    // true.
                    for (Map.Entry<Integer, Boolean> entry : tenantVipAdapter.selectedMap.entrySet()) {
                        if (entry.getKey() == info.getData().getVip_list().get(position).getId()) {
                            entry.setValue(true);
                        } else {
                            entry.setValue(false);
                        }
                    }
                    tenantVipAdapter.notifyDataSetChanged();
                    // Asks for the top saving of the tapped plan, and the reply lands in
                    // onMaxSave.
                    mPresenter.requestMaxSave(getVipParams(info.getData().getVip_list().get(position).getId()));
                }
            });

            homeScreenAdapter = new HomeScreenAdapter(R.layout.item_screen);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            rv_day_hot.setLayoutManager(linearLayoutManager2);
            rv_day_hot.setAdapter(homeScreenAdapter);
            // Copies each goods entry field by field into the GoodsListBean type that
            // HomeScreenAdapter displays, with one addData per item. An empty goods list leaves
            // the hot list empty.
            for (int i = 0; i < info.getData().getGoods_list().size(); i++) {
                GoodsListsBean.DataBean.GoodsListBean infosBean = new GoodsListsBean.DataBean.GoodsListBean();
                infosBean.setAll_sale_nums(info.getData().getGoods_list().get(i).getAll_sale_nums());
                infosBean.setFrom_id(info.getData().getGoods_list().get(i).getFrom_id());
                infosBean.setGame_id(info.getData().getGoods_list().get(i).getGame_id());
                infosBean.setGame_name(info.getData().getGoods_list().get(i).getGame_name());
                infosBean.setId(info.getData().getGoods_list().get(i).getId());
                infosBean.setImg_url(info.getData().getGoods_list().get(i).getImg_url());
                infosBean.setIs_deposit(info.getData().getGoods_list().get(i).getIs_deposit());
                infosBean.setIs_error_compensation(info.getData().getGoods_list().get(i).getIs_error_compensation());
                infosBean.setIs_rank(info.getData().getGoods_list().get(i).getIs_rank());
                infosBean.setIs_top(info.getData().getGoods_list().get(i).getIs_top());
                infosBean.setIs_vip(info.getData().getGoods_list().get(i).getIs_vip());
                infosBean.setMember_id(info.getData().getGoods_list().get(i).getMember_id());
                infosBean.setNo_play(info.getData().getGoods_list().get(i).getNo_play());
                infosBean.setNo_play_text(info.getData().getGoods_list().get(i).getNo_play_text());
                infosBean.setNo_speak(info.getData().getGoods_list().get(i).getNo_speak());
                infosBean.setNo_speak_text(info.getData().getGoods_list().get(i).getNo_speak_text());
                infosBean.setPlatform_id(info.getData().getGoods_list().get(i).getPlatform_id());
                infosBean.setPunishment_status(info.getData().getGoods_list().get(i).getPunishment_status());
                infosBean.setPunishment_text(info.getData().getGoods_list().get(i).getPunishment_text());
                infosBean.setRent(info.getData().getGoods_list().get(i).getRent());
                infosBean.setShfs(info.getData().getGoods_list().get(i).getShfs());
                infosBean.setStart_hour(info.getData().getGoods_list().get(i).getStart_hour());
                infosBean.setSystem(info.getData().getGoods_list().get(i).getSystem());
                infosBean.setTabs(info.getData().getGoods_list().get(i).getTabs());
                infosBean.setTitle(info.getData().getGoods_list().get(i).getTitle());
                infosBean.setType(info.getData().getGoods_list().get(i).getType());
                infosBean.setUpdate_time(info.getData().getGoods_list().get(i).getUpdate_time());
                infosBean.setIs_discount(info.getData().getGoods_list().get(i).getIs_discount());
                infosBean.setDiscount_rent(info.getData().getGoods_list().get(i).getDiscount_rent());
                homeScreenAdapter.addData(infosBean);
            }
            homeScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Per-user count of saved footprints. It rises by one each time a new row is
                    // saved below and is written back under the same key.
                    int footNum = (int) SpUtils.get(app, "VVregister", "VVfootnum" + userid, 0);
                    // Turns the tapped goods entry into a FootprintRecordBean through a JSON round
                    // trip, then tags it with the current user.
                    FootprintRecordBean footprintRecordBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(homeScreenAdapter.getGoodsAt(position)), FootprintRecordBean.class);
                    footprintRecordBean.setUserid(userid);
                    try {
                        List<FootprintRecordBean> footprintRecordBeanList = WEApplication.getDatabase().findAll(FootprintRecordBean.class);
                        // A save happens in three cases: the table query returns null, the query
                        // for this user returns null, or no row yet matches this goods id and
                        // user. An item this user has already saved is not saved again, and the
                        // counter stays the same.
                        if (footprintRecordBeanList != null) {
                            // 已经有了
                            List<FootprintRecordBean> itemFootList = WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid", "=", userid).findAll();
                            if (itemFootList != null) {
                                WhereBuilder queryBuilder = WhereBuilder.b();
                                queryBuilder.and("id", "=", footprintRecordBean.getId()).and("userid", "=", userid);
                                // Counts rows that match both id and userid. A count of 0 means
                                // this user has not opened this goods item before.
                                if (WEApplication.getDatabase().selector(FootprintRecordBean.class).where(queryBuilder).count() == 0) {
                                    // 从来没保存过
                                    // Each user keeps at most 50 footprint rows. When the query
                                    // returns exactly 50, the row at index 0 is deleted before the new
                                    // visit is saved.
                                    if (itemFootList.size() == 50) {
                                        FootprintRecordBean tempBean = WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid", "=", userid).findAll().get(0);
                                        WEApplication.getDatabase().delete(tempBean);
                                    }
                                    WEApplication.getDatabase().save(footprintRecordBean);
                                    footNum = footNum + 1;
                                    SpUtils.put(app, "VVregister", "VVfootnum" + userid, footNum);
                                }
                            } else {
                                // 从来没保存过
                                WEApplication.getDatabase().save(footprintRecordBean);
                                footNum = footNum + 1;
                                SpUtils.put(app, "VVregister", "VVfootnum" + userid, footNum);
                            }
                        } else {
                            // 没有就新加
                            WEApplication.getDatabase().save(footprintRecordBean);
                            footNum = footNum + 1;
                            SpUtils.put(app, "VVregister", "VVfootnum" + userid, footNum);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // Opens the details screen with the goods id as a string and its type, read
                    // again from the adapter at the same position.
                    Intent intent = new Intent(TenantVipActivity.this, GameDetailsActivity.class);
                    intent.putExtra("goodId", String.valueOf(homeScreenAdapter.getGoodsAt(position).getId()));
                    intent.putExtra("type", homeScreenAdapter.getGoodsAt(position).getType());
                    startActivity(intent);
                }
            });
        } else {

            ToastUtil.show(baseResultData.getMsg());
        }
    }

    @Override
    public void onMaxSave(BaseResultData baseResultData) {
        // Hides the loading dialog before checking the code, so it also closes when the request
        // fails.
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            TenantVipMaxSaveBean tenantVipMaxSaveBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), TenantVipMaxSaveBean.class);
            tv_info.setText("开通会员，预计可省" + tenantVipMaxSaveBean.getData().getTop_save_money());
            // Once a plan's saving is shown, the arrow is hidden and the savings row stops
            // responding, so RedPActivity can no longer be opened from it.
            iv_vip_go.setVisibility(View.GONE);
            ll_info.setClickable(false);
        } else {
            ToastUtil.show(baseResultData.getMsg());
        }
    }

    @Override
    public void onBuyResult(BaseResultData baseResultData) {
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // 成功 重新获取租号VIP的下单成功
            mPresenter.requestVipInfo(getTokenParams());
            ToastUtil.show(baseResultData.getMsg());
            EventBus.getDefault().post(new UpdateGameDetailsInfoBean());
        } else if ("-2".equals(baseResultData.getCode())) {
            // 余额不足
            showRechargeDialog();
        } else {
            ToastUtil.show(baseResultData.getMsg());
        }
    }

    @Override
    public void showLoading() {
        // Does nothing when loadingDialog is null. Otherwise it shows the dialog and reports the
        // show with the same first-match tracking used in onClick.
        if (null != this.loadingDialog) {
            LoadingDialog dialog = this.loadingDialog;
            dialog.show();
            // 弹窗显示埋点，按匹配到的类型上报一次
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }

    }

    @Override
    public void hideLoading() {
        // Cancels only while the dialog is showing, so a second call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The null check runs before the toast is shown.
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.launch(intent);
    }

    @Override
    public void finishView() {
        this.finish();
    }

    /**
     * Used by onBuyResult for code -2. Confirm opens RechargeActivity and cancel only closes the
     * dialog. Neither one retries the purchase.
     */
    public void showRechargeDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        // 弹窗显示埋点，按匹配到的类型上报一次
        boolean tracked = false;
        // Same first-match tracking as the buy dialog in onClick.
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
        dialog.setTitle("提示");
        // Centered message drawn in color151A1F, with a custom cancel label set below.
        dialog.setStyledMessage("您的余额不足，请前往充值", getResources().getColor(R.color.color151A1F), Gravity.CENTER);
        dialog.setCancelText("取消");
        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                Intent intent = new Intent(TenantVipActivity.this, RechargeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. For request 113 it passes RESULT_OK on to whatever started
        // this activity and then finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 113:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
