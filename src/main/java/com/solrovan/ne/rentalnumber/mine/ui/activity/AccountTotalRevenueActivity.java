/*
 * Shows an account's total revenue as a paged list of goods with income figures, the overall
 * totals, the balance and a date-range filter. initData reads the balance and income type from the
 * Intent and sends the first query. Pull-to-refresh, load-more and the date picker all send
 * buildQueryParams through mPresenter.fetchProfile, and they share the page, startTime and endTime
 * fields. onFetchProfileResult turns each reply into rows: it builds a new adapter on page 1 and
 * appends to the existing one on later pages. Confirming a row's remark dialog sends saveProfile,
 * and onSaveProfileResult then updates that single row using clickedPosition and selectedServer.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.AccountTotalRevenueAdapterTypeBean;
import com.solrovan.ne.rentalnumber.mine.bean.AccountTotalRevenueBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.AccountTotalRevenueAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountTotalRevenueComponentImpl;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.AccountTotalRevenueContract;
import unnamed.ProfilePresenter;
import unnamed.RemarkDialog;
import unnamed.SecondModule;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*账号总收入页面*/
public class AccountTotalRevenueActivity extends WEActivity<ProfilePresenter>
        implements AccountTotalRevenueContract.View2, View.OnClickListener {


    /**
     * Builds the injection component from the app-wide AppComponent and a SecondModule bound to
     * this activity, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AccountTotalRevenueComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new SecondModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // Binds every view field that setupViews, initListeners and the result callbacks use
        // later, so those methods depend on this having run.
        super.initViews();
        tvBg=findViewById(R.id.tv_bg);
        emptyLayout=findViewById(R.id.rl_empty);
        recyclerView=findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.refreshLayout);
        tvShowTime=findViewById(R.id.tv_show_time);
        selectLayout=findViewById(R.id.ll_select_layout);
        titleBarLayout=findViewById(R.id.rl_title_bar);
        tvTotalRevenue=findViewById(R.id.tv_total_revenue);
        tvOrdersNumber=findViewById(R.id.tv_orders_number);
        tvBalance=findViewById(R.id.tv_balance);
    }

    @Override
    public void setupViews() {
        //标题栏颜色
        titleBarLayout.setBackgroundColor(0);
        titleView.setTextColor(getResources().getColor(R.color.white));
        backView.setColorFilter(getResources().getColor(R.color.white));
        findViewById(R.id.view_com_line).setVisibility(View.GONE);


        // A vertical list; the adapter is not attached here but only once the first non-empty page
        // arrives in onFetchProfileResult.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        //总余额
        if (getIntent()!=null){
            totalBalance = getIntent().getStringExtra("totalBalance");
            tvBalance.setText(totalBalance);
            // A missing "type" extra becomes an empty string, and buildQueryParams sends that
            // empty string as the type.
            type=getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "";
            LogUtils.log(this,"收入类型:"+type);
        }

        showLoading();
        // The first query goes out with page 1 and empty start_time and end_time, because
        // startTime and endTime are only set once a range is picked.
        mPresenter.fetchProfile(buildQueryParams());
        // The label shows the range from DateUtils.minusThirtyDays applied to today's date up to
        // today, both as yyyy.MM.dd. It only changes what is displayed; the query fields startTime
        // and endTime stay empty.
        tvShowTime.setText(DateUtils.minusThirtyDays(DateUtils.formatSeconds(System.currentTimeMillis()/1000,"yyyy.MM.dd"),"") + " - " + DateUtils.formatSeconds(System.currentTimeMillis()/1000,"yyyy.MM.dd") + "　");

    }

    @Override
    public void initListeners() {
        // All five views are routed to onClick, but its switch only handles ll_select_layout;
        // clicks on the others are tracked and then do nothing.
        tvBg.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        selectLayout.setOnClickListener(this);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1. Clearing the no-more-data flag lets
                // load-more fire again after an earlier empty page had disabled it.
                page=1;
                mPresenter.fetchProfile(buildQueryParams());
                AccountTotalRevenueActivity.this.refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This listener asks for the next page; page is advanced before the request is
                // sent and stepped back if the response is not a success.
                page++;
                mPresenter.fetchProfile(buildQueryParams());
            }
        });


    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        // Only the range selector has a case; any other view id falls through the switch with no
        // action.
        switch (v.getId()){
            case R.id.ll_select_layout:
                // Picker type 2 with the date picker on and the day/month switch hidden. The title
                // asks the user to pick a time range.
                TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setItemSpacing(33)
                        .setTextSize(19)
                        .setPickerType(2)
                        .setTitle("选择时间区间")
                        .setDatePicker(true)
                        .setShowDayMonthSwitch(false)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();

                timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String startTime, String endTime, String time) {
                        //筛选时间
                        if (DateUtils.parseToSeconds(endTime,"yyyy.MM.dd") < DateUtils.parseToSeconds(startTime,"yyyy.MM.dd")){
                            showMessage("开始时间不可大于结束时间");
                            return;
                        }

                        // Today is formatted and then parsed back with the same pattern, which
                        // gives the start of today in seconds, so an end date of today passes and
                        // any later day is rejected.
                        if (DateUtils.parseToSeconds(endTime,"yyyy.MM.dd") >  DateUtils.parseToSeconds(DateUtils.formatCurrentTime("yyyy.MM.dd"),"yyyy.MM.dd")){
                            showMessage("时间筛选不可超过今日");
                            return;
                        }

                        if (DateUtils.parseToSeconds(startTime,"yyyy.MM.dd") >  DateUtils.parseToSeconds(DateUtils.formatCurrentTime("yyyy.MM.dd"),"yyyy.MM.dd")){
                            showMessage("时间筛选不可超过今日");
                            return;
                        }



                        // The label keeps the dotted form the picker returns, while the stored
                        // query values switch to dashes.
                        tvShowTime.setText(startTime + " - " + endTime);
                        // The regex "[.]" matches a literal dot, so yyyy.MM.dd becomes yyyy-MM-dd
                        // for start_time and end_time.
                        AccountTotalRevenueActivity.this.startTime=startTime.replaceAll("[.]","-");
                        AccountTotalRevenueActivity.this.endTime=endTime.replaceAll("[.]","-");
                        // A new range restarts paging at page 1 and re-enables load-more, just as
                        // pull-to-refresh does.
                        page=1;
                        showLoading();
                        mPresenter.fetchProfile(buildQueryParams());
                        refreshLayout.setNoMoreData(false);
                    }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                timePickerFragment.show(supportFragmentManager,"show");
                // Reports the fragment's show call to ClickAspect only when that call matches the
                // given class, method signature and parent type.
                if (ClickAspect.isTargetCall("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackShow(timePickerFragment, supportFragmentManager, "show");
                }
                break;
        }
    }

    /**
     * Only a code equal to ApiEndpoints.errorCode40000 is parsed; any other code toasts its
     * message, stops the refresh and load-more spinners and leaves the list untouched.
     */
    @Override
    public void onFetchProfileResult(BaseResultData baseResultData) {
            // hideLoading runs before the code is checked, so the spinner closes on success and on
            // failure alike.
            hideLoading();

            if (ApiEndpoints.errorCode40000.equals(baseResultData.getCode())) {
                // The reply is serialized back to JSON and parsed again as
                // AccountTotalRevenueBean, which turns the untyped data payload into typed fields
                // with getters.
                AccountTotalRevenueBean accountTotalRevenueBean =
                        GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData),
                                AccountTotalRevenueBean.class);
                // An empty page closes both spinners and marks that there is no more data, so
                // load-more stops until a refresh or a new range clears the flag.
                if (accountTotalRevenueBean.getData() == null || accountTotalRevenueBean.getData().getList().size() == 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    // On page 1 the old rows and totals are replaced and the placeholder is shown;
                    // on a later page it stays hidden so earlier rows remain visible.
                    if (page == 1) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Totals are written only when data exists; with a null data object the
                        // old total texts stay on screen.
                        if (accountTotalRevenueBean.getData() != null) {
                            tvTotalRevenue.setText("总收入：￥"+accountTotalRevenueBean.getData().getTotal_income());
                            tvOrdersNumber.setText("订单数："+accountTotalRevenueBean.getData().getTotal_num());
                        }
                    }
                    // The placeholder shows when there is no adapter, when the adapter holds no
                    // rows, or on page 1. For example, an empty page 3 after 24 loaded rows leaves
                    // it hidden.
                    if (adapter == null || (adapter.getData().size() == 0 || page == 1)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    // Each server item is copied field by field into an adapter bean with item
                    // type 1, the one row type built here.
                    List<AccountTotalRevenueAdapterTypeBean> list = new ArrayList<>();
                    for (int i = 0; i < accountTotalRevenueBean.getData().getList().size(); i++) {
                        AccountTotalRevenueAdapterTypeBean type = new AccountTotalRevenueAdapterTypeBean();
                        type.setDay_num(accountTotalRevenueBean.getData().getList().get(i).getDay_num());
                        type.setGame_id(accountTotalRevenueBean.getData().getList().get(i).getGame_id());
                        type.setGoods_name(accountTotalRevenueBean.getData().getList().get(i).getGoods_name());
                        type.setId(accountTotalRevenueBean.getData().getList().get(i).getId());
                        type.setImg_url(accountTotalRevenueBean.getData().getList().get(i).getImg_url());
                        type.setNow_week_income(accountTotalRevenueBean.getData().getList().get(i).getNow_week_income());
                        type.setRegion_id(accountTotalRevenueBean.getData().getList().get(i).getRegion_id());
                        type.setRegion_name(accountTotalRevenueBean.getData().getList().get(i).getRegion_name());
                        type.setServer(accountTotalRevenueBean.getData().getList().get(i).getServer());
                        type.setServer_id(accountTotalRevenueBean.getData().getList().get(i).getServer_id());
                        type.setServer_name(accountTotalRevenueBean.getData().getList().get(i).getServer_name());
                        type.setTitle(accountTotalRevenueBean.getData().getList().get(i).getTitle());
                        type.setTotal_income(accountTotalRevenueBean.getData().getList().get(i).getTotal_income());
                        type.setType(accountTotalRevenueBean.getData().getList().get(i).getType());
                        type.setSn(accountTotalRevenueBean.getData().getList().get(i).getSn());
                        // Every row is tagged with item type 1, and the adapter uses this tag to
                        // pick the row layout.
                        type.setItemType(1);
                        list.add(type);
                    }

                    // The first response, or any page-1 response, replaces the adapter and the
                    // totals; a later page only appends rows with addData. For example, refresh
                    // gives 12 fresh rows, and the next load-more takes the list to 24.
                    if (adapter == null || page == 1) {
                        tvTotalRevenue.setText("总收入：￥"+accountTotalRevenueBean.getData().getTotal_income());
                        tvOrdersNumber.setText("订单数："+accountTotalRevenueBean.getData().getTotal_num());
                        // The balance text is put back to the value read from the Intent, because
                        // no balance comes in the reply.
                        tvBalance.setText(totalBalance);
                        adapter = new AccountTotalRevenueAdapter(list);
                        recyclerView.setAdapter(adapter);
                        // The child-click listener lives on each new adapter, so it is attached
                        // again each time the adapter is rebuilt.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.ll_setremark) {
                                    final RemarkDialog remarkDialog = new RemarkDialog(AccountTotalRevenueActivity.this);
                                    remarkDialog.show();
                                    // hasShow ensures that at most one of the following
                                    // ClickAspect checks reports this dialog's show call.
                                    boolean hasShow = false;
                                    if (!hasShow && ClickAspect.isTargetCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V", "android/app/Dialog")) {
                                        ClickAspect.trackShow(remarkDialog);
                                        hasShow = true;
                                    }

                                    if (!hasShow && ClickAspect.isTargetCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V", "android/widget/Toast")) {
                                        ClickAspect.trackShow((Toast) (Object) remarkDialog);
                                        hasShow = true;
                                    }

                                    if (!hasShow && ClickAspect.isTargetCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V", "android/app/TimePickerDialog")) {
                                        ClickAspect.trackShow((TimePickerDialog) (Object) remarkDialog);
                                        hasShow = true;
                                    }

                                    if (!hasShow && ClickAspect.isTargetCall("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V", "android/widget/PopupMenu")) {
                                        ClickAspect.trackShow((PopupMenu) (Object) remarkDialog);
                                    }
                                    // The dialog starts with the row's current server field, which
                                    // holds the remark shown for that row.
                                    remarkDialog.setRemark(AccountTotalRevenueActivity.this.adapter.getData().get(position).getServer());
                                    remarkDialog.setListener(new RemarkDialog.RemarkDialogListener() {
                                        @Override
                                        public void onConfirm(String remark) {
                                            remarkDialog.cancel();
                                            // The position and the new text are stored for
                                            // onSaveProfileResult, which updates that row locally
                                            // instead of fetching the list again.
                                            clickedPosition = position;
                                            selectedServer = remark;
                                            showLoading();
                                            // The goods id sent is the tapped row's id turned into
                                            // a string.
                                            mPresenter.saveProfile(buildRemarkParams(String.valueOf(AccountTotalRevenueActivity.this.adapter.getData().get(position).getId()), remark));
                                        }

                                        @Override
                                        public void onCancel() {
                                            remarkDialog.cancel();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        adapter.addData(list);
                    }
                    // Both spinners are closed whichever one started the request, since refresh
                    // and load-more share this handler.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (accountTotalRevenueBean.getData().getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                ToastUtil.showToast(baseResultData.getMsg());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // page never goes below 1, so a failed first page or refresh leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }
        }



    @Override
    public void onSaveProfileResult(BaseResultData baseResultData) {
        // The server message is toasted for both success and failure.
        ToastUtil.showToast(baseResultData.getMsg());
        hideLoading();
        if (ApiEndpoints.errorCode40000.equals(baseResultData.getCode())) {

            // clickedPosition starts at -1, so nothing is patched unless a remark was confirmed.
            // The patch changes the in-memory bean and redraws only that item.
            if (clickedPosition >= 0 && adapter.getData() != null) {
                AccountTotalRevenueAdapterTypeBean bean = adapter.getData().get(clickedPosition);

                bean.setServer(selectedServer);
                adapter.notifyItemChanged(clickedPosition);
            }

        }

    }

    /**
     * The remark request carries the shared token, the row id as goods_id, and the text entered in
     * the dialog.
     */
    private Map<String, String> buildRemarkParams(String goodId, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", goodId);
        params.put("remark", remark);
        return params;
    }

    /**
     * Every list request sends the current page and the page size of 12 as strings, together with
     * the type and the stored date range, which is empty until a range is picked.
     */
    private Map<String,String> buildQueryParams(){
        Map params = new HashMap();
        params.put("token",ApiEndpoints.vvToken);
        params.put("type",type);
        params.put("page",page + "");
        params.put("page_size",pageSize + "");
        params.put("start_time",startTime);
        params.put("end_time",endTime);
        return params;
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and reused afterwards. In both branches at
        // most one ClickAspect check reports the show, because each later check is guarded by
        // hasShow.
        if (loadingDialog!=null){
            loadingDialog.show();
            boolean hasShow = false;
            if (ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow(loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) loadingDialog);
            }
        }else {
            loadingDialog=new LoadingDialog(this);
            loadingDialog.show();
            boolean hasShow = false;
            if (ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow(loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) loadingDialog);
                hasShow = true;
            }

            if (!hasShow && ClickAspect.isTargetCall("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creating the dialog when it is missing means isShowing() can be called even if
        // showLoading never ran, for instance when a reply arrives for a request sent without the
        // loading dialog.
        if (loadingDialog==null)loadingDialog=new LoadingDialog(this);
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.launchActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_totalrevenue;
    }

    private TextView tvBg;
    private RelativeLayout emptyLayout,titleBarLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView tvShowTime;
    private LinearLayout selectLayout;
    private TextView tvTotalRevenue,tvOrdersNumber,tvBalance;
    /**
     * Stays null until the first non-empty page. Null or page 1 means a full rebuild, and
     * otherwise rows are appended.
     */
    private AccountTotalRevenueAdapter adapter=null;
    /**
     * The 1-based page index. Refresh and a new date range reset it to 1, load-more raises it, and
     * a failed reply lowers it again.
     */
    private int page=1;
    private int pageSize=12;
    private String startTime="";
    private String endTime="";
    private String selectedServer;
    /**
     * -1 means no row is waiting for a remark save; it is set when a remark is confirmed.
     */
    private int clickedPosition=-1;
    /**
     * Replaced in initData by the Intent's totalBalance extra.
     */
    private String totalBalance= "0.0";
    private String type="";

    @Override
    public String getTitleText() {
        return "账号总收入";
    }
}
