/*
 * Shows the user's balance and a paged list of balance records, filtered by record type and by
 * month. initData and each filter change request page one from the injected presenter. Its
 * callback onDetailLoaded builds the adapter from the first non-empty page, appends later pages
 * and advances pageNumber. Load-more requests reuse the current month and type, and stop once
 * pageNumber passes the server's pageCount. Recharge and withdraw screens are started for a
 * result, and on return a BalanceRefreshEventBus event is posted.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.BalanceDetailBean;
import com.solrovan.ne.rentalnumber.mine.bean.BalanceRefreshEventBus;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.BalanceDetailScreenItemAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyBalanceDetailAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppComponent;
import unnamed.BalanceDetailComponentImpl;
import unnamed.BankCardContract;
import unnamed.BankCardPresenter;
import unnamed.ClickAspect;
import unnamed.DateUtils;
import unnamed.FifthModule;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ApiEndpoints;

/**
 * 我的-余额
 */
public class BalanceDetailActivity extends WEActivity<BankCardPresenter> implements BankCardContract.View2, View.OnClickListener {
    TextView screenTypeText, screenMonthText, screenTimeText, rechargeText, cashWithdrawalText, balanceText;
    RecyclerView detailRecyclerView, screenRecyclerView;
    LinearLayoutManager layoutManager;
    MyBalanceDetailAdapter balanceDetailAdapter;
    BalanceDetailScreenItemAdapter screenItemAdapter;
    LinearLayout screenLayout;
    RelativeLayout emptyLayout, titleBar;
    SmartRefreshLayout refreshLayout;

    /**
     * Request codes for the two child screens; onActivityResult compares withdrawRequestCode
     * against the result code rather than the request code.
     */
    public static final int withdrawRequestCode = 101;
    public static final int rechargeRequestCode = 112;

    SimpleDateFormat dateFormat;
    Date date;
    String selectedMonth;

    /**
     * Labels for the type filter; a label's list position is what is sent as the "type" request
     * parameter, so 0 (全部) through 5 (租号).
     */
    private String[] screenTypeNames = {"全部", "充值", "提现", "消费", "出租", "租号"};
    private List<String> screenTypeList = Arrays.asList(screenTypeNames);
    private int selectedScreenIndex = 0;
    /**
     * Replaced in initData by the "totalBalance" intent extra, which getStringExtra returns as
     * null when absent; onClick maps null or empty to "0".
     */
    String totalBalance = "0";

    /**
     * isFirstPage true means the next non-empty response creates a new adapter instead of
     * appending. pageNumber is the next page to request, pageCount is the server's page count read
     * from that first page, and screenType is the selected filter index.
     */
    boolean isFirstPage = true;
    int totalCount = 0, pageNumber = 1, pageCount = 0, screenType = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed to the module as the view, then injects
        // this activity.
        BalanceDetailComponentImpl.builder().setComponent(appComponent).setModule(new FifthModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        emptyLayout = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        detailRecyclerView = findViewById(R.id.detail_recyclerView);
        balanceText = findViewById(R.id.tv_show_money);
        screenTypeText = findViewById(R.id.tv_screen_type);
        screenMonthText = findViewById(R.id.tv_screen_month);
        screenTimeText = findViewById(R.id.tv_screen_time);
        screenLayout = findViewById(R.id.ll_screen);
        rechargeText = findViewById(R.id.tv_recharge);
        cashWithdrawalText = findViewById(R.id.tv_cash_withdrawal);
        titleBar = findViewById(R.id.rl_title_bar);
        View lineView = findViewById(R.id.view_com_line);
        lineView.setVisibility(View.GONE);
    }
    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_mine_money_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_balance_detail;
    }

    @Override
    public void initStyle() {
        layoutManager = new LinearLayoutManager(this);
        detailRecyclerView.setLayoutManager(layoutManager);
        detailRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off; only the load-more footer drives extra requests.
        refreshLayout.setEnableRefresh(false);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        backView.setColorFilter(getResources().getColor(R.color.white));
        titleView.setTextColor(getResources().getColor(R.color.white));

        // The month label starts at the current month in the dotted yyyy.MM form, with two spaces
        // appended like the type label.
        String dayStr = DateUtils.formatCurrentTime("yyyy.MM");
        screenTimeText.setText(dayStr + "  ");
    }

    @Override
    public void initData() {
        selectedMonth = DateUtils.formatCurrentTime("yyyy.MM");
        // The request wants a hyphen separator, so the dotted yyyy.MM form becomes yyyy-MM before
        // it is used as the "date" parameter.
        selectedMonth = selectedMonth.replaceAll("[.]", "-");

        totalBalance = getIntent().getStringExtra("totalBalance");

        showLoading();
        // First request: page 1, ten rows, current month, type 0.
        presenter.fetchBankCards(buildParams(pageNumber, 10, selectedMonth, screenType));
    }

    @Override
    public void setListeners() {
        screenTypeText.setOnClickListener(this);
        screenMonthText.setOnClickListener(this);
        screenTimeText.setOnClickListener(this);
        cashWithdrawalText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // totalCount is set only together with the adapter, so checking it first keeps the
                // adapter from being read before any rows loaded. pageCount is compared with the
                // next page to request.
                if (totalCount > 0 && pageCount >= pageNumber) {
                    presenter.fetchBankCards(buildParams(pageNumber, 10, selectedMonth, screenType));
                } else {
                    // Puts the footer in its no-more-data state; the filter handlers call
                    // setNoMoreData(false) to allow loading again.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog dialog = this.loadingDialog;
        dialog.show();
        // report the shown dialog to the tracking hooks
        boolean handled = false;
        // The checks run in order and each later one is skipped once an earlier one set handled,
        // so at most one hook receives the dialog.
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so a second hideLoading call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
    }

    @Override
    public void showIntent(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onDetailLoaded(BaseResultData data) {
        // A non-success code only ends the load-more animation and leaves the list and balance as
        // they were.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())){
            // Serializes the generic result back to JSON and parses it again to read it as
            // BalanceDetailBean.
            BalanceDetailBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson((data)),BalanceDetailBean.class);

            // The balance label is refreshed from every successful response, even one with no
            // rows.
            balanceText.setText("" + bean.getData().getBalance());
            if (bean.getData().getData() != null  && bean.getData().getData().size() > 0) {
                // After a filter reset the list is rebuilt rather than appended, and totalCount
                // and pageCount are taken only from this first page. Example: pageCount 3 loads
                // page 1 here and leaves pageNumber at 2, so load-more fetches pages 2 and 3 and
                // then stops at pageNumber 4.
                if (isFirstPage) {
                    isFirstPage = false;
                    totalCount = bean.getData().getTotal_count();
                    pageCount = bean.getData().getPage_count();
                    balanceDetailAdapter = new MyBalanceDetailAdapter(BalanceDetailActivity.this, bean.getData().getData());
                    detailRecyclerView.setAdapter(balanceDetailAdapter);
                    pageNumber++;
                } else {
                    pageNumber++;
                    balanceDetailAdapter.appendItems(bean.getData().getData());
                    refreshLayout.finishLoadMore();//结束刷新
                }
                // Shows the list again if an earlier empty response had swapped it for the empty
                // layout.
                if (refreshLayout.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty page shows the empty layout when nothing has loaded, or when the
                // request followed a filter reset (isFirstPage still true). So a new month with no
                // rows hides the old rows. An empty later page just ends loading and keeps the
                // list.
                if (balanceDetailAdapter == null || (balanceDetailAdapter != null && balanceDetailAdapter.getItemCount() == 0) || (balanceDetailAdapter != null && isFirstPage)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMore();//结束刷新
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Every list request carries the token, page, page size, month and type index, all as strings.
     */
    private Map<String,String> buildParams(int page, int pageSize, String date, int type) {
        Map<String,String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("date", date);
        params.put("type", String.valueOf(type));
        return params;
    }

    /**
     * Formats the current time as yyyy-MM-dd, keeping the formatter and date in the dateFormat and
     * date fields.
     */
    private String getTodayDate() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Reports the click to ClickAspect before dispatching on the view id.
        ClickAspect.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivityForResult(new Intent(this, RechargeActivity.class), rechargeRequestCode);
                break;
            case R.id.tv_cash_withdrawal:
                startActivityForResult(new Intent(this, BalanceActivity.class)
                        .putExtra("totalBalance", TextUtils.isEmpty(totalBalance) ? "0" : totalBalance), withdrawRequestCode);
                break;
            case R.id.tv_screen_type:
                showScreenPanel(screenLayout);
                break;
            case R.id.tv_screen_time:
                TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setItemSpacing(33).setTextSize(19).setPickerType(1).setTitle("选择时间区间")
                        .setDatePicker(true).setMonthOnly(true)
                        .setNormalColor(getResources().getColor(R.color.color_666666))
                        .setSelectedColor(getResources().getColor(R.color.color_333333))
                        .build();

                timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String time1, String time2, String time3) {
                        if (!TextUtils.isEmpty(time1)){
                            // Both months are parsed with the same yyyy.MM pattern, so a later
                            // picked month gives a larger value and is rejected with a message. An
                            // empty time1 skips this check.
                            long selectedTime = DateUtils.parseToSeconds(time1, "yyyy.MM");
                            long nowTime = DateUtils.parseToSeconds(DateUtils.formatCurrentTime("yyyy.MM"), "yyyy.MM");
                            if (selectedTime > nowTime){
                                showMessage("时间不可超过本月");
                                return;
                            }
                        }
                        screenTimeText.setText(time1 + "  ");
                        // Keeps the hyphen form for requests, as in initData.
                        selectedMonth = time1.replaceAll("[.]", "-");

                        // A new month starts from page 1 with the list rebuilt, keeping the
                        // current type filter.
                        pageNumber = 1;
                        isFirstPage = true;
                        showLoading();
                        presenter.fetchBankCards(buildParams(pageNumber, 10, selectedMonth, screenType));
                        // Clears any earlier no-more-data state so the footer can load pages of
                        // the new month.
                        refreshLayout.setNoMoreData(false);
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                timePickerFragment.show(fragmentManager, "show");
                // After showing the picker, it is also reported to ClickAspect when that hook
                // targets this fragment's show call.
                if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.showDialogFragment((DialogFragment) timePickerFragment, fragmentManager, "show");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from recharge posts a refresh event with any result code. The withdraw branch
        // fires only when the returned result code equals 101, so that screen must set that code.
        if (requestCode == rechargeRequestCode){
            EventBus.getDefault().post(new BalanceRefreshEventBus(requestCode));
        } else if (resultCode == withdrawRequestCode){
            EventBus.getDefault().post(new BalanceRefreshEventBus(resultCode));
        }
    }

    /**
     * 筛选面板
     */
    public void showScreenPanel(View INvoiceView){
        // Builds a new popup and adapter on each call, anchored below the given view at full
        // width.
        ViewGroup inflate = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_balance_detail_screen, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(INvoiceView, 0, 0);
        if (ClickAspect.isTargetClass("android/widget/PopupWindow", "showAsDropDown", "(Landroid/view/View;II)V",
                "android/widget/PopupWindow")) {
            ClickAspect.showAsDropDown(popupWindow, INvoiceView, 0, 0);
        }

        screenRecyclerView = inflate.findViewById(R.id.balace_detail_recyclerview);
        // Three columns put the six type labels in two rows; the adapter receives the current
        // index so it knows which label is selected.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        screenRecyclerView.setLayoutManager(manager);
        screenItemAdapter = new BalanceDetailScreenItemAdapter(screenTypeList, selectedScreenIndex);
        screenRecyclerView.setAdapter(screenItemAdapter);
        screenItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes both the highlighted index and the type parameter.
                // Paging restarts from page 1 with the current month, and the popup closes.
                selectedScreenIndex = position;
                screenTypeText.setText(screenTypeList.get(position) + "  ");
                screenType = selectedScreenIndex;
                pageNumber = 1;
                isFirstPage = true;
                popupWindow.dismiss();
                showLoading();
                presenter.fetchBankCards(buildParams(pageNumber, 10, selectedMonth, screenType));
                refreshLayout.setNoMoreData(false);
            }
        });
        // Tapping the ll_guide area dismisses the popup without changing the filter.
        inflate.findViewById(R.id.ll_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.onClick(this, view);
                popupWindow.dismiss();
            }
        });
    }

}
