/*
 * Shows a paged, filterable list of seller orders in a pull-to-refresh RecyclerView and reacts to
 * the presenter's callbacks. Requests go through mPresenter.loadSalerOrders with parameters from
 * buildListParams, which reads the shared fields status, page, startDate, endDate and
 * refundStatus. onOrderListLoaded then either builds a new SalerOrderAdapter, when firstLoad is
 * true, or appends to the existing one, and it advances page. Filter changes, pull-to-refresh and
 * event-driven reloads reset page to 1 and firstLoad to true before loading. For status 1, a
 * background CountdownThread posts a message each second to countdownHandler, which lowers each
 * order's remaining time until onDestroyView sets viewDestroyed.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.dialog.RecyclerViewDialog;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoEventBus;
import com.solrovan.ne.rentalnumber.mine.bean.ReletListBean;
import com.solrovan.ne.rentalnumber.mine.bean.SalerOrderListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.SalerOrderAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.GsonHolder;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.MineApiBundle05;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RemarkDialog;
import unnamed.SalerOrderComponentImpl;
import unnamed.SalerOrderModule;
import unnamed.SalerOrderPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Implements MineApiCallbacks05 so that list, renewal and remark results arrive here, and
 * OnClickListener for the two filter labels.
 */
public class SalerOrderFragment extends WEFragment<SalerOrderPresenter> implements MineApiBundle05.MineApiCallbacks05, View.OnClickListener {


    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    SalerOrderAdapter adapter;
    /**
     * True until the first non-empty page arrives; it decides whether onOrderListLoaded creates a
     * new adapter or appends to the current one.
     */
    boolean firstLoad = true;
    /**
     * Next page to request. It starts at 1 and rises only after a non-empty page is shown, so
     * after the first page a load-more asks for page 2.
     */
    int page = 1;
    /**
     * Status sent as the status parameter; -1 shows both filter labels, 2 shows only the time
     * label, and 1 enables the per-second countdown.
     */
    int status = 0;
    /**
     * Passed to every loadSalerOrders call; loadData sets it true when this fragment's status
     * matches SalerOrderActivity.currentStatus, and nothing in this class sets it back to false.
     */
    boolean forceRefresh = false;
    /**
     * selectedOrder and server hold the order and remark text confirmed in the remark dialog;
     * onRemarkSaved writes server back into the cached row.
     */
    SalerOrderListBean.DataBean.OrderListBean selectedOrder;
    String server;
    /**
     * Set by onDestroyView and cleared by initView; it ends CountdownThread's loop and stops the
     * handler from changing orders.
     */
    private boolean viewDestroyed = false;
    /**
     * 筛选
     */
    private RelativeLayout screenLayout;
    private TextView stateText;
    private TextView timeText;

    public static SalerOrderFragment newInstance() {
        SalerOrderFragment fragment = new SalerOrderFragment();
        return fragment;
    }

    /**
     * Only stores the status and starts no request, so the next loadData uses it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 根据状态切换界面，刷新数据
     */

    public void switchStatus(int status) {
        // Shows progress before refreshOrders restarts from page 1 with the new status.
        this.status = status;
        showLoading();
        refreshOrders(this.status);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with a SalerOrderModule that wraps this fragment, then
        // injects into this fragment.
        SalerOrderComponentImpl
                .newBuilder()
                .setAppComponent(appComponent)
                .setModule(new SalerOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Reset so a countdown for a recreated view keeps running after an earlier onDestroyView.
        viewDestroyed = false;
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        screenLayout = (RelativeLayout) view.findViewById(R.id.ll_screen);
        stateText = (TextView) view.findViewById(R.id.tv_screen_state);
        timeText = (TextView) view.findViewById(R.id.tv_screen_time);
    }

    @Override
    public void initRecyclerView() {
        //初始化recyclerview
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //fixed size
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice, and onStart can run many times in the
        // fragment's life.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void loadData() {
        // Only creates the thread for status 1. startCountdown starts it once the first page
        // arrives, and replaces it only if it has terminated.
        if (1 == status) {
            countdownThread = new CountdownThread();
        }
        // For the status currently selected in SalerOrderActivity, show progress and ask for a
        // forced refresh.
        if (SalerOrderActivity.currentStatus == status) {
            showLoading();
            forceRefresh = true;
        }
        mPresenter.loadSalerOrders(buildListParams(String.valueOf(status), String.valueOf(page), String.valueOf("10")), forceRefresh);
        // The filter bar shows for status -1 and 2, but the state label only for -1, so status 2
        // filters by time alone.
        screenLayout.setVisibility(status == -1 || 2 == status ? View.VISIBLE : View.GONE);
        stateText.setVisibility(-1 == status ? View.VISIBLE : View.GONE);
        // With no date chosen, the label shows yesterday to today, while startDate stays empty, so
        // the request still sends an empty start and end.
        if (TextUtils.isEmpty(startDate)) {
            timeText.setText(DateUtils.yesterdayDate() + " - " + DateUtils.formatSeconds(System.currentTimeMillis() / 1000L, "yyyy.MM.dd") + "　");
        }
    }

    @Override
    public void setListeners() {
        timeText.setOnClickListener(this);
        stateText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                // Reloads page 1, marks firstLoad so the result builds a fresh adapter, and clears
                // the no-more-data state left by an empty page.
                page = 1;
                mPresenter.loadSalerOrders(buildListParams(String.valueOf(status),
                        String.valueOf(page),
                        String.valueOf("10")), forceRefresh);
                firstLoad = true;
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Requests the page number left by the last successful load; page is advanced in
                // onOrderListLoaded, not here.
                mPresenter.loadSalerOrders(buildListParams(String.valueOf(status),
                        String.valueOf(page),
                        String.valueOf("10")),
                        forceRefresh);
            }
        }));
    }

    /**
     * EventBus 更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage3(OrderInfoEventBus bus) {
        // Only the status -1 list reloads on an OrderInfoEventBus event, starting again from page
        // 1.
        if (status == -1) {
            page = 1;
            firstLoad = true;
            loadData();
        }
    }

    /**
     * 构造列表参数
     */
    private Map<String, String> buildListParams(String status, String page, String pageSize) {
        // Each request carries the current filter fields. An empty startDate, endDate or
        // refundStatus is sent as an empty string, and the callers here always pass a page size of
        // 10.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("status", status);
        params.put("start", startDate);
        params.put("end", endDate);
        params.put("refund_status", refundStatus);
        params.put("page", page);
        params.put("page_size", pageSize);
        return params;
    }


    /**
     * 构造备注参数
     */
    private Map<String, String> buildRemarkParams(String goodsId, String remark) {
        // Keyed by the order's goods_id rather than its order id.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", goodsId);
        params.put("remark", remark);
        return params;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Reports the click to ClickAspect before handling it.
        ClickAspect.trackViewClick(this, v);
        switch (v.getId()) {
            case R.id.tv_screen_state:
                // The option order matters, because onSelected maps the picked label's index to
                // refundStatus.
                final List<String> stateOptions = new ArrayList<>();
                stateOptions.add("全部");
                stateOptions.add("待处理");
                stateOptions.add("处理中");
                stateOptions.add("已通过");
                stateOptions.add("已驳回");
                TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setItemSpacing(33)
                        .setTextSize(18)
                        .setPickerType(2)
                        .setTitle("")
                        .setDatePicker(false)
                        .setProvinces(stateOptions)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();
                timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String startTime, String endTime, String state) {
                        for (int index = 0; index < stateOptions.size(); index++) {
                            if (stateOptions.get(index).equals(state)) {
                                // Index to refund_status: 全部 gives an empty value, 待处理 gives 0,
                                // 处理中 gives -1, 已通过 gives 1 and 已驳回 gives 2; picking 已通过 (index 3)
                                // therefore sends refund_status=1.
                                switch (index) {
                                    case 0:
                                        refundStatus = "";
                                        break;
                                    case 1:
                                        refundStatus = "0";
                                        break;
                                    case 2:
                                        refundStatus = "-1";
                                        break;
                                    case 3:
                                        refundStatus = "1";
                                        break;
                                    case 4:
                                        refundStatus = "2";
                                        break;
                                }
                                // Any filter change restarts from page 1 with a new adapter.
                                page = 1;
                                firstLoad = true;
                                refreshLayout.setNoMoreData(false);
                                loadData();
                                stateText.setText(stateOptions.get(index) + "　");
                            }
                        }
                    }
                });
                FragmentManager fragmentManager = getChildFragmentManager();
                timePickerFragment.show(fragmentManager, "show");
                // trackShow is called only when ClickAspect reports this show call as hooked.
                if (ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackShow((DialogFragment) timePickerFragment, fragmentManager, "show");
                }
                break;
            case R.id.tv_screen_time:
                TimePickerFragment timePickerFragment1 = new TimePickerFragment.Builder()
                        .setItemSpacing(33)
                        .setTextSize(19)
                        .setPickerType(2)
                        .setTitle("选择时间")
                        .setDatePicker(true)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();
                timePickerFragment1.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String startTime, String endTime, String state) {
                        timeText.setText(startTime + " - " + endTime + "　");
                        // The picker returns dotted dates but the request gets dashes, so a
                        // yyyy.MM.dd value becomes yyyy-MM-dd, while the label keeps the dotted
                        // form.
                        startDate = startTime.replaceAll("[.]", "-");
                        endDate = endTime.replaceAll("[.]", "-");
                        page = 1;
                        firstLoad = true;
                        refreshLayout.setNoMoreData(false);
                        loadData();
                    }
                });
                FragmentManager timeFragmentManager = getChildFragmentManager();
                timePickerFragment1.show(timeFragmentManager, "show");
                if (ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackShow((DialogFragment) timePickerFragment1, timeFragmentManager, "show");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void handleRaw(Object raw) {

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.showToast(intent);
        ToastUtil.showToast(intent);
    }

    /**
     * 加载列表数据
     */
    @Override
    public void onOrderListLoaded(BaseResultData data) {
        // The generic result is written back to JSON and parsed as SalerOrderListBean to get typed
        // fields.
        SalerOrderListBean listBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), SalerOrderListBean.class);
        if (ApiEndpoints.SUCCESS_CODE.equals(listBean.getCode())) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A non-empty order_list either starts a new list (firstLoad) or is appended as the
            // next page.
            if (listBean.getData() != null && listBean.getData().getOrder_list().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    // A new adapter replaces any earlier one, which is how refresh and filter
                    // changes drop the old rows.
                    adapter = new SalerOrderAdapter(getContext(), listBean.getData().getOrder_list(), status);
                    recyclerView.setAdapter(adapter);
                    if (1 == status) {//启动倒计时
                        startCountdown();
                    }

                    // After page 1 is shown, page becomes 2, so the next load-more requests page
                    // 2.
                    page++;
                    refreshLayout.finishRefresh();
                    // Item clicks open OrderInfoActivity for that order with orderType 2 and the
                    // order's own type.
                    adapter.setOnClickListener(new SalerOrderAdapter.OrderClickListener() {
                        @Override
                        public void onItemClick(View view, int pos, SalerOrderListBean.DataBean.OrderListBean orderInfo) {
                            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                            intent.putExtra("orderId", orderInfo.getId());
                            intent.putExtra("orderType", 2);
                            intent.putExtra("type",orderInfo.getType());
                            startActivity(intent);
                        }

                        @Override
                        public void onRemarkClick(final int position, final SalerOrderListBean.DataBean.OrderListBean order) {


                            final RemarkDialog remarkDialog = new RemarkDialog(getContext());
                            remarkDialog.show();
                            boolean tracked;
                            // At most one trackShow call is made, because each later check runs
                            // only if no earlier one matched.
                            if (ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                                    "android/app/Dialog")) {
                                ClickAspect.trackShow((Dialog) remarkDialog);
                                tracked = true;
                            } else {
                                tracked = false;
                            }
                            if (!tracked && ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show",
                                    "()V", "android/widget/Toast")) {
                                ClickAspect.trackShow((Toast) (Object) remarkDialog);
                                tracked = true;
                            }
                            if (!tracked && ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show",
                                    "()V", "android/app/TimePickerDialog")) {
                                ClickAspect.trackShow((TimePickerDialog) (Object) remarkDialog);
                                tracked = true;
                            }
                            if (!tracked && ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show",
                                    "()V", "android/widget/PopupMenu")) {
                                ClickAspect.trackShow((PopupMenu) (Object) remarkDialog);
                            }
                            // The dialog opens prefilled with the order's current server text.
                            remarkDialog.setRemark(order.getServer());
                            remarkDialog.setListener(new RemarkDialog.RemarkDialogListener() {
                                @Override
                                public void onConfirm(String remark) {
                                    // Stores the order, its row and the new text before the
                                    // request so that onRemarkSaved can update that row.
                                    remarkDialog.cancel();
                                    selectedOrder = order;
                                    selectedPosition = position;
                                    server = remark;
                                    showLoading();
                                    mPresenter.loadSalerOrderStats(buildRemarkParams(String.valueOf(order.getGoods_id()), remark));
                                }

                                @Override
                                public void onCancel() {
                                    remarkDialog.cancel();
                                }
                            });

                        }

                    });
                } else {
                    // For a load-more result, rows are added after the existing ones and page
                    // advances again.
                    page++;
                    //加载更多
                    adapter.appendOrders(listBean.getData().getOrder_list());
                    refreshLayout.finishLoadMore();
                }
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            } else {
                // An empty or missing order list ends both animations and blocks further
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // && binds tighter than ||, so the empty view shows when there is no adapter, the
                // adapter is empty, page is still 1 or firstLoad is set. With page 3 and rows
                // loaded, an empty load-more keeps the list visible.
                if (adapter == null || (adapter != null && adapter.getItemCount() == 0 || page == 1 || firstLoad)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // A non-success code only stops the refresh and load-more animations and leaves the
            // list as it was.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }


    /**
     * Stays -1 until a remark is confirmed, and onRemarkSaved skips the row update while it is
     * negative.
     */
    int selectedPosition = -1;
    private CountdownThread countdownThread;
    /**
     * Filter values read by buildListParams; an empty string means the filter is not set.
     */
    private String startDate = "";
    private String endDate = "";
    private String refundStatus = "";

    /**
     * Sends one message with what = 1 about once a second and checks viewDestroyed after each
     * send; an interrupt is printed and does not end the loop.
     */
    class CountdownThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    sleep(1000L);
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!viewDestroyed);
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each tick, every non-null order whose remain_time is not 0 loses one, so 120
                // becomes 119 and 0 stays 0. The adapter is assigned before startCountdown runs.
                for (int index = 0; index < adapter.getOrders().size(); index++) {
                    if (adapter.getOrders().get(index) != null && !viewDestroyed) {
                        if (adapter.getOrders().get(index).getRemain_time() != 0) {
                            adapter.getOrders().get(index).setRemain_time(adapter.getOrders().get(index).getRemain_time() - 1);
                        }
                    }
                }
                adapter.refreshCountdown();
            }
        }

    };


    /**
     * 加载续租数据
     */
    private List<String> durationLabels;
    /**
     * Three parallel lists with one entry per renewal record at the same index, passed together to
     * RecyclerViewDialog.
     */
    private List<String> amountLabels;
    private List<String> rentTimeLabels;

    @Override
    public void onReletListLoaded(BaseResultData data) {
        // A null result is ignored without any message.
        if (data == null) return;
        ReletListBean reletListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), ReletListBean.class);
        durationLabels = new ArrayList<>();
        amountLabels = new ArrayList<>();
        rentTimeLabels = new ArrayList<>();
        for (int index = 0; index < reletListBean.getData().size(); index++) {

            durationLabels.add("订单时长：" + reletListBean.getData().get(index).getHours());
            amountLabels.add("订单金额：" + reletListBean.getData().get(index).getGoods_money());
            rentTimeLabels.add("租号时间：" + DateUtils.formatSeconds(reletListBean.getData().get(index).getStart_time(), "MM-dd HH:mm") + " ~ " + DateUtils.formatSeconds(reletListBean.getData().get(index).getUse_end_time(), "MM-dd HH:mm"));

        }
        // When there are no records, a toast is shown instead of an empty dialog.
        if (durationLabels.size() == 0) {
            showMessage("暂无续租记录");
        } else {
            RecyclerViewDialog dialog = new RecyclerViewDialog.RecyclerViewBuilder()
                    .setTitle("续租记录")
                    .setItems(durationLabels, amountLabels, rentTimeLabels).build();
            FragmentManager fragmentManager = getChildFragmentManager();
            dialog.show(fragmentManager, "recyclerview_dialog");
            if (ClickAspect.isShowHooked("com/solrovan/ne/rentalnumber/han/utils/dialog/RecyclerViewDialog", "show",
                    "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                    "android/support/v4/app/DialogFragment")) {
                ClickAspect.trackShow((DialogFragment) dialog, fragmentManager, "recyclerview_dialog");
            }
        }
    }

    @Override
    public void onRemarkSaved(BaseResultData data) {
        // The server's message is always shown, but the cached row changes only on success with a
        // recorded position; position 2 gets the new server text, and only that row is redrawn.
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode()) && selectedPosition >= 0 && adapter.getOrders() != null) {
            adapter.getOrders().get(selectedPosition).setServer(server);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 显示倒计时
     */
    private void startCountdown() {

        // A new countdownThread is made when there is none or the last one has ended, and it is
        // started only when it is not already running, because a Thread can be started just once.
        if (countdownThread == null || countdownThread.getState() == Thread.State.TERMINATED) {
            countdownThread = new CountdownThread();
        }
        if (!countdownThread.isAlive()) {
            countdownThread.start();
        }
    }


    @Override
    public void onReady() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_status;
    }


    /**
     * 刷新当前页
     */
    public void refreshOrders(int position) {
        // Restarts from page 1 using the status field, marks firstLoad so the result replaces the
        // adapter, and re-enables load-more.
        page = 1;
        firstLoad = true;
        mPresenter.loadSalerOrders(buildListParams(String.valueOf(status),
                String.valueOf(page),
                String.valueOf("10")), forceRefresh);
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; the guard covers an onDestroy with no matching
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets CountdownThread leave its loop after its next send and stops countdownHandler from
        // changing remaining times.
        this.viewDestroyed = true;
    }
}
