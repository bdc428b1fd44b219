/*
 * Shows the user's collected items in a list paged ten at a time. initData sets up the adapter and
 * requests page 1. showCollectionList handles each reply, working out the page count from the
 * total on a first page and then replacing or appending adapter rows. Pull-to-refresh resets page
 * and firstLoad so the next reply replaces the list, while load more asks for the next page until
 * page passes pageCount. Tapping a row opens GameDetailsActivity for that item.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.CollectionBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.HaoZhuCollectionAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerNumOwnerCollectionActivityComponent;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.NumOwnerCollectionModule;
import unnamed.NumOwnerContract;
import unnamed.NumOwnerPresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Describe:账号收藏
 */
public class NumOwnerCollectionActivity extends WEActivity<NumOwnerPresenter> implements NumOwnerContract.View{
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * firstLoad is true while a first page, from the initial load or a refresh, is pending. It
     * becomes false once a non-empty first page has been shown.
     */
    boolean firstLoad = true;
    int total = 0;
    /**
     * page is the next page number to request. pageCount is total split into pages of 10, rounded
     * up, and both are set from the first page's reply.
     */
    int page = 1;
    int pageCount = 0;
    private HaoZhuCollectionAdapter adapter = null;
    private LinearLayoutManager layoutManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity through a component built with the app component and a module
        // given this activity. initData calls mPresenter, so it depends on this having run.
        DaggerNumOwnerCollectionActivityComponent
                .builder()
                .appComponent(appComponent)
                .numOwnerCollectionModule(new NumOwnerCollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        emptyLayout = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initRecyclerView() {
        // initData also sets a layout manager and a drawable divider on the same RecyclerView.
        // Whichever layout manager is set last is the one the list uses.
        defaultLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(defaultLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // The adapter must exist before initListener registers its click listeners on it.
        adapter = new HaoZhuCollectionAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration decoration = new com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration(this, 1);
        decoration.setDivider(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Shows the loading dialog and requests page 1 with a limit of 10. The reply arrives in
        // showCollectionList or onLoadFailed.
        showLoading();
        mPresenter.loadList(buildPageParams(String.valueOf(page), String.valueOf(10)));
    }


    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts again from page 1 and marks the next reply as a first page, so it
                // replaces the list and re-reads total. It also clears any no-more-data state left
                // by an earlier load more.
                page = 1;
                mPresenter.loadList(buildPageParams(String.valueOf(page), String.valueOf(10)));
                firstLoad = true;
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks only while pages remain. With total 23 and pageCount 3, pages 2 and 3 are
                // requested; once page reaches 4 the layout is told there is no more data. A total
                // of 0 also ends here.
                if(total>0&&page<=pageCount){
                    mPresenter.loadList(buildPageParams(String.valueOf(page), String.valueOf(10)));
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });

        adapter.setOnItemClickListener(new HaoZhuCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, List<CollectionBean.DataBean.ListBean> list) {
                Intent  intent = new Intent(NumOwnerCollectionActivity.this,GameDetailsActivity.class);
                // The details screen gets goods_id as the string extra "goodId" plus the item's
                // type. pos indexes the list that the adapter passes back.
                intent.putExtra("goodId",String.valueOf(list.get(pos).getGoods_id()));
                intent.putExtra("type",list.get(pos).getType());
                startActivity(intent);
            }
        });
        adapter.setOnLongItemClickListener(new HaoZhuCollectionAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(int pos) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_haozhu_collection;
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            // report the shown dialog to the tracker, only for the first matching type
            boolean tracked = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showCollectionList(BaseResultData response) {
        // Only a success code is parsed: the response is serialised to JSON and read back as
        // CollectionBean.
        if(ApiEndpoints.SUCCESS_CODE.equals(response.getCode())){
            CollectionBean collectionBean =  GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(response),CollectionBean.class);
            if(collectionBean.getData().getList()!=null&&collectionBean.getData().getList().size()>0){
                if(firstLoad){
                    firstLoad = false;
                    total = collectionBean.getData().getTotal();
                    // pageCount is total/10 rounded up: total 23 gives 23/10+1 = 3, and total 20
                    // gives 2.
                    if(total%10!=0){
                        pageCount = total/10+1;
                    }else {
                        pageCount = total/10;
                    }
                    // A first page replaces the adapter's rows (false) and later pages append
                    // (true). page advances after each non-empty reply, so the next request asks
                    // for the following page.
                    adapter.updateData(collectionBean.getData().getList(),false);
                    page++;
                    refreshLayout.finishRefresh();
                }else {
                    page++;
                    adapter.updateData(collectionBean.getData().getList(),true);
                    refreshLayout.finishLoadMore();
                }
            }else {
                // An empty first page shows the empty view; an empty later page ends load more.
                if(firstLoad){
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }else {
            // A non-success code shows the message and ends the refresh or load more; page, total
            // and the list stay as they were.
            ToastUtil.showShort(response.getMsg());
            finishPending();
        }
    }

    @Override
    public void onLoadFailed(BaseResultData response) {
        // Ends whichever animation is pending, then shows the server message whatever the code.
        finishPending();
        if(ApiEndpoints.SUCCESS_CODE.equals(response.getCode())){
            ToastUtil.showShort(response.getMsg());
        }else {
            ToastUtil.showShort(response.getMsg());
        }
    }

    /**
     * Request parameters: the token, the page number and the page size, all as strings.
     */
    private Map<String,String> buildPageParams(String page,String limit){
        Map<String,String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("page", page);
        params.put("limit",limit);
        return params;
    }

    /**
     * firstLoad is still true when the failed or empty request was a first page, so it decides
     * between ending the refresh and ending the load more.
     */
    private void finishPending(){
        if(firstLoad){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Layout manager set by initRecyclerView; nothing else in this class reads it.
     */
    LinearLayoutManager defaultLayoutManager;

    @Override
    public String getTitleText() {
        return "账号收藏";
    }
}
