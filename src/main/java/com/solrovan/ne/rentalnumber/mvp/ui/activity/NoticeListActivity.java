/*
 * Shows the notice list. initData sends the token to TokenPresenter, and each response arrives in
 * onLoaded, which converts it to NoticeListBean and appends its items. Tapping a row opens
 * WebActivity with that notice's id. The adapter is created in initData and the row listener is
 * attached to it in initListeners, so initData has to run first.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.NoticeListBean;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.HomeNoteListAdapter;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.NoticeListComponent;
import unnamed.NoticeListModule;
import unnamed.StringQueryContract;
import unnamed.TokenPresenter;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * 公告页面对应activity
 */

public class NoticeListActivity extends WEActivity<TokenPresenter> implements StringQueryContract.View2 {
    //创建属性
    private RecyclerView recyclerView;
    private HomeNoteListAdapter adapter;
    private TextView titleView4;

    @Override
    public int getLayoutId() {
        return R.layout.noticelistactivity;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into NoticeListModule as the view, so results come back through
        // onLoaded.
        NoticeListComponent.builder()
                .setComponent(appComponent)
                .setModule(new NoticeListModule(this))
                .build()
                .inject(NoticeListActivity.this);

    }

    @Override
    public void initViews() {
        super.initViews();
        // These views are read in setupViews, so this lookup has to happen first.
        titleView4=findViewById(R.id.tv_title);
        recyclerView=findViewById(R.id.refreshView);

    }

    @Override
    public void setupViews() {
        titleView4.setText("公告列表");
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Uses a 1-pixel-high divider drawable in place of the default.
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ms);
    }

    @Override
    public void initData() {
        adapter = new HomeNoteListAdapter(R.layout.item_notice);
        recyclerView.setAdapter(adapter);
        // The notice request takes only the token, with no paging.
        mPresenter.subscribeToken(ApiEndpoints.vvToken);
    }

    @Override
    public void initListeners() {
        // The listener relies on the adapter created in initData.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the callback's adapter parameter, which is the
                // HomeNoteListAdapter set in initData.
                NoticeListBean.DataBean item = (NoticeListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(NoticeListActivity.this, WebActivity.class);
                // The id goes out as a String under the key "ID", built by concatenating it with
                // an empty string.
                intent.putExtra("ID", "" + item.getId());
                startActivity(intent);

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
    public void showMessage(@NonNull String message) {
        // The message is only passed to ToastUtils.checkNotNull; nothing is shown.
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

    @Override
    public void onLoaded(BaseResultData data) {
        // Converts the generic result to NoticeListBean by serializing it to JSON and parsing it
        // again. addData appends, so each further call adds rows after the existing ones.
        NoticeListBean noticeListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), NoticeListBean.class);
        //加载数据
        adapter.addData(noticeListBean.getData());
    }

    @Override
    public String getTitleText() {
        // Returns the same title that setupViews sets on the title view.
        return "公告列表";
    }

}
