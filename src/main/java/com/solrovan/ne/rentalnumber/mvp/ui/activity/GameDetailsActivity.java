/*
 * Shows one rentable game account and lets the user pick a rental plan, favourite it, share it,
 * ask customer service or go on to order it. initData reads the goods id and page type from the
 * intent, then asks the presenter for the tenant's VIP status and for the goods detail; the view
 * callbacks bind those answers into the header, price plans, attribute rows, equipment list and
 * image list. goodsInfo, set by the detail callback, is state shared with plan taps, sharing, the
 * equipment item click and the rent button, together with selectedMeal, vipFlag and collected. All
 * taps go through one onClick switch. An EventBus event reruns initData to reload everything, and
 * onDestroy drops that subscription.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;
import com.solrovan.ne.rentalnumber.mvp.entity.GetTenantIsVipBean;
import com.solrovan.ne.rentalnumber.mvp.entity.UpdateGameDetailsInfoBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.EquipAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.GameDatailImgsAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;
import com.kf5.sdk.im.ui.KF5ChatActivity;

import common.WEActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DaggerGameDetailsActivityComponent;
import unnamed.FollowContract;
import unnamed.DetailModule;
import unnamed.OrderPresenter4;
import unnamed.TabSelectListener;
import unnamed.SpUtils;
import unnamed.ShareDiaog;
import unnamed.ShareUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.KefuApi;
import unnamed.KefuCallback;
import unnamed.KefuSession;
import unnamed.KefuUserStore;
import unnamed.JsonUtils;
import unnamed.KefuContextHolder;
import unnamed.AppComponent;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.StatusBarUtils2;
import unnamed.TrackAgent;

public class GameDetailsActivity extends WEActivity<OrderPresenter4> implements View.OnClickListener, FollowContract.View2 {
    /**
     * Its clickable flag doubles as the shown-or-hidden state. The scroll listener starts a fade
     * only when that flag changes. initViewState starts it clickable at alpha 0, so the first
     * scroll that stays inside the header just marks it hidden, with no visible change.
     */
    ImageView backTopButton;//滚动到顶部的按钮
    NestedScrollView scrollView;
    ImageView backButton;
    ImageView systemIcon;//系统图标
    ImageView headerImage;//头部游戏图片
    JDTabLayout tabLayout;//头部标题选择
    TextView goodTitle;//商品标题
    View lineView;
    LinearLayout headerBar;
    TextView goodsName;//商品名称
    TextView allSaleNums;//总销售量
    TextView allSaleNumsVip;//总销售量
    TextView originalPriceMarker;
    TextView hourPrice;//小时价格
    TextView hourPriceVip;//小时价格(会员价格)
    TextView hourMoneyText;//小时金额
    TextView timeUnit;//小时单位
    TextView timeUnitVip;//小时单位
    LinearLayout hourPlanLayout;//小时套餐背景布局
    TextView hourMoney;//小时金钱
    LinearLayout fivePlanLayout;//5小时套餐背景布局
    TextView fiveMoney;//5小时金钱
    LinearLayout tenPlanLayout;//10小时套餐背景布局
    TextView tenMoney;//10小时金钱
    LinearLayout dayPlanLayout;//天套餐背景布局
    TextView dayMoney;//天金钱
    LinearLayout weekPlanLayout;//周套餐背景布局
    TextView weekMoney;//周金钱
    TextView warning;//警告
    TextView hourLabel;//套餐名称
    TextView fiveLabel;//套餐名称
    TextView tenLabel;//套餐名称
    TextView dayLabel;//套餐名称
    TextView weekLabel;//套餐名称
    TextView logonType;//上号方式
    TextView detailButton;
    RelativeLayout discountVipLayout;//折扣会员布局
    LinearLayout originalPriceLayout;
    LinearLayout discountLayout;
    LinearLayout collectionLayout;//收藏布局
    LinearLayout headerBgLayout;//头部背景布局
    ImageView topIcon;
    TextView merchantTag;
    TextView accompanyTag;
    TextView region;
    TextView startTime;
    TextView admission;
    TextView rentTimes;//可租时间
    TableLayout vipLevelTable;
    TextView vipLevel;
    TableLayout spmLevelTable;
    TextView spmLevel;
    TableLayout gameLevelTable;
    TextView gameLevel;
    TableLayout characterSizeTable;
    TextView characterSize;
    TableLayout heroTable;
    TextView heroNums;//英雄数量
    TableLayout skinTable;
    TextView skinNums;//皮肤数量
    TableLayout rankingTable;
    TextView isRanking;//是否允许排位
    TableLayout roleTable;
    TextView role;//段位
    TableLayout vipTable;
    TextView isVip;//是否为VIP
    TableLayout startNumsTable;
    TextView startNums;//开局次数
    TableLayout depositTable;
    TextView deposit;//押金
    TextView describe;//货描述
    RelativeLayout equipLayout;
    TextView equipText;
    RecyclerView equipList;//装备列表
    RecyclerView imgPictureList;//账号图片列表
    LinearLayout collectionButton;//收藏按钮
    ImageView collectionIcon;//收藏图标
    LinearLayout shareLayout;//分享布局
    TextView zuhaoButton;//租号按钮
    LinearLayout customerServiceLayout;
    /**
     * Exactly two tabs: position 0 scrolls back near the top, and any other position scrolls
     * toward the hero row.
     */
    private String[] tabTitles = {"账号", "详情"};
    /**
     * Read from the intent extra "type", default 0. Here only 3 and 4 matter: they pick the
     * shorter warning text when the account does not allow ranked play.
     */
    int pageType = 0;
    /**
     * Plan code sent to the order screen as "setMeal": 1 hour, 2 five-hour, 3 ten-hour, 4 day, 5
     * week. Plan taps set it, and every detail bind resets it to 1.
     */
    int selectedMeal = 1;//你选中的套餐
    EquipAdapter equipAdapter;
    GameDatailImgsAdapter imgsAdapter;

    boolean collected = false;//你是否已收藏
    /**
     * Set by the share dialog callbacks before the share request is sent, and read by
     * onUnfollowUser to pick the channel. Nothing resets it, so it keeps the last channel chosen.
     */
    int shareType = 0;//分享类型 0=初始化，1=微信，2=朋友圈，3=QQ
    /**
     * Time of the last customer-service tap that was let through, used for the one-second debounce
     * in onClick.
     */
    long lastServiceClickTime = 0;

    /**
     * From the intent extra "goodId". It is sent with the detail, collect and share requests and
     * passed on to the order screen.
     */
    String goodsId;
    /**
     * Set together with selectedMeal: the hour rent from info for plan 1, or the matching money
     * field from detail for plans 2 to 5.
     */
    String selectedPrice;//选中的价格
    /**
     * Null until the first successful detail result. Plan taps are ignored until then; share
     * results and the equipment click read it, so they assume the detail has loaded.
     */
    GoodsInfoListBean goodsInfo;
    /**
     * Builds the injected component with a DetailModule that holds this view and injects the
     * activity. initData calls presenter, so this injection must already have run by then.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGameDetailsActivityComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new DetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gamedetailsactivity;
    }

    /**
     * Looks up every view field by id. No data is bound here; bindGoodsInfo fills the views once
     * the detail arrives.
     */
    @Override
    public void initViews() {
        super.initViews();
        backTopButton = findViewById(R.id.iv_back_top);
        scrollView = findViewById(R.id.scrollview);
        backButton = findViewById(R.id.iv_detail_back);
        systemIcon = findViewById(R.id.iv_system);
        headerImage = findViewById(R.id.iv_img_bg);
        tabLayout = findViewById(R.id.tabLayout);
        goodTitle = findViewById(R.id.tv_good_title);
        lineView = findViewById(R.id.line_view);
        headerBar = findViewById(R.id.ll_header_bar);
        goodsName = findViewById(R.id.tv_goods_name);
        allSaleNums = findViewById(R.id.tv_all_sale_nums);
        allSaleNumsVip = findViewById(R.id.tv_all_sale_nums_vip);
        originalPriceMarker = findViewById(R.id.tv_original_price_marker);
        hourPrice = findViewById(R.id.tv_hourmoney);
        hourPriceVip = findViewById(R.id.tv_hourmoney_vip);
        // Looked up with the same id as hourMoney below, so hourMoneyText and hourMoney refer to
        // one view.
        hourMoneyText = findViewById(R.id.tv_hour_money);
        timeUnit = findViewById(R.id.tv_timeunit);
        timeUnitVip = findViewById(R.id.tv_timeunit_vip);
        hourPlanLayout = findViewById(R.id.ll_zuhao_hour);
        hourMoney = findViewById(R.id.tv_hour_money);
        fivePlanLayout = findViewById(R.id.ll_zuhao_five);
        fiveMoney = findViewById(R.id.tv_five_money);
        tenPlanLayout = findViewById(R.id.ll_zuhao_ten);
        tenMoney = findViewById(R.id.tv_ten_money);
        dayPlanLayout = findViewById(R.id.ll_zuhao_day);
        dayMoney = findViewById(R.id.tv_day_money);
        weekPlanLayout = findViewById(R.id.ll_zuhao_week);
        weekMoney = findViewById(R.id.tv_week_money);
        warning = findViewById(R.id.tv_warning);
        hourLabel = findViewById(R.id.tv_hour);
        fiveLabel = findViewById(R.id.tv_five);
        tenLabel = findViewById(R.id.tv_ten);
        dayLabel = findViewById(R.id.tv_day);
        weekLabel = findViewById(R.id.tv_week);
        logonType = findViewById(R.id.tv_logon_type);
        detailButton = findViewById(R.id.tv_xiangqing);
        discountVipLayout = findViewById(R.id.rl_discount_vip);
        originalPriceLayout = findViewById(R.id.ll_original_price_layout);
        discountLayout = findViewById(R.id.ll_discount_layout);
        collectionLayout = findViewById(R.id.ll_collection_layout);
        headerBgLayout = findViewById(R.id.ll_header_bg_layout);
        topIcon = findViewById(R.id.istop);
        merchantTag = findViewById(R.id.ismerchant);
        accompanyTag = findViewById(R.id.isaccompany);
        region = findViewById(R.id.tv_region);
        startTime = findViewById(R.id.tvstarttime);
        admission = findViewById(R.id.tvadmission);
        rentTimes = findViewById(R.id.tv_rent_times);
        heroTable = findViewById(R.id.tr_hero);
        heroNums = findViewById(R.id.tv_hero_nums);
        skinTable = findViewById(R.id.tr_skin);
        skinNums = findViewById(R.id.tv_skin_nums);
        rankingTable = findViewById(R.id.tr_Ranking);
        isRanking = findViewById(R.id.tv_is_Ranking);
        roleTable = findViewById(R.id.tr_role);
        role = findViewById(R.id.tv_role);
        vipTable = findViewById(R.id.tr_is_vip);
        isVip = findViewById(R.id.tv_is_vip);
        startNumsTable = findViewById(R.id.tr_start_nums);
        startNums = findViewById(R.id.tv_start_nums);
        depositTable = findViewById(R.id.tr_deposit);
        deposit = findViewById(R.id.tv_deposit);

        vipLevel = findViewById(R.id.tv_vip_level); //vip等级
        vipLevelTable = findViewById(R.id.tr_vip_level);
        spmLevel = findViewById(R.id.tv_spm_level);
        spmLevelTable = findViewById(R.id.tr_spm_level);
        gameLevel = findViewById(R.id.tv_game_level);//等级
        gameLevelTable = findViewById(R.id.tr_game_level);
        characterSize = findViewById(R.id.tv_character_size);//角色数量
        characterSizeTable = findViewById(R.id.tr_character_size);


        describe = findViewById(R.id.tv_describe);
        equipLayout = findViewById(R.id.rl_equip);
        equipText = findViewById(R.id.tv_equip_text);
        equipList = findViewById(R.id.re_equip);
        imgPictureList = findViewById(R.id.re_img_picture);
        //图片列表不滚动，随着scrollview动
        imgPictureList.setNestedScrollingEnabled(false);
        collectionButton = findViewById(R.id.ll_collection_bt);
        collectionIcon = findViewById(R.id.iv_collection_img);
        shareLayout = findViewById(R.id.ll_share);
        zuhaoButton = findViewById(R.id.tv_zuhao);
        customerServiceLayout = findViewById(R.id.ll_customer_service);

    }

    /**
     * Starts the back-to-top button invisible but clickable. The scroll listener reads the
     * clickable flag as its visibility state.
     */
    @Override
    public void initViewState() {
        backTopButton.setClickable(true);
        backTopButton.setAlpha(0f);
    }

    /**
     * Reads the intent extras, shows the loading dialog, and sends the VIP-status and detail
     * requests before the lists are set up. The answers come back later through onQueryFollowers
     * and onQueryFollows. This method also runs again from updateGameDetailsInfo, so each step
     * must be safe to repeat.
     */
    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodId");
        pageType = getIntent().getIntExtra("type", 0);
        showLoading();
        //获取VIP信息
        presenter.fetchByRegion(buildTokenParams());
        //获取账号信息
        presenter.fetchAll(buildDetailParams(goodsId));
        //初始化装备列表
        if (equipAdapter == null) {
            equipAdapter = new EquipAdapter(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        equipList.setLayoutManager(layoutManager);
        equipList.setAdapter(equipAdapter);
        //初始化账号图片列表
        imgsAdapter = new GameDatailImgsAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        //设置布局管理器
        imgPictureList.setLayoutManager(layoutManager2);
        imgPictureList.setAdapter(imgsAdapter);
        // The guard stops a second registration when initData reruns from the EventBus event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListeners() {
        backTopButton.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);
        hourPlanLayout.setOnClickListener(this::onClick);
        fivePlanLayout.setOnClickListener(this::onClick);
        tenPlanLayout.setOnClickListener(this::onClick);
        dayPlanLayout.setOnClickListener(this::onClick);
        weekPlanLayout.setOnClickListener(this::onClick);
        collectionButton.setOnClickListener(this::onClick);
        shareLayout.setOnClickListener(this::onClick);
        zuhaoButton.setOnClickListener(this::onClick);
        customerServiceLayout.setOnClickListener(this::onClick);
        discountVipLayout.setOnClickListener(this::onClick);
        // Opens the equipment description at the tapped position and passes the whole goodsInfo.
        // goodsInfo is null if the detail has not loaded yet.
        equipAdapter.setOnItemClickListener(new EquipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<GoodsInfoListBean.DataBean.AttributeListBean> data) {
                //装备描述点击
                Intent intent = new Intent(GameDetailsActivity.this, EquipDescActivity.class);
                intent.putExtra("itemPosition", position);
                intent.putExtra("goodsInfoListBean", goodsInfo);
                startActivity(intent);
            }
        });
        //头部标题选择
        tabLayout.setTitles(tabTitles).setCurrentTab(0).build();
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(final int position) {
                //选中位置。
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (position == 0) {
                            // Position 0 scrolls to the dip2px value for 105 rather than to 0,
                            // leaving the header image partly scrolled past.
                            scrollView.smoothScrollTo(0, ToastUtil.dip2px(105f));
                        } else {
                            // Scrolls to the hero row's Y minus the dip2px value for 220. For
                            // example, with the row at 900 px and a dip2px result of 660, the
                            // target is 240. heroTable may be GONE when its data is absent, and
                            // its Y is used all the same.
                            scrollView.smoothScrollTo(0, (int) (heroTable.getY() - ToastUtil.dip2px(220f)));
                        }
                    }
                });
            }
        });
        //滚动事件监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header image height is the threshold. Below it the back-to-top button fades
                // in and the status bar is set with false; within it the button fades out and the
                // flag is true.
                if (scrollY > (headerImage.getHeight())) {
                    // A fade starts only on the transition from hidden to shown, not on every
                    // scroll event.
                    if (!backTopButton.isClickable()) {
                        backTopButton.animate().alpha(1.0f);
                    }
                    backTopButton.setClickable(true);
                    StatusBarUtils2.setStatusBar(GameDetailsActivity.this, 0, false);
                } else {
                    // Likewise, the fade-out runs only when the button was shown before.
                    if (backTopButton.isClickable()) {
                        backTopButton.animate().alpha(0f);
                    }
                    backTopButton.setClickable(false);
                    StatusBarUtils2.setStatusBar(GameDetailsActivity.this, 0, true);
                }
            }
        });
    }

    /**
     * Shows the loading dialog only when the inherited loadingDialog exists. After show, the
     * dialog is reported to TrackAgent as the first of four display types that
     * TrackAgent.isTargetClass accepts for this dialog class.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            boolean tracked = false;
            // The tracked flag makes the checks exclusive: once one type matches, later checks are
            // skipped. Each branch casts the dialog to the matched type before reporting it.
            if (TrackAgent.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                TrackAgent.showDialog((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && TrackAgent.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                TrackAgent.showToast((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && TrackAgent.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                TrackAgent.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && TrackAgent.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                TrackAgent.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    /**
     * Cancels the dialog only when it is showing, so calling this with no dialog on screen does
     * nothing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * Marks the hour plan as the chosen one and the other four plans as not chosen.
     */
    private void highlightHourPlan() {
        hourPlanLayout.setBackgroundResource(R.drawable.game_details_select_item_shape);
        fivePlanLayout.setBackgroundResource(R.color.transparent);
        tenPlanLayout.setBackgroundResource(R.color.transparent);
        dayPlanLayout.setBackgroundResource(R.color.transparent);
        weekPlanLayout.setBackgroundResource(R.color.transparent);
        hourLabel.setTextColor(getResources().getColor(R.color.white));
        fiveLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
        tenLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
        dayLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
        weekLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
        hourMoney.setTextColor(getResources().getColor(R.color.white));
        fiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
        tenMoney.setTextColor(getResources().getColor(R.color.color_text2));
        dayMoney.setTextColor(getResources().getColor(R.color.color_text2));
        weekMoney.setTextColor(getResources().getColor(R.color.color_text2));
    }

    /**
     * ToastUtils.launch only checks the intent for null; ToastUtil.startActivity starts it.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.launch(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * A TreeMap iterates keys in sorted order, so these parameters come out as id then token.
     */
    private Map<String, String> buildDetailParams(String goodsId) {
        Map<String, String> locationMap = new TreeMap<>();
        locationMap.put("token", ApiEndpoints.vvToken);
        locationMap.put("id", goodsId);
        return locationMap;
    }

    /**
     * Holds only the token; used for the VIP-status request.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> tokenMap = new TreeMap<>();
        tokenMap.put("token", ApiEndpoints.vvToken);
        return tokenMap;
    }

    /**
     * Same keys as buildDetailParams; used when the favourite button is tapped.
     */
    private Map<String, String> buildCollectParams(String goodsId) {
        Map<String, String> tokenMap = new TreeMap<>();
        tokenMap.put("token", ApiEndpoints.vvToken);
        tokenMap.put("id", goodsId);
        return tokenMap;
    }

    /**
     * Holds no token, only the goods id and the channel type, which is "wx" or "qq" in the share
     * callbacks.
     */
    private Map<String, String> buildShareParams(String id, String type) {
        Map<String, String> tokenMap = new TreeMap<>();
        tokenMap.put("id", id);
        tokenMap.put("type", type);
        return tokenMap;
    }

    /**
     * Detail callback. On a success code it turns the response into a GoodsInfoListBean and binds
     * it into the page; on any other code it only toasts the message, and goodsInfo keeps its
     * previous value, null on the first load.
     */
    @Override
    public void onQueryFollows(BaseResultData entity) {
        if (ApiEndpoints.SUCCESS_CODE.equals(entity.getCode())) {
            // The result is serialised back to JSON and parsed again as GoodsInfoListBean, which
            // gives the generic result data the typed detail structure.
            goodsInfo = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(entity), GoodsInfoListBean.class);
            // Login type: 1 shows the account-and-password text, and 2 or 3 show the launcher
            // text. Any other value leaves the previous label text in place.
            if (goodsInfo.getData().getDetail().getShfs() == 1) {
                logonType.setText("账号密码");
            } else if ((goodsInfo.getData().getDetail().getShfs() == 2) || (goodsInfo.getData().getDetail().getShfs() == 3)) {
                logonType.setText("上号器");
            }
            // The bind methods dereference data, info, detail and field_config without null
            // checks, so the response must contain all of them.
            bindGoodsInfo(goodsInfo);
            bindEquipList(goodsInfo);
            bindImageList(goodsInfo);
        } else {
            ToastUtil.showToast(entity.getMsg());
        }
    }

    /**
     * Both branches show the server message, so success and failure look the same to the user.
     */
    @Override
    public void onFollowUser(BaseResultData entity) {
        if (ApiEndpoints.SUCCESS_CODE.equals(entity.getCode())) {
            ToastUtil.showToast(entity.getMsg());
        } else {
            ToastUtil.showToast(entity.getMsg());
        }
    }

    /**
     * Result of a share-link request. shareType picks the channel: 1 WeChat, 2 Moments, 3 QQ, and
     * 0 does nothing. The result data, cast to String, is passed with the goods name, title and
     * cover, and each listener only toasts whether the share completed, failed or was cancelled.
     */
    @Override
    public void onUnfollowUser(BaseResultData entity) {
        if (shareType == 1) {
            //微信分享
            ShareUtils.shareWechat(GameDetailsActivity.this, goodsInfo.getData().getInfo().getGoods_name(), (String) entity.getData(),
                    goodsInfo.getData().getInfo().getTitle(), goodsInfo.getData().getInfo().getGame_cover(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast("分享取消");
                        }
                    });
        } else if (shareType == 2) {
            //朋友圈
            ShareUtils.shareMoments(this, goodsInfo.getData().getInfo().getGoods_name(), (String) entity.getData(),
                    goodsInfo.getData().getInfo().getTitle(), goodsInfo.getData().getInfo().getGame_cover(),
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast("分享取消");
                        }
                    });
        } else if (shareType == 3) {
            //qq分享
            ShareUtils.shareQQ(goodsInfo.getData().getInfo().getGoods_name(), (String) entity.getData(), goodsInfo.getData().getInfo().getTitle(),
                    goodsInfo.getData().getInfo().getGame_cover(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast("分享取消");
                        }
                    });
        }
    }

    /**
     * VIP-status callback. is_vip equal to 1 sets vipFlag to 1 and hides the discount-membership
     * banner; any other value sets 0 and shows it. A non-success code leaves both the flag and the
     * banner as they were.
     */
    @Override
    public void onQueryFollowers(BaseResultData data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            GetTenantIsVipBean tenantIsVipBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data),
                    GetTenantIsVipBean.class);
            if (tenantIsVipBean.getData().getIs_vip() == 1) {
                vipFlag = 1;
                discountVipLayout.setVisibility(View.GONE);
            } else {
                vipFlag = 0;
                discountVipLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * A null or empty image list leaves the adapter untouched. After a reload that adapter is the
     * new, empty one made in initData.
     */
    private void bindImageList(GoodsInfoListBean data) {
        //图片列表
        if ((data.getData().getImg_list() != null) && (data.getData().getImg_list().size() > 0)) {
            imgsAdapter.setData(data.getData().getImg_list(), false);
        }
    }
    /**
     * Hides the equipment section when there are no attributes. Nothing here makes it visible
     * again, so a later bind that has items keeps it hidden.
     */
    private void bindEquipList(GoodsInfoListBean data) {
        //装备列表
        if ((data.getData().getAttribute_list() != null) && (data.getData().getAttribute_list().size() > 0)) {
            equipAdapter.setData(data.getData().getAttribute_list(), false);
        } else {
            equipLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Copies the detail into the page: header image, system icon, title, sales, prices, plan
     * amounts, tags, discount styling, region, rental terms, attribute rows, deposit, description
     * and favourite state. Each optional row follows its field_config flag and the value's
     * presence, so one response fully decides which rows show.
     */
    private void bindGoodsInfo(GoodsInfoListBean data) {

        // An empty or null image URL falls back to the built-in icon instead of calling Glide.
        if (!TextUtils.isEmpty(data.getData().getInfo().getGoods_img_url())) {
            Glide.with(this).load(data.getData().getInfo().getGoods_img_url()).into(headerImage);
        } else {
            headerImage.setImageResource(R.mipmap.web_iocn);
        }
        //设置系统图标
        systemIcon.setVisibility(View.VISIBLE);
        if (1 == data.getData().getInfo().getSystem()) {
            systemIcon.setImageResource(R.mipmap.icon_android);
        } else if (2 == data.getData().getInfo().getSystem()) {
            systemIcon.setImageResource(R.mipmap.icon_ios);
        } else if (3 == data.getData().getInfo().getSystem()) {
            systemIcon.setImageResource(R.mipmap.icon_pc);
        } else if (4 == data.getData().getInfo().getSystem()) {
            systemIcon.setImageResource(R.mipmap.icon_movie);
        } else {
            systemIcon.setVisibility(View.GONE);
        }
        //设置商品标题
        goodTitle.setText(data.getData().getInfo().getTitle());
        //商品名称
        goodsName.setText(data.getData().getInfo().getGoods_name());
        //销售量
        allSaleNums.setText(getResources().getString(R.string.str_sales_volume) + data.getData().getInfo().getAll_sale_nums());
        allSaleNumsVip.setText(getResources().getString(R.string.str_sales_volume) + data.getData().getInfo().getAll_sale_nums());
        //价格
        hourPrice.setText("¥ " + data.getData().getInfo().getRent());
        hourPriceVip.setText("¥ " + data.getData().getInfo().getDiscount_rent());

        hourMoney.setText(data.getData().getInfo().getRent() + "元");
        // The default selection is the hour plan, so selectedPrice and selectedMeal match plan 1
        // after every bind. The plan backgrounds and colours are reset to match.
        selectedPrice = data.getData().getInfo().getRent();
        selectedMeal = 1;
        highlightHourPlan();
        fiveMoney.setText(data.getData().getDetail().getFive_money() + "元");
        tenMoney.setText(data.getData().getDetail().getTen_money() + "元");
        dayMoney.setText(data.getData().getDetail().getDay_money() + "元");
        weekMoney.setText(data.getData().getDetail().getWeek_money() + "元");
        if (1 == data.getData().getInfo().getIs_top()) {
            topIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
        }
        if (1 == data.getData().getInfo().getIs_shang()) {
            merchantTag.setVisibility(View.VISIBLE);
        } else {
            merchantTag.setVisibility(View.GONE);
        }
        if (1 == data.getData().getInfo().getIs_error_compensation()) {
            accompanyTag.setVisibility(View.VISIBLE);
        } else {
            accompanyTag.setVisibility(View.GONE);
        }
        // A discounted goods shows the discount layout and restyles the normal hour price and its
        // unit as small grey struck-through text, so the discount price reads as the current one.
        if (1 == data.getData().getInfo().getIs_discount()) {
            originalPriceMarker.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
            hourPrice.setTextColor(getResources().getColor(R.color.color_747474));
            hourPrice.setTextSize(12);
            // Adds the strike-through flag and keeps the other paint flags.
            hourPrice.setPaintFlags(hourPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            timeUnit.setTextColor(getResources().getColor(R.color.color_747474));
            timeUnit.setTextSize(12);
            timeUnit.setPaintFlags(timeUnit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            allSaleNums.setVisibility(View.GONE);
        } else {
            // Clears the strike-through with a mask, so a bind that comes after a discounted one
            // does not keep it. The colour and size set in the discount branch are not restored
            // here.
            hourPrice.setPaintFlags(hourPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            timeUnit.setPaintFlags(timeUnit.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            discountLayout.setVisibility(View.GONE);
            originalPriceLayout.setVisibility(View.VISIBLE);
        }
        region.setText(data.getData().getInfo().getRegion());
        startTime.setText(data.getData().getDetail().getStart_hour() + "小时起租");
        // is_deposit equal to 1 hides the admission view; any other value shows it.
        if (1 == data.getData().getDetail().getIs_deposit()) {
            //免押租
            admission.setVisibility(View.GONE);
        } else {
            //需要押金
            admission.setVisibility(View.VISIBLE);
        }
        rentTimes.setText(data.getData().getInfo().getCan_sale_time());
        //英雄数
        if ((1 == data.getData().getField_config().getHero_field()) && (0 < data.getData().getDetail().getHero_nums())) {
            if (heroTable.getVisibility() == View.GONE) {
                heroTable.setVisibility(View.VISIBLE);
            }
            heroNums.setText(data.getData().getDetail().getHero_nums() + "");
        } else {
            heroTable.setVisibility(View.GONE);
        }
        //皮肤数
        if ((1 == data.getData().getField_config().getSkin_field()) && (0 < data.getData().getDetail().getSkin_nums())) {
            if (skinTable.getVisibility() == View.GONE) {
                skinTable.setVisibility(View.VISIBLE);
            }
            skinNums.setText(data.getData().getDetail().getSkin_nums() + "");
        } else {
            skinTable.setVisibility(View.GONE);
        }
        //是否允许排位
        if (1 == data.getData().getField_config().getAllow_rank_field()) {
            if (rankingTable.getVisibility() == View.GONE) {
                rankingTable.setVisibility(View.VISIBLE);
            }
            if (1 == data.getData().getDetail().getIs_rank()) {
                isRanking.setText("允许");
                warning.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
            } else {
                isRanking.setText("不允许");
                if ((3 == pageType) || (4 == pageType)) {
                    warning.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
                } else {
                    warning.setText("该账号禁止打排位,不得使用外挂等第三方软件，违反将会扣除押金。");
                }
            }
        } else {
            rankingTable.setVisibility(View.GONE);
            warning.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
        }
        //段位
        if ((1 == data.getData().getField_config().getRank_field())
                && !TextUtils.isEmpty(data.getData().getDetail().getSegment())) {
            if (roleTable.getVisibility() == View.GONE) {
                roleTable.setVisibility(View.VISIBLE);
            }
            role.setText(data.getData().getDetail().getSegment());
        } else {
            roleTable.setVisibility(View.GONE);
        }

        //是否vip vip等级
        if ((1 == data.getData().getField_config().getVip_field())
                && !TextUtils.isEmpty(data.getData().getDetail().getVip_level())) {
            if (vipLevelTable.getVisibility() == View.GONE) {
                vipLevelTable.setVisibility(View.VISIBLE);
            }
            vipLevel.setText(data.getData().getDetail().getVip_level());
        } else {
            vipLevelTable.setVisibility(View.GONE);
        }

        if ((1 == data.getData().getField_config().getSpm_field())
                && !TextUtils.isEmpty(data.getData().getDetail().getSpm_level())) {
            if (spmLevelTable.getVisibility() == View.GONE) {
                spmLevelTable.setVisibility(View.VISIBLE);
            }
            spmLevel.setText(data.getData().getDetail().getSpm_level());
        } else {
            spmLevelTable.setVisibility(View.GONE);
        }
        //----等级
        if ((1 == data.getData().getField_config().getLevel_field()) && (0 < data.getData().getDetail().getLevel())) {
            if (gameLevelTable.getVisibility() == View.GONE) {
                gameLevelTable.setVisibility(View.VISIBLE);
            }
            gameLevel.setText("" + data.getData().getDetail().getLevel());
        } else {
            gameLevelTable.setVisibility(View.GONE);
        }
        //----角色数量
        if ((1 == data.getData().getField_config().getCharacter_field()) && (0 < data.getData().getDetail().getCharacter())) {
            if (characterSizeTable.getVisibility() == View.GONE) {
                characterSizeTable.setVisibility(View.VISIBLE);
            }
            characterSize.setText("" + data.getData().getDetail().getCharacter());
        } else {
            characterSizeTable.setVisibility(View.GONE);
        }
        //开局次数
        if (0 < data.getData().getDetail().getStart_times()) {
            if (startNumsTable.getVisibility() == View.GONE) {
                startNumsTable.setVisibility(View.VISIBLE);
            }
            startNums.setText(data.getData().getDetail().getStart_times() + "");
        } else {
            startNumsTable.setVisibility(View.GONE);
        }
        //押金
        deposit.setText(data.getData().getDetail().getDeposit());
        describe.setText(data.getData().getInfo().getRemark());

        // Favourite state comes from is_collection, where 1 means favourited. The favourite tap
        // later flips this same flag.
        if (1 == data.getData().getIs_collection()) {
            //已经收藏
            collected = true;
            collectionIcon.setImageResource(R.mipmap.img_collection_select_bt);
        } else {
            //没有收藏
            collected = false;
            collectionIcon.setImageResource(R.mipmap.img_collection_unselect_bt);
        }
    }
    /**
     * Guards the rent button between a tap and the delayed reset 500 ms later.
     */
    private boolean submitting = false;//防止重复点击租号

    @SingleClick
    @Override
    public void onClick(View v) {
        // Every tap is reported to TrackAgent before the switch handles it.
        TrackAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back_top:
                //返回滚到顶部
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_detail_back:
                //返回按钮
                finish();
                break;
            case R.id.ll_zuhao_hour:
                //每小时套餐
                if (goodsInfo == null) {
                    break;
                }
                selectedPrice = goodsInfo.getData().getInfo().getRent();
                selectedMeal = 1;
                highlightHourPlan();
                break;
            case R.id.ll_zuhao_five:
                //5点套餐
                if (goodsInfo == null) {
                    break;
                }
                // Plans 2 to 5 follow the same steps as the hour plan: read the price from detail,
                // set the plan code, then mark that plan alone as chosen.
                selectedPrice = goodsInfo.getData().getDetail().getFive_money();
                selectedMeal = 2;
                hourPlanLayout.setBackgroundResource(R.color.transparent);
                fivePlanLayout.setBackgroundResource(R.drawable.game_details_select_item_shape);
                tenPlanLayout.setBackgroundResource(R.color.transparent);
                dayPlanLayout.setBackgroundResource(R.color.transparent);
                weekPlanLayout.setBackgroundResource(R.color.transparent);
                hourLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                fiveLabel.setTextColor(getResources().getColor(R.color.white));
                tenLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                dayLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                weekLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                hourMoney.setTextColor(getResources().getColor(R.color.color_text2));
                fiveMoney.setTextColor(getResources().getColor(R.color.white));
                tenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                dayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                weekMoney.setTextColor(getResources().getColor(R.color.color_text2));
                break;
            case R.id.ll_zuhao_ten:
                //10点套餐
                if (goodsInfo == null) {
                    break;
                }
                selectedPrice = goodsInfo.getData().getDetail().getTen_money();
                selectedMeal = 3;
                hourPlanLayout.setBackgroundResource(R.color.transparent);
                fivePlanLayout.setBackgroundResource(R.color.transparent);
                tenPlanLayout.setBackgroundResource(R.drawable.game_details_select_item_shape);
                dayPlanLayout.setBackgroundResource(R.color.transparent);
                weekPlanLayout.setBackgroundResource(R.color.transparent);
                hourLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                fiveLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                tenLabel.setTextColor(getResources().getColor(R.color.white));
                dayLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                weekLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                hourMoney.setTextColor(getResources().getColor(R.color.color_text2));
                fiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                tenMoney.setTextColor(getResources().getColor(R.color.white));
                dayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                weekMoney.setTextColor(getResources().getColor(R.color.color_text2));
                break;
            case R.id.ll_zuhao_day:
                //每天套餐
                if (goodsInfo == null) {
                    break;
                }
                selectedPrice = goodsInfo.getData().getDetail().getDay_money();
                selectedMeal = 4;
                hourPlanLayout.setBackgroundResource(R.color.transparent);
                fivePlanLayout.setBackgroundResource(R.color.transparent);
                tenPlanLayout.setBackgroundResource(R.color.transparent);
                dayPlanLayout.setBackgroundResource(R.drawable.game_details_select_item_shape);
                weekPlanLayout.setBackgroundResource(R.color.transparent);
                hourLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                fiveLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                tenLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                dayLabel.setTextColor(getResources().getColor(R.color.white));
                weekLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                // hourMoneyText is the same view as hourMoney, so this greys the hour-plan price
                // like the other plans.
                hourMoneyText.setTextColor(getResources().getColor(R.color.color_text2));
                fiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                tenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                dayMoney.setTextColor(getResources().getColor(R.color.white));
                weekMoney.setTextColor(getResources().getColor(R.color.color_text2));
                break;
            case R.id.ll_zuhao_week:
                //每周套餐
                if (goodsInfo == null) {
                    break;
                }
                selectedPrice = goodsInfo.getData().getDetail().getWeek_money();
                selectedMeal = 5;
                hourPlanLayout.setBackgroundResource(R.color.transparent);
                fivePlanLayout.setBackgroundResource(R.color.transparent);
                tenPlanLayout.setBackgroundResource(R.color.transparent);
                dayPlanLayout.setBackgroundResource(R.color.transparent);
                weekPlanLayout.setBackgroundResource(R.drawable.game_details_select_item_shape);
                hourLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                fiveLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                tenLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                dayLabel.setTextColor(getResources().getColor(R.color.color_top_titler));
                weekLabel.setTextColor(getResources().getColor(R.color.white));
                hourMoneyText.setTextColor(getResources().getColor(R.color.color_text2));
                fiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                tenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                dayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                weekMoney.setTextColor(getResources().getColor(R.color.white));
                break;
            // Sends the favourite request, then flips the icon and flag at once without waiting
            // for the reply, so the icon shows the new state even if the request fails.
            case R.id.ll_collection_bt:
                //收藏按钮
                presenter.fetchByStatus(buildCollectParams(goodsId));
                if (collected) {
                    //已收藏
                    collected = false;
                    collectionIcon.setImageResource(R.mipmap.img_collection_unselect_bt);
                } else {
                    collected = true;
                    //没有收藏
                    collectionIcon.setImageResource(R.mipmap.img_collection_select_bt);
                }
                break;
            case R.id.ll_share:
                //分享按钮
                ShareDiaog shareDialog = new ShareDiaog(this).create();
                shareDialog.setOnShareClickListener(new ShareDiaog.OnShareClickListener() {
                    @Override
                    public void onWechat() {
                        //微信
                        showLoading();
                        shareType = 1;
                        presenter.fetchByDate(buildShareParams(goodsId, "wx"));
                    }

                    @Override
                    public void onMoments() {
                        //朋友圈
                        showLoading();
                        shareType = 2;
                        presenter.fetchByDate(buildShareParams(goodsId, "wx"));
                    }

                    @Override
                    public void onQQ() {
                        //qq分享
                        showLoading();
                        shareType = 3;
                        presenter.fetchByDate(buildShareParams(goodsId, "qq"));
                    }

                    @Override
                    public void onWeibo() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                shareDialog.show();
                // Reports the shown share dialog to TrackAgent as the first matching display type,
                // as in showLoading.
                boolean tracked = false;
                if (TrackAgent.isTargetClass("com/solrovan/ne/rentalnumber/utils/ShareDiaog", "show", "()V", "android/app/Dialog")) {
                    TrackAgent.showDialog((Dialog) (Object) shareDialog);
                    tracked = true;
                }
                if (!tracked && TrackAgent.isTargetClass("com/solrovan/ne/rentalnumber/utils/ShareDiaog", "show", "()V",
                        "android/widget/Toast")) {
                    TrackAgent.showToast((Toast) (Object) shareDialog);
                    tracked = true;
                }
                if (!tracked && TrackAgent.isTargetClass("com/solrovan/ne/rentalnumber/utils/ShareDiaog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    TrackAgent.showTimePickerDialog((TimePickerDialog) (Object) shareDialog);
                    tracked = true;
                }
                if (!tracked && TrackAgent.isTargetClass("com/solrovan/ne/rentalnumber/utils/ShareDiaog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    TrackAgent.showPopupMenu((PopupMenu) (Object) shareDialog);
                }
                break;
            case R.id.ll_customer_service:
                //点击客服
                if ((System.currentTimeMillis() - lastServiceClickTime) <= 1000) {
                    return;
                }
                lastServiceClickTime = System.currentTimeMillis();
                // Only exceptions thrown while the chat user request is being started are caught
                // here; the callbacks handle their own errors.
                try {
                    startCustomerService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_zuhao:
                //租号按钮
                if (submitting) {
                    return;
                }
                submitting = true;
                Intent intent = new Intent(this, AddZuHaoOrderActivity.class);
                intent.putExtra("goodId", goodsId);
                // Only the plan code is sent; selectedPrice is not put into the intent.
                intent.putExtra("setMeal", selectedMeal);
                // vipFlag is 0 until the VIP-status reply arrives, so an early tap sends 0.
                intent.putExtra("zuKeIsVip", vipFlag);
                // goodsInfo may still be null if the detail has not loaded. It can only go into an
                // intent extra because the bean is Serializable or Parcelable.
                intent.putExtra("goodsInfoListBean", goodsInfo);

                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                // A Handler made on the main thread posts the reset back to the main thread, so
                // submitting is only ever changed there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitting = false;
                    }
                }, 500);

                break;
            case R.id.rl_discount_vip:
                //跳转到折扣会员页面
                ToastUtil.startActivity(TenantVipActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Set only by onQueryFollowers; passed to the order screen as "zuKeIsVip".
     */
    private int vipFlag = 0;//是否是满足租客折扣的账户，0=否，1=是

    /**
     * Any posted UpdateGameDetailsInfoBean triggers a full reload, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGameDetailsInfo(UpdateGameDetailsInfoBean bean) {
        // Reloads VIP status and detail and rebuilds the image adapter whenever this event is posted.
        // It runs on the main thread.
        initData();
    }

    /**
     * Opens customer-service chat for the signed-in user. It builds a profile from stored
     * registration values and asks KefuApi to create a chat user; success stores the returned
     * token and id and opens the chat activity, and a non-zero error code retries as a login with
     * the same profile.
     */
    private void startCustomerService() {
        final Map<String, String> profileMap = new ArrayMap<>();
        // The stored value defaults to an empty string, so phone is never null; it is added only
        // when non-empty.
        String phone = SpUtils.get(this, "VVregister", "VVphone", "").toString();
        if (!TextUtils.isEmpty(phone)) {
            profileMap.put("phone", phone);
        }
        // Email and name are always added, as empty strings when nothing is stored.
        profileMap.put("email", String.valueOf(SpUtils.get(this, "VVregister", "VVCustomerEmail", "")));
        profileMap.put("name", SpUtils.get(this, "VVregister", "VVnickname", "").toString());

        // KefuUserStore gets the activity through a SoftReference, so the store's holder does not
        // keep a strong reference to it.
        KefuUserStore.setContext(KefuContextHolder.create(new SoftReference<Context>(this)));
        KefuApi.getInstance().createUser(profileMap, new KefuCallback() {
            @Override
            public void onSuccess(String result) {
                // The callback result is parsed on the UI thread, because a success starts an
                // activity from it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JsonUtils.parse(result);
                            int error = JsonUtils.getInteger(jsonObject, "error");
                            // An error of 0 means the user was created. The session is marked
                            // logged in before the user object is read.
                            if (error == 0) {//success
                                KefuSession.setLogin(GameDetailsActivity.this, true);
                                JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");
                                JSONObject user = JsonUtils.getJSONObject(data, "user");
                                // With no user object nothing is opened; a missing userToken or id
                                // makes getString or getInt throw, and the catch below only prints
                                // it.
                                if (user != null) {
                                    String userToken = user.getString("userToken");
                                    int id = user.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(id);
                                    Intent customerIntent = new Intent(GameDetailsActivity.this,
                                            KF5ChatActivity.class);
                                    startActivity(customerIntent);
                                }
                            } else {
                                //创建失败时改为登录
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginCustomerService(profileMap);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // On failure nothing is shown, so the tap gives no visible result.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Same steps as creating a user but through loginUser. A non-zero error shows the response's
     * "message" text instead of trying again.
     */
    private void loginCustomerService(Map<String, String> profileMap) {
        KefuApi.getInstance().loginUser(profileMap, new KefuCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JsonUtils.parse(result);
                            int error = JsonUtils.getInteger(jsonObject, "error");
                            if (error == 0) {//success
                                KefuSession.setLogin(GameDetailsActivity.this, true);
                                JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");
                                JSONObject user = JsonUtils.getJSONObject(data, "user");
                                if (user != null) {
                                    String userToken = user.getString("userToken");
                                    int id = user.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(id);
                                    Intent customerIntent = new Intent(GameDetailsActivity.this,
                                            KF5ChatActivity.class);
                                    startActivity(customerIntent);
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ToastUtil.showToast(jsonObject.getString("message"));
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

            // As with creating a user, a failure gives no feedback.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * use to set different dimen margin
     *
     * @param view View to be set margin
     * @param dp   top margin in dp
     */
    public void setViewTopMargin(View view, int dp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = ToastUtil.dip2px((float) dp);
        view.setLayoutParams(params);
    }

    /**
     * Unregisters from EventBus only if registered, which pairs with the guarded register in
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
