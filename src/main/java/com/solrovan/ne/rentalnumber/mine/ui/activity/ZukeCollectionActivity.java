/*
 * Shows the user's paged list of collected items with pull-to-refresh and load-more, and offers an
 * edit mode for selecting and deleting items. The injected presenter does the requests:
 * loadWithdrawInfo fetches a page and answers through handleListResult, and submitWithdraw sends a
 * delete and answers through handleDeleteResult. Paging state (page, firstPage, totalPages,
 * totalCount) is shared by the refresh listeners and the list callback. Selection state
 * (selectedCount, allSelected, editing, editMode) is shared by item clicks, select-all, the delete
 * dialog and edit-mode toggling. initListeners uses the adapter built in initData, so it must run
 * after it.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.ZukeCollectionBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.CollectionAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.ClockModule;
import unnamed.GsonHolder;
import unnamed.MineApiBundle18;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WithdrawPresenter2;
import unnamed.ZukeCollectionComponentImpl;

/**
 * Zuke collection activity
 */
public class ZukeCollectionActivity extends WEActivity<WithdrawPresenter2>
        implements MineApiBundle18.WithdrawView, View.OnClickListener, CollectionAdapter.CollectionItemClickListener {

    // Constants
    private static final int MODE_NORMAL = 0;
    /**
     * Passed to adapter.setCheckMode; editMode only ever holds MODE_NORMAL or MODE_EDIT, flipped
     * by toggleEditMode.
     */
    private static final int MODE_EDIT = 1;

    // View references
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView selectNumView;
    TextView selectAllView;
    Button deleteButton;
    LinearLayout bottomLayout;

    // Adapter and layout manager
    private CollectionAdapter adapter = null;
    private LinearLayoutManager layoutManager;

    // Pagination
    boolean firstPage = true;
    /**
     * Set to totalPages * 10 when the first page loads, so it only tells load-more whether any
     * data exists; it stays 0 after an empty first page, and every load-more then ends with no
     * more data.
     */
    int totalCount = 0;
    /**
     * Next page to request, starting at 1; it is incremented only after a successful non-empty
     * page, so a failed request leaves the same page to be asked for again.
     */
    int page = 1;
    /**
     * Page count from the server; load-more requests while page <= totalPages, e.g. with 3 pages,
     * once pages 1 to 3 have loaded page is 4 and loading stops.
     */
    int totalPages = 0;

    // Selection state
    private int selectedCount = 0;
    /**
     * Decides what the select-all control does next and its label; set when item clicks reach the
     * list size or select-all runs, cleared on any deselect.
     */
    private boolean allSelected = false;
    /**
     * Kept equal to editMode == MODE_EDIT; item clicks select items when true and open details
     * when false.
     */
    private boolean editing = false;
    private int editMode = MODE_NORMAL;
    /**
     * Collects comma-separated ids during one delete confirmation and is emptied once the request
     * has been sent.
     */
    StringBuffer deleteIds = new StringBuffer();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module given this activity, then
        // injects into this activity.
        ZukeCollectionComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new ClockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        emptyLayout = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        selectNumView = findViewById(R.id.tv_select_num);
        deleteButton = findViewById(R.id.btn_delete);
        selectAllView = findViewById(R.id.select_all);
        bottomLayout = findViewById(R.id.ll_mycollection_bottom_dialog);
        // editorButton is inherited; this screen uses it to enter and leave edit mode.
        editorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        editorButton.setText("编辑");
        editorButton.setTextColor(getResources().getColor(R.color.color_2ACCB5));
        // The adapter is set on the RecyclerView only in handleListResult when a first non-empty
        // page arrives, so an empty first result leaves the list without an adapter.
        adapter = new CollectionAdapter(ZukeCollectionActivity.this);
        layoutManager = new LinearLayoutManager(ZukeCollectionActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDivider(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(decoration);
        showLoading();
        // The first request always asks for page 1 with a page size of 10, the same size assumed
        // when totalCount is derived.
        presenter.loadWithdrawInfo(buildListParams(String.valueOf(page), String.valueOf(10)));
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        editorButton.setOnClickListener(this);
        adapter.setOnLongItemClickListener(new CollectionAdapter.CollectionLongItemClickListener() {
            @Override
            public void onLongItemClick(int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and sets firstPage so the result replaces the list
                // and finishes the refresh instead of a load-more.
                page = 1;
                presenter.loadWithdrawInfo(buildListParams(String.valueOf(page), String.valueOf(10)));
                firstPage = true;
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalCount still 0, no non-empty first page has loaded, so load-more ends
                // at once.
                if (totalCount > 0) {
                    if (page <= totalPages) {
                        presenter.loadWithdrawInfo(buildListParams(String.valueOf(page), String.valueOf(10)));
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited; after showing it, the call is reported to ClickAspect under
        // the first of four view types whose check passes, and the tracked flag keeps later checks
        // from running.
        if (loadingDialog != null) {
            loadingDialog.show();
            // Report the show call to the first tracker hooked for it
            boolean tracked = false;
            if (ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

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

    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.show(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void handleListResult(BaseResultData resultData) {
        // Only a success code is parsed; any other code shows the message and closes whichever
        // spinner is active, leaving page unchanged.
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) {
            // Turns the generic result into the typed bean by serializing it to JSON and parsing
            // that back as ZukeCollectionBean.
            String json = GsonHolder.getGson().toJson(resultData);
            ZukeCollectionBean data = GsonHolder.getGson().fromJson(json, ZukeCollectionBean.class);
            // A null or empty list means either an empty first page or the end of the data.
            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                if (firstPage) {
                    firstPage = false;
                    emptyLayout.setVisibility(View.GONE);
                    // totalCount is pages times the page size, e.g. 3 pages give 30.
                    totalPages = data.getData().getPages();
                    totalCount = totalPages * 10;
                    // The second argument to setData is false for the first page and true for
                    // later pages.
                    adapter.setData(data.getData().getList(), false);
                    recyclerView.setAdapter(adapter);
                    // page now points at the next page to fetch.
                    page++;
                    refreshLayout.finishRefresh();
                } else {
                    page++;
                    adapter.setData(data.getData().getList(), true);
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (firstPage) {
                    // Only the empty view is shown; adapter data is not touched here.
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            ToastUtil.showError(resultData.getMsg());
            if (firstPage) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void handleDeleteResult(BaseResultData resultData) {
        Log.i("Zhouyq", "withdrawBean=" + resultData);
        Log.i("Zhouyq", "withdrawBean=" + resultData.getCode());
        // Items were already removed from the adapter when the delete was confirmed; this callback
        // only redraws, or, when nothing is left, leaves edit mode and reloads page 1.
        if (ApiEndpoints.SUCCESS_CODE.equals(resultData.getCode())) {
            Log.i("Zhouyq", "withdrawBean=" + resultData.getMsg());
            ToastUtil.showError(resultData.getMsg());
            if (adapter.getDataList().size() == 0) {
                // Called while still in edit mode after a delete, so this switches back to normal
                // mode and clears the selection.
                toggleEditMode();
                page = 1;
                presenter.loadWithdrawInfo(buildListParams(String.valueOf(page), String.valueOf(10)));
                firstPage = true;
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showError(resultData.getMsg());
        }
    }


    @Override
    public String getTitleText() {
        return "我的收藏";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_zuke_collection;
    }

    @Override
    public void initOptional() {

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Each click is reported to ClickAspect before dispatch; ids other than the three below
        // are ignored.
        ClickAspect.trackClick(this, v);
        switch (v.getId()) {
            case R.id.btn_editor:
                toggleEditMode();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void onItemClick(int position, List<ZukeCollectionBean.DataBean.ListBean> list) {
        // In edit mode a click toggles the item's select flag and keeps selectedCount, the
        // select-all label and the delete button in step; e.g. with 3 items and 2 selected,
        // selecting the third makes selectedCount 3, equal to list.size(), so allSelected becomes
        // true.
        if (editing) {
            ZukeCollectionBean.DataBean.ListBean bean = list.get(position);
            if (!bean.isSelect()) {
                selectedCount++;
                bean.setSelect(true);
                if (selectedCount == list.size()) {
                    allSelected = true;
                    selectAllView.setText("取消全选");
                }
            } else {
                bean.setSelect(false);
                selectedCount--;
                // Any deselect clears allSelected, even if it was not set.
                allSelected = false;
                selectAllView.setText("全选");
            }
            updateDeleteButton(selectedCount);
            selectNumView.setText(String.valueOf(selectedCount));
            adapter.notifyDataSetChanged();
        } else {
            // Outside edit mode only items whose status is the string "待租" open details, passing
            // goods_id as a string and the type; other statuses show a toast containing the
            // status.
            if ("待租".equals(list.get(position).getStatus())) {
                Intent intent = new Intent(ZukeCollectionActivity.this, GameDetailsActivity.class);
                intent.putExtra("goodId", String.valueOf(list.get(position).getGoods_id()));
                intent.putExtra("type", list.get(position).getType());
                startActivity(intent);
            } else {
                ToastUtil.showError("此商品" + list.get(position).getStatus() + "！");
            }
        }
    }

    private void toggleSelectAll() {
        // Nothing to do before initData has created the adapter.
        if (adapter == null) {
            return;
        }

        // Acts on allSelected: either mark every item and set selectedCount to the list size, or
        // clear every item and set it to 0.
        if (!allSelected) {
            for (int i = 0, size = adapter.getDataList().size(); i < size; i++) {
                ((ZukeCollectionBean.DataBean.ListBean) adapter.getDataList().get(i)).setSelect(true);
            }
            selectedCount = adapter.getDataList().size();
            deleteButton.setEnabled(true);
            selectAllView.setText("取消全选");
            allSelected = true;
        } else {
            for (int i = 0, size = adapter.getDataList().size(); i < size; i++) {
                ((ZukeCollectionBean.DataBean.ListBean) adapter.getDataList().get(i)).setSelect(false);
            }
            selectedCount = 0;
            deleteButton.setEnabled(false);
            selectAllView.setText("全选");
            allSelected = false;
        }

        adapter.notifyDataSetChanged();
        // updateDeleteButton sets enabled again and also applies the matching background and text
        // colour.
        updateDeleteButton(selectedCount);

        String countText = String.valueOf(selectedCount);
        selectNumView.setText(countText);
    }

    private void updateDeleteButton(int selectedCount) {
        // Any nonzero count enables the button with the active background and white text; zero
        // disables it with the inactive background and grey text.
        if (selectedCount != 0) {
            deleteButton.setBackgroundResource(R.drawable.button_shape);
            deleteButton.setEnabled(true);
            deleteButton.setTextColor(Color.WHITE);
        } else {
            deleteButton.setBackgroundResource(R.drawable.button_noclickable_shape);
            deleteButton.setEnabled(false);
            deleteButton.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    private void showDeleteDialog() {
        // With nothing selected no dialog opens.
        if (selectedCount == 0) {
            deleteButton.setEnabled(false);
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The show call is reported to ClickAspect the same way as in showLoading, with at most
        // one trackShow call.
        dialog.show();
        // Report the show call to the first tracker hooked for it
        boolean tracked = false;
        if (ClickAspect.shouldTrack("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackShow((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackShow((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackShow((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackShow((PopupMenu) (Object) dialog);
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The custom layout is set after show because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        window.setContentView(R.layout.pop_user);
        TextView messageView = dialog.findViewById(R.id.tv_msg);
        Button cancelButton = dialog.findViewById(R.id.btn_cancle);
        Button confirmButton = dialog.findViewById(R.id.btn_sure);

        // If the layout lacks any of these views the dialog stays shown with no buttons wired.
        if (messageView == null || cancelButton == null || confirmButton == null) {
            return;
        }

        // The message depends only on whether exactly one item is selected.
        if (selectedCount == 1) {
            messageView.setText("是否确认删除?");
        } else {
            messageView.setText("是否确认全部删除?");
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Walks the list from the end so removing an item does not shift the indexes still
                // to visit. Each selected id is appended with a trailing comma until selectedCount
                // reaches 0, when the last id goes in without one and a single delete request is
                // sent; e.g. ids 4, 7, 9 with 7 and 9 selected give cids "9,7".
                int i = adapter.getDataList().size();
                while (i > 0) {
                    ZukeCollectionBean.DataBean.ListBean bean =
                            (ZukeCollectionBean.DataBean.ListBean) adapter.getDataList().get(i - 1);
                    if (bean.isSelect()) {
                        // The adapter is notified once, after the loop has finished.
                        adapter.getDataList().remove(bean);
                        selectedCount--;

                        if (selectedCount == 0) {
                            deleteIds.append(bean.getId());
                            presenter.submitWithdraw(buildDeleteParams(deleteIds.toString()));
                            deleteIds.delete(0, deleteIds.length());
                        } else {
                            deleteIds.append(bean.getId()).append(",");
                        }
                    }
                    i--;
                }
                adapter.notifyDataSetChanged();

                // Forces the count to 0 and returns the counter and delete button to the
                // unselected look.
                selectedCount = 0;
                selectNumView.setText(String.valueOf(selectedCount));
                updateDeleteButton(selectedCount);
                dialog.dismiss();
            }
        });
    }

    private void toggleEditMode() {
        // Flips between the two modes; leaving edit mode also clears all selection through
        // resetSelection, and the adapter is given the new mode either way.
        editMode = (editMode == MODE_NORMAL) ? MODE_EDIT : MODE_NORMAL;

        if (editMode == MODE_EDIT) {
            editorButton.setText("取消");
            bottomLayout.setVisibility(View.VISIBLE);
            editing = true;
        } else {
            editorButton.setText("编辑");
            bottomLayout.setVisibility(View.GONE);
            editing = false;
            resetSelection();
        }

        adapter.setCheckMode(editMode);
    }

    /**
     * Returns the counter, select-all flag and label, and delete button to the unselected state
     * and clears every item's select flag; selectedCount is reset only when the adapter has a data
     * list.
     */
    private void resetSelection() {
        String countText = String.valueOf(0);
        selectNumView.setText(countText);
        allSelected = false;
        selectAllView.setText("全选");
        updateDeleteButton(0);

        if (adapter.getDataList() != null) {
            for (int i = 0, size = adapter.getDataList().size(); i < size; i++) {
                ((ZukeCollectionBean.DataBean.ListBean) adapter.getDataList().get(i)).setSelect(false);
            }
            selectedCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Delete request parameters: the shared token plus the comma-separated ids under cids.
     */
    private Map<String, String> buildDeleteParams(String deleteIds) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("cids", deleteIds);
        return params;
    }

    /**
     * Paged list request parameters; page and page_size are sent as strings, and this screen
     * always passes a size of 10.
     */
    private Map<String, String> buildListParams(String page, String pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("page", page);
        params.put("page_size", pageSize);
        return params;
    }

}
