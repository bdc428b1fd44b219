/*
 * Shows a paged list of per-item revenue for a chosen day or month, with totals in a header.
 * initData and the refresh, load-more and date-picker handlers each set pageIndex (and the picker
 * also sets date) and then call presenter.loadItems with buildListParams. The presenter answers
 * through onListDataResult, which either builds a new adapter for page one or appends rows.
 * Editing a row's remark stores editingPosition and serverName before presenter.loadTotals;
 * onRemarkResult reads those two fields back to update that row once the server accepts the
 * change.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.YesterdayRevenueAdapterTypeBean;
import com.solrovan.ne.rentalnumber.mine.bean.YesterdayRevenueBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.YesterdayRevenueAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.DeviceModule;
import unnamed.GsonHolder;
import unnamed.ItemListPresenter;
import unnamed.LoadingDialog;
import unnamed.MineApiBundle17;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RemarkDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.YesterdayRevenueComponentImpl;
import dagger.internal.Preconditions;

/**
 * <p>描述：昨日收入</p>
 */
public class YesterdayRevenueActivity extends WEActivity<ItemListPresenter> implements MineApiBundle17.ItemListView, View.OnClickListener {

    private RelativeLayout titleBarLayout;
    private TextView yesterdayRevenueText;
    private TextView ordersNumberText;
    private TextView balanceText;
    private TextView showTimeText;
    private RelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    private TextView backgroundText;
    private ImageView moreImage;
    private YesterdayRevenueAdapter adapter = null;
    /**
     * One-based page number sent as "page"; the refresh and picker handlers reset it to 1,
     * load-more increments it, and a failed response steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 12;
    private SmartRefreshLayout refreshLayout; // 刷新加载框架
    /**
     * Dash-separated date sent as "date"; it stays empty until the picker sets it, so the first
     * request carries an empty date.
     */
    private String date = "";// 日期
    private LinearLayout selectLayout;
    /**
     * Passed inverted to the picker's setDefaultByMonth, so the picker opens in whichever mode was
     * last chosen.
     */
    private boolean dayMode = true; // true日模式，false月模式
    /**
     * Once true, the summary line and the header row label use the picked date instead of the
     * default "今日收入" text.
     */
    private boolean dateFiltered = false; // 是否按日期筛选过数据
    /**
     * Index of the row whose remark request is in flight; -1 means no remark has been confirmed
     * yet, and onRemarkResult skips the update in that case.
     */
    private int editingPosition = -1; // 当前正在设置备注的条目位置
    private String serverName; // 当前设置的备注内容
    private String totalBalance = "0.0"; // 总余额

    /// 创建组件
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity passed to DeviceModule, then injects
        // into this activity.
        YesterdayRevenueComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new DeviceModule(YesterdayRevenueActivity.this))
                .build().inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        moreImage = findViewById(R.id.imgMore);
        backgroundText = findViewById(R.id.tv_bg);
        showTimeText = findViewById(R.id.tv_show_time);
        emptyLayout = findViewById(R.id.rl_empty);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        selectLayout = findViewById(R.id.ll_select_layout);
        titleBarLayout = findViewById(R.id.rl_title_bar);

        yesterdayRevenueText = findViewById(R.id.tv_yesterday_revenue);
        ordersNumberText = findViewById(R.id.tv_orders_number);
        balanceText = findViewById(R.id.tv_balance);
    }

    @Override
    public void initExtra() {
        moreImage.setImageResource(R.mipmap.icon_chart);
        moreImage.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(YesterdayRevenueActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts the period label at yesterday's date; onClick later counts the dot-separated
        // parts of this label to tell day mode from month mode.
        showTimeText.setText(DateUtils.yesterdayDate());
    }

    @Override
    public void initData() {
        // The incoming balance is shown right away and kept in totalBalance, because page-one
        // results and the chart screen both reuse it.
        if (getIntent() != null) {
            totalBalance = getIntent().getStringExtra("totalBalance");
            balanceText.setText(totalBalance);
        }
        showLoading();
        // First request uses pageIndex 1 and the empty date.
        presenter.loadItems(buildListParams());
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Reports the click to the tracking helper before dispatching on the view id.
        ClickAspect.trackViewClick(this, view);
        int i = view.getId();
        if (i == R.id.imgMore) {
            Intent intent = new Intent(YesterdayRevenueActivity.this, IncomeStatisticsActivity.class);
            // The flag is true when the label has more than two dot-separated parts: a
            // "yyyy.MM.dd" label splits into three (day), a "yyyy.MM" label into two (month).
            intent.putExtra("chartType", showTimeText.getText().toString().split("[.]").length > 2); // dayMode
            intent.putExtra("totalBalance", totalBalance);
            intent.putExtra("date", showTimeText.getText().toString());
            ToastUtil.startActivity(intent);

        } else if (i == R.id.ll_select_layout) {
            // Configures a date picker with a day/month switch whose default mode follows dayMode.
            final TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                    .setItemSpacing(33)
                    .setTextSize(19)
                    .setPickerType(1)
                    .setTitle("选择时间区间")
                    .setDatePicker(true)
                    .setShowDayMonthSwitch(true)
                    .setDefaultByMonth(!dayMode)
                    .setNormalColor(getResources().getColor(R.color.color_666666))
                    .setSelectedColor(getResources().getColor(R.color.color_333333))
                    .build();
            timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                @Override
                public void onSelected(String mode, String startValue, String endValue) {
                    if (!TextUtils.isEmpty(mode)) {
                        // "[.]" matches a literal dot; a value with at most two parts, such as
                        // "yyyy.MM", is treated as a month.
                        if (mode.split("[.]").length <= 2) { // month mode
                            dayMode = false;
                            // Both sides are parsed as "yyyy.MM" seconds, so a month later than
                            // the current one is refused and the early return keeps the current
                            // date and list.
                            if (DateUtils.parseToSeconds(mode, "yyyy.MM")
                                    > DateUtils.parseToSeconds(DateUtils.formatCurrentTime("yyyy.MM"), "yyyy.MM")) {
                                showMessage("时间不可超过本月");
                                return;
                            }
                        } else {
                            dayMode = true;
                            // Day values are compared at "yyyy.MM.dd" precision against yesterday,
                            // so neither today nor any later day can be chosen.
                            if (DateUtils.parseToSeconds(mode, "yyyy.MM.dd")
                                    > DateUtils.parseToSeconds(DateUtils.yesterdayDate(), "yyyy.MM.dd")) {
                                showMessage("时间不可超过" + DateUtils.yesterdayDate());
                                return;
                            }
                        }
                    }
                    // A new date starts the list over at page one, and setNoMoreData(false) lets
                    // load-more work again after an earlier last page.
                    pageIndex = 1;
                    // The picker returns dots but the request wants dashes, so "yyyy.MM.dd" is
                    // sent as "yyyy-MM-dd".
                    date = mode.replaceAll("[.]", "-");
                    refreshLayout.setNoMoreData(false);
                    showTimeText.setText(mode);
                    showLoading();
                    presenter.loadItems(buildListParams());
                    // The title shows the date with slashes, for example "yyyy/MM/dd收入".
                    titleView.setText(date.replaceAll("[-]", "/") + "收入");
                    dateFiltered = true;
                    // Relabels only the first row whose item type is 0, then stops; rows built
                    // from server data all have type 1.
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getItemType() == 0) {
                                adapter.getData().get(i).setTime_income(date.replaceAll("[-]", "/") + "收入");
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Shown under the tag "show", which is also passed to the tracking call below.
            timePickerFragment.show(fragmentManager, "show");
            // 埋点统计弹窗显示
            if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                    "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                    "android/support/v4/app/DialogFragment")) {
                ClickAspect.trackDialogFragmentShow((DialogFragment) timePickerFragment, fragmentManager, "show");
            }
        }
    }

    @Override
    public void setListeners() {
        // A color value of 0 is fully transparent, so the title bar takes on the background behind
        // it; the white title and back icon then stay readable.
        titleBarLayout.setBackgroundColor(0);
        titleView.setTextColor(getResources().getColor(R.color.white));
        backView.setColorFilter(getResources().getColor(R.color.white));
        findViewById(R.id.view_com_line).setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page one and clears the no-more-data flag so
                // load-more can work again.
                pageIndex = 1;
                presenter.loadItems(buildListParams());
                YesterdayRevenueActivity.this.refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request, so buildListParams sends the next page; a failed
                // response undoes this step.
                pageIndex++;
                presenter.loadItems(buildListParams());
            }
        });

        // Every one of these views goes to onClick, but only imgMore and ll_select_layout ids have
        // branches there.
        moreImage.setOnClickListener(YesterdayRevenueActivity.this);
        backgroundText.setOnClickListener(YesterdayRevenueActivity.this);
        selectLayout.setOnClickListener(YesterdayRevenueActivity.this);
        emptyLayout.setOnClickListener(YesterdayRevenueActivity.this);
        recyclerView.setOnClickListener(YesterdayRevenueActivity.this);
        refreshLayout.setOnClickListener(YesterdayRevenueActivity.this);
    }

    /**
     * 今日收入
     *
     * @param resultData 数据
     */
    @Override
    public void onListDataResult(BaseResultData resultData) {
        // The loading dialog is closed before the result code is checked, so it closes on success
        // and on failure alike.
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) { // 判断code码
            // 通过Gson转换为实体
            YesterdayRevenueBean yesterdayRevenueBean =
                    GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), YesterdayRevenueBean.class);
            // data为空
            if (yesterdayRevenueBean.getData() == null || yesterdayRevenueBean.getData().getList().size() == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // The empty view appears when there is no adapter, the adapter holds no rows, or
                // page one came back empty; an empty later page with rows already listed hides it
                // instead.
                if (adapter == null || (adapter != null && adapter.getData().size() == 0) || pageIndex == 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    // An empty first page (after a refresh or a new date) clears the old rows and
                    // resets the summary to zero income and zero orders.
                    if (pageIndex == 1) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        yesterdayRevenueText.setText((dateFiltered ? date.replaceAll("[-]", "/") + "收入" : "今日收入") + "：￥0");
                        ordersNumberText.setText("订单数：0");
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                return;
            }
            // 不为空
            emptyLayout.setVisibility(View.GONE);
            // Copies each server item into an adapter bean field by field; the item's total_income
            // goes into item_total_income and every row gets item type 1.
            List<YesterdayRevenueAdapterTypeBean> yesterdayRevenueAdapterTypeBeanList = new ArrayList<>();
            for (int i = 0; i < yesterdayRevenueBean.getData().getList().size(); i++) {
                YesterdayRevenueAdapterTypeBean yesterdayRevenueAdapterTypeBean = new YesterdayRevenueAdapterTypeBean();
                yesterdayRevenueAdapterTypeBean.setDay_num(yesterdayRevenueBean.getData().getList().get(i).getDay_num());
                yesterdayRevenueAdapterTypeBean.setGame_id(yesterdayRevenueBean.getData().getList().get(i).getGame_id());
                yesterdayRevenueAdapterTypeBean.setGoods_name(yesterdayRevenueBean.getData().getList().get(i).getGoods_name());
                yesterdayRevenueAdapterTypeBean.setId(yesterdayRevenueBean.getData().getList().get(i).getId());
                yesterdayRevenueAdapterTypeBean.setImg_url(yesterdayRevenueBean.getData().getList().get(i).getImg_url());
                yesterdayRevenueAdapterTypeBean.setNow_week_income(yesterdayRevenueBean.getData().getList().get(i).getNow_week_income());
                yesterdayRevenueAdapterTypeBean.setRegion_id(yesterdayRevenueBean.getData().getList().get(i).getRegion_id());
                yesterdayRevenueAdapterTypeBean.setRegion_name(yesterdayRevenueBean.getData().getList().get(i).getRegion_name());
                yesterdayRevenueAdapterTypeBean.setServer(yesterdayRevenueBean.getData().getList().get(i).getServer());
                yesterdayRevenueAdapterTypeBean.setServer_id(yesterdayRevenueBean.getData().getList().get(i).getServer_id());
                yesterdayRevenueAdapterTypeBean.setServer_name(yesterdayRevenueBean.getData().getList().get(i).getServer_name());
                yesterdayRevenueAdapterTypeBean.setTitle(yesterdayRevenueBean.getData().getList().get(i).getTitle());
                yesterdayRevenueAdapterTypeBean.setItem_total_income(yesterdayRevenueBean.getData().getList().get(i).getTotal_income());
                yesterdayRevenueAdapterTypeBean.setType(yesterdayRevenueBean.getData().getList().get(i).getType());
                yesterdayRevenueAdapterTypeBean.setSn(yesterdayRevenueBean.getData().getList().get(i).getSn());
                yesterdayRevenueAdapterTypeBean.setItemType(1);
                yesterdayRevenueAdapterTypeBeanList.add(yesterdayRevenueAdapterTypeBean);
            }

            // Page one, or the first data ever received, rebuilds the summary and replaces the
            // adapter; any later page only appends rows to the existing adapter.
            if (adapter == null || pageIndex == 1) {
                if (!dateFiltered) { // 默认显示今日收入
                    yesterdayRevenueText.setText("今日收入：￥" + yesterdayRevenueBean.getData().getTotal_income());
                } else {
                    // With a date picked, the summary uses the slashed date, for example
                    // "yyyy/MM/dd收入：￥" followed by the total.
                    yesterdayRevenueText.setText(date.replaceAll("[-]", "/") + "收入：￥" + yesterdayRevenueBean.getData().getTotal_income());
                }
                ordersNumberText.setText("订单数：" + yesterdayRevenueBean.getData().getTotal_num());
                balanceText.setText(totalBalance);
                adapter = new YesterdayRevenueAdapter(yesterdayRevenueAdapterTypeBeanList);
                recyclerView.setAdapter(adapter);

                // Row clicks are wired only when a new adapter is built here, so each rebuilt
                // adapter gets its own listener.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the remark area of a row opens the remark dialog; other child
                        // clicks are ignored.
                        if (view.getId() == R.id.ll_setremark) {
                            final RemarkDialog remarkDialog = new RemarkDialog(YesterdayRevenueActivity.this);
                            remarkDialog.show();
                            // 埋点统计弹窗显示
                            boolean tracked = false;
                            // Tracking checks run in the order Dialog, Toast, TimePickerDialog,
                            // PopupMenu, and the tracked flag stops the later checks once one call
                            // has run.
                            if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog",
                                    "show", "()V", "android/app/Dialog")) {
                                ClickAspect.trackDialogShow((Dialog) remarkDialog);
                                tracked = true;
                            }
                            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog",
                                    "show", "()V", "android/widget/Toast")) {
                                ClickAspect.trackToastShow((Toast) (Object) remarkDialog);
                                tracked = true;
                            }
                            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog",
                                    "show", "()V", "android/app/TimePickerDialog")) {
                                ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) remarkDialog);
                                tracked = true;
                            }
                            if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog",
                                    "show", "()V", "android/widget/PopupMenu")) {
                                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) remarkDialog);
                            }
                            // Fills the dialog with the row's current server value so the user
                            // edits the existing remark.
                            remarkDialog.setRemark(YesterdayRevenueActivity.this.adapter.getData().get(position).getServer());
                            remarkDialog.setListener(new RemarkDialog.RemarkDialogListener() {
                                @Override
                                public void onConfirm(final String s) {
                                    remarkDialog.cancel();
                                    // Position and text are saved before the request because
                                    // onRemarkResult uses them to update the row once the server
                                    // replies.
                                    editingPosition = position;
                                    serverName = s;
                                    showLoading();
                                    // The row's id is sent as "goods_id" in the remark request.
                                    presenter.loadTotals(buildRemarkParams(
                                            String.valueOf(YesterdayRevenueActivity.this.adapter.getData().get(position).getId()), s));
                                }

                                @Override
                                public void onCancel() {
                                    remarkDialog.cancel();
                                }
                            });
                        }
                    }
                });

                // After a date filter, the new adapter's first type-0 row is relabeled the same
                // way the picker handler does it.
                if (dateFiltered) {
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getItemType() == 0) {
                                adapter.getData().get(i).setTime_income(date.replaceAll("[-]", "/") + "收入");
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else {
                // Appends the rows to the end of the list; the summary keeps its page-one values.
                adapter.addData(yesterdayRevenueAdapterTypeBeanList);
            }

            // Both spinners are stopped, because this response may answer either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (yesterdayRevenueBean.getData().getList().size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from load-more so the next attempt asks for the same page
            // again; page one is never lowered below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            showMessage(resultData.getMsg());
        }
    }

    @Override
    public void onRemarkResult(BaseResultData resultData) {
        // The server message is shown whether the remark update worked or not.
        ToastUtil.show(resultData.getMsg());
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) { // 判断code码
            // 此处赋值
            if (editingPosition >= 0 && adapter.getData() != null) {
                adapter.getData().get(editingPosition).setServer(serverName);
                adapter.notifyItemChanged(editingPosition);
            }
        }
    }

    /**
     * Builds the remark request: the shared token, the row id under "goods_id", and the new remark
     * text.
     */
    private Map<String, String> buildRemarkParams(String gameId, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", gameId);
        map.put("remark", remark);
        return map;
    }

    /**
     * 构建列表接口请求参数
     *
     * @return 请求参数map
     */
    private Map<String, String> buildListParams() {
        // Both numbers are sent as strings; with pageIndex 3 the map holds page "3", page_size
        // "12" and the current date.
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("page", pageIndex + "");
        map.put("page_size", pageSize + "");
        map.put("date", date);
        return map;
    }

    //<editor-fold desc="﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣视图状态改变﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣﹣">
    @Override
    public void showLoading() {
        // Reuses the existing loading dialog or creates it on first use; both branches then run
        // the same tracking checks, with at most one tracking call per show.
        boolean tracked = false;
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // 埋点统计弹窗显示
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        } else {
            loadingDialog = new LoadingDialog(this);
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // 埋点统计弹窗显示
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerDialogShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creates the dialog when none exists so that isShowing can be called safely, and cancels
        // it only when it is on screen.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // dagger's checkNotNull throws NullPointerException on a null message, so toasts never
        // receive null.
        Preconditions.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void startPage(@NonNull Intent intent) {
        // Rejects a null intent the same way before it is handed to the start helper.
        Preconditions.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yesterday_revenue;
    }

    /// 标题文字
    @Override
    public String getTitleText() {
        // The default title, which the picker handler replaces with the chosen date.
        return "今日收入";
    }
}
