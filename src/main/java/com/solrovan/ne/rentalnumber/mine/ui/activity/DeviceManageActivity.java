/*
 * Device management screen: lists the devices bound to the current token, lets the user delete one
 * device from a row's slide menu or several at once in edit mode, and swaps in the token returned
 * by each delete. initData builds the list and requests it with ApiEndpoints.vvToken, and
 * showDeviceList fills the adapter from the reply. In edit mode, onItemClick marks rows and keeps
 * selectedCount in step. The editor button then opens showDeleteConfirmDialog, which sends the
 * marked ids through buildDeleteParams. showDeleteResult stores the new token in shared
 * preferences, in ApiEndpoints.vvToken and as the JPush alias.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.DeciveManagerBean;
import com.solrovan.ne.rentalnumber.mine.bean.DeviceDelCallBackBean;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.DeciveManagerAdapter;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.DividerItemDecoration;
import com.solrovan.ne.rentalnumber.mine.ui.view.SlideRecyclerView;

import common.WEActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ViewHolder;
import unnamed.ViewModule;
import unnamed.SearchPresenter;
import unnamed.DeviceIdProvider;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.DeviceManageComponentImpl;

/**
 * 设备管理
 */
public class DeviceManageActivity extends WEActivity<SearchPresenter> implements ViewHolder.View, View.OnClickListener, DeciveManagerAdapter.DeciveItemClickListener {

    ImageView backView2;
    TextView editorView;
    SlideRecyclerView deviceRecyclerView;
    /**
     * Filled in by the component built in setupActivityComponent; initData reads the device id
     * from it, so injection has to happen before initData runs.
     */
    @Inject
    public DeviceIdProvider deviceIdProvider;
    /**
     * Holds the row list that this activity edits in place (remove, select flags) before calling
     * notifyDataSetChanged.
     */
    DeciveManagerAdapter deviceAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.layout_device_manager;
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DeviceManageComponentImpl.builder().appComponent(appComponent).module(new ViewModule(this)).build().inject(this);
    }

    @Override
    public void setupViews() {
    }

    LinearLayoutManager layoutManager;
    @Override
    public void initViews() {
        super.initViews();
        backView2 = findViewById(R.id.iv_back);
        editorView = findViewById(R.id.tv_editor);
        deviceRecyclerView = findViewById(R.id.slideRecyclerView);
    }

    @Override
    public void initData() {
        // The adapter gets the id of this device, read once when the screen is built.
        deviceAdapter = new DeciveManagerAdapter(this,deviceIdProvider.getDeviceId2(this));
        layoutManager = new LinearLayoutManager(this);

        deviceRecyclerView.setLayoutManager(layoutManager);//设置布局管理器
        DividerItemDecoration decoration = new DividerItemDecoration(this,1);
        decoration.setDivider(ContextCompat.getDrawable(this,R.drawable.divider_main_bg_height_1));
        deviceRecyclerView.addItemDecoration(decoration);
        deviceRecyclerView.setAdapter(deviceAdapter);
        // Slide-menu delete removes a single device at once, with no confirmation dialog.
        deviceAdapter.setOnSliderClickListener(new DeciveManagerAdapter.DeciveSliderClickListener() {
            @Override
            public void onSliderClick(int position) {
                // Closes the open slide menu before the row under it is removed.
                deviceRecyclerView.closeMenu();
                // If the row was marked in edit mode, selectedCount drops first so the count keeps
                // matching the rows that are still marked.
                if (deviceAdapter.getDataList().get(position).isSelect()){
                    selectedCount--;
                }

            // Sends the delete request for this single id; the row is removed locally without
            // waiting for showDeleteResult.
            mPresenter.loadSearchResultsByMap(buildDeleteParams(String.valueOf(deviceAdapter.getDataList().get(position).getId())));
          deviceAdapter.getDataList().remove(position);
                deviceAdapter.notifyDataSetChanged();

            }
        });

        showLoading();

        // Loads the device list with the token currently held in ApiEndpoints; the reply arrives
        // in showDeviceList.
        mPresenter.loadSearchResults(ApiEndpoints.vvToken);
    }

    @Override
    public void initListeners() {
        // The adapter is created in initData, so this must run after initData or the call hits a
        // null adapter.
        deviceAdapter.setOnItemClickListener(this);
        backView2.setOnClickListener(this);
        editorView.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog!=null){
            loadingDialog.show();
            // report the dialog show to the click aspect, matching the first target type
            boolean handled = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShow((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShow((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShow((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Both helpers get the intent; this screen starts nothing itself.
        ToastUtils.launch(intent);
        ToastUtil.onLaunch(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Request body for a delete: the current token and one id, or several ids joined by commas
     * such as "9,5", under "macids".
     */
    private Map<String,String> buildDeleteParams(String ids){
        Map<String,String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("macids",ids);

        return  params;
    }
    @Override
    public void showDeviceList(BaseResultData baseResultData) {
        // Replies whose code is not the success code are dropped without a message.
        if (ApiEndpoints.successCode.equals(baseResultData.getCode())) {

            // Serialises the generic reply to JSON and parses it back so its data can be read as
            // typed device rows.
            DeciveManagerBean deciveManagerBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData),DeciveManagerBean.class);
            if (deciveManagerBean.getData() != null && deciveManagerBean.getData().size() > 0) {
                // A non-empty list replaces the adapter data; an empty or missing list only shows
                // a toast and leaves the current rows alone.
                deviceAdapter.setData(deciveManagerBean.getData(),false);
            } else {
                ToastUtil.showShort("暂无设备");
            }
        }
    }

    @Override
    public void showDeleteResult(BaseResultData baseResultData) {
        // The server message is shown for success and failure alike; only a success reply goes on
        // to replace the token.
        ToastUtil.showShort(baseResultData.getMsg());
        if (!ApiEndpoints.successCode.equals(baseResultData.getCode())) {
            return;
        }
        DeviceDelCallBackBean deviceDelCallBackBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData),DeviceDelCallBackBean.class);
        // The token from the reply is written to shared preferences and to ApiEndpoints.vvToken,
        // so later requests, including the next delete, use it.
        SpUtils.putString(this,"VVregister","VVtoken",deviceDelCallBackBean.getData().getToken());
        ApiEndpoints.vvToken = deviceDelCallBackBean.getData().getToken();

        // Re-registers the push alias as the new token; 2 is the sequence number passed to JPush.
        JPushInterface.setAlias(this, 2,deviceDelCallBackBean.getData().getToken());

    }
    /**
     * Collects ids for a batch delete and is emptied after each request, so it starts empty on
     * every confirm.
     */
    StringBuffer selectedIds = new StringBuffer();
    private void showDeleteConfirmDialog() {
        // With nothing marked, no dialog opens; onClick still goes on to leave edit mode.
        if (selectedCount == 0){
            return;
        }
        final AlertDialog dialog  = new AlertDialog.Builder(this).create();
        dialog.show();
        boolean handled = false;
        if (ClickAspect.isTargetClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onDialogShow((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onToastShow((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onTimePickerShow((TimePickerDialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
        }
        // The custom layout needs a window; without one the dialog stays on screen with no buttons
        // wired.
        if (dialog.getWindow()==null){
            return;
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.pop_user);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button cancle = dialog.findViewById(R.id.btn_cancle);
        Button sure = dialog.findViewById(R.id.btn_sure);
        if (tv_msg == null || cancle  == null || sure  == null){
            return;
        }
        // One marked row gets the single-delete prompt; any larger count asks to confirm deleting
        // all of them.
        if (selectedCount == 1){
            tv_msg.setText("是否确认删除?");
        }else {
            tv_msg.setText("是否确认全部删除?");
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                dialog.dismiss();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Walks the list from the end so that removing a row never moves a row that has
                // not been visited yet.
                for (int i = deviceAdapter.getDataList().size(); i >0 ; i--) {
                    DeciveManagerBean.DataBean entity = deviceAdapter.getDataList().get(i-1);
                    if (entity.isSelect()) {
                        deviceAdapter.getDataList().remove(entity);
                    selectedCount--;
                    // selectedCount counts down on each marked row, so reaching 0 means this is
                    // the last one. Example: ids 9 and 5 marked, count 2. Id 9 appends "9," and
                    // the count goes to 1; id 5 appends "5", the count goes to 0, and one request
                    // is sent with "9,5".
                    if (selectedCount == 0){
                        selectedIds.append(entity.getId());
                        mPresenter.loadSearchResultsByMap(buildDeleteParams(selectedIds.toString()));
                        selectedIds.delete(0,selectedIds.length());
                    }else {
                        selectedIds.append(entity.getId()).append(",");
                    }
                    }
                }
                // Forces the count back to zero after the loop, whatever it held before.
                selectedCount = 0;
                // Once every device is gone the button label is set back to "编辑", which
                // toggleEditMode has already done by this point.
                if (deviceAdapter.getDataList().size() == 0){
                    editorView.setText("编辑");
                }
                deviceAdapter.notifyDataSetChanged();

                dialog.dismiss();
            }
        });
    }

    /**
     * editMode flips between MODE_NORMAL and MODE_EDIT; selectable mirrors it and gates
     * onItemClick.
     */
    private int editMode = MODE_NORMAL;
    private boolean selectable = false;
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    private void toggleEditMode() {
        editMode = editMode == MODE_NORMAL ? MODE_EDIT : MODE_NORMAL;

        // Edit mode turns the button into a white "删除" action and passes false to setScanScroll;
        // normal mode restores the grey "编辑" look and passes true.
        if (editMode == MODE_EDIT) {
            editorView.setText("删除");
            editorView.setTextColor(getResources().getColor(R.color.white));
            editorView.setBackgroundResource(R.drawable.edit_personal_data_bn_bg_shape);
            deviceRecyclerView.setScanScroll(false);
            selectable = true;
        } else {
            editorView.setText("编辑");
            editorView.setTextColor(getResources().getColor(R.color.gray_3e3c3c));
            editorView.setBackgroundResource(0);
            deviceRecyclerView.setScanScroll(true);
            selectable = false;
        }

        // The adapter receives the same 0/1 mode value.
        deviceAdapter.setCheckMode(editMode);
    }
    /**
     * Number of rows now marked; onItemClick, the slide delete and the confirm dialog each keep it
     * in step.
     */
    private int selectedCount = 0;
    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_editor:
                // The label reads "删除" only in edit mode, so this opens the confirm dialog only
                // there; the toggle below then leaves edit mode either way.
                if ("删除".equals(editorView.getText().toString())){
                    showDeleteConfirmDialog();
                }

                toggleEditMode();
                break;
        }

    }

    @Override
    public void onItemClick(int position, List<DeciveManagerBean.DataBean> dataList) {
        // Clicks only mark or unmark rows in edit mode and are ignored otherwise; each toggle
        // moves selectedCount by one.
        if (selectable){
            DeciveManagerBean.DataBean bean = dataList.get(position);
            if (!bean.isSelect()){
                selectedCount++;
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
                selectedCount--;
            }
            deviceAdapter.notifyDataSetChanged();
        }
    }
}
