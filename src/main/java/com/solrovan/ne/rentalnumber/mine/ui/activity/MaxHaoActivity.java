/*
 * Lists the membership plans in a two-column grid and opens the chosen one after a yes/no dialog.
 * initData sets up the grid and asks the presenter for the plans, and onCouponsLoaded turns the
 * answer into the adapter's bean. A plan tapped in the grid opens a dialog whose confirm sends
 * that plan's type and month with the token, and onCouponRedeemed handles the answer. setListeners
 * uses planAdapter, so it depends on initData having created the adapter first.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.MaxHaoDataBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.GridViewMaxHaoAdapter;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.CouponHolder;
import unnamed.CouponPresenter;
import unnamed.GsonHolder;
import unnamed.MaxHaoActivityComponent;
import unnamed.MaxHaoModule;
import unnamed.MaxHaoRefreshEvent;
import unnamed.ToastUtil;

/**
 * The buyer membership (皓购会员): the plans on offer, and opening one after a confirmation. Once a
 * plan is open the "mine" page is told to reload the member.
 */
public class MaxHaoActivity extends WEActivity<CouponPresenter> implements CouponHolder.CouponView {

    /**
     * The grid of plans; its adapter is created in initData and its tap listener is set in
     * setListeners.
     */
    private RecyclerView planList;
    private GridViewMaxHaoAdapter planAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MaxHaoActivityComponent.builder()
                .setDependencies(appComponent)
                .setModule(new MaxHaoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_max_hao;
    }

    @Override
    public String getTitleText() {
        return "皓购会员";
    }

    @Override
    public void initViews() {
        super.initViews();
        planList = findViewById(R.id.rv_max_hao);
    }

    @Override
    public void initData() {
        // Two plans per row.
        planList.setLayoutManager(new GridLayoutManager(this, 2));
        planAdapter = new GridViewMaxHaoAdapter(this);
        planList.setAdapter(planAdapter);
        showLoading();
        // The plan list is requested with the token alone.
        presenter.loadCoupons(tokenParams());
    }

    @Override
    public void setListeners() {
        planAdapter.setOnNextClickListener(new GridViewMaxHaoAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(MaxHaoDataBean.DataBean.ListBean item) {
                // Each tap creates a new dialog. It is shown first and then given its message and
                // listener.
                CommonDialog dialog = new CommonDialog(MaxHaoActivity.this);
                dialog.show();
                // For a plan with month 3 the question names 3 months.
                dialog.setMessage("确定开通" + item.getMonth() + "个月皓购会员吗?");
                dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed before the request goes out, on confirm and on
                        // cancel alike.
                        dialog.cancel();
                        Map<String, String> params = tokenParams();
                        // For a plan with type 1 and month 3, the request carries the token, type
                        // "1" and month "3".
                        params.put("type", String.valueOf(item.getType()));
                        params.put("month", String.valueOf(item.getMonth()));
                        showLoading();
                        presenter.redeemCoupon(params);
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
    }

    private Map<String, String> tokenParams() {
        // Returns a new mutable map on each call, so onConfirm can add type and month without
        // affecting the plan-list request.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    @Override
    public void onCouponsLoaded(BaseResultData data) {
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // The generic data field is written back to JSON and parsed again to turn it into
            // MaxHaoDataBean.DataBean for the adapter.
            planAdapter.setData(GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data.getData()), MaxHaoDataBean.DataBean.class));
        } else {
            // On failure the grid keeps whatever it already showed, and the server's message is
            // shown.
            ToastUtil.showToast(data.getMsg());
        }
    }

    /**
     * Only an answer with the success code counts as opened; any other answer is shown as it is.
     */
    @Override
    public void onCouponRedeemed(BaseResultData data) {
        hideLoading();
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // The event is posted before finish, while this screen is still alive.
            EventBus.getDefault().post(new MaxHaoRefreshEvent());
            finish();
        }
    }
}
