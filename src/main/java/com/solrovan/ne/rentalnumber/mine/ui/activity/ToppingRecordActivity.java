/*
 * Shows a paged list of purchase records fetched through the presenter and lets the user send one
 * back to the screen that opened it. initData requests page 1 with the type from the intent.
 * onRecordsLoaded builds the adapter from the first non-empty page, appends later pages and
 * advances page after each non-empty one. The load-more listener requests the next page until page
 * passes totalPage. Pull-to-refresh is off, so the list only grows, and tapping a row's pay button
 * returns that record with RESULT_OK and closes the screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.TopRecordListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.TopRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerToppingRecordComponent;
import unnamed.GsonHolder;
import unnamed.MineApiBundle14;
import unnamed.ProfileModule;
import unnamed.PropsListPresenter;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ToppingRecordActivity extends WEActivity<PropsListPresenter> implements MineApiBundle14.PropsListView {


    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    TopRecordAdapter adapter;

    /**
     * "1" or "2" picks the title, and the value is sent as the type field of every request;
     * ToppingActivity passes "2".
     */
    String type;

    private RelativeLayout emptyLayout;


    /**
     * Stays true until the first non-empty page arrives; only that page sets total and totalPage
     * and creates the adapter.
     */
    boolean firstLoad = true;

    int total = 0;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page, so it is 2
     * once the first page is listed.
     */
    int page = 1;
    int totalPage = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerToppingRecordComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new ProfileModule(this))
                .build()
                .inject(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.layout_balance_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
    }

    @Override
    public void initStatusBar() {
        // Uses recyclerView and refreshLayout, so they must already be bound by initViews.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // With refresh off, only load-more sends requests after the first one.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // Any other type leaves the title as it is.
        if ("1".equals(type)) {
            titleView.setText("交易量购买记录");
        } else if ("2".equals(type)) {
            titleView.setText("置顶购买记录");
        }
        showLoading();
        // The page size is fixed at 10 here and in load-more.
        presenter.loadProps(buildRecordParams(ApiEndpoints.vvToken, type, String.valueOf(page), String.valueOf(10)));
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops when the first page reported no records or page has passed totalPage.
                // Example: with totalPage 3, pages 1, 2 and 3 leave page at 4, and 3 < 4 ends
                // loading. If the first load was empty, total stays 0 and load-more stops at once.
                if (total <= 0 || totalPage < page) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    showLoading();
                    presenter.loadProps(buildRecordParams(ApiEndpoints.vvToken, type, String.valueOf(page), String.valueOf(10)));
                }
            }
        });
    }

    /**
     * Every value is sent as a string under the keys token, type, page and page_size.
     */
    private Map<String, String> buildRecordParams(String token, String type, String page, String pageSize) {
        Map<String, String> recordMap = new HashMap<>();
        recordMap.put("token", token);
        recordMap.put("type", type);
        recordMap.put("page", page);
        recordMap.put("page_size", pageSize);
        return recordMap;
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            // loadingDialog is inherited; nothing is shown or tracked when it is null.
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


    @Override
    public void onRecordsLoaded(BaseResultData data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            TopRecordListBean topRecordListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), TopRecordListBean.class);
            // The empty view is hidden on every success and shown again below when the page had no
            // records.
            emptyLayout.setVisibility(View.GONE);
            if (null != topRecordListBean.getData().getList() && topRecordListBean.getData().getList().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    totalPage = topRecordListBean.getData().getTotalPage();
                    total = topRecordListBean.getData().getTotal();
                    adapter = new TopRecordAdapter(this, topRecordListBean.getData().getList());
                    adapter.setOnPayClickListener(new TopRecordAdapter.PayClickListener() {
                        @Override
                        public void onPayClick(int position) {
                            // The extras use the keys ToppingActivity reads for request 106:
                            // goodId, propId and title.
                            int goodId = topRecordListBean.getData().getList().get(position).getGoods_id();
                            String title = topRecordListBean.getData().getList().get(position).getTitle();
                            int propId = topRecordListBean.getData().getList().get(position).getProps_id();
                            String money = topRecordListBean.getData().getList().get(position).getMoney();
                            String name = topRecordListBean.getData().getList().get(position).getName();
                            Intent intent = new Intent();
                            intent.putExtra("goodId", goodId);
                            intent.putExtra("title", title);
                            intent.putExtra("propId", propId);
                            intent.putExtra("money", money);
                            intent.putExtra("name", name);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // Advancing here makes the next load-more ask for the following page.
                    page += 1;
                } else {
                    page += 1;
                    adapter.appendRecords(topRecordListBean.getData().getList());
                    // Ends the load-more spinner that the listener started.
                    refreshLayout.finishLoadMore();
                }
            } else {
                ToastUtil.showError("暂时没有数据哦");
                // The empty view appears while nothing has been listed yet: no adapter, an empty
                // adapter, page still 1 or firstLoad still true. Once records are listed, an empty
                // later page keeps the list visible.
                if (adapter == null || adapter != null && (adapter.getItemCount() == 0 || page == 1 || firstLoad)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showError(data.getMsg());
            // On an error code the message is shown and any load-more in progress is ended.
            refreshLayout.finishLoadMore();
        }
    }

}
