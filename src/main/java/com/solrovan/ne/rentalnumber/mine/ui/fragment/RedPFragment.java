/*
 * Shows the red-packet list for one type as a refresh-only list: load-more is switched off, and
 * every request fetches the whole list for that type. initData creates the adapter and sends the
 * first request, each pull-to-refresh repeats that request, and onWithdrawRecordsResult replaces
 * the adapter's data with the reply. Tapping an item closes the host activity with RESULT_OK.
 * setType has to be called before initData, because the adapter and the request both take the type
 * from it.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.RedpListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.RedPAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.MineApiBundle03;
import unnamed.RedPModule;
import unnamed.WithdrawPresenter;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.RedpComponentImpl;

/**=============================================================================
 * @desc:   红包列表页
 =============================================================================*/
public class RedPFragment extends WEFragment<WithdrawPresenter>
        implements MineApiBundle03.MineApiCallbacks03 {

    public static RedPFragment newInstance() {
        return new RedPFragment();
    }

    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    RedPAdapter adapter;

    /**
     * Sent as the type parameter and passed to the adapter; only type 1 shows the loading dialog
     * on the first load.
     */
    int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_redp_page;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        RedpComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new RedPModule(this))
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
        // Load-more is off because each request asks for the whole list rather than a page.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // The adapter is created here rather than in initViews, and setListeners registers the
        // item click on it, so initData has to run before setListeners.
        adapter = new RedPAdapter(getContext(), type);
        recyclerView.setAdapter(adapter);
        if(type == 1){
            showLoading();
        }
        mPresenter.loadWithdrawRecords(buildParams(String.valueOf(type)));
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadWithdrawRecords(buildParams(String.valueOf(type)));
            }
        });

        adapter.setOnNextClickListener(new RedPAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(RedpListBean.DataBean.ListBean bean) {
                // The chosen item is not passed back; the caller only learns that the activity
                // finished with RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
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
     * Only token and type are sent, with no page or limit, so each reply holds the full list.
     */
    private Map<String, String> buildParams(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("type", type);
        return map;
    }

    @Override
    public void onWithdrawRecordsResult(BaseResultData data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Round-trips the generic result through Gson to read it as the typed red-packet bean.
            RedpListBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), RedpListBean.class);
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                // setData receives the whole data object, replacing what the adapter held; a reply
                // with any other code leaves the current list on screen.
                adapter.setData(bean.getData());
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty or null list swaps the list for the empty layout until a later
                // non-empty reply restores it.
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Runs for every reply the view is handed, whatever its code.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onBackClick(Object data) {
    }

    /**
     * Detail results are ignored by this screen, which only requests the record list.
     */
    @Override
    public void onWithdrawDetailResult(BaseResultData data) {
    }
}
