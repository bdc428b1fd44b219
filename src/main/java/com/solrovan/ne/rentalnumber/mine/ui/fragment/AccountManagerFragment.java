/*
 * Shows one tab of the user's rental orders, filtered by an order status, or their refund records
 * when that status is -2, in a paged pull-to-refresh list. loadData and the refresh, load-more and
 * filter paths all send a page request through mPresenter, and the presenter answers through the
 * HistoryView callbacks, which build the adapter on the first non-empty page and append later
 * ones. Paging state lives in page and firstLoad, and the query filters live in startDate, endDate
 * and refundStatus; every reload resets the first two. Status 1 runs a once-a-second background
 * ticker that counts down each order's remaining time on the main thread. Results from the detail
 * and refund screens, arriving through onActivityResult or an EventBus event, remove the touched
 * row and tell the host which tab to show through PageChangeListener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.dialog.RecyclerViewDialog;
import com.solrovan.ne.rentalnumber.mine.bean.AccountManagerBean;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoCallBackBean;
import com.solrovan.ne.rentalnumber.mine.bean.RefundRecordBean;
import com.solrovan.ne.rentalnumber.mine.bean.ReletListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ApplyRefundActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ExamineRefundActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyAccountManagerAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyRefundRecordAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.solrovan.ne.rentalnumber.mvp.entity.GetTenantIsVipBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManagerComponentImpl;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.FirstModule;
import unnamed.GsonHolder;
import unnamed.HistoryContract;
import unnamed.HistoryPresenter;
import unnamed.LogUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;

/**
 * Serves as the presenter's HistoryView and as the click listener for the two filter labels; the
 * orderStatus value decides which list, adapter and request builder each path uses.
 */
public class AccountManagerFragment extends
        WEFragment<HistoryPresenter> implements
        HistoryContract.HistoryView, View.OnClickListener {
    /**
     * Fields start at their defaults, so a caller must set the status through setOrderStatus
     * before loadData runs, because loadData reads orderStatus to choose the request and the
     * filter bar.
     */
    public static AccountManagerFragment newInstance() {
        return new AccountManagerFragment();
    }

    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private RelativeLayout screenLayout;
    LinearLayoutManager layoutManager;
    MyAccountManagerAdapter accountAdapter;
    MyRefundRecordAdapter refundAdapter;
    /**
     * While true, the next non-empty response builds a new adapter instead of appending; the first
     * non-empty page sets it false and every reload sets it true again.
     */
    boolean firstLoad = true;
    /**
     * Next page number to request. Each non-empty response adds one, so after pages 1 and 2 have
     * arrived it holds 3 and a load-more asks for page 3.
     */
    int page = 1;
    /*
     * -2 退款记录
     */
    int orderStatus = 0;
    /**
     * Row position of the last item the user acted on; the result handlers remove the row at this
     * position.
     */
    int itemPosition = 0;
    /**
     * Page index reported by the adapter for the last action, later passed to PageChangeListener
     * or refreshByStatus when a result comes back.
     */
    int pageIndex = 0;
    /**
     * Passed unchanged to every presenter request; loadData can set it to true and nothing in this
     * class sets it back to false.
     */
    boolean needRefresh = false;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a FirstModule bound to this view,
        // then injects this fragment.
        AccountManagerComponentImpl.builder().setComponent(appComponent).setModule(new FirstModule(this)).build().inject(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        screenLayout = (RelativeLayout) view.findViewById(R.id.ll_screen);
        // stateText and timeText are declared further down; they are the labels that open the
        // refund-state and date-range pickers.
        stateText = (TextView) view.findViewById(R.id.tv_screen_state);
        timeText = (TextView) view.findViewById(R.id.tv_screen_time);
    }

    @Override
    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Row changes do not resize the RecyclerView itself, so it can skip relayout of its own
        // bounds when items are added or removed.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Created in loadData only when the status is 1; startCountdown runs it on a new Thread.
     */
    private Runnable timerTask;
    private TextView timeText;
    private TextView stateText;

    @Override
    public void loadData() {
        // The ticker must exist before the first order page arrives, because onOrderListLoaded
        // starts it from that response when the status is 1.
        if (1 == orderStatus) {
            timerTask = new RemainTimeTicker();
        }
        // Sends a request carrying only the token.
        mPresenter.query(buildTokenParams());
        // The loading dialog and needRefresh are turned on only for the tab whose status matches
        // the activity's static currentStatus.
        if (AccountManagerActivity.currentStatus == orderStatus) {
            showLoading();
            needRefresh = true;
        }
        // Status -2 uses the refund-record request through loadMore, and every other status uses
        // the order-list request through refresh; reloadFirstPage, refreshByStatus and the
        // load-more listener repeat this split.
        if (orderStatus == -2) {
            mPresenter.loadMore(buildRefundParams(String.valueOf(page), String.valueOf("10")), needRefresh);
        } else {
            mPresenter.refresh(buildListParams(String.valueOf(orderStatus), String.valueOf(page), String.valueOf("10")), needRefresh);
        }

        // Only the -1 tab shows the filter bar with the state and time labels.
        switch (orderStatus){
            case -1:
                screenLayout.setVisibility(View.VISIBLE);
                break;
            default:
                screenLayout.setVisibility(View.GONE);
                break;
        }
        // Shows DateUtils.yesterdayDate(), a dash and today's date as yyyy.MM.dd, with a trailing
        // full-width space. startDate and endDate stay empty until a date is picked, so the first
        // requests carry no date range.
        timeText.setText(DateUtils.yesterdayDate()+" - "+ DateUtils.formatSeconds(System.currentTimeMillis()/1000, "yyyy.MM.dd")+"　");
    }

    @Override
    public void initListeners() {
        timeText.setOnClickListener(this);
        stateText.setOnClickListener(this);
        // Pull-to-refresh discards loaded pages and asks for page 1 again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
        // Load-more requests the current page value, which the previous non-empty response has
        // already advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (orderStatus == -2) {
                    mPresenter.loadMore(buildRefundParams(String.valueOf(page), String.valueOf("10")), AccountManagerFragment.this.needRefresh);
                } else {
                    mPresenter.refresh(buildListParams(String.valueOf(orderStatus), String.valueOf(page), String.valueOf("10")), AccountManagerFragment.this.needRefresh);
                }
            }
        });
    }

    /**
     * Starts over from page 1 with the current filters. firstLoad is set after the request is
     * sent, and the response handlers read it to decide between replacing the adapter and
     * appending. Clearing no-more-data lets load-more fire again after an earlier empty page
     * disabled it.
     */
    private void reloadFirstPage() {
        page = 1;
        if (orderStatus == -2) {
            mPresenter.loadMore(buildRefundParams(String.valueOf(page), String.valueOf("10")), AccountManagerFragment.this.needRefresh);
        } else {
            mPresenter.refresh(buildListParams(String.valueOf(orderStatus), String.valueOf(page), String.valueOf("10")), AccountManagerFragment.this.needRefresh);
        }
        firstLoad = true;
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * EventBus throws if a subscriber registers twice, so the check lets onStart run again after a
     * view restart; onDestroyView unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only stores the status; nothing is reloaded until loadData or refreshByStatus runs.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Moves this fragment to another status and reloads page 1 for it, with the loading dialog
     * shown.
     */
    public void switchStatus(int status) {
        orderStatus = status;
        showLoading();
        refreshByStatus(status);
    }

    /**
     * timerReady is true when no ticker thread is running, and timerStopped tells a running ticker
     * to end and tells the handler to stop decrementing.
     */
    private boolean timerReady = true;
    private boolean timerStopped = false;

    @Override
    public void onDataReceived(final Object data) {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // ClickAspect.onClick receives this fragment and the clicked view before the switch
        // handles the click.
        ClickAspect.onClick(this, v);
        switch (v.getId()) {
            // The refund-state picker lists the four labels in a fixed order, and the order
            // matters because the selected index is mapped to the refund_status value below.
            case R.id.tv_screen_state: //选择状态
                List<String> items = new ArrayList<>();
                items.add("全部");
                items.add("待审核");
                items.add("已退款");
                items.add("未通过");
                TimePickerFragment stateFragment = new TimePickerFragment.Builder()
                        .setItemSpacing(33)
                        .setTextSize(18)
                        .setPickerType(2)
                        .setTitle("")
                        .setDatePicker(false)
                        .setProvinces(items)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();
                // The picker returns the chosen label in its third argument. The label is matched
                // against items, so "待审核" at index 1 sets refundStatus to "0", and "全部" at index 0
                // sends an empty filter.
                stateFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {

                    @Override
                    public void onSelected(String year, String month, String day) {
                        for(int i = 0; i < items.size(); i++){
                            if(items.get(i).equals(day)){
                                switch (i){
                                    case 0:
                                        refundStatus = "";
                                        break;
                                    case 1:
                                        refundStatus = "0";
                                        break;
                                    case 2:
                                        refundStatus = "1";
                                        break;
                                    case 3:
                                        refundStatus = "-1";
                                        break;
                                }

                                // The label is shown with a trailing full-width space, and the
                                // list reloads from page 1 with the new filter.
                                stateText.setText(items.get(i) + "　");
                                reloadFirstPage();
                            }
                        }
                    }
                });
                // The picker is shown in the child fragment manager under the tag "show".
                FragmentManager stateManager = getChildFragmentManager();
                stateFragment.show(stateManager, "show");
                // When ClickAspect.matchesMethod reports a match for TimePickerFragment.show with
                // this signature, ClickAspect.showDialogFragment also receives the same dialog,
                // manager and tag.
                if (ClickAspect.matchesMethod("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.showDialogFragment((DialogFragment) stateFragment, stateManager, "show");
                }
                break;
            case R.id.tv_screen_time: //选择时间
                // Date-range picker. Its listener receives the start and end dates as its first
                // two arguments.
                TimePickerFragment fragment = new TimePickerFragment.Builder()
                        .setItemSpacing(33)
                        .setTextSize(19)
                        .setPickerType(2)
                        .setTitle("选择时间")
                        .setDatePicker(true)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();
                fragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {

                    @Override
                    public void onSelected(String startTime, String endTime, String selectTime) {
                        timeText.setText(startTime + " - " + endTime + "　");
                        // The picker gives dates as yyyy.MM.dd, and the request wants yyyy-MM-dd.
                        // The regex [.] matches only a literal dot, so every dot becomes a dash.
                        startDate = startTime.replaceAll("[.]", "-");
                        endDate = endTime.replaceAll("[.]", "-");
                        reloadFirstPage();
                    }
                });
                FragmentManager timeManager = getChildFragmentManager();
                fragment.show(timeManager, "show");
                if (ClickAspect.matchesMethod("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.showDialogFragment((DialogFragment) fragment, timeManager, "show");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_status;
    }

    private String startDate = "";
    private String endDate = "";
    private String refundStatus = "";

    /**
     * Order-list query. The date and refund filters are sent even when empty, so the request
     * always carries all seven keys.
     */
    private Map<String, String> buildListParams(String status, String page, String pageSize) {
        Map<String, String> params = new HashMap();
        params.put("token", ApiEndpoints.vvToken);
        params.put("start", startDate);//起始时间
        params.put("end", endDate);//结束时间
        params.put("refund_status", refundStatus);//退款状态
        params.put("status", status);
        params.put("page", page);
        params.put("page_size", pageSize);
        return params;
    }

    /**
     * Refund-record query. sn is always sent empty, and no filters from the filter bar are
     * included.
     */
    private Map<String, String> buildRefundParams(String page, String pageSize) {
        Map<String, String> params = new HashMap();
        params.put("token", ApiEndpoints.vvToken);
        params.put("sn", "");
        params.put("page", page);
        params.put("page_size", pageSize);
        return params;
    }

    /**
     * Token-only parameters in a TreeMap, which keeps its keys in sorted order.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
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
    public void showToast(@NonNull String message) {
        // Rejects a null message before showing it.
        ToastUtils.checkNotNull(message);
        ToastUtil.showMessage(message);
    }

    @Override
    public void navigateTo(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    /**
     * Parallel lists for the renewal-record dialog; entry i of each list describes the same
     * record.
     */
    private List<String> hoursTexts;
    private List<String> moneyTexts;
    private List<String> timeTexts;

    @Override
    public void onOrderListLoaded(BaseResultData datas) {
        // A response without the success code only shows its message and ends both refresh
        // animations.
        if (ApiEndpoints.SUCCESS_CODE.equals(datas.getCode())) {
            // Converts the untyped data payload to AccountManagerBean by writing it to JSON and
            // parsing it back.
            final AccountManagerBean accountBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(datas.getData()), AccountManagerBean.class);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A null or empty order list goes to the empty branch below and does not advance page.
            if (accountBean.getOrder_list() != null && accountBean.getOrder_list().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    // The listener opens the follow-up screens and records pageIndex and
                    // itemPosition, which onActivityResult and the EventBus handler later use to
                    // find the row.
                    accountAdapter = new MyAccountManagerAdapter(getContext(), orderStatus, accountBean.getOrder_list(), new MyAccountManagerAdapter.OnOrderActionListener() {

                        @Override
                        public void onActionWithId(int pageIndex, int orderId, int position) {
                            // Opens the refund application for this order with request code 102.
                            // onActivityResult acts on the result code, not the request code.
                            Intent intent = new Intent(getContext(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", String.valueOf(orderId));
                            startActivityForResult(intent, 102);
                            AccountManagerFragment.this.pageIndex = pageIndex;
                            itemPosition = position;
                        }

                        @Override
                        public void onRenewClick(int pageIndex, Intent intent, int position) {
                            // The adapter supplies the renewal intent, and the tenant's VIP flag
                            // is added to it before launch.
                            intent.putExtra("zuKeIsVip", isVip);
                            startActivityForResult(intent, 104);
                            AccountManagerFragment.this.pageIndex = pageIndex;
                            itemPosition = position;
                        }

                        /**
                         * @param pageIndex                跳转页码
                         * @param position                 点击item的index
                         * @param bean                     当前item的实体类
                         */
                        @Override
                        public void onDetailClick(int pageIndex, int position, AccountManagerBean.OrderListBean bean) {
                            // Reads the order fields from accountBean, the response that created
                            // this adapter, at the clicked position, and passes the current tab
                            // status as pageStatus.
                            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                            intent.putExtra("orderId", accountBean.getOrder_list().get(position).getId());
                            intent.putExtra("is_deposit", accountBean.getOrder_list().get(position).getMoney().getIs_deposit());
                            intent.putExtra("is_discount", accountBean.getOrder_list().get(position).getIs_discount());
                            intent.putExtra("zuKeIsVip", isVip);
                            intent.putExtra("pageStatus", orderStatus);
                            intent.putExtra("type", accountBean.getOrder_list().get(position).getType());
                            intent.putExtra("five_money", accountBean.getOrder_list().get(position).getMoney().getFive_money());
                            intent.putExtra("ten_money", accountBean.getOrder_list().get(position).getMoney().getTen_money());
                            intent.putExtra("day_money", accountBean.getOrder_list().get(position).getMoney().getDay_money());
                            intent.putExtra("week_money", accountBean.getOrder_list().get(position).getMoney().getWeek_money());
                            intent.putExtra("orderType", 1);
                            startActivityForResult(intent, 105);
                            AccountManagerFragment.this.pageIndex = pageIndex;
                            itemPosition = position;
                        }

                        @Override
                        public void onItemClick(View v, int position) {
                            // Opens the same detail screen as onDetailClick with the same extras,
                            // but records only the position and leaves pageIndex unchanged.
                            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                            intent.putExtra("orderId", accountBean.getOrder_list().get(position).getId());
                            intent.putExtra("is_deposit", accountBean.getOrder_list().get(position).getMoney().getIs_deposit());
                            intent.putExtra("is_discount", accountBean.getOrder_list().get(position).getIs_discount());
                            intent.putExtra("zuKeIsVip", isVip);
                            intent.putExtra("pageStatus", orderStatus);
                            intent.putExtra("type", accountBean.getOrder_list().get(position).getType());
                            intent.putExtra("five_money", accountBean.getOrder_list().get(position).getMoney().getFive_money());
                            intent.putExtra("ten_money", accountBean.getOrder_list().get(position).getMoney().getTen_money());
                            intent.putExtra("day_money", accountBean.getOrder_list().get(position).getMoney().getDay_money());
                            intent.putExtra("week_money", accountBean.getOrder_list().get(position).getMoney().getWeek_money());
                            intent.putExtra("orderType", 1);
                            startActivityForResult(intent, 105);
                            itemPosition = position;
                        }
                    });
                    recyclerView.setAdapter(accountAdapter);
                    // The countdown starts only when the first page of the status-1 tab arrives,
                    // and startCountdown ignores the call while a ticker is already running.
                    if (orderStatus == 1) {
                        startCountdown();
                    }
                    // Advances to the next page number: page 1 arrives and page becomes 2.
                    page = ++page;
                    refreshLayout.finishRefresh();
                } else {
                    page = ++page;
                    accountAdapter.appendOrders(accountBean.getOrder_list());
                    refreshLayout.finishLoadMore();
                }
                // Undoes an empty state that an earlier empty response left showing, once rows
                // arrive again.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                // An empty page ends the refresh and marks the end of data, which stops load-more
                // until a reload clears the flag.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // The empty view is shown when nothing is loaded yet or this was a first-page
                // request. An empty page 3 after two full pages keeps the loaded rows visible.
                if (accountAdapter == null || (accountAdapter != null && (accountAdapter.getItemCount() == 0 || page == 1 || firstLoad))) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.showMessage(datas.getMsg());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * timerReady keeps a second ticker thread from starting on reloads. It becomes true again only
     * when a cancel empties the countdown list or the view is destroyed, both of which also set
     * timerStopped.
     */
    private void startCountdown() {
        if (timerReady) {
            timerReady = false;
            timerStopped = false;
            // The runnable is timerTask, which loadData creates only for status 1.
            Thread t = new Thread(timerTask);
            t.start();
        }
    }

    /**
     * Built with the no-argument constructor, so ticks are handled on the looper of the thread
     * that creates the fragment. The list and adapter are therefore changed on that thread and not
     * on the ticker thread.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                for (int i = 0; i < accountAdapter.getOrders().size(); i++) {
                    if (accountAdapter.getOrders().get(i) != null) {
                        // A remaining time of 0 is left as is, so the countdown stops at zero; for
                        // example 2 becomes 1, then 0, and stays 0.
                        if (!timerStopped && accountAdapter.getOrders().get(i).getRemain_time() != 0) {
                            accountAdapter.getOrders().get(i).setRemain_time(accountAdapter.getOrders().get(i).getRemain_time() - 1);
                        }
                    }
                }
                // The adapter is refreshed on every tick, even after timerStopped has halted the
                // decrements.
                accountAdapter.updateCountdown();
            }
        }
    };

    /**
     * Posts one tick per second until timerStopped is set.
     */
    class RemainTimeTicker implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    timerHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The flag is checked after the message is sent, so one more tick can arrive after
                // a stop; the handler's timerStopped check keeps that tick from changing any time.
                if (timerStopped) {
                    break;
                }
            }
        }
    }

    /**
     * A refund row opens the refund review screen with request code 105, records the row and page
     * index, and lets onActivityResult remove it on REFUND_CANCEL.
     */
    MyRefundRecordAdapter.OnOrderActionListener refundListener = new MyRefundRecordAdapter.OnOrderActionListener() {
        @Override
        public void onOrderAction(int pageIndex, int position, RefundRecordBean.DataBean.ListBean itemBean, int status) {
            Intent intent = new Intent(getContext(), ExamineRefundActivity.class);
            intent.putExtra("id", itemBean.getId());
            intent.putExtra("status", status);
            intent.putExtra("type", "refund");
            startActivityForResult(intent, 105);
            AccountManagerFragment.this.pageIndex = pageIndex;
            itemPosition = position;
        }
    };

    /**
     * The argument only decides whether the loading dialog appears (for 0 or 2); the request
     * itself uses the orderStatus field. page and firstLoad are reset, so the response replaces
     * the adapter.
     */
    public void refreshByStatus(int status) {
        if (status == 0 || status == 2) {
            showLoading();
        }
        page = 1;
        firstLoad = true;
        if (orderStatus == -2) {
            mPresenter.loadMore(buildRefundParams(String.valueOf(page), String.valueOf("10")), needRefresh);
        } else {
            mPresenter.refresh(buildListParams(String.valueOf(orderStatus), String.valueOf(page), String.valueOf("10")), needRefresh);
        }
        refreshLayout.setNoMoreData(false);
    }


    @Override
    public void onRefundListLoaded(BaseResultData datas) {
        if (ApiEndpoints.SUCCESS_CODE.equals(datas.getCode())) {
            // Unlike the order list, the whole response is re-parsed as RefundRecordBean, and the
            // list is read from its data.
            RefundRecordBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(datas), RefundRecordBean.class);
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                if (firstLoad) {
                    firstLoad = false;
                    refundAdapter = new MyRefundRecordAdapter(getContext(), bean.getData().getList(), refundListener);
                    recyclerView.setAdapter(refundAdapter);
                    page = ++page;
                    refreshLayout.finishRefresh();
                } else {
                    page = ++page;
                    refundAdapter.appendItems(bean.getData().getList());
                    refreshLayout.finishLoadMore();
                }
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            } else {
                // Shows the empty view when nothing is loaded or this was a first-page request.
                // Unlike the order list, this branch does not switch the list back to visible.
                if (refundAdapter == null || refundAdapter.getItemCount() == 0 || page == 1 || firstLoad) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastUtil.showMessage(datas.getMsg());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onReletListLoaded(BaseResultData datas) {
        // A null result returns silently. A non-success result shows its message and is not parsed.
        if(datas == null){
            return;
        }
        if (!ApiEndpoints.SUCCESS_CODE.equals(datas.getCode())) {
            ToastUtil.showMessage(datas.getMsg());
            return;
        }

        // Each renewal record becomes one row of three lines: duration, amount, and a start-to-end
        // time range formatted MM-dd HH:mm.
        ReletListBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(datas), ReletListBean.class);
        hoursTexts = new ArrayList<>();
        moneyTexts = new ArrayList<>();
        timeTexts = new ArrayList<>();
        for(int i=0; i<bean.getData().size(); i++){
            hoursTexts.add("订单时长："+bean.getData().get(i).getHours());
            moneyTexts.add("订单金额："+bean.getData().get(i).getGoods_money());
            timeTexts.add("租号时间："+ DateUtils.formatSeconds(bean.getData().get(i).getStart_time(), "MM-dd HH:mm")+" ~ "+DateUtils.formatSeconds(bean.getData().get(i).getUse_end_time(), "MM-dd HH:mm"));
        }

        // An empty record list shows a toast instead of an empty dialog.
        if(hoursTexts.size() == 0){
            showToast("暂无续租记录");
        } else {
            // The three parallel lists fill the dialog rows, which is shown in the child fragment
            // manager under the tag "recyclerview_dialog".
            RecyclerViewDialog dialog = new RecyclerViewDialog.RecyclerViewBuilder()
                    .setTitle("续租记录")
                    .setItems(hoursTexts,moneyTexts,timeTexts)
                    .build();
            FragmentManager childFragmentManager = getChildFragmentManager();
            dialog.show(childFragmentManager, "recyclerview_dialog");
            if (ClickAspect.matchesMethod("com/solrovan/ne/rentalnumber/han/utils/dialog/RecyclerViewDialog", "show",
                    "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                    "android/support/v4/app/DialogFragment")) {
                ClickAspect.showDialogFragment((DialogFragment) dialog, childFragmentManager, "recyclerview_dialog");
            }
        }
    }

    @Override
    public void onVipStatusLoaded(BaseResultData datas) {
        // Only a successful response changes isVip. Any is_vip value other than 1 counts as
        // non-VIP, and a failed response keeps the previous value.
        if (ApiEndpoints.SUCCESS_CODE.equals(datas.getCode())) {
            GetTenantIsVipBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(datas), GetTenantIsVipBean.class);
            if (bean.getData().getIs_vip() == 1) {
                isVip = 1;
            } else {
                isVip = 0;
            }
        }
    }

    private int isVip = 0;//租客 0 非会员，1 会员

    /**
     * Implemented by the host to switch to the tab with the given index after an order or refund
     * changes.
     */
    public interface PageChangeListener {
        void onPageChange(int pageIndex);
    }

    private PageChangeListener pageListener;

    /**
     * Must be set before any result or event arrives, because the handlers call pageListener
     * without a null check.
     */
    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Result codes that the detail and refund screens send back; the EventBus event carries the
     * same values as its state code.
     */
    private static final int ORDER_CANCEL = 103;
    private static final int ORDER_RENEW = 104;
    private static final int REFUND_CANCEL = 105;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, so a cancel is handled the same whichever of the request codes
        // 102, 104 or 105 started the screen.
        if (resultCode == ORDER_CANCEL) {
            // Removes the row recorded by the last click, then shows the empty view when no order
            // is left.
            accountAdapter.removeOrder(itemPosition);   //删除当前item
            if (accountAdapter.getOrders().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            pageListener.onPageChange(pageIndex);
            // When the countdown tab becomes empty, the ticker is told to end and may be started
            // again by a later first page.
            if (orderStatus == 1) {
                if (accountAdapter.getOrders() == null || accountAdapter.getOrders().size() == 0) { //判断倒计时页面是否为空
                    timerStopped = true;
                    timerReady = true;
                }
            }
        } else if (resultCode == ORDER_RENEW) {
            // A renewal leaves the list as it is and only reports the recorded page index to the
            // host.
            pageListener.onPageChange(pageIndex);
        } else if (resultCode == REFUND_CANCEL) {
            // Removes the row from the adapter matching this tab, then reloads page 1 of the
            // current status; the host is then sent to tab 0.
            if (orderStatus == -2) {
                refundAdapter.removeItem(itemPosition);
                refreshByStatus(pageIndex);
            } else {
                accountAdapter.removeOrder(itemPosition);
                refreshByStatus(pageIndex);
            }
            LogUtils.debug(this, "当前页数" + pageIndex);
            pageListener.onPageChange(0);
        }
    }

    /**
     * Delivered on the main thread. It runs the same removals as onActivityResult for results
     * reported through EventBus instead of an activity result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptXzRefundCallBack(OrderInfoCallBackBean event) {
        // Only the instance whose status equals the event's page acts, and only for tenant events,
        // so the other tab instances ignore it.
        if(orderStatus == event.getPage() && event.isTenant()){
            LogUtils.debug(this, "我的订单页面，跳转目标为" + pageIndex + "回调为空？" + (pageListener == null));
            if(event.getStateCode() == ORDER_CANCEL){
                accountAdapter.removeOrder(itemPosition);   //删除当前item
                if (accountAdapter.getOrders().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Unlike onActivityResult, a cancel sends the host to tab 2 and a renewal to tab
                // 0, and pageIndex is overwritten to match.
                pageListener.onPageChange(2);
                pageIndex = 2;
                if (orderStatus == 1) {
                    if (accountAdapter.getOrders() == null || accountAdapter.getOrders().size() == 0) { //判断倒计时页面是否为空
                        timerStopped = true;
                        timerReady = true;
                    }
                }
            } else if (event.getStateCode() == ORDER_RENEW){
                pageListener.onPageChange(0);
                pageIndex = 0;
            } else if (event.getStateCode() == REFUND_CANCEL){
                if (orderStatus == -2) {
                    refundAdapter.removeItem(itemPosition);
                    refreshByStatus(pageIndex);
                } else {
                    accountAdapter.removeOrder(itemPosition);
                    refreshByStatus(pageIndex);
                }
                LogUtils.debug(this, "当前页数" + pageIndex);
                pageListener.onPageChange(0);
            }
        }
    }

    /**
     * Stops the ticker and re-arms startCountdown for a new view, and unregisters so that events
     * no longer reach the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timerStopped = true;
        timerReady = true;
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
