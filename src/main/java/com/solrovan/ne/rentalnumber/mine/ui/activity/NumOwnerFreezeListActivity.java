/*
 * Shows a paged, load-more-only list of records read as NumOwnerFreezeBean, fetched through the
 * member presenter. initData asks for page 1 with a page size of 10. After that, a request is sent
 * only from the load-more listener, and only while the page counter has not passed the page count
 * the server reported. Every response arrives in showList, which creates the adapter on the first
 * non-empty result, appends on later ones and advances page each time. The fields firstLoad, page,
 * pages and total carry the paging state that the listener and showList share.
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
import com.solrovan.ne.rentalnumber.mine.bean.NumOwnerFreezeBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.NumOwnFreezeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerNumOwnerFreezeListActivityComponent;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.MemberPresenter;
import unnamed.MemberContract;
import unnamed.NumOwnerFreezeListModule;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class NumOwnerFreezeListActivity extends WEActivity<MemberPresenter>
        implements MemberContract.View {

    RelativeLayout emptyLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    NumOwnFreezeAdapter adapter;

    /**
     * Stays true until the first non-empty successful page arrives. It decides whether to create
     * the adapter or append, and whether an empty result shows the empty layout.
     */
    boolean firstLoad = true;
    /**
     * Set to pages * 10 on the first non-empty page; the code only checks that it is above zero,
     * as the gate for load-more requests.
     */
    int total = 0;
    /**
     * Next page to request. It starts at 1 and goes up once per non-empty successful response, so
     * it always points one past the last page shown.
     */
    int page = 1;
    /**
     * Page count taken from the first non-empty response; later pages do not update it.
     */
    int pages = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNumOwnerFreezeListActivityComponent.builder()
                .setDependencies(appComponent)
                .setModule(new NumOwnerFreezeListModule(this))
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
        emptyLayout =  findViewById(R.id.rl_empty);
        refreshLayout =  findViewById(R.id.refreshLayout);
        recyclerView =  findViewById(R.id.recyclerView);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_freeze_money);
    }

    @Override
    public void initWidget() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // Pull-to-refresh is off, so after initData the load-more gesture is the only thing that
        // sends a request.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        showLoading();
        // The first request uses the initial page value 1 and a fixed size of 10, the same size
        // assumed when total is derived.
        mPresenter.loadMember(buildParams(ApiEndpoints.vvToken, String.valueOf(page),String.valueOf(10)));
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with pages = 3: after the first load page is 2; load-more fetches 2 and
                // then 3, leaving page at 4, and the next gesture fails 3 >= 4 and only closes the
                // footer. If the first response was empty, total is still 0 and no request is ever
                // sent.
                if(total > 0 && pages >= page){
                    showLoading();
                    mPresenter.loadMember(buildParams(ApiEndpoints.vvToken, String.valueOf(page),String.valueOf(10)));
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The limit argument is sent under the key page_size.
     */
    private Map<String, String> buildParams(String token, String page, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("page_size", limit);
        return params;
    }

    @Override
    public void showLoading() {
        LoadingDialog dialog = mLoadingDialog;
        dialog.show();
        // 插桩回调：按类型依次匹配，只处理第一个匹配项
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only if it is visible, so a call with nothing showing does nothing.
        if(mLoadingDialog.isShowing()){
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
        ToastUtil.showToast(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showList(BaseResultData result) {
        // The result is written back to JSON and re-read as NumOwnerFreezeBean so the typed list
        // and page-count getters can be used.
        NumOwnerFreezeBean resultData = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), NumOwnerFreezeBean.class);
        if(ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())){
            // A null or empty list counts as the end of the data.
            if(resultData.getData().getList() != null && resultData.getData().getList().size() > 0){
                if(firstLoad){
                    firstLoad = false;
                    pages = resultData.getData().getPages();
                    total = pages * 10;
                    adapter = new NumOwnFreezeAdapter(this,resultData.getData().getList());
                    recyclerView.setAdapter(adapter);
                    page++;
                }else{
                    page++;
                    adapter.appendItems(resultData.getData().getList());
                    refreshLayout.finishLoadMore();
                }
                // Brings the list back and hides the empty layout if an earlier empty result had
                // hidden the list.
                if(recyclerView.getVisibility() == View.GONE){
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMore();
                }
            }else {
                // An empty page after data was shown leaves the list visible and only marks the
                // footer as having no more data.
                if(firstLoad){
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // On a non-success code the server message is shown and page is not advanced, so the
            // next load-more asks for the same page again.
            ToastUtil.showToast(result.getMsg());
            refreshLayout.finishLoadMore();
        }

    }
}
