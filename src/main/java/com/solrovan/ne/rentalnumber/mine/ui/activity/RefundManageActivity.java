/*
 * Lists refunds page by page, filtered by a status chosen in a spinner and by text typed in a
 * search field. Every request goes through buildParams and presenter.loadRefunds, and each result
 * comes back to showRefundList. That method either replaces or appends adapter items, depending on
 * isFirstPage. The spinner, pull-to-refresh, the search button and the result from
 * ExamineRefundActivity all restart at page 1 by resetting page and isFirstPage, while load-more
 * continues from the current page. The refundStatus field carries the chosen filter across all of
 * these requests.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.RefundManageBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.RefundManageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefundManageComponentImpl;
import unnamed.MineApiBundle04;
import unnamed.RefundManageModule;
import unnamed.AddressPresenter2;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class RefundManageActivity extends WEActivity<AddressPresenter2> implements MineApiBundle04.MineApiCallbacks04 {

    View divider;
    NiceSpinner statusSpinner;
    RelativeLayout emptyLayout;


    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RefundManageAdapter adapter;

    /**
     * Five spinner entries. Their positions 0 to 4 are mapped to refundStatus values in the
     * item-selected listener, so adding or reordering entries requires changing that mapping as
     * well.
     */
    private String[] statusNames = {"", ""
            , "" , ""
            , ""};

    /**
     * Paging state shared by every listener and by showRefundList. page is the next page to
     * request. total and totalPage are taken from the first page of each new query, and load-more
     * uses them to decide whether to continue.
     */
    boolean isFirstPage = true;
    int total =0;
    int page =1;
    int totalPage=0;
    int totalCount=0;
    EditText searchEdit;

    ImageView  searchImage;

    /**
     * Current status filter. It starts as an empty string and keeps its value across refresh,
     * load-more, search and the examine result.
     */
    String refundStatus="";
    /**
     * Request code that lets onActivityResult recognise the return from ExamineRefundActivity.
     */
    private static final int REQUEST_EXAMINE = 108;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RefundManageComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new RefundManageModule(this))
                .build()
                .inject( this);
    }

    @Override
    public void initViews() {
        super.initViews();
        divider=findViewById(R.id.view_com_line);
        statusSpinner=findViewById(R.id.vocationSpinner);
        emptyLayout=findViewById(R.id.rl_empty);
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        searchEdit=findViewById(R.id.et_sn_search);
        searchImage=findViewById(R.id.iv_search_img);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refund_manage;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initRecyclerView() {
        divider.setVisibility(View.GONE);

        statusSpinner.setTextSize(16);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this
                ,R.layout.support_simple_spinner_dropdown_item,statusNames);
        statusSpinner.setAdapter(spinnerAdapter);




        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // The adapter is created empty here and filled later by showRefundList. initListener
        // attaches the action listener to this instance, so the adapter has to exist by then.
        adapter = new RefundManageAdapter(this );
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoading();
        // The first request uses an empty status and empty search text, the same status value as
        // spinner position 0.
        Map<String ,String> params =buildParams("","",page,10);
        presenter.loadRefunds(params);
    }

    @Override
    public void initListener() {
        statusSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int position, long id) {
                showLoading();
                // Resetting page and isFirstPage makes the response replace the list instead of
                // appending it to the previous filter's items.
                page=1;
                isFirstPage=true;
                // Position maps to status as follows: 0 gives empty, 1 gives "0", 2 gives "1", 3
                // gives "2", and 4 gives "4". No position sends "3".
                if (position==0) {
                    refundStatus = "";
                } else if (1==position){
                    refundStatus = "0";

                }else if (2==position){
                    refundStatus = "1";
                }else if (3==position){
                    refundStatus = "2";
                }else if (4==position){
                    refundStatus = "4";
                }

                // The search argument is empty here, so a status change queries without the text
                // in the search field.
                Map<String ,String> params =buildParams(refundStatus,"",page,10);
                presenter.loadRefunds(params);
                // Clears the no-more-data flag left by the previous query's last page, so
                // load-more works again.
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current status but sends an empty search string.
                page=1;

                Map<String ,String> params =buildParams(refundStatus,"",page,10);
                presenter.loadRefunds(params);

                // isFirstPage has to be true by the time showRefundList handles this response, so
                // that the first page replaces the list.
                isFirstPage=true;
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues while page has not passed totalPage. Example: with totalPage 3, pages
                // 2 and 3 are fetched; after page 3 arrives, page is 4 and the layout shows no
                // more data. A total of 0 stops load-more at once.
                if (total>0&&page<=totalPage) {
                    // Unlike refresh, load-more includes the trimmed search text.
                    Map<String, String> params = buildParams(refundStatus,searchEdit.getText().toString().trim(), page, 10);
                    presenter.loadRefunds(params);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Reports the click to ClickAspect before the search runs.
                ClickAspect.hookClick(this, v);
                page=1;
                isFirstPage=true;

                // A search keeps the current status filter and restarts at page 1 with the trimmed
                // text.
                Map<String ,String> params =buildParams(refundStatus,searchEdit.getText().toString().trim(),page,10);
                presenter.loadRefunds(params);
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnRefundActionListener(new RefundManageAdapter.OnRefundActionListener() {
            @Override
            public void onRefundAction(int position, int type, String refundId) {
                // Opens ExamineRefundActivity for a result, passing the clicked position and the
                // type "refund". The reply reaches onActivityResult under REQUEST_EXAMINE.
                Intent intent = new Intent(RefundManageActivity.this, ExamineRefundActivity.class);
                intent.putExtra("", position);
                intent.putExtra("type", "refund");
                startActivityForResult(intent, REQUEST_EXAMINE);
            }
        });
    }


    @Override
    public void showLoading() {
        // Skips everything when loadingDialog is null. Otherwise it shows the dialog, and the
        // hooked flag lets at most one of the four ClickAspect checks fire.
        if (loadingDialog!=null) {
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
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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


    /**
     * Every request carries the token from ApiEndpoints.vvToken. Page and size are converted to
     * strings here, so callers pass ints.
     */
    private  Map<String ,String> buildParams(String status, String search, int page, int page_size){
        Map<String ,String> params =new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("refund_seller_result", status);
        params.put("", search);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));
        return params;
    }

    @Override
    public void showRefundList(BaseResultData resultData) {


        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) {
            // Round-trips the generic result through JSON to obtain a typed RefundManageBean.
            RefundManageBean refundManageBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData),RefundManageBean.class);

            // Null data or an empty list goes to the empty-state branch.
            if (refundManageBean.getData() != null
                    && refundManageBean.getData().getList().size() > 0) {

                if (isFirstPage) {
                    isFirstPage = false;
                    // total and totalPage are read only from the first page of each query; later
                    // pages do not update them.
                    total = refundManageBean.getData().getTotal();
                    totalPage=refundManageBean.getData().getTotalPage();

                    // setItems replaces the old contents, which is how a new filter, search or
                    // refresh clears the previous results.
                    adapter.setItems(refundManageBean.getData().getList());
                    page++;
                    refreshLayout.finishRefresh();

                } else {
                    page++;
                    adapter.appendItems(refundManageBean.getData().getList());
                    refreshLayout.finishLoadMore();
                }

                // If an earlier empty result hid the list, the next non-empty result shows it
                // again and hides the empty view.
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
                // Marks no more data, so load-more stops until a new query clears the flag with
                // setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();

            }

        }else {
            // On a failure code the server message is shown and both animations are stopped.
            // Paging state is left unchanged, so the same page number is sent on the next attempt.
            ToastUtil.showToast(resultData.getMsg());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads only when ExamineRefundActivity returned RESULT_OK with isRefresh true. The
        // reload keeps the status filter but sends an empty search string.
        if (requestCode == REQUEST_EXAMINE && resultCode == RESULT_OK) {
            boolean isRefresh = data.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                page = 1;
                isFirstPage = true;
                Map<String ,String> params = buildParams(refundStatus,"",page, 10);
                presenter.loadRefunds(params);
                refreshLayout.setNoMoreData(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
