package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.ComplaintManageBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.ComplaintManageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerComplaintManageComponent;
import unnamed.GsonHolder;
import unnamed.ItemHolder;
import unnamed.ComplaintManageModule;
import unnamed.LoadingDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestDataPresenter;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Paged list of complaints filtered by status, with pull-to-refresh and load-more.
 */
public class ComplaintManageFragment extends WEFragment<RequestDataPresenter> implements ItemHolder.View {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    private ComplaintManageAdapter adapter;

    private int status = 0;
    private int page = 1;
    /**
     * Every request asks for 12 rows.
     */
    private int pageSize = 12;

    public static ComplaintManageFragment newInstance() {
        return new ComplaintManageFragment();
    }

    /**
     * Must be called before initData runs, since the first request already sends status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerComplaintManageComponent.builder()
                .appComponent(appComponent)
                .itemModule(new ComplaintManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint_manage;
    }

    /**
     * Views are bound here so that initView and initListener can use them.
     */
    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadData(buildListParams());
    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting to page 1 makes showComplaintData replace the adapter instead of
                // appending.
                page = 1;
                presenter.loadData(buildListParams());
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page advances before the request, so the request asks for the following page.
                page++;
                presenter.loadData(buildListParams());
            }
        });

    }

    /**
     * 构建请求参数
     * */
    private Map<String, String> buildListParams() {
        // Example: status 2 on page 3 sends status=2, page=3 and page_size=12 along with the
        // token.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("status", status + "");
        params.put("page", page + "");
        params.put("page_size", pageSize + "");
        return params;
    }


    @Override
    public void showComplaintData(BaseResultData model) {
        hideLoading();
        // Any code other than successCode only shows the server message and leaves the list as it
        // was.
        if(ApiEndpoints.successCode.equals(model.getCode())) {
            ComplaintManageBean manageBean = GsonHolder
                    .getGson()
                    .fromJson(GsonHolder.getGson().toJson(model), ComplaintManageBean.class);
            if(manageBean.getData() != null && manageBean.getData().size() != 0) {
                emptyLayout.setVisibility(View.GONE);
                // A first page, or no adapter yet, builds a new adapter. Later pages append to the
                // existing one.
                if(adapter == null || page == 1) {
                    adapter = new ComplaintManageAdapter(manageBean.getData());
                    recyclerView.setAdapter(adapter);
                }else {
                    adapter.addData(manageBean.getData());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(manageBean.getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // An empty response keeps the rows visible when it was a later page and rows are
                // already shown. On page 1, or with no adapter, the empty view appears. Example:
                // page 3 returning nothing while 24 rows are shown leaves those rows in place.
                if(adapter != null && (adapter.getData().size() != 0 && page != 1)) {
                    emptyLayout.setVisibility(View.GONE);
                }else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

        }else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(page > 1) {
                page--;
            }
            showMessage(model.getMsg());
        }
    }

    @Override
    public void showLoading() {
        boolean handled = false;
        if (loadingDialog != null) {
            loadingDialog.show();
            // pass the shown dialog on to the show hook
            if (ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        } else {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
            if (ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creating the dialog when absent keeps isShowing from dereferencing null. A new dialog is
        // not showing, so nothing is cancelled.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void setData(Object model) {

    }

    @Override
    public void onLazyLoad() {

    }
}
