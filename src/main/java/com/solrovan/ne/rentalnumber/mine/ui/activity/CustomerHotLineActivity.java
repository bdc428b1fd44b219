/*
 * Presents a customer-support screen with a list of common problems, a support work-time line, an
 * online-chat entry and a phone entry. initContent wires the list and starts two presenter
 * requests. onSuccess fills the list and onWorkTimeLoaded sets the work-time text, each turning
 * the generic result into its typed bean through a Gson round trip. Tapping the online entry, at
 * most once per second, logs the stored user into KefuApi and falls back to registerCustomer with
 * the same fields when login returns a nonzero error. Either success stores the user token and id
 * and opens KF5ChatActivity.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.ComProblemBean;
import com.solrovan.ne.rentalnumber.mine.bean.OnlineCustomBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.ProblemAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebviewActivity;
import com.kf5.sdk.im.ui.KF5ChatActivity;

import common.WEActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CustomerHotLineComponentImpl;
import unnamed.GsonHolder;
import unnamed.KefuApi;
import unnamed.KefuCallback;
import unnamed.KefuContextHolder;
import unnamed.KefuSession;
import unnamed.KefuUserStore;
import unnamed.JsonUtils;
import unnamed.QueryPresenter;
import unnamed.SessionHolder;
import unnamed.SessionModule;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;

/**
 * 描述 : 客服热线
 */

public class CustomerHotLineActivity extends WEActivity<QueryPresenter> implements SessionHolder.View {
    TextView tvWorkTime;
    LinearLayout customOnlineLayout;
    LinearLayout telOnlineLayout;
    RecyclerView recyclerView;
    ProblemAdapter problemAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last successful work-time response, set in onWorkTimeLoaded.
     */
    OnlineCustomBean onlineCustomBean;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CustomerHotLineComponentImpl.builder()
                .appComponent(appComponent)
                .module(new SessionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tvWorkTime = (TextView) findViewById(R.id.tv_time);
        customOnlineLayout = (LinearLayout) findViewById(R.id.ll_custom_online);
        telOnlineLayout = (LinearLayout) findViewById(R.id.ll_tel_online);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public void initContent() {
        // titleView is inherited from WEActivity, and the screen title is set here instead of
        // through a title getter.
        titleView.setText("客服热线");
        problemAdapter = new ProblemAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are separated by the divider_main_bg_height_1 drawable, which is set on the
        // decoration before it is added to the list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1);
        itemDecoration.setDivider(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(problemAdapter);
        // The loading call comes before both requests start. showLoading here only shows a dialog
        // that already exists and never creates one.
        showLoading();
        // The first request takes a one-entry map from getTokenParams, while the second passes the
        // same token as a plain string.
        presenter.loadQuery(getTokenParams());
        presenter.loadQueryByText(ApiEndpoints.vvToken);
    }

    @Override
    public void initListener() {
        problemAdapter.setOnItemClickListener(new ProblemAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, List<ComProblemBean.DataBean> dataBeen) {
                Intent intent = new Intent(CustomerHotLineActivity.this, WebviewActivity.class);
                // Passes the tapped row's article URL under the key laodUrl and its title under
                // title; position indexes the list handed to the callback.
                intent.putExtra("laodUrl", dataBeen.get(position).getArticle_url());
                intent.putExtra("title", dataBeen.get(position).getTitle());
                startActivity(intent);
            }

        });

        customOnlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The click is reported to the aspect before the time check, so ignored repeat
                // taps are still reported.
                ClickAspect.onClick(this, v);
                // ignore repeated taps within one second
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    // Example: a tap at 5000 ms stores 5000. A tap at 5600 gives 600, which is not
                    // over 1000, so it is ignored. A tap at 6100 gives 1100, so it runs and stores
                    // 6100.
                    lastClickTime = System.currentTimeMillis();
                    try {
                        // Any exception thrown while starting the login is caught and printed, so
                        // a failed start does not crash the click handler.
                        loginAndOpenChat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        telOnlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // This entry only shows a toast; it does not dial.
                ToastUtil.showToast("正在维护中！");


            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_hotline;
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            // report the shown dialog to the aspect, first matching type only
            boolean tracked = false;
            if (ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isTarget("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }



    @Override
    public void hideLoading() {
        // loadingDialog is dereferenced directly here, so this method relies on a dialog having
        // been created earlier.
        if (loadingDialog.isShowing()) {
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

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
        // example, "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private Map<String, String> getTokenParams() {
        // Builds a single entry that maps token to ApiEndpoints.vvToken.
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

    @Override
    public void onSuccess(BaseResultData comProblemBean) {
        if (ApiEndpoints.SUCCESS_CODE.equals(comProblemBean.getCode())) {
            // The generic result is serialized back to JSON and parsed as ComProblemBean to reach
            // its typed data list. The false flag is passed unchanged to updateProblems.
            ComProblemBean data = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(comProblemBean), ComProblemBean.class);
            problemAdapter.updateProblems(data.getData(), false);
        } else {
            // On a non-success code, the server's message is shown and the list is left unchanged.
            ToastUtil.showToast(comProblemBean.getMsg());
        }
    }

    @Override
    public void onWorkTimeLoaded(BaseResultData workTimeBean) {
        // Only a success code is read. The bean is cached in onlineCustomBean, and getData() must be
        // non-null for the text to be set.
        if (ApiEndpoints.SUCCESS_CODE.equals(workTimeBean.getCode())) {
            // This uses the same Gson round trip, and the server's work time is shown after a
            // fixed label.
            OnlineCustomBean data = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(workTimeBean), OnlineCustomBean.class);
            onlineCustomBean = data;
            tvWorkTime.setText("客服服务时间：" + data.getData().getWork_time());
        } else {
            ToastUtil.showToast(workTimeBean.getMsg());
        }

    }

    @Override
    public void initData() {

    }

    /**
     * The time of the last accepted tap on the online-chat entry. Starting at 0 lets the first tap
     * always pass the one-second check.
     */
    long lastClickTime = 0;

    private void loginAndOpenChat() {
        // All fields come from the VVregister preferences. Phone is added only when it is
        // non-empty, while email and name are always added, even when empty. The same map is
        // reused for registration if login fails.
        Map<String, String> params = new ArrayMap();
        String s = SpUtils.get(CustomerHotLineActivity.this, "VVregister", "VVphone", "").toString();
        if (!TextUtils.isEmpty(s)) {
            params.put("phone", s);
        }
        params.put("email", String.valueOf(SpUtils.get(CustomerHotLineActivity.this, "VVregister", "VVCustomerEmail", "")));
        params.put("name", SpUtils.get(CustomerHotLineActivity.this, "VVregister", "VVnickname", "").toString());
        // KefuUserStore is initialized with a context from KefuContextHolder, built from a soft
        // reference to this activity, before any login call.
        KefuUserStore.init(KefuContextHolder.get(new SoftReference<Context>(CustomerHotLineActivity.this)));
        KefuApi.getInstance().loginUser(params, new KefuCallback() {
            @Override
            public void onSuccess(final String s) {
                // The callback body is moved to the UI thread because it starts an activity and
                // may show toasts.
                CustomerHotLineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = JsonUtils.parse(s);
                            // An error value of 0 means login succeeded. Any other value is
                            // treated as an unknown user and triggers registration.
                            if (JsonUtils.getInteger(jo, "error") == 0) {
                                KefuSession.setLoggedIn(CustomerHotLineActivity.this, true);
                                JSONObject data = JsonUtils.getJsonObject(jo, "data");
                                JSONObject user = JsonUtils.getJsonObject(data, "user");
                                // If data has no user object, the session is still marked logged
                                // in, but no token is stored and the chat is not opened.
                                if (user != null) {
                                    // On org.json objects, getString and getInt throw
                                    // JSONException when a key is missing. The catch below then
                                    // prints it, so the chat is not opened.
                                    String userToken = user.getString("userToken");
                                    int user_id = user.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(user_id);
                                    Intent intent = new Intent(CustomerHotLineActivity.this, KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // This code already runs on the UI thread, where runOnUiThread
                                // runs the registration call at once.
                                CustomerHotLineActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        registerCustomer(params);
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
            public void onFailure(String s) {

            }
        });

    }

    /**
     * Creates the support user from the fields gathered in loginAndOpenChat and handles the reply
     * the same way as a login: on error 0 it stores the token and id and opens the chat.
     */
    private void registerCustomer(Map<String, String> params) {
        KefuApi.getInstance().createUser(params, new KefuCallback() {
            @Override
            public void onSuccess(final String s) {
                CustomerHotLineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = JsonUtils.parse(s);
                            if (JsonUtils.getInteger(jo, "error") == 0) {
                                KefuSession.setLoggedIn(CustomerHotLineActivity.this, true);
                                JSONObject data = JsonUtils.getJsonObject(jo, "data");
                                JSONObject user = JsonUtils.getJsonObject(data, "user");
                                if (user != null) {
                                    String userToken = user.getString("userToken");
                                    int user_id = user.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(user_id);
                                    Intent intent = new Intent(CustomerHotLineActivity.this, KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // On a nonzero error, the reply's message field is shown as a
                                // toast. If that field is missing, the exception is caught and
                                // printed, and no toast is shown.
                                CustomerHotLineActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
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

            @Override
            public void onFailure(String s) {
            }
        });
    }
}
