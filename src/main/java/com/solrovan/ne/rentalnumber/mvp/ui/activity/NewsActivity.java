/*
 * Runs the message center screen, which shows a paged message list with pull-to-refresh and
 * load-more. initData asks the presenter for page 1. A refresh resets the page to 1, and a
 * load-more raises it by one, before the same request is sent again. Each response arrives in
 * onFirstLoaded, which compares page with the totalPage the response reports to decide whether to
 * replace the list, append to it or mark the end. Tapping the official-account image opens
 * PublicNumberActivity, and onSecondLoaded shows a QR-code dialog when its response carries an
 * image URL.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.NesMessageBean;
import com.solrovan.ne.rentalnumber.mvp.entity.PublicNumberBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.NewMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import unnamed.AppComponent;
import unnamed.AuthPresenter;
import unnamed.ClickAspect;
import unnamed.ContractAB2;
import unnamed.ApiEndpoints;
import unnamed.GsonHolder;
import unnamed.NewsComponent;
import unnamed.NewsModule;
import unnamed.NotificationIntents;
import unnamed.OfficialAccountDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import dagger.internal.Preconditions;

/**
 * 消息中心页面
 *
 */
public class NewsActivity extends WEActivity<AuthPresenter> implements ContractAB2.View2 {
    @Override
    public int getLayoutId() {
        return R.layout.messagenewsfragment;
    }

    /**
     * Passes this activity into NewsModule as the view, so presenter results come back through
     * onFirstLoaded and onSecondLoaded.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Hands this activity to NewsModule as the ContractAB2.View2 that receives
        // onFirstLoaded (messages) and onSecondLoaded (official account).
        NewsComponent.builder()
                .setComponent(appComponent)
                .setModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reads recyclerView, which is only assigned in initViews, so initViews has to run before
     * this.
     */
    @Override
    public void setupViews() {
        //设置列表分割线和布局
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Sets a custom red drawable in place of the default divider between rows.
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_devider_red);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ms);
    }

    /**
     * page is the 1-based page number of the request in flight, and totalPage is the page count
     * from the latest successful response. Both start at 1, and both listeners and the response
     * callback read and write them.
     */
    private int page = 1;
    private int totalPage = 1;

    RelativeLayout emptyView;

    @Override
    public void initViews() {
        super.initViews();
        emptyView = (RelativeLayout) findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.refreshView);
        backButton=findViewById(R.id.tv_back);
        titleView3=findViewById(R.id.tv_title);
        publicImage=findViewById(R.id.iv_publicimg);
        // The back control is hidden, so the title bar has no back action on this screen.
        backButton.setVisibility(View.GONE);
        titleView3.setText("消息中心");
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    public static boolean isActive = false;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewMessageAdapter adapter;
    private ImageView backButton,publicImage;
    private TextView titleView3;

    @Override
    public void initData() {
        // The adapter must exist before the first request goes out, because onFirstLoaded
        // writes into it.
        adapter = new NewMessageAdapter(R.layout.tiem_message);
        // The adapter is attached before the first request is sent, because onFirstLoaded writes
        // into it.
        recyclerView.setAdapter(adapter);
        mPresenter.subscribeAuthInfo(buildPageParams());
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // page is reset before the parameters are built, so the refresh request asks for
                // page 1.
                page = 1;
                mPresenter.subscribeAuthInfo(buildPageParams());
                // Clears the no-more-data state that an earlier load-more past the last page may
                // have set, so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request is built. For example, with 2 pages shown a
                // load-more asks for page 3; if the response reports totalPage 2, onFirstLoaded
                // takes its past-the-end branch.
                page++;
                mPresenter.subscribeAuthInfo(buildPageParams());
            }
        });
        publicImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Reports the click to ClickAspect before navigating.
                ClickAspect.trackClick(this, v);
                startActivity(new Intent(NewsActivity.this, PublicNumberActivity.class));
            }
        });

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message goes only to ToastUtils.checkNotNull; nothing is displayed here.
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        // Delegates the launch to ToastUtil.startActivity after the null check.
        ToastUtil.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds the request for the current page with a fixed size of 10. TreeMap orders the keys
     * alphabetically as page, page_size, token, and page is sent as a decimal string, for example
     * "3".
     */
    private Map<String,String> buildPageParams(){
        Map<String,String> map = new TreeMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("page",""+page);
        map.put("page_size","10");
        return map;
    }

    private Map<String,String> buildTokenParams(){
        Map<String,String> map = new TreeMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    @Override
    public void onFirstLoaded(BaseResultData data) {
        // On a non-success code, both the refresh and load-more indicators are finished so neither
        // spinner keeps running whichever gesture started the request, and an error toast is
        // shown.
        if (!ApiEndpoints.successCode.equals(data.getCode())) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtil.showToast("数据有误，请稍后重试！");
            return;
        }
        // Serializes the generic result to JSON and parses it again as NesMessageBean to get the
        // typed message list.
        NesMessageBean todayNumberListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), NesMessageBean.class);
        totalPage = todayNumberListBean.getData().getTotal_page();

        // Page 1 comes from the first load or a refresh, so the list is replaced. Both indicators
        // are finished because either one may be active.
        if (page == 1) {
            adapter.setNewData(todayNumberListBean.getData().getData());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (page > totalPage) {
            // Past the last page nothing is added, and load-more is disabled until a refresh
            // clears the flag.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A middle page is appended after the rows already shown.
            adapter.addData(todayNumberListBean.getData().getData());
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
        // The listener is set again on each successful response. It reads the row from the
        // activity's adapter field by position and starts the intent from NotificationIntents only
        // when that intent is not null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NesMessageBean.DataBeanX.DataBean dataBean = (NesMessageBean.DataBeanX.DataBean) NewsActivity.this.adapter.getData().get(position);
                Intent intent = NotificationIntents.buildNotificationIntent(NewsActivity.this, dataBean);
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    public void onSecondLoaded(BaseResultData data) {
        String code = data.getCode();
        // Only a success code leads to parsing; any other code shows the same error toast used for
        // the list.
        if (ApiEndpoints.successCode.equals(code)) {
            PublicNumberBean publicNumberBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), PublicNumberBean.class);
            String imgUrl = publicNumberBean.getData().getImg();
            // The dialog is created and shown only when the response has a non-empty image URL.
            if (!TextUtils.isEmpty(imgUrl)) {
                OfficialAccountDialog officialAccountDialog = new OfficialAccountDialog(this);
                officialAccountDialog.show();
                //按弹窗实际类型上报显示事件
                int tracked = 0;
                if (ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.trackDialogShow((Dialog) officialAccountDialog);
                    tracked = 1;
                }
                if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.trackToastShow((Toast) (Object) officialAccountDialog);
                    tracked = 1;
                }
                if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) officialAccountDialog);
                    tracked = 1;
                }
                if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/OfficialAccountDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenuShow((PopupMenu) (Object) officialAccountDialog);
                }
                // The QR image URL is handed to the dialog after it is shown.
                officialAccountDialog.showQrCode(imgUrl);
            }
        }else {
            ToastUtil.showToast("数据有误，请稍后重试！");
        }

    }


}
