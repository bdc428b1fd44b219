/*
 * Shows a paged recharge list for the current token. requestData asks the presenter for page 1
 * with a page size of 10, and the presenter answers through showRechargeList. Each later page is
 * requested from the load-more gesture of the refresh layout. The fields isFirstPage, allPage,
 * page and pageCount are shared between the load-more listener and the result handler. The handler
 * advances page after each non-empty response, and the listener compares page with pageCount to
 * decide whether to fetch again.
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
import com.solrovan.ne.rentalnumber.mine.bean.RechargeListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyRechargeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.RechargeListComponent;
import unnamed.RechargeListContract;
import unnamed.RechargeListModule;
import unnamed.RechargeListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class RechargeListActivity extends WEActivity<RechargeListPresenter> implements RechargeListContract.Callbacks {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    MyRechargeListAdapter adapter;
    private RelativeLayout emptyLayout;

    /**
     * Paging state. isFirstPage chooses between building a new adapter and appending to it, and
     * page is the next page number to request, starting at 1. pageCount is derived from allPage in
     * showRechargeList and stays 0 until the first non-empty response.
     */
    boolean isFirstPage = true;
    int allPage = 0;
    int page = 1;
    int pageCount = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        RechargeListComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new RechargeListModule(this))
                .build()
                .inject( this);
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        emptyLayout=findViewById(R.id.rl_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_balance_list;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_recharge_rechard);
    }

    @Override
    public void initRecyclerView() {
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // Pull-to-refresh is turned off, so the refresh layout is used only for its load-more
        // gesture.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void requestData() {
        showLoading();

        // The page size of 10 sent here matches the divisor of 10 used for pageCount in
        // showRechargeList.
        Map<String ,String> params =buildParams(ApiEndpoints.vvToken,String.valueOf(page),String.valueOf(10));
        presenter.loadRecharges(params);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches only while the next page number does not exceed pageCount. Example:
                // allPage 25 gives pageCount 3, so pages 2 and 3 are fetched, and once page
                // reaches 4 the layout is told there is no more data. Before any non-empty
                // response allPage is 0, so nothing is fetched.
                if (allPage > 0
                        &&pageCount >= page) {
                    showLoading();
                    Map<String ,String> params =buildParams(ApiEndpoints.vvToken,String.valueOf(page),String.valueOf(10));
                    presenter.loadRecharges(params);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Builds the request map; page and page_size arrive as strings because the map holds only
     * strings.
     */
    private  Map<String ,String> buildParams(String token, String page, String page_size){
        Map<String ,String> params =new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("page_size", page_size);
        return params;
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
        // Injected hooks reporting the shown loading dialog
        boolean hooked = false;
        if (ClickAspect.shouldHook("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.hookDialogShow((Dialog) loadingDialog);
            hooked = true;
        }
        if (!hooked && ClickAspect.shouldHook("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.hookToastShow((Toast) (Object) loadingDialog);
            hooked = true;
        }
        if (!hooked && ClickAspect.shouldHook("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.hookTimePickerShow((TimePickerDialog) (Object) loadingDialog);
            hooked = true;
        }
        if (!hooked && ClickAspect.shouldHook("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.hookPopupMenuShow((PopupMenu) (Object) loadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only hands the message to ToastUtils.checkNotNull; nothing is displayed here.
        ToastUtils.checkNotNull(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showRechargeList(BaseResultData resultData) {
        // Responses whose code differs from ApiEndpoints.SUCCESS_CODE are ignored by this method.
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) {
            // Serializes the generic result back to JSON and parses it as RechargeListBean, which
            // turns the untyped data into the typed bean.
            RechargeListBean rechargeListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData),RechargeListBean.class);

            emptyLayout.setVisibility(View.GONE);
            // A null or empty list falls to the else branch, which shows the no-data toast.
            if ( rechargeListBean.getData().getRecharge_list()!=null&&rechargeListBean.getData().getRecharge_list().size()>0) {


                if (isFirstPage) {
                    isFirstPage = false;
                    // allPage is read only from the first page; later pages do not update it.
                    allPage = rechargeListBean.getData().getAll_page();

                    adapter = new MyRechargeListAdapter(this,rechargeListBean.getData().getRecharge_list());
                    recyclerView.setAdapter(adapter);
                    // Rounds allPage / 10 up to a whole number of pages. For example, 25 gives 2 +
                    // 1 = 3, 30 gives exactly 3, and 0 gives 0.
                    if (allPage%10 != 0){
                        pageCount = allPage/10+1;
                    }else {
                        pageCount = allPage/10;
                    }
                    // After page 1 is shown, page becomes 2, which is the number the load-more
                    // listener requests next.
                    page++;

                } else {

                    page++;
                    // Later pages are appended to the adapter that the first-page branch created,
                    // and finishLoadMore then stops the load-more indicator.
                    adapter.appendItems(rechargeListBean.getData().getRecharge_list());
                    refreshLayout.finishLoadMore();
                }

            }else {
                ToastUtil.showToast("暂时没有数据哦");
                // The empty view stays hidden only when earlier pages already filled the adapter;
                // if nothing has been shown yet, it is made visible.
                if (adapter!=null && adapter.getItemCount() != 0 && page != 1 && !isFirstPage){
                    emptyLayout.setVisibility(View.GONE);
                }else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

        }

    }
}
