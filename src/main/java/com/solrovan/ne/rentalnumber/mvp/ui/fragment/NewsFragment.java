/*
 * Shows a paged list of messages fetched through the presenter, with one page counter shared by
 * pull-to-refresh, load-more and a local broadcast receiver. Every list response comes back
 * through onFirstLoaded, which replaces the list on page 1, appends on later pages, switches
 * between the list and an empty layout, and hides the loading overlay. The customer-service button
 * logs in to the chat service with profile fields read from preferences, calls createUser when
 * login returns a non-zero error, and opens KF5ChatActivity once a user token and id are stored.
 * onSecondLoaded shows a dialog with a QR image when its response carries an image URL. The view
 * fields are assigned in initView and read by initData, setListeners and every callback, so those
 * must run after it.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.NesMessageBean;
import com.solrovan.ne.rentalnumber.mvp.entity.PublicNumberBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.PublicNumberActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.NewMessageAdapter;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NewsComponent;
import unnamed.ContractAB2;
import unnamed.NewsModule;
import unnamed.AuthPresenter;
import unnamed.OfficialAccountDialog;
import unnamed.SpUtils;
import unnamed.LogUtil;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.KefuApi;
import unnamed.KefuCallback;
import unnamed.KefuSession;
import unnamed.KefuUserStore;
import unnamed.JsonUtils;
import unnamed.KefuContextHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.ThreadUtils;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.NotificationIntents;
import unnamed.ViewState;

/**
 * NewsModule receives this fragment so the component can bind it as the contract's view; responses
 * arrive through onFirstLoaded and onSecondLoaded.
 */
public class NewsFragment extends WEFragment<AuthPresenter> implements ContractAB2.View2 {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this fragment,
        // then injects into this instance.
        NewsComponent //如找不到该类,请编译一下项目
                .builder()
                .setComponent(appComponent)
                .setModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    RelativeLayout emptyLayout;


    /**
     * Static, so it is shared by all instances: set true in onResume and false in onPause, it
     * reflects the latest lifecycle change of any NewsFragment.
     */
    public static boolean isResumed;
    /**
     * Action matched by MessageReceiver; a local broadcast with this action reloads the list from
     * page 1.
     */
    public static final String MESSAGE_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRAS = "extras";

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * Created in initData; onFirstLoaded replaces its data on page 1 and appends to it on later
     * pages.
     */
    private NewMessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ImageView backView;
    private TextView titleView;
    private ImageView publicImage;
    private LinearLayout loadingLayout;
    private LinearLayout serviceLayout;

    /**
     * The receiver currently registered with LocalBroadcastManager; registerReceiver2 replaces it
     * and onDestroy unregisters it.
     */
    private MessageReceiver receiver;

    /**
     * Item animation that fades a view from alpha 0 to alpha 1 with a single animator.
     */
    public class AlphaInAnimation implements BaseAnimation {
        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            };
        }
    }


    @Override
    public void initRecyclerView() {
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip
        // relaying itself out.
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the red shape drawable between vertical items.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_devider_red));
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        emptyLayout = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.refreshView);
        backView = (ImageView) view.findViewById(R.id.tv_back);
        titleView = view.findViewById(R.id.tv_title);
        publicImage = view.findViewById(R.id.iv_publicimg);
        serviceLayout = view.findViewById(R.id.iv_customer_service);

        backView.setVisibility(View.GONE);


        titleView.setText("消息中心");
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        // The loading overlay stays visible until onFirstLoaded hides it after the first list
        // response.
        loadingLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.messagenewsfragment;
    }

    @Override
    public void initData() {
        adapter = new NewMessageAdapter(R.layout.tiem_message);
        recyclerView.setAdapter(adapter);


        // Requests the first page; page is still 1 here, so the map holds page=1, page_size=10 and
        // the token.
        presenter.subscribeAuthInfo(buildPageParams());
        // registerReceiver2 drops the previous receiver first, so repeated calls keep only one.
        registerReceiver2();
    }

    @Override
    public void setListeners() {
        // Resets page to 1 so onFirstLoaded replaces the list, and clears the no-more-data flag
        // that an earlier last-page load may have set.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.subscribeAuthInfo(buildPageParams());
                NewsFragment.this.refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request: from page 2 this asks for page 3, and
                // onFirstLoaded compares that value with totalPage.
                page++;
                presenter.subscribeAuthInfo(buildPageParams());
            }
        });

        publicImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Reports the click to the tracking aspect before handling it.
                ClickAspect.trackClick(this, v);
                startActivity(new Intent(getActivity(), PublicNumberActivity.class));
            }
        });
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // lastClickTime starts at 0, so the first tap passes; after a tap accepted at time
                // T, taps up to T+1000 ms are dropped and do not move T, and a tap at T+1001 ms
                // passes.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    try {
                        // Exceptions thrown directly by loginKf5 are printed and swallowed inside
                        // the click handler.
                        loginKf5();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sorted map holding only the token entry.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> param = new TreeMap<>();
        param.put("token", ApiEndpoints.vvToken);
        return param;
    }


    /**
     * Builds the chat profile from the VVregister preferences, sets up the user store, and asks
     * the chat API to log the user in; the response is parsed in a Runnable handed to
     * ThreadUtils.post.
     */
    private void loginKf5() {
        Map<String, String> params = new ArrayMap<>();
        // The phone is added only when non-empty, while email and name are always added and
        // default to empty strings.
        String s = SpUtils.get(getContext(), "VVregister", "VVphone", "").toString();

        if (!TextUtils.isEmpty(s)) {
            params.put("phone", s);
        }
        params.put("email", String.valueOf(SpUtils.get(getContext(), "VVregister", "VVCustomerEmail", "")));
        params.put("name", SpUtils.get(getContext(), "VVregister", "VVnickname", "").toString());

        // The store gets the context wrapped in a SoftReference, so it does not hold the context
        // strongly.
        KefuUserStore.init(KefuContextHolder.of(new SoftReference<Context>(getContext())));
        KefuApi.getInstance().loginUser(params, new KefuCallback() {
            @Override
            public void onSuccess(final String string) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject root;
                        try {
                            root = JsonUtils.parse(string);
                            // Error code 0 marks success; any other value goes on to the
                            // createUser request below.
                            int errcode = JsonUtils.getInteger(root, "error").intValue();

                            if (errcode == 0) {
                                KefuSession.setLoggedIn(getContext(), true);

                                JSONObject data = JsonUtils.getObject(root, "data");
                                // data.user carries the chat credentials; when it is missing the
                                // session is still flagged as logged in, but no chat screen opens.
                                JSONObject user = JsonUtils.getObject(data, "user");

                                if (user != null) {
                                    String user_token = user.getString("userToken");
                                    int user_id = user.getInt("id");
                                    // Token and id are saved to the user store before
                                    // KF5ChatActivity is started.
                                    KefuUserStore.setUserToken(user_token);
                                    KefuUserStore.setUserId(user_id);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // login failed: retry through the second account request
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginWithParams(params);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
            }
        });
    }

    /**
     * Creates the chat user from the same profile map; on error 0 it follows the same steps as
     * loginKf5, and on any other code it shows the response's message field as a toast.
     */
    private void loginWithParams(Map<String, String> params) {
        KefuApi.getInstance().createUser(params, new KefuCallback() {
            @Override
            public void onSuccess(final String string) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject root;
                        try {
                            root = JsonUtils.parse(string);
                            int errcode = JsonUtils.getInteger(root, "error").intValue();

                            if (errcode == 0) {
                                KefuSession.setLoggedIn(getContext(), true);

                                JSONObject data = JsonUtils.getObject(root, "data");
                                JSONObject user = JsonUtils.getObject(data, "user");

                                if (user != null) {
                                    String user_token = user.getString("userToken");
                                    int user_id = user.getInt("id");
                                    KefuUserStore.setUserToken(user_token);
                                    KefuUserStore.setUserId(user_id);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Shows the server's message text; a missing message
                                            // field is printed and skipped.
                                            ToastUtil.showToast(root.getString("message"));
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

            @Override
            public void onFailure(String e) {
            }
        });
    }

    /**
     * Adds a deviceToken entry to the given map and sends it to the chat API; both outcomes are
     * only logged.
     */
    private void saveDeviceToken(Map<String, String> param) {
        String deviceToken = "123456";
        param.put("deviceToken", deviceToken);
        KefuApi.getInstance().saveDeviceToken(param, new KefuCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("kf5测试", "保存设备Token成功" + response);
            }

            @Override
            public void onFailure(String error) {
                Log.i("kf5测试", "保存设备Token失败" + error);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows presenter messages as a toast.
        ToastUtils.show(message);
    }


    @Override
    public void routeIntent(@NonNull Intent intent) {
        // Shows the intent through ToastUtils, then starts it through ToastUtil.
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);
    }

    /**
     * A TreeMap keeps keys sorted, here page, page_size, token; page is the current counter and
     * page_size is fixed at 10.
     */
    private Map<String, String> buildPageParams() {
        Map<String, String> param = new TreeMap<>();
        param.put("token", ApiEndpoints.vvToken);
        param.put("page", "" + page);
        param.put("page_size", "10");

        return param;
    }

    /**
     * 1-based page last requested: reset to 1 by refresh and by the broadcast, raised by
     * load-more.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it keeps its old value when the response has no data
     * object.
     */
    private int totalPage = 1;

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFirstLoaded(BaseResultData baseResultData) {
        // Converts the generic result to NesMessageBean by serialising it to JSON and parsing it
        // back with the shared Gson instance.
        final NesMessageBean messageBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), NesMessageBean.class);
        if (messageBean.getData() != null) {
            totalPage = messageBean.getData().getTotal_page();
        }
        // On page 1 a non-empty item list replaces the adapter data; null data or an empty list
        // shows the empty layout and closes load-more with no-more-data.
        if (page == 1) {
            if (messageBean.getData() != null && messageBean.getData().getData() != null && messageBean.getData().getData().size() > 0) {
                adapter.setNewData(messageBean.getData().getData());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Visibility changes only when an earlier empty result had hidden the list.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On later pages, a page past the total, e.g. page 4 with total_page 3, appends
            // nothing and closes load-more with no-more-data; otherwise the page's items are
            // appended.
            if (page > totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(messageBean.getData().getData());
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        }
        // The loading overlay is hidden after every response, whichever branch ran.
        loadingLayout.setVisibility(View.GONE);

        // The listener is set again on each response; it reads the clicked item from this
        // fragment's adapter and starts the intent built from it only when that intent is not
        // null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = NotificationIntents.buildNotificationIntent(getActivity(), (NesMessageBean.DataBeanX.DataBean) NewsFragment.this.adapter.getData().get(position));
                if (i != null) {
                    startActivity(i);
                }
            }
        });

        // The fade-in is wired only for the first response; preDrawAttached is only ever set to
        // true, so later responses take the else branch.
        if (!preDrawAttached) {
            preDrawAttached = true;
            recyclerView.getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Removes itself first so the fade-in setup runs on one
                                    // pre-draw pass only.
                                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                                        View v = recyclerView.getChildAt(i);
                                        // When this response has fewer than two items or the
                                        // adapter is empty, the loop returns before any child is
                                        // changed, so nothing fades.
                                        if (messageBean.getData().getData().size() < 2 || recyclerView.getAdapter().getItemCount() == 0) {
                                            return true;
                                        }
                                        // Each child on screen starts transparent and fades in
                                        // over 300 ms, delayed 30 ms per position: child 0 at 0
                                        // ms, child 3 at 90 ms.
                                        v.setAlpha(0.0f);
                                        v.animate()
                                                .alpha(1.0f)
                                                .setDuration(300)
                                                .setStartDelay(i * 30)
                                                .start();
                                    }
                                    return true;
                                }
                            });
        } else {
            // For later responses the listener only removes itself and lets the frame draw.
            recyclerView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
        }
    }

    @Override
    public void onSecondLoaded(BaseResultData baseResultData) {
        // Only a result whose code equals ApiEndpoints.errorCode40000 is handled; any other code
        // shows a generic retry toast.
        if (ApiEndpoints.errorCode40000.equals(baseResultData.getCode())) {
            PublicNumberBean messageBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), PublicNumberBean.class);
            String url = messageBean.getData().getImg();
            // TextUtils.isEmpty is true for null or empty, so no dialog is shown without an image
            // URL.
            if (!TextUtils.isEmpty(url)) {
                OfficialAccountDialog dialog = new OfficialAccountDialog(getActivity());
                dialog.show();
                // report the show call for the first matching widget type
                boolean tracked = false;
                // Reports the dialog's show call to ClickAspect under the first target type that
                // isClassMatch accepts; the tracked flag skips the later checks once one matches.
                if (ClickAspect.isClassMatch("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.trackShow((Dialog) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isClassMatch("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.trackShow((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isClassMatch("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.trackShow((TimePickerDialog) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.isClassMatch("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.trackShow((PopupMenu) (Object) dialog);
                }
                // The QR image is loaded after show(), using the URL from the response.
                dialog.showQrCode(url);
            }
        } else {
            ToastUtil.showToast("数据有误，请稍后重试！");
        }
    }


    /**
     * Becomes true after the first list response has attached the fade-in listener.
     */
    private boolean preDrawAttached = false;

    /**
     * On MESSAGE_ACTION it reloads from page 1 like pull-to-refresh and posts a ViewState with
     * empty set to true on the default EventBus; any exception is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_ACTION.equals(intent.getAction())) {
                    page = 1;
                    presenter.subscribeAuthInfo(buildPageParams());
                    NewsFragment.this.refreshLayout.setNoMoreData(false);
                    ViewState viewState = new ViewState();
                    viewState.setEmpty(true);
                    EventBus.getDefault().post(viewState);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that registerReceiver2 registered from initData.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void registerReceiver2() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);//设置广播接收器的优先级
        filter.addAction(MESSAGE_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    /**
     * Logs a received push message under the devuser tag.
     */
    private void logPush(String msg) {
        LogUtil.log("devuser", "消息列表接受到的推送信息msg=" + msg);
    }

    /**
     * Time in ms of the last accepted customer-service tap; 0 lets the first tap through.
     */
    long lastClickTime = 0;

}
