/*
 * Lists the user's frozen-money records, fetched from the server through the injected presenter
 * ten per request, with load-more paging and pull-to-refresh turned off. initData and each
 * load-more call submitForm with the current pageIndex, and the presenter answers through
 * onLoadSuccess. On the first non-empty page, onLoadSuccess creates the adapter and derives
 * pageCount; on later pages it appends. firstLoad, totalPages, pageCount and pageIndex are shared
 * between the listener and the callback, and pageIndex advances only after a successful non-empty
 * page.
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
import com.solrovan.ne.rentalnumber.mine.bean.FreezeMoneyListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyFreezeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.RecordHolder;
import unnamed.DetailPresenter2;
import unnamed.FreezeMoneyListComponent;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.RecordModule;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * 冻结金额列表
 */
public class FreezeMoneyListActivity extends WEActivity<DetailPresenter2> implements RecordHolder.RecordView {
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    MyFreezeListAdapter adapter;

    /**
     * True until the first page with rows arrives. While it is true, adapter is still null and
     * totalPages is 0, which keeps load-more in its no-more-data branch.
     */
    boolean firstLoad = true;
    int totalPages = 0;
    int pageIndex = 1;
    int pageCount = 0;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the RecordModule's view and injects
        // presenter, which initData and load-more both use.
        FreezeMoneyListComponent.builder()
                .setComponent(appComponent)
                .setModule(new RecordModule(FreezeMoneyListActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_balance_list;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_freeze_money);
    }

    @Override
    public void setupViews() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(FreezeMoneyListActivity.this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // Only load-more is active on this list; no refresh listener is registered.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        showLoading();
        // pageIndex is still 1 here, so the first request asks for page 1 with page_size 10.
        presenter.submitForm(buildParams(ApiEndpoints.vvToken, String.valueOf(pageIndex), String.valueOf(10)));
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page that pageIndex now points at. pageIndex only moves on in
                // onLoadSuccess, so after a failed response the next attempt asks for the same
                // page.
                if (totalPages > 0 && pageCount >= pageIndex) {
                    showLoading();
                    presenter.submitForm(buildParams(ApiEndpoints.vvToken, String.valueOf(pageIndex), String.valueOf(10)));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private Map<String, String> buildParams(String token, String page, String pageSize) {
        Map<String, String> params = new HashMap<>();

        params.put("token", token);
        params.put("page", page);
        params.put("page_size", pageSize);

        return params;
    }


    /**
     * Calls show with no null check, then runs the ClickAspect matching chain: the first of the
     * four target types that matches receives onShow, and the rest are skipped.
     */
    @Override
    public void showLoading() {
        LoadingDialog dialog = loadingDialog;
        dialog.show();
        boolean handled = false;
        if (ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) dialog);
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
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        // The intent is started through ToastUtil.startActivity, not this activity's own
        // startActivity.
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onLoadSuccess(BaseResultData baseResultData) {
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // Round-trips the generic result through Gson JSON so its data can be read in
            // FreezeMoneyListBean's typed structure.
            String json = GsonHolder.getGson().toJson(baseResultData);
            FreezeMoneyListBean bean = GsonHolder.getGson().fromJson(json, FreezeMoneyListBean.class);
            // An empty or missing deposit_list on the first page shows the empty view; on a later
            // page it only ends load-more.
            if (bean.getData().getDeposit_list() != null && bean.getData().getDeposit_list().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    // all_page is read once, from the first non-empty page, and split into groups
                    // of ten rounded up: 25 gives 25 / 10 + 1 = 3, and 30 gives 3.
                    totalPages = bean.getData().getAll_page();
                    adapter = new MyFreezeListAdapter(this, bean.getData().getDeposit_list());
                    recyclerView.setAdapter(adapter);

                    if (totalPages % 10 != 0) {
                        pageCount = totalPages / 10 + 1;
                    } else {
                        pageCount = totalPages / 10;
                    }

                    // After page 1 this makes pageIndex 2, so the next load-more asks for page 2.
                    pageIndex++;
                } else {
                    pageIndex++;
                    // adapter exists here: this branch runs only once firstLoad is false, and
                    // firstLoad turns false only in the branch that creates the adapter.
                    adapter.appendItems(bean.getData().getDeposit_list());
                    refreshLayout.finishLoadMore();
                }

                // Swaps the empty view back for the list whenever the list is hidden and rows have
                // arrived.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (firstLoad) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Ends load-more on any page. On a later page, the rows already shown stay in
                // place.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastUtil.showToast(baseResultData.getMsg());
            // A non-success code shows the server's message and stops the load-more indicator,
            // leaving pageIndex and firstLoad unchanged.
            refreshLayout.finishLoadMore();
        }
    }
}
