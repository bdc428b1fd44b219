/*
 * Loads one goods of the account owner through RecordPresenter2 and shows its title, names,
 * region, server, login name, rent and status, with buttons to change the shelf state or delete
 * it. initData starts loadRecord, and onRecordLoaded re-parses the reply as EditIssueBean and
 * records goodsStatus. A shelf click sends the opposite status through saveRecord; onRecordSaved
 * then posts SearchSynDataBean and loads the goods again, so the button follows the new state.
 * Delete asks first, calls removeRecord, and onRecordRemoved posts the same event and closes the
 * screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.EditIssueBean;
import com.solrovan.ne.rentalnumber.mine.bean.SearchSynDataBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.GsonHolder;
import unnamed.HaoZhuAccountDetailsComponent;
import unnamed.RecordPresenter2;
import unnamed.SingleClick;
import unnamed.ThemeHolder;
import unnamed.ThemeModule;
import unnamed.ToastUtil;

/**
 * The account owner's view of one of his goods, opened from the goods search list with the goods
 * id ("id"), the list's status and whether quick login is open ("zhw_open"). It shows the goods and
 * puts it on or off the shelf or deletes it; the shelf lists reload after either.
 */
public class HaoZhuAccountDetailsActivity extends WEActivity<RecordPresenter2> implements ThemeHolder.ThemeView, View.OnClickListener {

    /**
     * Only these two status values let the shelf button act; any other value reads as under
     * review.
     */
    private static final int STATUS_ON_SHELF = 1;
    private static final int STATUS_OFF_SHELF = 3;

    private TextView titleText;
    private TextView regionText;
    private TextView accountText;
    private TextView rentText;
    private TextView statusText;
    private TextView quickText;
    private TextView shelfButton;
    private TextView deleteButton;

    /**
     * Taken from the "id" extra once in initData; it goes unchanged into every request, null
     * included if the extra is missing.
     */
    private String goodsId;
    /**
     * The goods' own status as last loaded; 0 until the goods arrives, which keeps the shelf
     * button from acting.
     */
    private int goodsStatus;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        HaoZhuAccountDetailsComponent.builder()
                .setComponent(appComponent)
                .setModule(new ThemeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_haozhu_account_details;
    }

    @Override
    public String getTitleText() {
        return "账号详情";
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText = findViewById(R.id.tv_haozhu_title);
        regionText = findViewById(R.id.tv_haozhu_region);
        accountText = findViewById(R.id.tv_haozhu_account);
        rentText = findViewById(R.id.tv_haozhu_rent);
        statusText = findViewById(R.id.tv_haozhu_status);
        quickText = findViewById(R.id.tv_haozhu_quick);
        shelfButton = findViewById(R.id.tv_haozhu_shelf);
        deleteButton = findViewById(R.id.tv_haozhu_delete);
    }

    /**
     * Uses quickText and presenter, so it must run after initViews and the injection above.
     */
    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("id");
        // Only the exact value 1 counts as open; a missing extra defaults to 0 and shows not open.
        quickText.setText(getIntent().getIntExtra("zhw_open", 0) == 1 ? "快速上号：已开通" : "快速上号：未开通");
        // The loading indicator stays until onRecordLoaded hides it.
        showLoading();
        presenter.loadRecord(goodsParams());
    }

    @Override
    public void setListeners() {
        shelfButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * A new map each call, so the shelf request can add status without touching other requests.
     */
    private Map<String, String> goodsParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("goods_id", goodsId);
        return params;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.onViewClick(this, v);
        if (v.getId() == R.id.tv_haozhu_shelf) {
            // goodsStatus is 0 before the goods loads, and may hold another code while under
            // review; either way the click does nothing.
            if (goodsStatus != STATUS_ON_SHELF && goodsStatus != STATUS_OFF_SHELF) {
                return;
            }
            Map<String, String> params = goodsParams();
            // Sends the opposite state, 1 becoming 3 and 3 becoming 1; goodsStatus itself changes
            // only when the reload after a successful save arrives.
            params.put("status", String.valueOf(goodsStatus == STATUS_ON_SHELF ? STATUS_OFF_SHELF : STATUS_ON_SHELF));
            showLoading();
            presenter.saveRecord(params);
        } else if (v.getId() == R.id.tv_haozhu_delete) {
            // Nothing is sent until the dialog is confirmed; cancelling only closes it.
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            dialog.setMessage("确定删除该账号吗?");
            dialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                    // Delete names the goods by key id, not goods_id as goodsParams does, so it
                    // builds its own map.
                    Map<String, String> params = new HashMap<>();
                    params.put("token", ApiEndpoints.vvToken);
                    params.put("id", goodsId);
                    showLoading();
                    presenter.removeRecord(params);
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }
    }

    @Override
    public void onRecordLoaded(BaseResultData data) {
        hideLoading();
        // On failure the screen keeps what it last showed and goodsStatus keeps its last value.
        if (!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        // Serializes the whole reply and parses it again, so EditIssueBean reads the same JSON
        // keys that BaseResultData held.
        EditIssueBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), EditIssueBean.class);
        if (bean.getData() == null) {
            return;
        }
        EditIssueBean.DataBean goods = bean.getData();
        goodsStatus = goods.getStatus();
        titleText.setText(goods.getTitle());
        // String concatenation prints "null" for any missing part.
        regionText.setText(goods.getName() + "  " + goods.getRegion_name() + " " + goods.getServer_name());
        accountText.setText("账号：" + goods.getLogin_name());
        rentText.setText("租金：" + goods.getRent() + "元/小时");
        // Example: 1 shows as rented out, 3 as off the shelf, 0 or any other value as under
        // review.
        statusText.setText(goodsStatus == STATUS_ON_SHELF ? "状态：出租中" : goodsStatus == STATUS_OFF_SHELF ? "状态：已下架" : "状态：审核中");
        // The label names the action: 下架 (take off) when on the shelf, 上架 otherwise, though for
        // statuses other than 1 and 3 the click still does nothing.
        shelfButton.setText(goodsStatus == STATUS_ON_SHELF ? "下架" : "上架");
    }

    /**
     * The shelf changed: the goods is loaded again and the shelf lists reload.
     */
    @Override
    public void onRecordSaved(BaseResultData data) {
        hideLoading();
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Makes the shelf lists reload; this screen then loads the goods again to pick up the
            // new status.
            EventBus.getDefault().post(new SearchSynDataBean(true));
            presenter.loadRecord(goodsParams());
        }
    }

    @Override
    public void onRecordRemoved(BaseResultData data) {
        hideLoading();
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // On success the lists are told to reload before the screen closes; on failure it
            // stays open.
            EventBus.getDefault().post(new SearchSynDataBean(true));
            finish();
        }
    }

    /**
     * This screen asks for no income records.
     */
    @Override
    public void onRecordsListed(BaseResultData data) {
    }
}
