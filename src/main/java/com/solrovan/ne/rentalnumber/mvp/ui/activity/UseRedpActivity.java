/*
 * Lets the user pick a coupon for a goods item, or pick none, and returns the choice to the
 * caller. initData reads goodId, hours and the preselected position from the Intent, then requests
 * the list. onWithdrawDetailResult fills the adapter and re-derives the chosen coupon fields from
 * currentPos. The item-click and "none" handlers update the same shared fields (reduce,
 * redPackageType, redPackageId, currentPos, noneSelected). The editor button sends them back with
 * result code 111.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mvp.entity.UserRedpBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.UserRedPAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.MineApiBundle03;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.RedpComponentImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ClickAspect;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.WithdrawPresenter;
import unnamed.RedPModule;

public class UseRedpActivity extends WEActivity<WithdrawPresenter> implements MineApiBundle03.MineApiCallbacks03 {

    /**
     * Tapping this image selects "no coupon", and its icon shows whether that state is active.
     */
    ImageView noRedpImage;
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    UserRedPAdapter redpAdapter;
    String goodId;
    int hours = 0;
    /**
     * Index of the chosen coupon in the list. -1 means no coupon, and the value is sent back as
     * "mCurrentPos".
     */
    int currentPos = 0;
    /**
     * True while "no coupon" is selected through the image. The handlers use it to swap the image
     * between the selected and unselected icons.
     */
    boolean noneSelected = false;
    String reduce = "-1";//默认不使用优惠券
    /**
     * Together with reduce "-1", type 0 and id 0 describe the no-coupon choice that every reset
     * path restores.
     */
    int redPackageType = 0;
    int redPackageId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_redp;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RedpComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new RedPModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        noRedpImage = findViewById(R.id.iv_no_redp);
        emptyLayout = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void setupViews() {
        titleView.setText("");
        editorButton.setVisibility(View.VISIBLE);
        editorButton.setText("");
        editorButton.setTextColor(getResources().getColor(R.color.color_25C5AC));
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {

        goodId = getIntent().getStringExtra("goodId");
        hours = getIntent().getIntExtra("hours", 0);
        currentPos = getIntent().getIntExtra("mCurrentPos", 0);
        redpAdapter = new UserRedPAdapter(this);
        // The default selection is set before any data arrives, so the adapter can mark that
        // position once setData is called.
        redpAdapter.setSelectedPosition(currentPos);//设置默认选择的优惠券（本地数据）


        recyclerView.setAdapter(redpAdapter);
        showLoading();
        // The same parameters (token, goods id, hours) are reused on each pull-to-refresh.
        mPresenter.loadWithdrawDetail(buildParams(goodId, String.valueOf(hours)));//获取优惠券列表（接口）
    }

    @Override
    public void initListeners() {
        editorButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.a(this, v);
                Intent intent = new Intent();
                intent.putExtra("reduce", reduce);
                intent.putExtra("red_package_type", redPackageType);
                intent.putExtra("red_package_id", redPackageId);
                intent.putExtra("mCurrentPos", currentPos);
                // Returns the current choice with result code 111. The extras mirror the Intent
                // extras this screen reads, so reopening with the returned "mCurrentPos"
                // preselects the same coupon.
                setResult(111, intent);
                finish();
            }
        });

        noRedpImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.a(this, v);
                // Only acts when "no coupon" is not already selected. It resets the fields to the
                // no-coupon values and passes -1 to the adapter to select no item.
                if (!noneSelected) {
                    noneSelected = true;
                    reduce = "-1";
                    redPackageType = 0;
                    redPackageId = 0;
                    currentPos = -1;
                    noRedpImage.setImageResource(R.mipmap.select_red);
                    redpAdapter.selectItem(currentPos);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadWithdrawDetail(buildParams(goodId, String.valueOf(hours)));
            }

        });

        redpAdapter.setOnNextClickListener(new UserRedPAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(UserRedpBean.DataBean item, int position) {
                // Choosing an item copies its reduce, type and id into the fields returned to the
                // caller. It also leaves the "no coupon" state and resets that image.
                currentPos = position;
                reduce = item.getReduce();
                redPackageType = item.getRed_package_type();
                redPackageId = item.getId();
                if (noneSelected) {
                    noneSelected = false;
                    noRedpImage.setImageResource(R.mipmap.unselect_red);
                }

            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.a(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.a(intent);
        ToastUtil.a(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds the request body from the token, the goods id and hours, with hours already converted
     * to a string.
     */
    private Map<String, String> buildParams(String id, String hours) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", id);
        params.put("hours", hours);
        return params;
    }


    @Override
    public void onWithdrawDetailResult(BaseResultData result) {
        // Non-success responses change nothing in the list or the selection. finishRefresh below
        // still runs, so the refresh indicator always stops.
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            UserRedpBean redpBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), UserRedpBean.class);
            // A missing or empty list shows the empty layout instead of the list.
            if (redpBean.getData() == null || redpBean.getData().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                // Out-of-range positions fall back to no coupon. For example, with 3 coupons a
                // currentPos of 2 takes coupon 2, while 3 or -1 resets to reduce "-1", type 0, id
                // 0. currentPos itself is left unchanged.
                if (currentPos >= 0 && currentPos < redpBean.getData().size()) {
                    reduce = redpBean.getData().get(currentPos).getReduce();
                    redPackageType = redpBean.getData().get(currentPos).getRed_package_type();
                    redPackageId = redpBean.getData().get(currentPos).getId();
                } else {
                    reduce = "-1";
                    redPackageType = 0;
                    redPackageId = 0;
                }
                redpAdapter.setData(redpBean);
                // Only switches views back when an earlier empty response had hidden the list.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onWithdrawRecordsResult(BaseResultData result) {

    }
}
