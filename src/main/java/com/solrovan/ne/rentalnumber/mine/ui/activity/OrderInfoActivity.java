/*
 * Shows one rental order and lets the user act on it. initData reads the order id, prices and
 * flags from the launching Intent and asks mPresenter for the order detail. onOrderDetail turns
 * the reply into an OrderDetailBean, which sets the field text, which credential rows are shown,
 * and the items in the refund RecyclerView. With orderType 1, updateStatusView builds the
 * status-driven layout plus refund cards; any other orderType goes through showRefundItems.
 * Renewal, refund, cancel-refund and refund-review actions end in presenter callbacks or
 * onActivityResult, and each of these reloads the detail so the screen redraws. A one-second
 * Handler loop counts down to the lease end; stopCountdown runs before each redraw and in
 * onDestroy.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.han.utils.dialog.RecyclerViewDialog;
import com.solrovan.ne.rentalnumber.mine.bean.OrderDetailBean;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoAdapterBean;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoCallBackBean;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoEventBus;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoGuideImagesBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;
import com.solrovan.ne.rentalnumber.mine.bean.ReletListBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.OrderInfoAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.ShqHelpDialogFragment;
import com.solrovan.ne.rentalnumber.mvp.entity.GetTenantIsVipBean;
import com.solrovan.ne.rentalnumber.mvp.service.WebviewDownLoadService;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.AddZuHaoOrderActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebviewActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.PopWebviewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quicklogin.assist.QuickBindingActivity;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.CacheUtils;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.DaggerOrderInfoComponent;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.Navigator;
import unnamed.OrderInfoContract;
import unnamed.OrderInfoPresenter;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import unnamed.WebDialog;
import unnamed.ApiEndpoints;
import unnamed.DateUtils;

/**
 * The presenter calls back through OrderInfoContract.Callbacks with a BaseResultData. Each on*
 * handler checks its code against ApiEndpoints.SUCCESS_CODE before converting it to a typed bean.
 */
public class OrderInfoActivity extends WEActivity<OrderInfoPresenter> implements OrderInfoContract.Callbacks, View.OnClickListener {

    /**
     * Filled by the Dagger inject call in setupActivityComponent.
     */
    @Inject
    public Navigator presenter;

    /**
     * Holds the pending countdown tick posted on handler. It is replaced on every tick and kept so
     * stopCountdown can remove it.
     */
    private Runnable            countdownRunnable;
    private TextView            goodsTitleText, areaText, flagsText, timeDepositText, goCommentText;
    private TextView            orderMoneyText, orderTimeText, orderDepositText, orderLeaseTimeText,
            orderStateText, orderNumberText, userHeaderText, usernameText, usernameCopyText,
            passwordHeaderText, passwordText, passwordCopyText, tenantText, redPackageMoneyText;
    private TextView            headerStateText, countdownText, cancelText, renewalListText, quickLoginText;
    private ImageView           goodsImage, vipExclusiveImage;
    private LinearLayout        usernameLayout, passwordLayout, bottomLayout, bottomRenewalLayout, bottomSweepCodeLayout, tenantLayout;
    private RelativeLayout      quickLoginLayout;
    private RecyclerView        refundRecyclerView;
    private View                centreLineView;
    /**
     * orderId stays -1 until initData overwrites it, with 0 when the extra is missing. orderType 1
     * selects the updateStatusView path in onOrderDetail and gates the guide requests. pageStatus
     * is only forwarded inside the OrderInfoCallBackBean events.
     */
    private int                 orderId     = -1, orderType = 1, pageStatus = 0;
    private OrderInfoAdapter    adapter;
    /**
     * onActivityResult compares resultCode, not requestCode, against these three values. The
     * screens started with them must therefore finish with the same numbers for the matching event
     * to be posted.
     */
    private static final int    REFUND_REQUEST_CODE=103;
    private static final int    RENEW_REQUEST_CODE=104;
    /**
     * Also passed to setResult in onCancelRefund, so the screen that opened this one receives it
     * after a successful refund cancellation.
     */
    private static final int    REFUND_RESULT_CODE=105; //申请退款取消成功以后返回的状态码
    /**
     * Copied into the renewal DetailBean in openRenewal, together with the four price strings
     * below. None of these are read anywhere else.
     */
    private int                     isDeposit;
    private int                     unusedValue;
    private int                     extraId;
    private String                  fiveMoney;
    private String                  tenMoney;
    private String                  dayMoney;
    private String                  weekMoney;
    /**
     * Null until the first successful onOrderDetail and replaced on every reload. Most click
     * handlers dereference it without checking, so they depend on the detail having loaded.
     */
    private OrderDetailBean         orderDetail;

    /**
     * Only matters together with gameType 2 and orderType 1: then the guide is requested at start
     * and shown as a ShqHelpDialogFragment.
     */
    private boolean                 extraFlag = false;
    /**
     * Defaults to -1 when the extra is absent, which matches neither guide branch in initData or
     * onGuideImages.
     */
    private int gameType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and an ActivityModule bound to
        // this activity, then injects the @Inject fields.
        DaggerOrderInfoComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initViews() {
        // Binds every view once. The credential rows, bottom bar and quick-login entry start
        // hidden so nothing shows before updateStatusView decides from the order status.
        super.initViews();
        headerStateText = (TextView) findViewById(R.id.tv_order_header_state);
        countdownText = findViewById(R.id.tv_order_countdown);
        areaText = findViewById(R.id.tv_area);
        goodsTitleText = findViewById(R.id.tv_good_title);
        flagsText = findViewById(R.id.tv_flags);
        timeDepositText = findViewById(R.id.tv_time_deposit);
        goCommentText = findViewById(R.id.tv_go_comment);
        cancelText = findViewById(R.id.tv_cancel);
        renewalListText = findViewById(R.id.tv_renewallist);
        redPackageMoneyText=findViewById(R.id.tv_redp_money);
        orderMoneyText = findViewById(R.id.tv_order_money);
        orderTimeText = findViewById(R.id.tv_order_time);
        vipExclusiveImage=findViewById(R.id.img_vip_exclusive);
        tenantLayout=findViewById(R.id.ll_tenant);
        tenantText=findViewById(R.id.tv_tenant);
        orderDepositText = (TextView) findViewById(R.id.tv_order_deposit);
        orderLeaseTimeText = (TextView) findViewById(R.id.tv_order_leasetime);
        orderStateText = (TextView) findViewById(R.id.tv_order_state);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        userHeaderText = (TextView) findViewById(R.id.tv_user_header);
        usernameText = (TextView) findViewById(R.id.tv_order_uaername);
        usernameCopyText = findViewById(R.id.tv_order_uaername_copy);
        passwordHeaderText = (TextView) findViewById(R.id.tv_pass_header);
        passwordText = (TextView) findViewById(R.id.tv_order_password);
        passwordCopyText = findViewById(R.id.tv_order_password_copy);
        usernameLayout = (LinearLayout) findViewById(R.id.ll_username);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
        quickLoginText = (TextView) findViewById(R.id.tv_quick_login);
        quickLoginLayout = (RelativeLayout) findViewById(R.id.rl_quick_login);
        centreLineView = (View) findViewById(R.id.view_centre_line);
        goodsImage = findViewById(R.id.iv_goods_img);

        refundRecyclerView = findViewById(R.id.rv_refund);

        bottomLayout = findViewById(R.id.ll_bottom_layout);
        bottomRenewalLayout = findViewById(R.id.ll_bottom_renewal);
        bottomSweepCodeLayout = findViewById(R.id.ll_bottom_sweep_code);

        // These stay hidden unless updateStatusView reaches status 1, and startCountdown hides
        // them again once the lease time is used up.
        userHeaderText.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        usernameCopyText.setVisibility(View.GONE);
        passwordHeaderText.setVisibility(View.GONE);
        passwordText.setVisibility(View.GONE);
        passwordCopyText.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);
        usernameLayout.setVisibility(View.GONE);
        centreLineView.setVisibility(View.GONE);

        bottomLayout.setVisibility(View.GONE);
        quickLoginLayout.setVisibility(View.GONE);
        quickLoginText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, and buildTokenParams then sends 0 as the order id.
        orderId = getIntent().getIntExtra("orderId", 0);
        fiveMoney = getIntent().getStringExtra("five_money");
        tenMoney = getIntent().getStringExtra("ten_money");
        dayMoney = getIntent().getStringExtra("day_money");
        weekMoney = getIntent().getStringExtra("");
        // Defaults to 1 here, unlike the field's initial 0.
        pageStatus = getIntent().getIntExtra("pageStatus", 1);
        isDeposit = getIntent().getIntExtra("is_deposit", 0);
        extraId = getIntent().getIntExtra("", 0);
        orderType = getIntent().getIntExtra("orderType", 1);
        gameType = getIntent().getIntExtra("game_type", -1);
        extraFlag = getIntent().getBooleanExtra("", false);
        // The loading dialog opened here is closed by hideLoading at the start of onOrderDetail.
        showLoading();
        mPresenter.getOrderDetail(buildTokenParams());
        LogUtils.log(this,extraFlag+"     "+gameType);

        // The guide is fetched up front only for orderType 1 orders. This happens with gameType 2
        // when extraFlag is set, or with gameType 1. For example, gameType 2 without the flag
        // requests nothing. onGuideImages repeats the same test to choose which dialog to show.
        if(extraFlag && gameType == 2 && orderType == 1){
            mPresenter.getGuideImages(OrderInfoActivity.this.buildOrderParams());
        }else if (gameType == 1 && orderType == 1) {
            mPresenter.getGuideImages(OrderInfoActivity.this.buildOrderParams());
        }
        // Starts empty; onOrderDetail and showRefundItems clear and refill its data on each
        // reload.
        List<OrderInfoAdapterBean> datas = new ArrayList<>();
        adapter = new OrderInfoAdapter(datas);
        refundRecyclerView.setAdapter(adapter);
        LinearLayoutManager galleryManager = new LinearLayoutManager(this);
        // With stack-from-end the rows are laid out from the bottom, so a short list sits against
        // the end of the view.
        galleryManager.setStackFromEnd(true);
        galleryManager.setOrientation(LinearLayoutManager.VERTICAL);
        refundRecyclerView.setLayoutManager(galleryManager);
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        refundRecyclerView.setNestedScrollingEnabled(false);

        // Handles taps inside adapter rows: the guide link, the mobile-game video row, and the
        // submit button of the refund review row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()) {
                    // The loading shown here is closed by hideLoading in onGuideImages.
                    case R.id.ll_shq_help: //上号器引导文档
                        showLoading();
                        mPresenter.getGuideImages(buildOrderParams());
                        break;
                    case R.id.rl_mobile_game:
                        // Taps before the detail has loaded are ignored.
                        if (orderDetail == null) {
                            return;
                        }
                        // Only type 1 orders react. They open the home banner's video URL in
                        // WebviewActivity (openType 1), and an empty URL does nothing.
                        if (orderDetail.getData().getType() == 1) {
                            LogUtils.log(this, "首页Banner有无视频值 " + !TextUtils.isEmpty(app.appData.getHomeBanner().getVideoUrl()) + "    " + app.appData.getHomeBanner().getVideoUrl());
                            String videoUrl =  app.appData.getHomeBanner().getVideoUrl();
                            if (!TextUtils.isEmpty(videoUrl)) {
                                final Intent intent = new Intent(OrderInfoActivity.this, WebviewActivity.class);
                                intent.putExtra("laodUrl", videoUrl);
                                intent.putExtra("title", getResources().getString(R.string.app_name));
                                intent.putExtra("openType", 1);
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.tv_submit:
                        // When auditResult is 2, the adapter's remark must be at least 3
                        // characters. For example, a 2-character remark is refused with a toast
                        // and nothing is sent.
                        if (adapter.auditResult == 2 && adapter.textLength < 3) {
                            ToastUtil.show("输入的内容不能少于3个字哦");
                            return;
                        }
                        // Stored in a field because the upload callbacks in onUploadTokens read it
                        // later, when the last photo finishes.
                        refundId = orderDetail.getData().getRefund_id() + "";

                        // With one or more photos, confirming asks for an upload token first;
                        // onUploadTokens uploads each photo and then commits. Without photos,
                        // confirming commits the review at once with an empty image list.
                        if (adapter.photoFiles != null && adapter.photoFiles.size() >= 1) {
                            final CommonDialog dialog = new CommonDialog(OrderInfoActivity.this);
                            dialog.show();
                            dialog.setContent("", getResources().getColor(R.color.color151A1F), Gravity.CENTER);
                            dialog.setOnDialogClickListener(new CommonDialogListenerHolder.ClickListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.cancel();
                                    showLoading();
                                    mPresenter.getUploadToken(ApiEndpoints.vvToken);
                                }

                                @Override
                                public void onCancel() {
                                    dialog.cancel();
                                }
                            });

                        } else {
                            final CommonDialog dialog = new CommonDialog(OrderInfoActivity.this);
                            dialog.show();
                            dialog.setContent("", getResources().getColor(R.color.color151A1F), Gravity.CENTER);
                            dialog.setOnDialogClickListener(new CommonDialogListenerHolder.ClickListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.cancel();
                                    showLoading();
                                    // The fourth argument is refund_seller_imgs, empty here
                                    // because no photos were picked.
                                    mPresenter.commitRefund(OrderInfoActivity.this.buildRefundParams(refundId,
                                            String.valueOf(adapter.auditResult), adapter.remarkEdit.getText().toString(), ""));
                                }

                                @Override
                                public void onCancel() {
                                    dialog.cancel();
                                }
                            });

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setListeners() {
        // All of these views route to onClick below, which chooses the action by view id.
        this.cancelText.setOnClickListener(this);
        this.goCommentText.setOnClickListener(this);
        this.renewalListText.setOnClickListener(this);
        this.bottomRenewalLayout.setOnClickListener(this);
        this.bottomSweepCodeLayout.setOnClickListener(this);
        this.quickLoginText.setOnClickListener(this);
        this.quickLoginLayout.setOnClickListener(this);
        // The sweep-code layout gets the listener but is hidden straight away, and onClick has no
        // branch for its id.
        bottomSweepCodeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Creates one LoadingDialog lazily and reuses it for every later call.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Creating the dialog when it is absent means the isShowing check never meets null.
        // Cancelling only when showing makes repeated calls harmless.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.show(message);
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

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the quick-login branch checks orderDetail for null. The other branches assume the
        // detail has already loaded.
        int id = view.getId();
        if (id == R.id.tv_go_comment) {
            // The inline button renews only while the status is 1, whereas the bottom renewal bar
            // below opens renewal in any status.
            if (orderDetail.getData().getStatus() == 1) {// 去续租

                openRenewal();
            }
        } else if (id == R.id.ll_bottom_renewal) {// 底部去续租
            openRenewal();
        } else if (id == R.id.tv_cancel) {
            // Status 1 opens ApplyRefundActivity for a result. Status -1 asks for confirmation and
            // then cancels the refund by its refund id. Other statuses do nothing.
            if (orderDetail.getData().getStatus() == 1) {// 申请退款
                Intent intent = new Intent(OrderInfoActivity.this, ApplyRefundActivity.class);
                intent.putExtra("orderId", String.valueOf(orderId));
                startActivityForResult(intent,REFUND_REQUEST_CODE);


            }else if (orderDetail.getData().getStatus()==-1){

                final CommonDialog dialog = new CommonDialog(OrderInfoActivity.this);
                dialog.show();
                dialog.setContent("", getResources().getColor(R.color.color151A1F), Gravity.CENTER);
                dialog.setOnDialogClickListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        showLoading();
                        // onCancelRefund reloads the detail whatever the outcome, so the hidden
                        // loading dialog is closed by the next onOrderDetail.
                        mPresenter.cancelRefund(buildCancelParams(orderDetail.getData().getRefund_id() + ""));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        } else if (id == R.id.tv_quick_login) {// 快捷登录

            // Quick login needs both a loaded detail and a non-empty unlock code.
            if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getData().getUnlock_code())) {

                showLoading();
                // With shfs 2, game ids 2 and 3 map to a package name. If that app is not
                // installed, a toast with the game name is shown, loading is closed and the flow
                // stops.
                if (orderDetail.getData().getShfs()==2) {
                    String packageStr = "";
                    switch (orderDetail.getData().getGame_id()) {
                        case 2:
                            packageStr="com.tencent.tmgp.sgame";
                            break;
                        case 3:
                            packageStr="com.tencent.tmgp.speedmobile";
                            break;
                    }
                    if(!AppUtils.isAppInstalled(this, packageStr)){
                        ToastUtil.show(""+orderDetail.getData().getGame_name());
                        hideLoading();
                        return;
                    }
                }

                // The result comes back with request code 999. onActivityResult only logs its
                // status and msg extras when resultCode is 999.
                Intent intent = new Intent();
                intent.setClass(OrderInfoActivity.this, QuickBindingActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("code", orderDetail.getData().getUnlock_code());
                intent.putExtra("secret", "");
                intent.putExtra("orderSource", orderDetail.getData().getShqid());
                startActivityForResult(intent, 999);
                // Loading is closed after one second whatever the binding screen does, so the
                // dialog does not stay over it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 1000);
            }
        } else if (id == R.id.tv_renewallist) {// 续租记录
            showLoading();
            // Asks for the renewal records of this order id; onReletList shows them in a dialog.
            mPresenter.getReletList(buildOrderIdParams("" + orderDetail.getData().getId()));
        }
    }

    /**
     * Builds a GoodsInfoListBean from the loaded order and the Intent prices so
     * AddZuHaoOrderActivity can show the goods as a renewal. The result comes back under
     * RENEW_REQUEST_CODE, and onActivityResult reloads the detail.
     */
    private void openRenewal() {
        GoodsInfoListBean goodsInfoListBean = new GoodsInfoListBean();
        GoodsInfoListBean.DataBean dataBean = new GoodsInfoListBean.DataBean();
        GoodsInfoListBean.DataBean.InfoBean infoBean = new GoodsInfoListBean.DataBean.InfoBean();
        GoodsInfoListBean.DataBean.DetailBean detailBean = new GoodsInfoListBean.DataBean.DetailBean();

        // goods_name fills both the goods name and the title of the InfoBean.
        infoBean.setGoods_name(orderDetail.getData().getGoods_name());
        infoBean.setGame_cover(orderDetail.getData().getImg_url());
        infoBean.setTitle(orderDetail.getData().getGoods_name());
        infoBean.setRent(orderDetail.getData().getRent());
        infoBean.setIs_discount(orderDetail.getData().getIs_discount());
        infoBean.setDiscount_rent(orderDetail.getData().getDiscount_rent());

        detailBean.setIs_deposit(isDeposit);
        detailBean.setDeposit(orderDetail.getData().getDeposit());
        detailBean.setFive_money(fiveMoney);
        detailBean.setTen_money(tenMoney);
        detailBean.setDay_money(dayMoney);
        detailBean.setWeek_money(weekMoney);

        dataBean.setInfo(infoBean);
        dataBean.setDetail(detailBean);
        goodsInfoListBean.setData(dataBean);

        Intent intent = new Intent(OrderInfoActivity.this, AddZuHaoOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("statrtHour", 1);
        // isRenew and orderId are passed alongside the goods bean.
        intent.putExtra("isRenew", true);
        intent.putExtra("", extraId);
        intent.putExtra("goodsInfoListBean", goodsInfoListBean);
        startActivityForResult(intent,RENEW_REQUEST_CODE);
    }


    /**
     * Sends the token plus the order id. Every getOrderDetail call uses it, so each reload asks
     * for the same order.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> params = new HashMap<>();

        params.put("token", ApiEndpoints.vvToken);
        params.put("", String.valueOf(orderId));
        return params;
    }

    /**
     * Identifies the refund to cancel by its refund id, passed as a string.
     */
    private Map<String, String> buildCancelParams(String refundId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("", refundId);
        return params;
    }


    /**
     * Takes the id already converted to a string and sends it under order_id, unlike the order-id
     * maps above.
     */
    private Map<String, String> buildOrderIdParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("order_id", orderId);

        return params;
    }

    /**
     * key值按照首字母
     */
    private Map<String, String> buildTreeMapParams() {
        // A TreeMap iterates its keys in natural String order, so any keys added later come out
        // sorted; with only the token there is nothing to order yet.
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiEndpoints.vvToken);

        return params;
    }

    /**
     * Used for both guide-image requests, from initData and from the guide link in the adapter.
     */
    private Map<String, String> buildOrderParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("", "" + orderId);

        return params;
    }

    /**
     * sellerResult is the adapter's auditResult as text. refundSellerImgs is either empty or the
     * comma-joined URLs built in onUploadTokens.
     */
    private Map<String, String> buildRefundParams(String refundId, String sellerResult,
                                                  String remark,String refundSellerImgs ) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("refund_id", refundId);
        params.put("seller_result",sellerResult );
        params.put("remark", remark);
        params.put("refund_seller_imgs", refundSellerImgs);
        return params;
    }

    @Override
    public void onOrderDetail(BaseResultData result) {
        // Closes the loading from whichever call triggered this reload.
        hideLoading();
        // On failure only the server message is shown, and the screen keeps its previous content.
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            // Clearing first keeps reloads from stacking duplicate rows.
            adapter.getData().clear();
            // The generic result is serialized back to JSON and parsed as OrderDetailBean to get
            // typed fields. The other callbacks below use the same round trip for their beans.
            orderDetail = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), OrderDetailBean.class);
            // orderType 1 builds the status view with its refund history; any other value goes to
            // showRefundItems.
            if (orderType == 1) {
                updateStatusView(orderDetail);

                //判断有无退款信息
                if (orderDetail.getData().getRefund() != null && orderDetail.getData().getRefund().size() != 0) {
                    for (int i = 0; i < orderDetail.getData().getRefund().size(); i++) {
                        List<String> imageList = new ArrayList<>();
                        List<String> auditList = new ArrayList<>();
                        OrderInfoAdapterBean bean = new OrderInfoAdapterBean();
                        bean.setItemType(0);
                        // getImgs and getAudit_imgs are iterated directly, so each refund must
                        // carry both lists.
                        for (int j = 0; j < orderDetail.getData().getRefund().get(i).getImgs().size(); j++) {
                            imageList.add(orderDetail.getData().getRefund().get(i).getImgs().get(j));
                        }
                        bean.setImagesList(imageList);

                        for (int j = 0; j < orderDetail.getData().getRefund().get(i).getAudit_imgs().size(); j++) {
                            auditList.add(orderDetail.getData().getRefund().get(i).getAudit_imgs().get(j));
                        }
                        bean.setAuditList(auditList);

                        bean.setRefund_time(orderDetail.getData().getRefund().get(i).getCreate_time());
                        bean.setRefund_account(orderDetail.getData().getRefund().get(i).getReson());
                        bean.setRefund_info(orderDetail.getData().getRefund().get(i).getDesc());
                        bean.setState(orderDetail.getData().getRefund().get(i).getStatus());
                        bean.setOwner_result(orderDetail.getData().getRefund().get(i).getSeller_status_msg());
                        bean.setVv_result(orderDetail.getData().getRefund().get(i).getAdmin_status_msg());
                        adapter.addData(bean);
                    }
                }

                // Only status 1 gets extra rows and copy listeners; every other status leaves the
                // list as built above.
                switch (orderDetail.getData().getStatus()) {
                    case 1:
                        // When shfs is 1, type 1 and type 2 both hide the bottom bar. When shfs is
                        // 2 or 3, type 2 adds an itemType 2 row and type 1 hides the bottom bar.
                        // For example, type 2 with shfs 3 gets the extra row.
                        if ((orderDetail.getData().getType()==1 || orderDetail.getData().getType()==2) && orderDetail.getData().getShfs() == 1){
                            bottomLayout.setVisibility(View.GONE);
                            TextUtils.isEmpty(app.appData.getHomeBanner().getVideoUrl());
                        } else if (( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) && orderDetail.getData().getType()==2){
                            OrderInfoAdapterBean bean = new OrderInfoAdapterBean();
                            bean.setItemType(2);
                            adapter.addData(bean);
                        } else if (( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) && orderDetail.getData().getType()==1){
                            bottomLayout.setVisibility(View.GONE);
                            TextUtils.isEmpty(app.appData.getHomeBanner().getVideoUrl());
                        }

                        // The listener is set again on every reload and reads the orderDetail
                        // field at tap time, so it always copies from the latest detail. With shfs
                        // 2 or 3 it copies the launcher download URL instead of the login name.
                        usernameText.setOnClickListener(new View.OnClickListener() {
                            @SingleClick
                            @Override
                            public void onClick(View v) {
                                String copyText = orderDetail.getData().getLogin_name();
                                if (orderDetail.getData().getShfs() == 1) {
                                    ToastUtil.show("" + copyText);
                                } else if ( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) {
                                    copyText = orderDetail.getData().getShq_url();
                                    ToastUtil.show("已复制上号器下载链接: " + copyText);
                                } else {
                                    ToastUtil.show("" + copyText);
                                }
                                copyToClipboard(copyText);
                            }
                        });

                        // Same choice of text as a tap on the name itself: the login name, or the
                        // launcher URL when shfs is 2 or 3.
                        usernameCopyText.setOnClickListener(new View.OnClickListener() {
                            @SingleClick
                            @Override
                            public void onClick(View view) {
                                String copyText = orderDetail.getData().getLogin_name();
                                if (orderDetail.getData().getShfs() == 1) {
                                    ToastUtil.show("" + copyText);
                                } else if ( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) {
                                    copyText = orderDetail.getData().getShq_url();
                                    ToastUtil.show("已复制上号器下载链接: " + copyText);
                                }
                                copyToClipboard(copyText);
                            }
                        });

                        // Copies the password, or the unlock code when shfs is 2 or 3, which
                        // matches what updateStatusView puts in passwordText.
                        passwordText.setOnClickListener(new View.OnClickListener() {
                            @SingleClick
                            @Override
                            public void onClick(View view) {
                                String copyText = orderDetail.getData().getLogin_passwors();
                                if (orderDetail.getData().getShfs() == 1) {
                                    ToastUtil.show("" + copyText);
                                } else if ( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) {
                                    copyText = orderDetail.getData().getUnlock_code();
                                    ToastUtil.show("" + copyText);
                                }
                                copyToClipboard(copyText);
                            }
                        });

                        // Same choice as a tap on the password text itself.
                        passwordCopyText.setOnClickListener(new View.OnClickListener() {
                            @SingleClick
                            @Override
                            public void onClick(View view) {
                                String copyText = orderDetail.getData().getLogin_passwors();
                                if (orderDetail.getData().getShfs() == 1) {
                                    ToastUtil.show("" + copyText);
                                } else if ( orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3) {
                                    copyText = orderDetail.getData().getUnlock_code();
                                    ToastUtil.show("" + copyText);
                                }
                                copyToClipboard(copyText);
                            }
                        });
                        break;
                    default:
                        break;
                }
            } else {
                showRefundItems(orderDetail);
            }
        } else {
            showMessage(result.getMsg());
        }
    }


    @Override
    public void onCancelRefund(BaseResultData result) {
        // Reloads whatever the outcome so the buttons follow the server state.
        showLoading();
        mPresenter.getOrderDetail(buildTokenParams());
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            // Sets the result for the screen that opened this one; it only takes effect when this
            // activity finishes.
            setResult(REFUND_RESULT_CODE);
        }
        ToastUtil.show(result.getMsg());
    }

    /**
     * Matched against requestCode in onActivityResult to accept the photos the user picked.
     */
    private static final int RC_CHOOSE_PHOTO = 188;
    @Override
    public void onReletList(BaseResultData result) {
        // Returns the renewal records as three parallel lists with one entry per record: hours,
        // money, and the formatted start and end times.
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            if (result == null)
                return;
            ReletListBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), ReletListBean.class);
            List<String> hourItems = new ArrayList<>();
            List<String> item2 = new ArrayList<>();
            List<String> item3 = new ArrayList<>();

            for (int i = 0; i < bean.getData().size(); i++) {
                hourItems.add(bean.getData().get(i).getHours() + "");
                item2.add(bean.getData().get(i).getGoods_money() + "");
                // Both times go through DateUtils.formatSeconds and are joined with " ~ " into one
                // period string.
                item3.add(DateUtils.formatSeconds(bean.getData().get(i).getStart_time(), "") + " ~ "
                        + DateUtils.formatSeconds(bean.getData().get(i).getUse_end_time(), ""));
            }
            // With no records a message replaces the dialog.
            if (hourItems.size() == 0) {
                showMessage("暂无续租记录");
            } else {
                RecyclerViewDialog.RecyclerViewBuilder viewBuilder = new RecyclerViewDialog.RecyclerViewBuilder()
                        .setTitle("") //标题
                        .setItems(hourItems, item2, item3); //传递数据
                RecyclerViewDialog rvDialog = viewBuilder.build();
                rvDialog.show(getSupportFragmentManager(), "recyclerview_dialog");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onCommitRefund(BaseResultData result) {
        // The server message is always shown, on success as well as failure.
        ToastUtil.show(result.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {

            try {
                // Clearing the cache directory is done before anything else on success. Any
                // exception is printed and ignored, so the event and the reload still happen.
                if (!TextUtils.isEmpty(CacheUtils.getCacheDir().getPath())) {
                    CacheUtils.deleteDir(CacheUtils.getCacheDir());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Posts OrderInfoEventBus so any screen subscribed to it can refresh.
            EventBus.getDefault().post(new OrderInfoEventBus());
            mPresenter.getOrderDetail(buildTokenParams());
            showLoading();

        } else {
            ToastUtil.show(result.getMsg());
        }
    }

    /**
     * uploadCount counts finished uploads of the current batch, successful or not. uploadFailed
     * records whether any of them failed. Both are reset once the last callback of the batch
     * arrives. refundId is set in the submit handler before the batch starts.
     */
    private int uploadCount = 0;
    private boolean uploadFailed = false;
    private String refundId = "";
    @Override
    public void onUploadTokens(BaseResultData result) {
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            final QiNiuTokenBean tokenBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), QiNiuTokenBean.class);
            for (int i = 0; i < adapter.photoFiles.size(); i++) {
                app.uploadManager.upload(adapter.photoFiles.get(i), null, tokenBean.getData().getUpload_token(),
                        new UploadCallback() {
                            @Override
                            public void onComplete(String key, UploadInfo info, JSONObject response) {
                                // uploadCount rises before the comparison, so the callback that
                                // sees it equal to the photo count is the last of the batch.
                                if (info.isOk()) {
                                    uploadCount++;
                                    // Callbacks before the last add a trailing comma, and the last
                                    // one adds none, so the list has no dangling separator.
                                    if (uploadCount < adapter.photoFiles.size()) {
                                        try {
                                            adapter.textBuffer.append(tokenBean.getData().getDomainName() + "/" + response.getString("key")).append(",");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (uploadCount == adapter.photoFiles.size()) {
                                        // Any earlier failure discards the whole batch: the
                                        // counters and buffer are reset and no refund is
                                        // committed.
                                        if (uploadFailed) {
                                            uploadCount = 0;
                                            uploadFailed = false;
                                            adapter.textBuffer.delete(0, adapter.textBuffer.length());
                                            return;
                                        }
                                        try {
                                            adapter.textBuffer.append(tokenBean.getData().getDomainName() + "/" + response.getString("key"));

                                            // Commits with the remark and auditResult read from
                                            // the adapter at that moment, then resets the counter
                                            // and buffer for the next attempt.
                                            mPresenter.commitRefund(OrderInfoActivity.this.buildRefundParams(refundId,
                                                    String.valueOf(adapter.auditResult), adapter.remarkEdit.getText().toString(), adapter.textBuffer.toString()));
                                            uploadCount=0;
                                            adapter.textBuffer.delete(0, adapter.textBuffer.length() );
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // A failed upload still counts toward the batch total, so the
                                    // batch always closes. If it is the last one, the reset
                                    // happens here, because the success branch will not be
                                    // reached.
                                    uploadCount++;
                                    uploadFailed = true;
                                    if (uploadCount == adapter.photoFiles.size()) {
                                        uploadCount = 0;
                                        uploadFailed = false;
                                        adapter.textBuffer.delete(0, adapter.textBuffer.length());
                                    }
                                    ToastUtil.show("图片有问题，请重新上传！");
                                }
                            }
                        }, null);

            }
        }
    }


    /**
     * 展示上号引导
     * @param result
     */
    @Override
    public void onGuideImages(BaseResultData result) {
        // Closes the loading shown by the guide link. On the initData request no loading was
        // opened, and the extra hide does no harm.
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            // Each entry is an HTML fragment that becomes one guide page.
            List<String> webviewPages = new ArrayList<>();
            OrderInfoGuideImagesBean imagesBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), OrderInfoGuideImagesBean.class);
            for (int i=0;i< imagesBean.getData().getList().size();i++) {
                webviewPages.add(imagesBean.getData().getList().get(i));
            }

            // An empty list shows nothing.
            if (!(webviewPages.size() == 0)) {
                // Repeats the test from initData: gameType 2 with extraFlag uses the dialog
                // fragment, gameType 1 uses the WebView pager. For other gameType values a tap on
                // the guide link fetches the pages but shows nothing.
                if(extraFlag && gameType == 2 && orderType == 1){
                    ShqHelpDialogFragment.Builder builder = new ShqHelpDialogFragment.Builder().setPages(webviewPages);
                    ShqHelpDialogFragment shqHelpDialogFragment = builder.build();
                    shqHelpDialogFragment.show(getSupportFragmentManager(), "shq_help_dialog");
                }else if (gameType == 1 && orderType == 1) {
                    showGuideDialog(webviewPages);
                }
            }
        }
    }


    /**
     * 检测租客是否是VIP
     */
    @Override
    public void onTenantVip(BaseResultData result) {
        if (ApiEndpoints.SUCCESS_CODE.equals(result.getCode())) {
            GetTenantIsVipBean getTenantIsVipBean  = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), GetTenantIsVipBean.class);
            // Reads is_vip from the parsed reply; a failed request only shows the server message.
            int TenantIsVip=getTenantIsVipBean.getData().getIs_vip();
        }else{
            ToastUtil.show(result.getMsg());
        }
    }

    /**
     * Builds the non-orderType-1 view. It fills the shared fields, hides the renter controls,
     * shows the tenant's name, and adds an itemType 4 header row with the order and buyer ids.
     * Each refund then adds one row.
     */
    private void showRefundItems(OrderDetailBean dataBean) {
        fillOrderInfo(dataBean);

        this.goCommentText.setVisibility(View.GONE);
        this.cancelText.setVisibility(View.GONE);
        renewalListText.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);
        usernameLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        tenantLayout.setVisibility(View.VISIBLE);
        tenantText.setText(dataBean.getData().getBuyer_name()); //租客名字
        orderStateText.setText(dataBean.getData().getStatus_txt());

        OrderInfoAdapterBean adapterBean = new OrderInfoAdapterBean();
        adapterBean.setItemType(4);
        adapterBean.setId(dataBean.getData().getId());  //订单ID
        adapterBean.setBuyer_id(dataBean.getData().getBuyer_id()); //租客Id
        adapter.addData(adapterBean);
        // Unlike onOrderDetail, the refund list is not checked for null here.
        for (int i = 0; i < dataBean.getData().getRefund().size(); i++) {

            // When refund_seller_result is 0, the row is itemType 5 with only the applicant's
            // images. Otherwise it is an itemType 0 row with audit images, like the rows in
            // onOrderDetail.
            if (dataBean.getData().getRefund().get(i).getRefund_seller_result()==0 ){

                List<String> imageList = new ArrayList<>();
                OrderInfoAdapterBean bean = new OrderInfoAdapterBean();
                bean.setItemType(5);
                for (int j = 0; j < dataBean.getData().getRefund().get(i).getImgs().size(); j++) {
                    imageList.add(dataBean.getData().getRefund().get(i).getImgs().get(j));
                }
                bean.setImagesList(imageList);

                bean.setRefund_time(dataBean.getData().getRefund().get(i).getCreate_time());
                bean.setRefund_account(dataBean.getData().getRefund().get(i).getReson());
                bean.setRefund_info(dataBean.getData().getRefund().get(i).getDesc());
                bean.setState(dataBean.getData().getRefund().get(i).getStatus());
                bean.setOwner_result(dataBean.getData().getRefund().get(i).getSeller_status_msg());
                bean.setVv_result(dataBean.getData().getRefund().get(i).getAdmin_status_msg());
                adapter.addData(bean);
            }else {
                List<String> imageList = new ArrayList<>();
                List<String> auditList = new ArrayList<>();
                OrderInfoAdapterBean bean = new OrderInfoAdapterBean();
                bean.setItemType(0);
                for (int j = 0; j < dataBean.getData().getRefund().get(i).getImgs().size(); j++) {
                    imageList.add(dataBean.getData().getRefund().get(i).getImgs().get(j));
                }
                bean.setImagesList(imageList);

                for (int j = 0; j < dataBean.getData().getRefund().get(i).getAudit_imgs().size(); j++) {
                    auditList.add(dataBean.getData().getRefund().get(i).getAudit_imgs().get(j));
                }
                bean.setAuditList(auditList);

                bean.setRefund_time(dataBean.getData().getRefund().get(i).getCreate_time());
                bean.setRefund_account(dataBean.getData().getRefund().get(i).getReson());
                bean.setRefund_info(dataBean.getData().getRefund().get(i).getDesc());
                bean.setState(dataBean.getData().getRefund().get(i).getStatus());
                bean.setOwner_result(dataBean.getData().getRefund().get(i).getSeller_status_msg());
                bean.setVv_result(dataBean.getData().getRefund().get(i).getAdmin_status_msg());
                adapter.addData(bean);
            }


        }
    }

    private void updateStatusView(OrderDetailBean orderDetail) {
        // The previous countdown chain is stopped first so that reloads never leave two loops
        // ticking.
        stopCountdown();
        fillOrderInfo(orderDetail);

        // The renewal record link is offered for every status except 1, and case 1 hides it again
        // below.
        if (orderDetail.getData().getStatus() != 1){
            renewalListText.setVisibility(View.VISIBLE);
        }

        switch (orderDetail.getData().getStatus()) {
            case 1:
                // Quick login shows for type 1 with shfs 2, and for shfs 3 with any type. For
                // example, type 2 with shfs 2 keeps it hidden.
                if ((orderDetail.getData().getType() == 1 && orderDetail.getData().getShfs() == 2) ||
                        orderDetail.getData().getShfs() == 3) {
                    quickLoginText.setVisibility(View.VISIBLE);
                    quickLoginLayout.setVisibility(View.VISIBLE);
                } else {
                    quickLoginText.setVisibility(View.GONE);
                    quickLoginLayout.setVisibility(View.GONE);
                }

                renewalListText.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                goCommentText.setText("");
                goCommentText.setVisibility(View.VISIBLE);
                goCommentText.setBackgroundResource(R.drawable.shape_bt_bg);

                cancelText.setText("");
                cancelText.setVisibility(View.VISIBLE);

                goCommentText.setVisibility(View.VISIBLE);

                userHeaderText.setVisibility(View.VISIBLE);
                usernameText.setVisibility(View.VISIBLE);
                usernameCopyText.setVisibility(View.VISIBLE);
                passwordHeaderText.setVisibility(View.VISIBLE);
                passwordText.setVisibility(View.VISIBLE);
                passwordCopyText.setVisibility(View.VISIBLE);
                centreLineView.setVisibility(View.VISIBLE);
                // shfs 1 shows the login name and password. A type other than 1 with shfs 2 or 3
                // shows the launcher URL and unlock code instead. Other combinations leave the two
                // row layouts as they were.
                if (orderDetail.getData().getShfs() == 1) {
                    bottomLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    usernameLayout.setVisibility(View.VISIBLE);
                    userHeaderText.setText("");
                    passwordHeaderText.setText("");
                    usernameText.setText(orderDetail.getData().getLogin_name());
                    passwordText.setText(orderDetail.getData().getLogin_passwors());
                } else if (orderDetail.getData().getType() != 1
                        && (orderDetail.getData().getShfs() == 2 || orderDetail.getData().getShfs() == 3)) {

                    bottomLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    usernameLayout.setVisibility(View.VISIBLE);
                    userHeaderText.setText("下载上号器一键登录：");
                    passwordHeaderText.setText("");
                    usernameText.setText(orderDetail.getData().getShq_url());
                    passwordText.setText(orderDetail.getData().getUnlock_code());
                }
                // use_end_time is treated as Unix seconds by startCountdown.
                startCountdown(orderDetail.getData().getUse_end_time());
                break;
            // Statuses 2 and -2 hide both buttons. Status -1 keeps only the cancel button,
            // restyled with the remark background and grey text, and onClick uses that button to
            // cancel the refund.
            case 2:
                orderStateText.setText("");
                this.goCommentText.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
                break;
            // The position of default among the cases does not affect which case matches.
            default:
                break;
            case -1:
                orderStateText.setText("");
                this.countdownText.setVisibility(View.GONE);
                goCommentText.setVisibility(View.GONE);
                this.cancelText.setVisibility(View.VISIBLE);
                this.cancelText.setText("");
                this.cancelText.setBackgroundResource(R.drawable.shape_remark_bg);
                this.cancelText.setTextColor(getResources().getColor(R.color.color_999999));
                break;

            case -2:
                orderStateText.setText("");
                this.goCommentText.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by both layouts. It writes the header, image, tabs, price, amounts, period and order
     * number from the detail.
     */
    private void fillOrderInfo(OrderDetailBean dataBean) {
        headerStateText.setText(dataBean.getData().getStatus_txt());
        // Without an image URL the launcher icon is shown instead of an empty view.
        if (!TextUtils.isEmpty(dataBean.getData().getImg_url())) {
            Glide.with(this).load(dataBean.getData().getImg_url()).into(goodsImage);
        } else {
            goodsImage.setImageResource(R.mipmap.ic_launcher);
        }
        goodsTitleText.setText(dataBean.getData().getGoods_name());

        // Type 1 shows the first tab as the area and joins the rest as flags; other types hide the
        // area and join every tab. For example, tabs [A, B, C] with type 1 give area A and flags
        // "B/C", and with type 2 give "A/B/C".
        if (dataBean.getData().getType()==1 && dataBean.getData().getTabs() != null && dataBean.getData().getTabs().size() >= 1){
            areaText.setText(dataBean.getData().getTabs().get(0));
        }else {
            areaText.setVisibility(View.GONE);
        }

        if (dataBean.getData().getTabs() != null && dataBean.getData().getTabs().size() >= 1) {
            String flag = "";
            // List.remove(null) removes only the first null and changes the bean's own list; the
            // loop below still skips any other nulls.
            dataBean.getData().getTabs().remove(null);
            int i = dataBean.getData().getType()==1 ? 1 : 0;
            for (; i < dataBean.getData().getTabs().size(); i++) {
                if (dataBean.getData().getTabs().get(i) != null && i != dataBean.getData().getTabs().size() - 1) {
                    flag += (dataBean.getData().getTabs().get(i) + "/");
                } else if (dataBean.getData().getTabs().get(i) != null) {
                    flag += (dataBean.getData().getTabs().get(i));
                }
            }
            flagsText.setText(flag);
        }

        // With whether_vip_discount equal to 1 the discounted rent and the VIP badge are shown;
        // any other value shows the normal rent.
        if (1 == dataBean.getData().getWhether_vip_discount()) {
           timeDepositText.setText(dataBean.getData().getDiscount_rent() + "");
           vipExclusiveImage.setVisibility(View.VISIBLE);
        } else {
            timeDepositText.setText(dataBean.getData().getRent() + "");
            vipExclusiveImage.setVisibility(View.GONE);
        }

        redPackageMoneyText.setText(dataBean.getData().getRed_package_money() + "");

        orderMoneyText.setText(dataBean.getData().getOrder_money() + "");
        orderTimeText.setText(dataBean.getData().getHours() + "");
        orderDepositText.setText(dataBean.getData().getDeposit() + "");
        orderLeaseTimeText.setText(dataBean.getData().getPeriod());
        orderNumberText.setText(dataBean.getData().getSn());
    }

    /**
     * endTime is in Unix seconds, and the remaining time is split into days, hours, minutes and
     * seconds. For example, 3725 seconds left give 62 total minutes and 1 total hour, so 0 days, 1
     * hour, 2 minutes and 5 seconds. Math.round widens each long to float and returns an int.
     */
    public void startCountdown(final int endTime) {
        long endSeconds = endTime - System.currentTimeMillis() / 1000L;
        long totalMinutes = endSeconds / 60L;
        long totalHours = totalMinutes / 60L;
        int days = Math.round(totalHours / 24L);
        int hours = Math.round(totalHours % 24L);
        int minutes = Math.round(totalMinutes % 60L);
        int seconds = Math.round(endSeconds % 60L);
        // Days are folded into the hour figure, so 1 day and 3 hours shows 27, and negative parts
        // are shown as 0.
        countdownText.setText("" + String.format("", (hours <= 0 ? 0 : hours) + (days <= 0 ? 0 : days) * 24,
                minutes <= 0 ? 0 : minutes, seconds <= 0 ? 0 : seconds));
        orderStateText.setText("" + String.format("", (hours <= 0 ? 0 : hours) + (days <= 0 ? 0 : days) * 24,
                minutes <= 0 ? 0 : minutes, seconds <= 0 ? 0 : seconds));
        // Once every part reaches zero or below, the lease is over: the credentials are hidden and
        // pending ticks on handler are cleared.
        if(days<=0 && hours<=0 && minutes<=0 && seconds<=0){
            countdownText.setVisibility(View.GONE);
            userHeaderText.setVisibility(View.GONE);
            usernameText.setVisibility(View.GONE);
            usernameCopyText.setVisibility(View.GONE);
            passwordHeaderText.setVisibility(View.GONE);
            passwordText.setVisibility(View.GONE);
            passwordCopyText.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            usernameLayout.setVisibility(View.GONE);
            centreLineView.setVisibility(View.GONE);
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
        // Each tick recomputes from endTime and the current clock, so a late or delayed post does
        // not make the display drift.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                startCountdown(endTime);
            }
        };
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Created with the activity. stopCountdown and the expiry branch clear both the tick runnable
     * and every other message queued on it.
     */
    private Handler handler = new Handler();

    private void stopCountdown() {
        // Does nothing before the first startCountdown has created a runnable.
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started screen reloads the detail first, and onOrderDetail then closes
        // the loading.
        showLoading();

        mPresenter.getOrderDetail(buildTokenParams());
        // The three request-code constants are compared with resultCode. The photo branch is
        // reached only when resultCode matches none of them, and it then checks requestCode.
        if (resultCode==REFUND_REQUEST_CODE){
            // Each event carries pageStatus, the code and a flag from the order's user field;
            // orderDetail must already be loaded here.
            EventBus.getDefault().post(new OrderInfoCallBackBean(pageStatus, REFUND_REQUEST_CODE,
                    "".equals(orderDetail.getData().getUser())));

        }else if(resultCode==RENEW_REQUEST_CODE){
            EventBus.getDefault().post(new OrderInfoCallBackBean(pageStatus, RENEW_REQUEST_CODE,
                    "".equals(orderDetail.getData().getUser())));

        }else if(resultCode==REFUND_RESULT_CODE){  //申请退款取消成功返回状态码
            EventBus.getDefault().post(new OrderInfoCallBackBean(pageStatus, REFUND_RESULT_CODE,
                    "".equals(orderDetail.getData().getUser())));
        }else if (requestCode == RC_CHOOSE_PHOTO) {

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // At most 5 photos in total. For example, 3 already chosen plus 3 new ones are refused
            // together, and none of the new ones are added.
            if (adapter.selectedMedia.size() + selectList.size() > 5) {
                ToastUtil.show("最多上传5张图片！");
                return;
            }
            adapter.selectedMedia.addAll(selectList);
            for (int i = 0; i < selectList.size(); i++) {
                // The compressed file is used when the picker produced one, and the original path
                // otherwise.
                if (selectList.get(i).isCompressed()) {
                    adapter.photoFiles.add(new File(selectList.get(i).getCompressPath()));
                } else {
                    adapter.photoFiles.add(new File(selectList.get(i).getPath()));
                }
            }
            // The image row in the adapter is refreshed with the full file list.
            adapter.imageAdapter.setFiles(adapter.photoFiles);
        } else if (resultCode == 999) {
            // status defaults to 1 when the binding screen sets no extra; the values are only
            // logged.
            int status = data.getIntExtra("status", 1);
            String msg = data.getStringExtra("msg");
            Log.e("Quick", status + "  " + msg);
        }
    }

    private void showGuideDialog(List<String> webviewPages) {
        // The dialog is switched to pager mode: its text content is hidden and the page pager is
        // shown.
        webDialog.show();
        webDialog.titleText.setText("");
        webDialog.titleText.setTextColor(getResources().getColor(R.color.white));
        webDialog.contentView.setVisibility(View.GONE);
        webDialog.pagerLayout.setVisibility(View.VISIBLE);
        List<WebView> mList = new ArrayList<>();
        loadWebPages(mList, webviewPages);

        // Both the confirm and close actions just cancel the dialog.
        webDialog.setDialogListener(new WebDialog.DialogListener() {

            @Override
            public void onConfirm() {
                webDialog.cancel();
            }

            @Override
            public void onClose() {
                webDialog.cancel();
            }
        });
    }

    /**
     * Each page fragment is wrapped in a minimal UTF-8 HTML document, its images are widened by
     * fitImagesHtml, and the result is loaded with a null base URL into its own WebView.
     */
    private void loadWebPages(final List<WebView> webViews, final List<String> webviewPages) {
        for (int i = 0; i < webviewPages.size(); i++) {
            WebView webView = new WebView(OrderInfoActivity.this);
            configureWebView(webView);
            String data = "<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>" + webviewPages.get(i) + "</html>";
            data = fitImagesHtml(data);
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            webViews.add(webView);
            // Indicator dots are added only when there is more than one page, and the first dot
            // starts selected.
            if (webviewPages.size() > 1) {
                ImageView imageView = new ImageView(this);
                //设置宽高
                LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(30, 30);
                vp.gravity = Gravity.CENTER;
                vp.rightMargin = 10;
                imageView.setLayoutParams(vp);
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.guide_cicle_select_img);
                } else {
                    imageView.setImageResource(R.mipmap.guide_cicle_img);
                }
                webDialog.indicatorLayout.addView(imageView);
            }
        }
        PopWebviewAdapter popWebviewAdapter = new PopWebviewAdapter(webViews);
        webDialog.viewPager.setAdapter(popWebviewAdapter);
        webDialog.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot at the selected position and clears the others; dot j belongs to
                // page j because both were added in the same loop.
                for (int j = 0; j < webviewPages.size(); j++) {
                    if (position == j) {
                        ((ImageView) webDialog.indicatorLayout.getChildAt(j)).setImageResource(R.mipmap.guide_cicle_select_img);
                    } else {
                        ((ImageView) webDialog.indicatorLayout.getChildAt(j)).setImageResource(R.mipmap.guide_cicle_img);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Parses the HTML with Jsoup and gives every img tag width 100% and height auto so images fit
     * the screen width. Any parse exception returns the input unchanged, and because Jsoup builds
     * a full document, missing closing tags are normalized in the output.
     */
    public static String fitImagesHtml(String html) {
        Document doc = null;
        try {
            doc = Jsoup.parse(html);
            Elements imgs = doc.getElementsByTag("img");
            for (Element img : imgs) {
                img.attr("width", "100%").attr("height", "auto");  //图片自适应手机大小
            }
            html = doc.toString();
        } catch (Exception e) {

        }
        return html;
    }

    private void configureWebView(WebView webView) {
        // JavaScript and DOM storage are enabled and caching is off, so each guide page loads
        // fresh. Mixed content is allowed on API 21 and above.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultFontSize(17);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener(){

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.log(this, url + "");
                // Only URLs ending in "apk" start a prompt; other downloads are ignored.
                if(!TextUtils.isEmpty(url) && url.endsWith("apk")) {
                    final CommonDialog dialog = new CommonDialog(OrderInfoActivity.this);
                    dialog.show();
                    dialog.setMessage(url + "");
                    dialog.setOnDialogClickListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.cancel();
                            // A shared-preferences flag shows whether a download is already
                            // running; only when it is false is WebviewDownLoadService started
                            // with the URL.
                            final boolean downLoading = (boolean) SpUtils.get(OrderInfoActivity.this, "VVregister", "VVDownling", false);
                            if(!downLoading){
                                Intent intent = new Intent(OrderInfoActivity.this, WebviewDownLoadService.class);
                                intent.putExtra("url", url);
                                startService(intent);
                            }else {
                                ToastUtil.show("");
                            }
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
            }
        });
    }

    private void copyToClipboard(String copyText) {
        // Replaces the primary clip with a plain-text clip that has a null label.
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(null, copyText);
        cmb.setPrimaryClip(clip);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown loop is stopped so no more ticks touch the views of a destroyed activity.
        stopCountdown();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onEmptyResult(BaseResultData result) {

    }
}
