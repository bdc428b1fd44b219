/*
 * Shows a paged list of balance records, ten per request, fetched through the injected presenter.
 * initData requests page one. onListLoaded builds the adapter from the first non-empty response,
 * derives lastPage from the reported total, then appends later pages and advances pageNumber. The
 * load-more listener keeps requesting pageNumber until it passes lastPage. Empty and failed
 * responses show the empty layout when nothing is listed.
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
import com.solrovan.ne.rentalnumber.mine.bean.BalanceRecordBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyBalanceListRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.BalanceListComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import unnamed.InvoiceContract;
import unnamed.InvoicePresenter;
import unnamed.LoadingDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SixthModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class BalanceListActivity extends WEActivity<InvoicePresenter> implements InvoiceContract.View2 {
    SmartRefreshLayout refreshLayout;
    RecyclerView listView;
    LinearLayoutManager layoutManager;
    MyBalanceListRecyclerViewAdapter adapter;
    private RelativeLayout emptyLayout;

    boolean isFirstPage = true;
    /**
     * totalPages is the total reported with the first page, lastPage is that total divided by the
     * page size 10 and rounded up, and pageNumber is the next page to request.
     */
    int totalPages = 0, pageNumber = 1, lastPage = 0;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects this activity.
        BalanceListComponent.builder().setComponent(appComponent).setModule(new SixthModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.recyclerView);
        emptyLayout = (RelativeLayout)findViewById(R.id.rl_empty);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_withdraw_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_balance_list;
    }

    @Override
    public void initStyle() {
        layoutManager = new LinearLayoutManager(BalanceListActivity.this);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        listView.setHasFixedSize(true);
        // Pull-to-refresh is off; only load-more triggers further requests.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        showLoading();
        // First request: page 1 with ten rows per page.
        presenter.fetchInvoices(buildParams(ApiEndpoints.vvToken, String.valueOf(pageNumber), String.valueOf(10)));
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A zero totalPages means no first page has loaded, so loading stops. Otherwise
                // loading goes on while pageNumber has not passed lastPage.
                if (totalPages > 0 && lastPage >= pageNumber) {
                    showLoading();
                    presenter.fetchInvoices(buildParams(ApiEndpoints.vvToken, String.valueOf(pageNumber), String.valueOf(10)));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//结束加载
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog and, as in the detail screen, hands it to at most one
        // ClickAspect hook, the first whose target check matches.
        LoadingDialog dialog = this.loadingDialog;
        dialog.show();
        // report the shown dialog to the tracking hooks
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
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.cancel();
    }
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
    }
    @Override
    public void showIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }
    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onListLoaded(BaseResultData data) {
        // Round-trips the generic result through JSON to read it as BalanceRecordBean before
        // checking its code.
        BalanceRecordBean baseResultData = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), BalanceRecordBean.class);
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // Hidden up front on success; the empty-list branch below may show it again.
            emptyLayout.setVisibility(View.GONE);
            if (baseResultData.getData().getList() != null && baseResultData.getData().getList().size() > 0) {
                if (isFirstPage){
                    isFirstPage = false;
                    totalPages = baseResultData.getData().getTotalPage();
                    adapter = new MyBalanceListRecyclerViewAdapter(BalanceListActivity.this, baseResultData.getData().getList());
                    listView.setAdapter(adapter);
                    // Rounds up with page size 10: a totalPages of 25 gives lastPage 3, and 30
                    // gives 3.
                    if (totalPages%10 != 0){
                        lastPage = totalPages/10+1;
                    } else {
                        lastPage = totalPages/10;
                    }
                    // After page 1, pageNumber is 2, the page the next load-more asks for.
                    pageNumber++;
                } else {
                    pageNumber++;
                    adapter.appendItems(baseResultData.getData().getList());
                    refreshLayout.finishLoadMore();//结束刷新
                }
            } else {
                ToastUtil.show("暂时没有数据哦");
                // The empty layout shows when no rows are listed or no page has loaded yet.
                // Otherwise the existing rows stay visible.
                if (adapter == null || (adapter != null && adapter.getItemCount() == 0) || (adapter != null && (pageNumber == 1 || isFirstPage))) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // On a failed code, load-more ends, and the empty layout appears only if no rows are
            // listed.
            refreshLayout.finishLoadMore();
            if (adapter == null || adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request parameters are passed in as strings: token, page number and page size.
     */
    private Map<String,String> buildParams(String token, String pageNumber, String pageSize) {
        Map<String,String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", pageNumber);
        params.put("page_size", pageSize);
        return params;
    }

}
