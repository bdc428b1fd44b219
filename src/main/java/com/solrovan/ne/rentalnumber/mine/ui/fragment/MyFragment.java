/*
 * Builds a two-page account screen inside a ViewPager. Page 0 is inflated from my_tab1 (the zuke
 * views) and page 1 from my_tab2 (the haozhu views), and each page has its own SmartRefreshLayout.
 * The injected presenter fetches member info, balance, income and pay type. Each result callback
 * turns the generic BaseResultData back into JSON with Gson, parses it into a typed bean, and
 * writes the values into the views of both pages. Pull-to-refresh, EventBus events, a local
 * broadcast and activity results all trigger new requests. One onClick switch handles every
 * tappable view. initView must run before initData and bindListeners, because both of them
 * dereference the fields and the pageViews list that it fills.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.BalanceRefreshEventBus;
import com.solrovan.ne.rentalnumber.mine.bean.MemberBalanceBean;
import com.solrovan.ne.rentalnumber.mine.bean.MemberIncomeBean;
import com.solrovan.ne.rentalnumber.mine.bean.MemberInfoBean;
import com.solrovan.ne.rentalnumber.mine.bean.PersonNewBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountTotalRevenueActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AdServiceBuyActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BlackListHomeActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BuyernumsActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintManageActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.DeviceManageActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FeedbackActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FootPrintActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.MaxHaoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerCollectionActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerFreezeListActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SetUpActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ZukeCollectionActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.MyViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.entity.UpdateGameDetailsInfoBean;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.DaggerMyFragmentComponent;
import unnamed.GsonHolder;
import unnamed.JsonUtils;
import unnamed.KefuApi;
import unnamed.KefuCallback;
import unnamed.KefuContextHolder;
import unnamed.KefuSession;
import unnamed.KefuUserStore;
import unnamed.LogUtils;
import unnamed.MaxHaoRefreshEvent;
import unnamed.MineContract;
import unnamed.MineModule;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PageState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RentalNumberPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.SwitchState;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ViewState;

/**
 * The fragment is its own click listener for every tappable view on both pages, and it receives
 * the presenter's results through the MineContract.View2 callbacks.
 */
public class MyFragment extends WEFragment<RentalNumberPresenter> implements MineContract.View2, View.OnClickListener {
    /**
     * Request code for the withdraw, topping and buyer-nums screens. refreshMoney also accepts it
     * as a BalanceRefreshEventBus code that triggers a balance reload.
     */
    public static final int REQUEST_TOOLBAR = 101;
    /**
     * Request code for the recharge screen. onActivityResult reloads the balance for this request
     * code whatever the result code is, and refreshMoney accepts it as an event code too.
     */
    public static final int REQUEST_RECHARGE = 112; // 充值
    /**
     * Shared by TenantVipActivity and RedPActivity. A RESULT_OK under this code makes
     * onActivityResult post PageState(1) on EventBus.
     */
    public static final int REQUEST_VIP = 113; // 皓购会员

    /**
     * Returns a plain instance with no arguments bundle, so the fragment needs no launch
     * parameters.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Builds the Dagger component from the app component. MineModule receives this fragment, which
     * implements MineContract.View2, and inject(this) completes the wiring before any presenter
     * call is made.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyFragmentComponent
                .builder()
                .setDependencies(appComponent)
                .setModule(new MineModule(this))
                .build()
                .inject(this);
    }

    /**
     * This is only the outer layout. The two page layouts are inflated on their own in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.my;
    }

    /**
     * These three views sit outside the pager. onPageSelected swaps their icons and colours when
     * the page changes.
     */
    ImageView kefuImage;
    TextView nameText;
    ImageView settingsImage;

    //——————viewpager———————
    ViewPager viewPager;
    /**
     * Holds 0 for the first page or 1 for the second. It is written both by onPageSelected and by
     * the two switch-layout clicks.
     */
    int currentPage = 0; // 当前页数

    /**
     * Page roots inflated in initView and stored in pageViews in this order, so index 0 is
     * tab1View.
     */
    View tab1View;
    View tab2View;

    //—————刷新
    SmartRefreshLayout tab1Refresh;
    /**
     * Each page has its own refresh layout. onMemberInfoResult finishes both at once, whichever
     * page started the refresh.
     */
    SmartRefreshLayout tab2Refresh;

    //—————个人总金额
    String balance = "0";

    // —————zuke

    LinearLayout switchHaozhuLayout; //皓主切换
    ImageView tab1Head; // 头像
    TextView tab1Name; // 昵称
    TextView tab1Account; // 账号
    LinearLayout tab1MoneyDetailLayout; //账户余额栏
    TextView tab1RechargeText; //充值
    TextView tab1WithdrawText; //提现
    TextView tab1BalanceText; // 余额
    RelativeLayout zukeJumpVipLayout; //账户余额栏以下vip栏
    TextView zukeBuyVipText; //购买
    LinearLayout zukeInLayout; // 承租中
    LinearLayout zukeCompleteLayout; // 已完成
    LinearLayout zukeRefundLayout; // 退款
    TextView zukeCollectedText; // 已收藏
    TextView zukeRedgText;
    LinearLayout feedbackLayout; //意见反馈
    /**
     * Badge counters for the first page. updateBadgeCounts shows or hides them from server counts,
     * and some click cases hide them straight away.
     */
    TextView zukeCompletePointText;
    TextView zukeInPointText;
    TextView zukeRefundPointText;
    TextView zukeFootprintText; // 足迹
    TextView zukeDeviceText; // 设备管理
    LinearLayout zukeContactLayout; // 联系客服
    LinearLayout vipLayout; // vip

    // —————haozhu
    LinearLayout switchZukeLayout; //租号切换
    ImageView tab2Head; // 头像
    TextView tab2Name; // 昵称
    TextView tab2Account; // 账号
    /**
     * Exactly one of haoTimeText and openMaxHaoText is visible after each successful member-info
     * result, depending on the is_vip flag.
     */
    TextView haoTimeText;
    TextView openMaxHaoText;
    RelativeLayout buyMaxHaoLayout;
    TextView buyMaxHaoText;
    LinearLayout haozhuMoneyDetailLayout; //账户余额栏
    LinearLayout freezeMoneyLayout; //冻结列表
    LinearLayout blackListLayout; //黑名单
    TextView haozhuRechargeText; //充值
    TextView haozhuWithdrawText; //提现
    TextView haozhuBalanceText; // 余额
    LinearLayout haozhuInLayout; // 出租中
    LinearLayout haozhuCompleteLayout; // 已完成
    LinearLayout seeAllLayout; //查看全部
    /**
     * Badge counters for the second page, filled from the seller section of the message data in
     * updateBadgeCounts.
     */
    TextView waitCheckPointText;
    TextView failedPointText;
    TextView groundingPointText;
    TextView offShelfPointText;
    TextView refundPointText;
    LinearLayout waitCheckLayout; // 待审核
    LinearLayout haozhuFailedLayout; // 审核失败
    LinearLayout groundingLayout; // 上架
    LinearLayout offShelfLayout; // 下架
    RelativeLayout issueNumLayout;
    RelativeLayout historyIncomeLayout;
    TextView collectedText;
    TextView redgText;
    /**
     * Shows getBeCollectedNum from the member info, converted with String.valueOf.
     */
    TextView collectNumText;//收藏数量
    TextView haozhuFootprintText;
    TextView haozhuDeviceText; // 设备管理
    LinearLayout haozhuContactLayout; // 联系客服
    /**
     * Both onIncomeResult and onMemberInfoResult write these three texts, so whichever response
     * arrives last decides what is shown.
     */
    TextView todayMoneyText; // 今日收益
    TextView weekMoneyText; // 近七天收益
    TextView monthMoneyText; // 近30天收益
    LinearLayout adServiceLayout;//广告买位
    LinearLayout beCollectedLayout;//被收藏号
    LinearLayout maxHaoLayout;//皓购会员
    LinearLayout upgradeLayout; //升级皓购会员
    TextView completePointText;
    TextView inPointText;
    RelativeLayout dayIncomeLayout;
    RelativeLayout weekIncomeLayout;
    RelativeLayout monthIncomeLayout;
    /**
     * totalRevenueText gets a currency sign in front of the total, while yesterdayRevenueText
     * shows "+" followed by the today value.
     */
    TextView totalRevenueText;
    LinearLayout totalRevenueLayout;
    TextView yesterdayRevenueText;
    LinearLayout yesterdayRevenueLayout;
    LinearLayout complaintLayout;//投诉处理
    LinearLayout refundLayout;//退款
    LinearLayout haozhuTopLayout;//置顶
    LinearLayout haozhuVolumeLayout;//买家号
    LinearLayout haoVipLayout;//皓主购买vip

    NestedScrollView tab2ScrollView;

    /**
     * Both page layouts reuse the same view ids, such as refreshLayout, iv_head, tv_recharge,
     * tv_balance, ll_money_detail and ll_contact_service. Each lookup is therefore done on its own
     * page root, which gives every field the instance from its own page.
     */
    @Override
    public void initView(View view) {
        // The base class runs its own setup first, before this method replaces any fields.
        super.initView(view);
        kefuImage = view.findViewById(R.id.iv_kefu);
        nameText = view.findViewById(R.id.my_name);
        settingsImage = view.findViewById(R.id.iv_shezhi);

        //——————viewpager———————
        viewPager = view.findViewById(R.id.viewPager);
        // Inflated with a null parent because the pager adapter attaches these roots to the
        // ViewPager later.
        tab1View = getLayoutInflater().inflate(R.layout.my_tab1, null);
        tab2View = getLayoutInflater().inflate(R.layout.my_tab2, null);
        // Clearing the list keeps it at exactly two entries if initView runs again, so the adapter
        // never sees stale pages from an earlier inflation.
        if (pageViews.size() > 0) {
            pageViews.clear();
        }
        // The order of these adds defines the page positions: onPageSelected treats position 0 as
        // the tab1View page and position 1 as the tab2View page.
        pageViews.add(tab1View);
        pageViews.add(tab2View);

        //—————刷新
        tab1Refresh = tab1View.findViewById(R.id.refreshLayout);
        //—————租主
        switchHaozhuLayout = tab1View.findViewById(R.id.ll_switch_haozhu);
        // These ids are also looked up in tab2View, so tab1Head and tab2Head are separate views
        // that get the same data.
        tab1Head = tab1View.findViewById(R.id.iv_head);
        tab1Name = tab1View.findViewById(R.id.tx_name);
        tab1Account = tab1View.findViewById(R.id.tx_account);
        tab1MoneyDetailLayout = tab1View.findViewById(R.id.ll_money_detail);
        tab1RechargeText = tab1View.findViewById(R.id.tv_recharge);
        tab1WithdrawText = tab1View.findViewById(R.id.tv_withdraw);
        tab1BalanceText = tab1View.findViewById(R.id.tv_balance);
        zukeJumpVipLayout = tab1View.findViewById(R.id.rl_zuke_jump_vip);
        zukeBuyVipText = tab1View.findViewById(R.id.tv_zuke_buy_vip);
        zukeInLayout = tab1View.findViewById(R.id.ll_zuke_in);
        zukeCompleteLayout = tab1View.findViewById(R.id.ll_zuke_complete);
        zukeRefundLayout = tab1View.findViewById(R.id.ll_zuke_refund);
        zukeCollectedText = tab1View.findViewById(R.id.tv_zuke_collected);
        zukeRedgText = tab1View.findViewById(R.id.tv_zuke_redg);
        zukeDeviceText = tab1View.findViewById(R.id.tv_zuke_device); // 设备管理
        feedbackLayout = tab1View.findViewById(R.id.ll_feedback); // 意见反馈
        zukeCompletePointText = tab1View.findViewById(R.id.tv_zuke_complete_point);
        zukeInPointText = tab1View.findViewById(R.id.tv_zuke_in_point);
        zukeRefundPointText = tab1View.findViewById(R.id.tv_zuke_refund_point);
        zukeFootprintText = tab1View.findViewById(R.id.tv_zuke_footprint); // 足迹
        zukeContactLayout = tab1View.findViewById(R.id.ll_contact_service); // 联系客服
        vipLayout = tab1View.findViewById(R.id.ll_vip); // vip

        //—————皓主
        tab2Refresh = tab2View.findViewById(R.id.refreshLayout);
        switchZukeLayout = tab2View.findViewById(R.id.ll_switch_zuke);
        tab2Head = tab2View.findViewById(R.id.iv_head);
        tab2Name = tab2View.findViewById(R.id.tx_name);
        tab2Account = tab2View.findViewById(R.id.tx_account);
        haoTimeText = tab2View.findViewById(R.id.tv_hao_time);
        openMaxHaoText = tab2View.findViewById(R.id.tv_open_maxhao);
        buyMaxHaoLayout = tab2View.findViewById(R.id.rl_buy_maxhao);
        buyMaxHaoText = tab2View.findViewById(R.id.tv_buy_maxhao);
        haozhuMoneyDetailLayout = tab2View.findViewById(R.id.ll_money_detail);
        freezeMoneyLayout = tab2View.findViewById(R.id.ll_freeze_money);
        blackListLayout = tab2View.findViewById(R.id.ll_black_list);
        // tv_recharge and tv_withdraw exist on both pages, so one onClick case serves both pages.
        haozhuRechargeText = tab2View.findViewById(R.id.tv_recharge);
        haozhuWithdrawText = tab2View.findViewById(R.id.tv_withdraw);
        haozhuBalanceText = tab2View.findViewById(R.id.tv_balance);
        haozhuInLayout = tab2View.findViewById(R.id.ll_zuhao_in);
        haozhuCompleteLayout = tab2View.findViewById(R.id.ll_complete);
        seeAllLayout = tab2View.findViewById(R.id.ll_see_all);


        // These four seller listing entries each open SearchUpperAndLowerActivity with their own
        // stutas value in onClick.
        waitCheckLayout = tab2View.findViewById(R.id.ll_wait_check);
        haozhuFailedLayout = tab2View.findViewById(R.id.ll_zuhao_failed);
        groundingLayout = tab2View.findViewById(R.id.ll_zuhao_grounding);
        offShelfLayout = tab2View.findViewById(R.id.ll_off_shelf);

        // The day, week and month income rows open the revenue screens in onClick. Only the week
        // and month rows pass a type extra.
        dayIncomeLayout = tab2View.findViewById(R.id.rl_day_income);
        weekIncomeLayout = tab2View.findViewById(R.id.rl_week_income);
        monthIncomeLayout = tab2View.findViewById(R.id.rl_month_income);
        todayMoneyText = tab2View.findViewById(R.id.tv_today_money); // 今日收益
        weekMoneyText = tab2View.findViewById(R.id.tv_week_money); // 近七天收益
        monthMoneyText = tab2View.findViewById(R.id.tv_month_money); // 近30天收益
        totalRevenueText = tab2View.findViewById(R.id.tv_account_total_revenue);
        totalRevenueLayout = tab2View.findViewById(R.id.ll_account_total_revenue_parent_layout);
        yesterdayRevenueText = tab2View.findViewById(R.id.tv_yesterday_revenue);
        yesterdayRevenueLayout = tab2View.findViewById(R.id.ll_yesterday_revenue_parent_layout);
        historyIncomeLayout = tab2View.findViewById(R.id.rl_history_income);
        issueNumLayout = tab2View.findViewById(R.id.rl_issue_nume);
        collectedText = tab2View.findViewById(R.id.tv_collected);
        redgText = tab2View.findViewById(R.id.tv_redg);
        collectNumText = tab2View.findViewById(R.id.tv_collect_num);
        haozhuFootprintText = tab2View.findViewById(R.id.tv_haozhu_footprint); // 足迹
        haozhuDeviceText = tab2View.findViewById(R.id.tv_haozhu_device); // 设备管理
        haozhuTopLayout = tab2View.findViewById(R.id.ll_zuhao_top);
        haozhuVolumeLayout = tab2View.findViewById(R.id.ll_zuhao_volume);
        refundLayout = tab2View.findViewById(R.id.ll_Refund);
        completePointText = tab2View.findViewById(R.id.tv_complete_point);
        inPointText = tab2View.findViewById(R.id.tv_in_point);

        // Text badges updated by updateBadgeCounts. The matching layouts hide some of them locally
        // when clicked.
        waitCheckPointText = tab2View.findViewById(R.id.tv_wait_check_point);
        failedPointText = tab2View.findViewById(R.id.tv_failed_point);
        groundingPointText = tab2View.findViewById(R.id.tv_grounding_point);
        offShelfPointText = tab2View.findViewById(R.id.tv_off_shelf_point);
        refundPointText = tab2View.findViewById(R.id.tv_refund_point);

        adServiceLayout = tab2View.findViewById(R.id.ll_ad_service);

        beCollectedLayout = tab2View.findViewById(R.id.ll_be_collected);
        maxHaoLayout = tab2View.findViewById(R.id.ll_max_hao);
        upgradeLayout = tab2View.findViewById(R.id.ll_upgrade);
        complaintLayout = tab2View.findViewById(R.id.ll_complaint_handling); // 投诉处理
        haoVipLayout = tab2View.findViewById(R.id.ll_hao_vip); // 皓主购买vip
        // Shares the ll_contact_service id with zukeContactLayout, so both reach the same
        // debounced chat case in onClick.
        haozhuContactLayout = tab2View.findViewById(R.id.ll_contact_service); // 联系客服

        tab2ScrollView = tab2View.findViewById(R.id.my_tag2_nestedscrollview);


    }

    /**
     * Switches off load-more on both refresh layouts. This does not end a pull refresh that is in
     * progress; onMemberInfoResult does that.
     */
    @Override
    public void stopRefreshing() {
        // 多页面刷新
        tab1Refresh.setEnableLoadMore(false);
        tab2Refresh.setEnableLoadMore(false);
    }

    /**
     * Needs pageViews to be filled first, because the adapter is built from that list. It then
     * makes the first member-info and pay-type requests and registers the push-message receiver.
     */
    @Override
    public void initData() {
        //——————客服信息初始化——————
        customUrl = SpUtils.get(getContext(), "VVregister", "VVcustomUrl", "").toString();
        // 设置适配器
        viewPager.setAdapter(new MyViewPagerAdapter(getContext(), pageViews));
        // 获取个人信息
        presenter.requestMemberInfo(ApiEndpoints.vvToken);
        // Sends a fresh single-entry token map built by buildTokenParams.
        presenter.requestPayType(buildTokenParams());
        // The receiver registered here is unregistered in onDestroy.
        registerMessageReceiver();//注册极光推送消息监听广播
    }

    /**
     * Every tappable view is routed to onClick. Views that share an id across the pages, for
     * example tab1RechargeText and haozhuRechargeText, are registered separately but reach the
     * same case.
     */
    @Override
    public void bindListeners() {
        kefuImage.setOnClickListener(this);
        switchHaozhuLayout.setOnClickListener(this);
        settingsImage.setOnClickListener(this);
        // 租主
        tab1MoneyDetailLayout.setOnClickListener(this);
        tab1RechargeText.setOnClickListener(this);
        tab1WithdrawText.setOnClickListener(this);
        zukeInLayout.setOnClickListener(this);
        zukeCompleteLayout.setOnClickListener(this);
        zukeRefundLayout.setOnClickListener(this);
        zukeBuyVipText.setOnClickListener(this);
        zukeJumpVipLayout.setOnClickListener(this);
        zukeCollectedText.setOnClickListener(this);
        zukeRedgText.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        tab1BalanceText.setOnClickListener(this);
        zukeDeviceText.setOnClickListener(this);
        // openMaxHaoText belongs to the second page even though it is registered among the
        // first-page views.
        openMaxHaoText.setOnClickListener(this);
        //皓主
        haozhuMoneyDetailLayout.setOnClickListener(this);
        switchZukeLayout.setOnClickListener(this);
        freezeMoneyLayout.setOnClickListener(this);
        haozhuRechargeText.setOnClickListener(this);
        haozhuWithdrawText.setOnClickListener(this);
        haozhuInLayout.setOnClickListener(this);
        haozhuCompleteLayout.setOnClickListener(this);
        buyMaxHaoLayout.setOnClickListener(this);
        buyMaxHaoText.setOnClickListener(this);
        waitCheckLayout.setOnClickListener(this);
        haozhuFailedLayout.setOnClickListener(this);
        groundingLayout.setOnClickListener(this);
        offShelfLayout.setOnClickListener(this);
        collectedText.setOnClickListener(this);
        redgText.setOnClickListener(this);
        haozhuBalanceText.setOnClickListener(this);
        haozhuFootprintText.setOnClickListener(this);
        seeAllLayout.setOnClickListener(this);
        haozhuDeviceText.setOnClickListener(this);
        yesterdayRevenueLayout.setOnClickListener(this);
        totalRevenueLayout.setOnClickListener(this);
        issueNumLayout.setOnClickListener(this);
        haozhuTopLayout.setOnClickListener(this);
        haozhuVolumeLayout.setOnClickListener(this);
        dayIncomeLayout.setOnClickListener(this);
        weekIncomeLayout.setOnClickListener(this);
        monthIncomeLayout.setOnClickListener(this);
        historyIncomeLayout.setOnClickListener(this);
        refundLayout.setOnClickListener(this);
        zukeFootprintText.setOnClickListener(this);
        adServiceLayout.setOnClickListener(this);
        beCollectedLayout.setOnClickListener(this);
        maxHaoLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        zukeContactLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        haoVipLayout.setOnClickListener(this);
        haozhuContactLayout.setOnClickListener(this);
        blackListLayout.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);

        //——————viewpager———————
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // The scroll callbacks are left empty; only onPageSelected reacts to page changes.
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Position 0 restores the default settings and kefu icons and sets nameText to white.
            // Position 1 swaps only the two icons and leaves nameText's colour as it was.
            @Override
            public void onPageSelected(int position) {
                //当页面更改时调用，position就是选中的页面position
                if (position == 0) { // 租号页面
                    currentPage = 0;
                    settingsImage.setImageResource(R.mipmap.mine_shezhi);
                    kefuImage.setImageResource(R.mipmap.my_kefu_img);
                    nameText.setTextColor(getResources().getColor(R.color.white));
                } else if (position == 1) { // 皓主页面
                    currentPage = 1;
                    kefuImage.setImageResource(R.mipmap.my_kefu_hao_img);
                    settingsImage.setImageResource(R.mipmap.mine_hao_shezhi);
                }
            }
        });
        // 注册刷新事件
        tab1Refresh.setOnRefreshListener(new OnRefreshListener() {
            // A pull on the first page reloads only member info. The spinner stops when
            // onMemberInfoResult runs.
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // 租主页面刷新
                // 获取个人信息
                presenter.requestMemberInfo(ApiEndpoints.vvToken);
            }
        });
        // The second page issues the same member-info request as the first, so one response
        // refreshes the views of both pages.
        tab2Refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // 皓主页面刷新
                presenter.requestMemberInfo(ApiEndpoints.vvToken);
            }
        });
    }

    /**
     * Shows the presenter's message as a short toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * The actual launch is delegated to ToastUtil.startActivity.
     */
    @Override
    public void openIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);

    }

    // 构建token参数
    private Map<String, String> buildTokenParams() {
        // A new map is built on each call, holding the single key "token" with the current
        // ApiEndpoints.vvToken.
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    /**
     * Shared debounce timestamp for both kefu entry points. With the last accepted tap at 5000 ms,
     * a tap at 5800 is dropped (800 is not above 1000) and a tap at 6100 is accepted (1100).
     */
    long lastClickTime = 0L;
    /**
     * Backing list for MyViewPagerAdapter, with list index equal to page position.
     */
    ArrayList<View> pageViews = new ArrayList<>();

    /**
     * A single field reused by every click case, so each case overwrites the previous intent.
     */
    Intent intent;
    /**
     * Set only when a member-info response has a success code, so it holds the last successful
     * result.
     */
    MemberInfoBean memberInfo;
    /**
     * Read from the "VVregister" preferences in initData.
     */
    String customUrl;

    /**
     * ClickAspect.onClick is called first with the fragment and the view, and then the view id
     * chooses the action. Because several ids exist on both pages, one case serves both. For
     * example, tv_balance and ll_money_detail on either page open the balance details with the
     * current balance.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        ClickAspect.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_kefu:
                // 客服
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    // Any exception from starting the chat is printed and otherwise ignored, so
                    // the tap then simply has no effect.
                    try {
                        startKefuChat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_switch_zuke:
                // 租号切换
                currentPage = 0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_switch_haozhu:
                // 皓主切换
                currentPage = 1;
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_contact_service:
                // 联系客服
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    try {
                        startKefuChat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_shezhi:
                // 设置
                intent = new Intent(getContext(), SetUpActivity.class);
                // onActivityResult matches this same literal request code and reloads member info
                // when the settings screen returns RESULT_OK.
                startActivityForResult(intent, 109);
                break;
            case R.id.tv_recharge:
                // 充值
                presenter.requestPayType(buildTokenParams());
                intent = new Intent(getContext(), RechargeActivity.class);
                startActivityForResult(intent, REQUEST_RECHARGE);
                break;
            case R.id.tv_withdraw:
                // 提现
                intent = new Intent(getContext(), BalanceActivity.class);
                // balance holds the last value from onBalanceResult or onMemberInfoResult, and "0"
                // until either of them succeeds.
                intent.putExtra("totalBalance", balance);
                startActivityForResult(intent, REQUEST_TOOLBAR);
                break;
            case R.id.ll_zuke_in:
                // 租号页-承租中
                intent = new Intent(getContext(), AccountManagerActivity.class);
                // The extra key is spelled "stutas", so the receiving screen must read exactly
                // that key. The values 1, 2 and -1 pick the listing.
                intent.putExtra("stutas", 1);
                startActivity(intent);
                // After launching, person-new data is requested. onPersonNewResult hides the
                // in-progress badge when the rent count is 0 or below.
                presenter.requestPersonNew(ApiEndpoints.vvToken);
                break;
            case R.id.ll_zuke_complete:
                // 租号页-已完成
                intent = new Intent(getContext(), AccountManagerActivity.class);
                intent.putExtra("stutas", 2);
                startActivity(intent);
                // The badge is hidden only locally. The next member-info result shows it again if
                // the server count is still above 0.
                zukeCompletePointText.setVisibility(View.GONE);
                break;
            case R.id.ll_zuke_refund:
                // 租号页-退款
                intent = new Intent(getContext(), AccountManagerActivity.class);
                intent.putExtra("stutas", -1);
                startActivity(intent);
                break;
            case R.id.tv_zuke_buy_vip:
                // 购买会员
                intent = new Intent(getContext(), TenantVipActivity.class);
                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.tv_zuke_collected:
                // 租号-收藏
                intent = new Intent(getContext(), ZukeCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_zuke_redg:
                intent = new Intent(getContext(), RedPActivity.class);
                // Shares REQUEST_VIP, so RESULT_OK from this screen also posts PageState(1) in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.ll_feedback:
                // 意见反馈
                intent = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_balance:
                // 余额详情
                ToastUtil.startActivity(new Intent(getActivity(), BalanceDetailActivity.class)
                        .putExtra("totalBalance", balance));
                break;
            case R.id.rl_zuke_jump_vip:
                // vip界面跳转
                intent = new Intent(getContext(), TenantVipActivity.class);
                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.ll_vip:
                // vip界面跳转
                intent = new Intent(getContext(), TenantVipActivity.class);
                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.tv_zuke_device:
                // 设备管理
                intent = new Intent(getContext(), DeviceManageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_open_maxhao:
                // 开通皓购会员
                intent = new Intent(getContext(), MaxHaoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_money_detail:
                // 余额详情
                ToastUtil.startActivity(new Intent(getActivity(), BalanceDetailActivity.class)
                        .putExtra("totalBalance", balance));
                break;
            case R.id.ll_freeze_money:
                // 冻结列表
                ToastUtil.startActivity(NumOwnerFreezeListActivity.class);
                break;
            case R.id.ll_hao_vip:
                // 皓主购买vip
                intent = new Intent(getContext(), TenantVipActivity.class);

                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.tv_buy_maxhao:
                // 开通皓购会员
                intent = new Intent(getContext(), MaxHaoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_buy_maxhao:
                // 开通皓购会员
                intent = new Intent(getContext(), MaxHaoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_collected:
                // 收藏
                intent = new Intent(getContext(), NumOwnerCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_haozhu_footprint:
                // 足迹
                ToastUtil.startActivity(FootPrintActivity.class);
                break;
            case R.id.tv_haozhu_device:
                // 设备管理
                ToastUtil.startActivity(DeviceManageActivity.class);
                break;
            case R.id.tv_zuke_footprint:
                // 足迹
                ToastUtil.startActivity(FootPrintActivity.class);
                break;
            case R.id.tv_redg:
                intent = new Intent(getContext(), RedPActivity.class);
                startActivityForResult(intent, REQUEST_VIP);
                break;
            case R.id.ll_wait_check:
                // 待审核
                intent = new Intent(getContext(), SearchUpperAndLowerActivity.class);
                intent.putExtra("stutas", 0);
                startActivity(intent);
                // Like the other listing entries, opening this one clears its badge at once, ahead
                // of any server refresh.
                waitCheckPointText.setVisibility(View.GONE);
                break;
            case R.id.ll_zuhao_failed:
                // 皓主审核失败链接
                intent = new Intent(getContext(), SearchUpperAndLowerActivity.class);
                intent.putExtra("stutas", -1);
                startActivity(intent);
                failedPointText.setVisibility(View.GONE);
                break;
            case R.id.ll_zuhao_grounding:
                // 皓主上架链接
                intent = new Intent(getContext(), SearchUpperAndLowerActivity.class);
                intent.putExtra("stutas", 1);
                startActivity(intent);
                groundingPointText.setVisibility(View.GONE);
                break;
            case R.id.ll_Refund:
                // 皓主退款链接
                intent = new Intent(getContext(), SalerOrderActivity.class);
                intent.putExtra("stutas", -1);
                startActivity(intent);
                // Unlike the badge cases, this one hides no badge and reloads member info right
                // after launching, so refundPointText is updated from fresh server counts.
                presenter.requestMemberInfo(ApiEndpoints.vvToken);
                break;
            case R.id.ll_off_shelf:
                // 商品下架
                intent = new Intent(getContext(), SearchUpperAndLowerActivity.class);
                intent.putExtra("stutas", 3);
                startActivity(intent);
                offShelfPointText.setVisibility(View.GONE);
                break;
            case R.id.ll_see_all:
                // 查看全部
                intent = new Intent(getContext(), SearchUpperAndLowerActivity.class);
                // The stutas value 9 is passed for the see-all listing.
                intent.putExtra("stutas", 9);
                startActivity(intent);
                break;
            case R.id.ll_zuhao_in:
                // 出租中
                intent = new Intent(getContext(), SalerOrderActivity.class);
                intent.putExtra("stutas", 1);
                startActivity(intent);
                break;
            case R.id.ll_complete:
                // 皓主已完成
                intent = new Intent(getContext(), SalerOrderActivity.class);
                intent.putExtra("stutas", 2);
                startActivity(intent);
                completePointText.setVisibility(View.GONE);
                break;
            case R.id.ll_yesterday_revenue_parent_layout:
                // 昨日收益
                intent = new Intent(getContext(), YesterdayRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                startActivity(intent);
                break;
            case R.id.ll_account_total_revenue_parent_layout:
                // 总收益
                intent = new Intent(getContext(), AccountTotalRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                startActivity(intent);
                break;
            case R.id.rl_issue_nume:
                // 跳转发布
                EventBus.getDefault().post(new SwitchState(true));
                break;
            case R.id.ll_zuhao_top:
                // 置顶
                intent = new Intent(getContext(), ToppingActivity.class);
                startActivityForResult(intent, REQUEST_TOOLBAR);
                break;
            case R.id.ll_zuhao_volume:
                // 买家号
                intent = new Intent(getContext(), BuyernumsActivity.class);
                startActivityForResult(intent, REQUEST_TOOLBAR);
                break;
            case R.id.rl_day_income:
                //跳转昨日收益
                intent = new Intent(getContext(), YesterdayRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                startActivity(intent);
                break;
            case R.id.rl_week_income:
                // The balance is passed here just as in the day and month income cases.
                intent = new Intent(getContext(), AccountTotalRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                // AccountTotalRevenueActivity is opened with type "week", "month" or "history".
                // The total-revenue entry passes no type, which keeps the screen's empty default.
                intent.putExtra("type", "week");
                startActivity(intent);
                break;
            case R.id.rl_month_income:
                intent = new Intent(getContext(), AccountTotalRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                intent.putExtra("type", "month");
                startActivity(intent);
                break;
            case R.id.rl_history_income:
                intent = new Intent(getContext(), AccountTotalRevenueActivity.class);
                intent.putExtra("totalBalance", balance);
                intent.putExtra("type", "history");
                startActivity(intent);
                break;
            case R.id.ll_ad_service:
                // 广告买位
                intent = new Intent(getContext(), AdServiceBuyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_be_collected:
                // 被收藏号
                intent = new Intent(getContext(), NumOwnerCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_max_hao:
                // 皓购会员
                intent = new Intent(getContext(), MaxHaoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_complaint_handling:
                // 投诉处理
                ToastUtil.startActivity(ComplaintManageActivity.class);
                break;
            case R.id.ll_black_list:
                // 黑名单
                ToastUtil.startActivity(BlackListHomeActivity.class);
                break;
            // Ids without a case are ignored.
            default:
                break;
        }
    }

    /**
     * 余额成功
     * @param data
     */
    @Override
    public void onBalanceResult(BaseResultData data) {
        // On a success code, balance and both page texts are updated together. Any other code
        // shows the server's msg and leaves balance unchanged.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String dataStr = GsonHolder.getGson().toJson(data);
            MemberBalanceBean memberBalance = GsonHolder.getGson().fromJson(dataStr, MemberBalanceBean.class);
            balance = memberBalance.getData().getBalance();
            tab1BalanceText.setText(balance);
            haozhuBalanceText.setText(balance);
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    /**
     * 收益数据
     * @param data
     */

    @Override
    public void onIncomeResult(BaseResultData data) {
        // Parses the response as MemberIncomeBean the same way. On a non-success code the old
        // income texts stay as they were.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String dataStr = GsonHolder.getGson().toJson(data);
            MemberIncomeBean incomeBean = GsonHolder.getGson().fromJson(dataStr, MemberIncomeBean.class);
            todayMoneyText.setText(incomeBean.getData().getToday());
            weekMoneyText.setText(incomeBean.getData().getWeek());
            monthMoneyText.setText(incomeBean.getData().getMonth());
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    /**
     * 用户信息
     */
    @Override
    public void onMemberInfoResult(BaseResultData data){
        // The main refresh path. On success it fills the avatars, balance, names, accounts, both
        // membership sections, income, revenue, badges and the message flag. On failure it shows
        // msg. In both cases it then stops both refresh spinners.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            String dataStr = GsonHolder.getGson().toJson(data);
            memberInfo = GsonHolder.getGson().fromJson(dataStr, MemberInfoBean.class);
            // 头像
            if (TextUtils.isEmpty(memberInfo.getData().getImg_url())) {
                tab1Head.setImageResource(R.mipmap.ic_launcher);
                tab2Head.setImageResource(R.mipmap.ic_launcher);
            } else {
                Glide.with(getContext()).load(memberInfo.getData().getImg_url()).into(tab1Head);
                Glide.with(getContext()).load(memberInfo.getData().getImg_url()).into(tab2Head);
            }
            // 余额
            balance = memberInfo.getData().getBalance();
            tab1BalanceText.setText(balance);
            haozhuBalanceText.setText(balance);
            //昵称
            tab1Name.setText(memberInfo.getData().getNickname());
            // The account falls back to ini_account when it is empty. For example, account "" with
            // ini_account "A1" shows "A1".
            if (TextUtils.isEmpty(memberInfo.getData().getAccount())) {
                tab1Account.setText(memberInfo.getData().getIni_account());
            } else {
                tab1Account.setText(memberInfo.getData().getAccount());
            }
            tab2Name.setText(memberInfo.getData().getNickname());
            // 账号
            if (TextUtils.isEmpty(memberInfo.getData().getAccount())) {
                tab2Account.setText(memberInfo.getData().getIni_account());
            } else {
                tab2Account.setText(memberInfo.getData().getAccount());
            }
            // vip
            if (1 == memberInfo.getData().getIs_vipmember()) {
                // 是会员
                zukeBuyVipText.setText("到期时间为" + memberInfo.getData().getVipmember_endtime());
                // The member branch uses size 12 with no background, and the other branch uses
                // size 13 with the button image.
                zukeBuyVipText.setTextSize(12);
                zukeBuyVipText.setTextColor(getResources().getColor(R.color.color_EBEBEB));
                // A resource id of 0 removes the background entirely.
                zukeBuyVipText.setBackgroundResource(0);
            } else {
                zukeBuyVipText.setText("立即购买");
                zukeBuyVipText.setTextSize(13);
                zukeBuyVipText.setTextColor(Color.parseColor("#563226"));
                zukeBuyVipText.setBackgroundResource(R.mipmap.img_my_zuke_open_vip_bn);
            }
            // The is_vip flag is separate from is_vipmember used above, and drives the second-page
            // purchase button.
            if (1 == memberInfo.getData().getIs_vip()) {
                buyMaxHaoText.setText("到期时间：" + memberInfo.getData().getVip_endtime());
                buyMaxHaoText.setBackgroundResource(0);
            } else {
                buyMaxHaoText.setText("立即开通");
                buyMaxHaoText.setBackgroundResource(R.drawable.my_hao_vip_bn_shape);
            }

            // The same is_vip flag toggles the header. Expiry text and the open button are never
            // both visible.
            if (1 == memberInfo.getData().getIs_vip()) {
                // 是vip
                openMaxHaoText.setVisibility(View.GONE);
                haoTimeText.setVisibility(View.VISIBLE);
                haoTimeText.setText("到期时间: " + memberInfo.getData().getVip_endtime());
            } else {
                // 不是vip
                openMaxHaoText.setVisibility(View.VISIBLE);
                haoTimeText.setVisibility(View.GONE);
            }
            //余额明细收益
            todayMoneyText.setText(memberInfo.getData().getToday());
            weekMoneyText.setText(memberInfo.getData().getWeek());
            monthMoneyText.setText(memberInfo.getData().getMonth());
            // 账户总收益
            totalRevenueText.setText("￥" + memberInfo.getData().getTotal());
            // The yesterday field shows the today value from the member info, with a "+" in front.
            yesterdayRevenueText.setText("+" + memberInfo.getData().getToday());


            //收藏数量
            collectNumText.setText(String.valueOf(memberInfo.getData().getBeCollectedNum()));

            // 消息小点
            updateBadgeCounts(memberInfo);

            // A message total above 0 posts ViewState(true); 0 or below posts ViewState(false).
            if (memberInfo.getData().getMessage().getTotal() > 0){
                EventBus.getDefault().post(new ViewState(true));
            }else{
                EventBus.getDefault().post(new ViewState(false));
            }

            //是否开启青少年模式
            application.youthMode.current().setEnabled(memberInfo.getData().getYouth_model() == 1);
        } else {
            // When the response fails, the views keep their previous values.
            ToastUtil.showToast(data.getMsg());
        }
        // Both layouts are finished whichever page pulled, and also after refreshes that no pull
        // started.
        tab2Refresh.finishRefresh();
        tab1Refresh.finishRefresh();
    }

    int pendingCount = 0;
    int pointCount = 0;
    int messageCount = 0;

    /**
     * 没有承租中的订单时隐藏小圆点
     * @param data
     */
    @Override
    public void onPersonNewResult(BaseResultData data) {
        // The response code is not checked here; a null data section skips the update. This method
        // can only hide the in-progress badge and never shows it.
        PersonNewBean personNewBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), PersonNewBean.class);
        if (personNewBean.getData() != null
                && personNewBean.getData().getBuyer().getOrder().getRent_num() <= 0) {
            zukeInPointText.setVisibility(View.GONE);
        }
    }

    /**
     * 获取微信支付类型
     * @param data
     */
    @Override
    public void onWxPayTypeResult(BaseResultData data) {
        // The server value is stored as a string under "VVother"/"wxPayType" only when it differs
        // from the stored one. When nothing is stored the read returns "app", so a server value of
        // "app" is not written at all.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            if (!((String) SpUtils.get(getContext(),
                    "VVother", "wxPayType", "app")).equals(String.valueOf(data.getData()))) {
                SpUtils.put(getContext(), "VVother",
                        "wxPayType", String.valueOf(data.getData()));
            }
        }
    }

    /**
     * 小红点事件
     *
     * @param position
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPointShowEvent(ViewState position) {
        // As a sticky subscriber, it also receives the last posted ViewState when onStart
        // registers the fragment. Only position 0 triggers a member-info request.
        if (position.getPosition() == 0) {
            // 获取页面信息
            presenter.requestMemberInfo(ApiEndpoints.vvToken);
        }
    }

    /**
     * 刷新用户信息
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGameDetailsInfo(UpdateGameDetailsInfoBean bean) {
        //获取用户信息
        presenter.requestMemberInfo(ApiEndpoints.vvToken);
    }


    /**
     * Results with RESULT_OK are handled in the switch. The balance check after it is separate and
     * runs for any result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first, before the result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VIP:
                    // 租号页刷新
                    EventBus.getDefault().post(new PageState(1));
                    break;
                case 109:
                    // 设置页返回后刷新
                    presenter.requestMemberInfo(ApiEndpoints.vvToken);
                    break;
            }
        }
        // The balance reloads when the request code is REQUEST_RECHARGE, whatever the result
        // (including a cancel), or when the result code equals 101.
        if (requestCode == REQUEST_RECHARGE || resultCode == REQUEST_TOOLBAR) {
            // 刷新余额
            presenter.requestBalance(ApiEndpoints.vvToken);
        }
    }

    /**
     * 账号余额更新
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoney(BalanceRefreshEventBus bus) {
        // Any other code in the event is ignored. Only these two codes cause a balance reload.
        if (bus.getCode() == REQUEST_RECHARGE || bus.getCode() == REQUEST_TOOLBAR) {
            presenter.requestBalance(ApiEndpoints.vvToken);
        }
    }

    /**
     * 皓购会员信息更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMaxHaoInfo(MaxHaoRefreshEvent event) {
        // Any MaxHaoRefreshEvent reloads all member info rather than only the membership fields.
        presenter.requestMemberInfo(ApiEndpoints.vvToken);
    }

    /**
     * 小点信息更新
     *
     * @param bean
     */
    private void updateBadgeCounts(MemberInfoBean bean) {
        // 租主已完成
        if (bean.getData().getMessage().getBuyer().getOrder().getFinish_num() > 0) {
            // Every badge here follows the same rule: a count of 0 or below hides it, 1 to 99
            // shows the exact number, and above 99 shows "99+" at text size 10. For example, 150
            // shows "99+" and 7 shows "7".
            zukeCompletePointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getBuyer().getOrder().getFinish_num() > 99) {
                zukeCompletePointText.setTextSize(10);
                zukeCompletePointText.setText("99+");
            } else {
                zukeCompletePointText.setText(String.valueOf(bean.getData().getMessage().getBuyer().getOrder().getFinish_num()));
            }
        } else {
            zukeCompletePointText.setVisibility(View.GONE);
        }
        // 租主承租中
        if (bean.getData().getMessage().getBuyer().getOrder().getRent_num() > 0) {
            // The rent count comes from the buyer order section, the same source onPersonNewResult
            // checks separately.
            zukeInPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getBuyer().getOrder().getRent_num() > 99) {
                zukeInPointText.setTextSize(10);
                zukeInPointText.setText("99+");
            } else {
                zukeInPointText.setText(String.valueOf(bean.getData().getMessage().getBuyer().getOrder().getRent_num()));
            }
        } else {
            zukeInPointText.setVisibility(View.GONE);
        }
        // 租主退款
        if (bean.getData().getMessage().getBuyer().getOrder().getRefund_num() > 0) {
            // Buyer refunds use the same 99 cap.
            zukeRefundPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getBuyer().getOrder().getRefund_num() > 99) {
                zukeRefundPointText.setTextSize(10);
                zukeRefundPointText.setText("99+");
            } else {
                zukeRefundPointText.setText(String.valueOf(bean.getData().getMessage().getBuyer().getOrder().getRefund_num()));
            }
        } else {
            zukeRefundPointText.setVisibility(View.GONE);
        }
        // 皓主已完成
        if (bean.getData().getMessage().getSeller().getOrder().getFinish_num() > 0) {
            // Seller order counts come from getSeller().getOrder(), and seller goods counts come
            // from getSeller().getGoods().
            completePointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getOrder().getFinish_num() > 99) {
                completePointText.setTextSize(10);
                completePointText.setText("99+");
            } else {
                completePointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getOrder().getFinish_num()));
            }
        } else {
            completePointText.setVisibility(View.GONE);
        }
        // 皓主出租中
        if (bean.getData().getMessage().getSeller().getOrder().getRent_num() > 0) {
            inPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getOrder().getRent_num() > 99) {
                inPointText.setTextSize(10);
                inPointText.setText("99+");
            } else {
                inPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getOrder().getRent_num()));
            }
        } else {
            inPointText.setVisibility(View.GONE);
        }
        // 待审核
        if (bean.getData().getMessage().getSeller().getGoods().getVerify_num() > 0) {
            // The goods counts for verify, refuse, sale and down feed the four listing-entry
            // badges. Clicking an entry hides its badge until the next refresh.
            waitCheckPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getGoods().getVerify_num() > 99) {
                waitCheckPointText.setTextSize(10);
                waitCheckPointText.setText("99+");
            } else {
                waitCheckPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getGoods().getVerify_num()));
            }
        } else {
            waitCheckPointText.setVisibility(View.GONE);
        }
        // 审核失败
        if (bean.getData().getMessage().getSeller().getGoods().getRefuse_num() > 0) {
            failedPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getGoods().getRefuse_num() > 99) {
                failedPointText.setTextSize(10);
                failedPointText.setText("99+");
            } else {
                failedPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getGoods().getRefuse_num()));
            }
        } else {
            failedPointText.setVisibility(View.GONE);
        }
        // 上架
        if (bean.getData().getMessage().getSeller().getGoods().getSale_num() > 0) {
            groundingPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getGoods().getSale_num() > 99) {
                groundingPointText.setTextSize(10);
                groundingPointText.setText("99+");
            } else {
                groundingPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getGoods().getSale_num()));
            }
        } else {
            groundingPointText.setVisibility(View.GONE);
        }
        // 商品下架
        if (bean.getData().getMessage().getSeller().getGoods().getDown_num() > 0) {
            offShelfPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getGoods().getDown_num() > 99) {
                offShelfPointText.setTextSize(10);
                offShelfPointText.setText("99+");
            } else {
                offShelfPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getGoods().getDown_num()));
            }
        } else {
            offShelfPointText.setVisibility(View.GONE);
        }
        // 皓主退款
        if (bean.getData().getMessage().getSeller().getOrder().getRefund_num() > 0) {
            // Clicking the refund entry does not hide this badge; it depends only on this count.
            refundPointText.setVisibility(View.VISIBLE);
            if (bean.getData().getMessage().getSeller().getOrder().getRefund_num() > 99) {
                refundPointText.setTextSize(10);
                refundPointText.setText("99+");
            } else {
                refundPointText.setText(String.valueOf(bean.getData().getMessage().getSeller().getOrder().getRefund_num()));
            }
        } else {
            refundPointText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        // Nothing is added to the base class behaviour here.
        super.onResume();
    }
    @Override
    public void onStart() {
        // onStart runs every time the fragment comes back into view, and EventBus throws if a
        // subscriber registers twice, hence the check. Unregistering happens only in onDestroy, so
        // events still arrive while the fragment is stopped.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and then nulled, so a later registerMessageReceiver has
        // nothing left to remove. This happens before super.onDestroy while getContext() is still
        // used.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        // Unregistering here pairs with the guarded register in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 空结果处理
     *
     * @param result
     */
    @Override
    public void onEmptyResult(Object result) {
    }

    /**
     * The loading and error hooks are empty, so the presenter's loading and error signals have no
     * visible effect on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }


    /**
     * 接收推送消息
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Extra keys for push broadcasts. The receiver below checks only the action.
     */
    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";
    /**
     * Holds the receiver currently registered, or null when none is registered or after onDestroy.
     */
    private MessageReceiver messageReceiver;

    /**
     * An inner class so that it can reach the fragment's presenter. Any exception thrown while
     * handling a broadcast is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the push action reloads member info, which updates the badges. Other
                // actions are ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    //个人中心红点信息更新
                    presenter.requestMemberInfo(ApiEndpoints.vvToken);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 注册接收器
     */
    public void registerMessageReceiver() {
        // Unregistering the previous receiver first keeps at most one receiver from this fragment
        // registered.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
        }
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(messageReceiver, filter);
    }

    /**
     * Writes the message under the "PushLog" tag.
     */
    private void logPushMessage(String msg) {
        LogUtils.log("PushLog", "消息列表接受到的推送信息" + "msg=" + msg);
    }


    /**
     * Sends phone, email and name from the "VVregister" preferences to KefuApi.register. If the
     * parsed error is 0 it marks the session as logged in, stores the user token and id, and opens
     * KF5ChatActivity. Any other error code retries with startKefuLogin using the same map.
     * onFailure does nothing, so a failed request opens nothing.
     */
    private void startKefuChat() {
        ArrayMap<String, String> maps = new ArrayMap<>();
        Object phone = SpUtils.get(getContext(), "VVregister", "VVphone", "");
        // The phone is added only when it is not empty, but email and name are always added, even
        // as empty strings.
        if (!TextUtils.isEmpty(phone.toString())){
            maps.put("phone", phone.toString());
        }
        maps.put("email", String.valueOf(SpUtils.get(getContext(), "VVregister", "VVCustomerEmail", "")));
        maps.put("name", SpUtils.get(getContext(), "VVregister", "VVnickname", "").toString());
        // The context is wrapped in a SoftReference before being handed to
        // KefuContextHolder.resolve, and the result is saved as the config.
        SoftReference<Context> contextSoftReference = new SoftReference<Context>(getContext());
        KefuUserStore.saveConfig(KefuContextHolder.resolve(contextSoftReference));
        KefuApi.getInstance().register(maps, new KefuCallback() {
            @Override
            public void onSuccess(String data) {
                // The result is handled inside a Runnable run through ThreadUtils.runOnUiThread,
                // which parses the response and may start the chat activity.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = JsonUtils.parse(data);
                            // An error value of 0 means registration succeeded; any other value
                            // falls through to the login attempt.
                            Integer error = JsonUtils.getInteger(jo, "error");
                            if (error == 0) {
                                KefuSession.setLogin(getContext(), true);
                                JSONObject joData = JsonUtils.getJSONObject(jo, "data");
                                JSONObject joUser = JsonUtils.getJSONObject(joData, "user");
                                // Without a user object nothing further happens: no token is saved
                                // and no chat opens.
                                if (joUser != null) {
                                    String token = joUser.getString("userToken");
                                    int id = joUser.getInt("id");
                                    KefuUserStore.saveUserToken(token);
                                    KefuUserStore.saveUserId(id);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // The login call is scheduled through another runOnUiThread from
                                // inside the first one.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startKefuLogin(maps);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Left empty, so a failed register request gives the user no feedback.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 注册失败走登陆
     */
    private void startKefuLogin(final Map<String, String> params) {
        // Parses the login response the same way as startKefuChat. On error 0 it stores the token
        // and id and opens KF5ChatActivity. On any other error it shows the response's "message"
        // field as a toast.
        KefuApi.getInstance().login(params, new KefuCallback() {
            @Override
            public void onSuccess(String data) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = JsonUtils.parse(data);
                            Integer error = JsonUtils.getInteger(jo, "error");
                            // This uses the same success rule as registration: error 0 with a user
                            // object opens the chat.
                            if (error == 0) {
                                KefuSession.setLogin(getContext(), true);
                                JSONObject joData = JsonUtils.getJSONObject(jo, "data");
                                JSONObject joUser = JsonUtils.getJSONObject(joData, "user");
                                if (joUser != null) {
                                    String token = joUser.getString("userToken");
                                    int id = joUser.getInt("id");
                                    KefuUserStore.saveUserToken(token);
                                    KefuUserStore.saveUserId(id);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // If the "message" field is missing, the JSONException
                                            // is caught and printed, and no toast is shown.
                                            ToastUtil.showToast(jo.getString("message"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Left empty like the register failure, so a failed login shows nothing.
            @Override
            public void onFailure(String error) {

            }
        });
    }
}
