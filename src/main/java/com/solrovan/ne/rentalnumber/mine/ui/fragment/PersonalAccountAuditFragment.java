/*
 * Shows a pull-to-refresh, paged list of accounts for one audit status, fetched ten at a time
 * through the injected presenter. initData, the refresh listener and reload each send a request
 * built by buildParams, and showResult handles every reply. The first successful page builds the
 * adapter and stores the total and page count, and later pages are appended to it. The fields
 * page, firstLoad, total and totalPage are shared between the listeners and showResult. setStatus
 * has to be called before initData so that the first request carries the right status.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.PersonalAccountAuditActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.HaoZhuAccountManagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.PersonalAccountAuditContract;
import unnamed.PersonalAccountAuditModule;
import unnamed.PersonalAccountAuditPresenter;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.PersonalAccountAuditComponent;

/**=============================================================================
 * @desc:   个人账号审核列表页
 =============================================================================*/
public class PersonalAccountAuditFragment extends WEFragment<PersonalAccountAuditPresenter>
        implements PersonalAccountAuditContract.IView {

    public static PersonalAccountAuditFragment newInstance() {
        return new PersonalAccountAuditFragment();
    }

    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    HaoZhuAccountManagerAdapter adapter;

    /**
     * True until a non-empty page has been shown; the refresh listener and reload set it back so
     * that the next reply builds a new adapter instead of appending to the old one.
     */
    boolean firstLoad = true;
    /**
     * total and totalPage are read only from the first page's reply, and the load-more listener
     * compares page against totalPage.
     */
    int total = 0;
    /**
     * 1-based number of the next page to request; showResult increments it after each non-empty
     * page.
     */
    int page = 1;
    int totalPage = 0;

    /**
     * Sent as the status parameter; it stays 0 unless setStatus is called before the first
     * request.
     */
    int status = 0;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_status;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        PersonalAccountAuditComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PersonalAccountAuditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        emptyLayout = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // Only the instance whose status matches the host activity's current status shows the
        // loading dialog, while the others load without it.
        if (PersonalAccountAuditActivity.currentStatus == status) {
            showLoading();
        }
        mPresenter.requestAccountList(buildParams(String.valueOf(status), String.valueOf(page), String.valueOf("10")));
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page and firstLoad makes the reply replace the list with page 1;
                // firstLoad has to be true by the time showResult handles that reply.
                page = 1;
                mPresenter.requestAccountList(buildParams(String.valueOf(status), String.valueOf(page), String.valueOf("10")));
                firstLoad = true;
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3, replies for pages 1, 2 and 3 advance page to 4, so
                // the next pull fails page <= totalPage and ends with no more data. A total of 0
                // also stops loading.
                if(total > 0 && page <= totalPage){
                    mPresenter.requestAccountList(buildParams(String.valueOf(status), String.valueOf(page), String.valueOf("10")));
                }else{
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.requireIntent(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Every value is a string; limit is always "10", the page size every caller passes.
     */
    private Map<String, String> buildParams(String status, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("status", status);
        map.put("page", page);
        map.put("limit", limit);
        return map;
    }

    @Override
    public void showResult(BaseResultData data) {
        // A response with any other code only ends the pull.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Round-trips the generic result through Gson to read it as the typed list bean.
            MyGoodsListBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), MyGoodsListBean.class);
            // An empty or null list takes the else branch, which shows the empty layout and marks
            // that no more data can load.
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    total = bean.getData().getTotal();
                    totalPage = bean.getData().getTotalPage();
                    adapter = new HaoZhuAccountManagerAdapter(getContext(), bean.getData().getList());
                    recyclerView.setAdapter(adapter);
                    // After the first page, page is 2, so the next load-more asks for page 2.
                    page++;
                    refreshLayout.finishRefresh();
                } else {
                    page++;
                    adapter.appendGoods(bean.getData().getList());
                    refreshLayout.finishLoadMore();
                }
                // Restores the list if an earlier empty reply had hidden it behind the empty
                // layout.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onBackClick(Object data) {
    }

    // Reloads from the first page using the fragment's own status; the argument is not used
    public void reload(int status){
        page = 1;
        firstLoad = true;
        mPresenter.requestAccountList(buildParams(String.valueOf(this.status), String.valueOf(page), String.valueOf("10")));
        refreshLayout.setNoMoreData(false);
    }
}
