/*
 * Shows the signed-in user's footprint records from the local xUtils database in pages of ten,
 * highest autoid first. initData counts all of the user's rows to fix pageCount, then loads the
 * first ten. Pull-to-refresh reloads those ten and resets pageIndex, and load-more appends the
 * next slice at offset pageIndex * 10. recordCount, pageCount and pageIndex are shared by these
 * three paths, so initData has to run before either listener fires. Tapping a row opens
 * GameDetailsActivity for that record.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.FootPrintAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;
import common.WEApplication;

import java.util.List;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import org.xutils.ex.DbException;
import unnamed.LoadingDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpUtils;

/**
 * @Description: 我的足迹
 */
public class FootPrintActivity extends WEActivity {

    RelativeLayout emptyLayout;
    TextView emptyText;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayoutManager listLayoutManager;

    private FootPrintAdapter adapter;

    int userId;
    /**
     * Holds the full result of the count query in initData. Only its size is used; the rows on
     * screen come from separate limited queries.
     */
    List<FootprintRecordBean> footprintRecords;


    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public String getTitleText() {
        return "我的足迹";
    }
    @Override
    public void initViews() {
        super.initViews();
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        emptyText = (TextView) findViewById(R.id.tv_no_text);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public void setupViews() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }


    @Override
    public void initData() {
        // Falls back to 0 when no user id is stored, so every query below then matches rows whose
        // userid is 0.
        userId = (int) SpUtils.get(this, "VVregister", "VVuserid", 0);

        adapter = new FootPrintAdapter(R.layout.item_screen);
        recyclerView.setAdapter(adapter);

        try {
            // Loads every row for the user only to learn how many there are. A null or empty
            // result leads to the empty view instead of a list.
            footprintRecords = WEApplication.getDatabase().selector(FootprintRecordBean.class)
                    .where("userid", "=", userId)
                    .findAll();

            if (footprintRecords != null && footprintRecords.size() > 0) {
                recordCount = footprintRecords.size();
                // Rounds up to whole pages of ten: 23 rows give 23 / 10 + 1 = 3 pages, while 20
                // rows give exactly 2.
                if (recordCount % 10 != 0) {
                    pageCount = recordCount / 10 + 1;
                } else {
                    pageCount = recordCount / 10;
                }

                // The desc flag of orderBy is true, so the highest autoid comes first. This first
                // page is rows 0 to 9 of that order.
                List<FootprintRecordBean> records = WEApplication.getDatabase().selector(FootprintRecordBean.class)
                        .where("userid", "=", userId)
                        .orderBy("autoid", true)
                        .limit(10)
                        .findAll();

                adapter.setNewData(records);
            } else {
                // Only initData shows the empty view; refresh and load-more never change its
                // visibility.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("亲，暂时还没有足迹哦，快去逛逛吧~");
            }
        } catch (DbException e) {
            // On a database error the adapter keeps no data and no message is shown to the user.
            e.printStackTrace();
        }
    }

    boolean firstLoad = true;

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FootPrintActivity.this, GameDetailsActivity.class);
                // goodId is sent as text built from the record's id, and type is passed as the
                // record holds it. Both are read through this activity's adapter field, not the
                // callback's parameter.
                intent.putExtra("goodId", String.valueOf(FootPrintActivity.this.adapter.getFootprintRecord(position).getId()));
                intent.putExtra("type", FootPrintActivity.this.adapter.getFootprintRecord(position).getType());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                List<FootprintRecordBean> records = null;
                try {
                    // Resetting to 1 makes the next load-more ask for offset 10 again, because the
                    // refreshed list holds only the first ten rows. recordCount and pageCount are
                    // not recounted here and keep their values from initData.
                    pageIndex = 1;
                    records = WEApplication.getDatabase().selector(FootprintRecordBean.class)
                            .where("userid", "=", userId)
                            .orderBy("autoid", true)
                            .limit(10)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }

                adapter.setNewData(records);

                FootPrintActivity.this.refreshLayout.finishRefresh();
                // Clears any no-more-data state that an earlier load-more set, so loading can
                // continue after a refresh.
                FootPrintActivity.this.refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex counts the pages already shown, so offset pageIndex * 10 is the first
                // unseen row. With 23 rows and pageCount 3: pageIndex 1 reads rows 10 to 19, and
                // pageIndex 2 reads rows 20 to 22. pageIndex 3 still passes the test and reads
                // offset 30, which returns nothing. At pageIndex 4 the else branch ends loading.
                if (recordCount > 0 && pageCount >= pageIndex) {

                    List<FootprintRecordBean> records = null;
                    try {
                        records = WEApplication.getDatabase().selector(FootprintRecordBean.class)
                                .where("userid", "=", userId)
                                .orderBy("autoid", true)
                                .limit(10)
                                .offset(pageIndex * 10)
                                .findAll();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    adapter.addData(records);
                    FootPrintActivity.this.refreshLayout.finishLoadMore();
                    // Advances even when the query threw or returned no rows.
                    pageIndex++;
                } else {
                    FootPrintActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    int recordCount = 0;
    int pageIndex = 1;
    int pageCount = 0;
    private LinearLayoutManager layoutManager;

    /**
     * Shows the loading dialog only when one exists. It then asks ClickAspect.matches about four
     * target types in turn and passes the dialog to the onShow overload of the first match; the
     * handled flag skips the remaining checks.
     */
    public void showLoading() {
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            boolean handled = false;
            if (ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.matches("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onShow((PopupMenu) (Object) dialog);
            }
        }
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Both component hooks are empty. This screen injects nothing and reads only the local
     * database.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void setupAppComponent() {

    }
}
