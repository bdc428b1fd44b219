/*
 * Shows one tab of the user's listed goods for a given status value, pages it through a
 * SmartRefreshLayout, and lets each row be taken off or put on the shelf, edited, deleted, given a
 * new password or a remark. Every request is a token-bearing map handed to a ProfilePresenter2
 * method, and results come back through the SearchContract.View2 handlers, which update the
 * adapter and swap the empty view. Row actions first store the row in selectedGoods (and sometimes
 * selectedPosition) so the handler can find it later. A password change may detour through
 * QuickBindingActivity and resume in onActivityResult. Status 9 is a keyword search fed by
 * SearchContentBean events over EventBus.
 */
package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.dialog.UpdatePasswordDialog;
import com.solrovan.ne.rentalnumber.issue.ui.activity.PayBondActivity;
import com.solrovan.ne.rentalnumber.mine.bean.SearchContentBean;
import com.solrovan.ne.rentalnumber.mine.bean.SearchMyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.EditIssueActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.HaoZhuAccountDetailsActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.SearchUpperAndLowerAdapter;
import com.quicklogin.assist.QuickBindingActivity;
import com.quicklogin.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonHolder;
import unnamed.LogUtils;
import unnamed.ProfilePresenter2;
import unnamed.QuickLoginErrorHandler;
import unnamed.RemarkDialog;
import unnamed.SearchContract;
import unnamed.SearchModule;
import unnamed.SearchUpperAndLowerComponentImpl;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The adapter is only created by the first non-empty page in handleGoodsList, so the handlers and
 * result paths that touch adapter assume a list has already loaded.
 */
public class SearchUpperAndLowerFragment extends WEFragment<ProfilePresenter2> implements SearchContract.View2 {
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyTipsView;
    LinearLayoutManager layoutManager;
    SearchUpperAndLowerAdapter adapter;
    /**
     * Built once in initListener and attached to every adapter that handleGoodsList creates.
     */
    SearchUpperAndLowerAdapter.OnGoodsActionListener itemClickListener;
    /**
     * The row the last action targeted; handleGoodsStatus and handleDeleteGoods remove exactly
     * this object from the adapter.
     */
    SearchMyGoodsListBean.DataBean.ListBean selectedGoods;
    SearchMyGoodsListBean goodsListResponse;
    String remark;
    private OnFragToActivityListener listener;

    public static SearchUpperAndLowerFragment newInstance() {
        return new SearchUpperAndLowerFragment();
    }

    /**
     * Stays -1 until onEdit or a confirmed remark sets it; handleRemark skips its update while it
     * is negative.
     */
    int selectedPosition = -1;
    boolean isFirstPage = true;
    int totalCount = 0;
    /**
     * Next page to request: it starts at 1 and goes up by one after each non-empty page. With
     * pageCount 3, pages 2 and 3 load on scroll, then pageNumber is 4 and load-more ends with no
     * more data.
     */
    int pageNumber = 1;
    int pageCount = 0;


    /**
     * Lets the host refresh other tabs after a shelf change made from the status 1 or status 3
     * tab.
     */
    public interface OnFragToActivityListener {
        void onRefreshStatusOne();

        void onRefreshStatusThree();

        void onRefreshAll();

    }

    /**
     * 9 means search mode: buildQueryParams sends the keyword and an empty status. Any other value
     * is sent as the status filter.
     */
    int status = 0;
    private int previousStatus = 0;   //上个状态
    private static final int REQUEST_EDIT_ISSUE = 107;
    private static final int REQUEST_IGNORED_RESULT = 109;
    private String keyword="";

    /**
     * Stores the value only, with no reload. It must run before onStart for EventBus registration
     * and before initData for the first query.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike setStatus, this switches the filter and immediately reloads from page 1 with a
     * progress dialog.
     */
    public void changeStatus(int status) {
        this.status = status;
        showLoading();
        reloadFirstPage();
    }

    /**
     * Resetting isFirstPage makes the next list response replace the adapter instead of appending.
     * refreshLayout must already be bound by bindViews.
     */
    public void reloadFirstPage() {
        pageNumber = 1;
        isFirstPage = true;
        ((ProfilePresenter2) mPresenter).loadStatistics(buildQueryParams());
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a SearchModule wrapping this view and injects this fragment.
        SearchUpperAndLowerComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyTipsView = view.findViewById(R.id.tv_empty_tips);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 仅在状态为 9、1、3 时注册 EventBus
        if (!EventBus.getDefault().isRegistered(this) && (status == 9 || status == 1 ||
                status == 3)) {
            LogUtils.debug(TAG, "onStart: 注册EventBus"+this);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The empty view is shown until a non-empty page makes handleGoodsList swap in the list.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyTipsView.setText("还没有货架哦");
    }

    @Override
    public void initData() {
        // Every tab queries here, but only the tab whose status matches the activity's
        // currentStatus shows a progress dialog.
        if (SearchUpperAndLowerActivity.currentStatus == status) {
            LogUtils.debug(TAG, "initData: 当前页" + status + " 谁打开的这个页面" + SearchUpperAndLowerActivity.currentStatus);
            showLoading();
        }
        ((ProfilePresenter2) mPresenter).loadStatistics(buildQueryParams());
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh restarts paging at page 1 and re-enables load-more after an
                // earlier no-more-data state.
                pageNumber = 1;
                ((ProfilePresenter2) mPresenter).loadStatistics(buildQueryParams());
                isFirstPage = true;
                layout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

                // totalCount and pageCount come from the first page. Before any page arrives both
                // are 0, so load-more stops at once.
                if (totalCount > 0 && pageNumber <= pageCount) {
                    ((ProfilePresenter2) SearchUpperAndLowerFragment.this.mPresenter).loadStatistics(buildQueryParams());
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        itemClickListener = new SearchUpperAndLowerAdapter.OnGoodsActionListener() {
            // Sends status "3" for this goods id. On success, handleGoodsStatus removes
            // selectedGoods from the list.
            @Override
            public void onOffShelf(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                // 下架
                selectedGoods = goods;
                ((ProfilePresenter2) mPresenter).loadCoupons(buildStatusParams("3", String.valueOf(goods.getId())));
            }

            // Same path as taking a row off the shelf, but sends status "1".
            @Override
            public void onUpShelf(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                // 上架
                selectedGoods = goods;
                ((ProfilePresenter2) mPresenter).loadCoupons(buildStatusParams("1", String.valueOf(goods.getId())));
            }

            // Stores the row and position so that onActivityResult for REQUEST_EDIT_ISSUE can
            // update that row in place.
            @Override
            public void onEdit(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                selectedGoods = goods;
                selectedPosition = position;
                Intent intent = new Intent(getContext(), EditIssueActivity.class);

                // Types 1 to 4 are passed as strings. Any other type adds no "type" extra.
                if (goods.getType() == 1) {
                    intent.putExtra("type", "1");
                } else if (goods.getType() == 2) {
                    intent.putExtra("type", "2");
                } else if (goods.getType() == 3) {
                    intent.putExtra("type", "3");
                } else if (goods.getType() == 4) {
                    intent.putExtra("type", "4");
                }
                intent.putExtra("goodId", goods.getId());
                intent.putExtra("upper", false);
                intent.putExtra("gameId", goods.getGame_id());
                intent.putExtra("gameName", goods.getName());
                startActivityForResult(intent, REQUEST_EDIT_ISSUE);
            }

            // The delete request keys the goods by "id", not "goods_id"; handleDeleteGoods removes
            // selectedGoods on success.
            @Override
            public void onDelete(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                selectedGoods = goods;
                ((ProfilePresenter2) mPresenter).loadFavorites(buildIdParams(String.valueOf(goods.getId())));
                // 删号
            }

            // Opens UpdatePasswordDialog pre-filled with the stored login name and password, then
            // handles its confirm callback.
            @Override
            public void onChangePassword(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                selectedGoods = goods;

                UpdatePasswordDialog passwordDialog = new UpdatePasswordDialog();
                Bundle extras = new Bundle();
                extras.putString("username", goods.getLogin_name());
                extras.putString("password", goods.getLogin_password());
                passwordDialog.setArguments(extras);
                FragmentManager manager=getActivity().getSupportFragmentManager();

                passwordDialog.show(manager, "update_password");
                // 类名匹配时由 ClickAspect 记录这次弹窗显示
                if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/han/utils/dialog/UpdatePasswordDialog", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.showDialogFragment((DialogFragment) passwordDialog, manager, "update_password");
                }
                passwordDialog.setCallback(new UpdatePasswordDialog.PasswordCallback() {
                    @Override
                    public void onConfirm(String username, String psd) {
                        showLoading();

                        // Kept in fields because onActivityResult needs them after
                        // QuickBindingActivity returns, and handleGoodPassword needs goodsId for
                        // PayBondActivity.
                        goodsId = goods.getId() + "";
                        SearchUpperAndLowerFragment.this.username = username;
                        SearchUpperAndLowerFragment.this.password = psd;
                        // Only rows with zhw_open == 1 whose password actually changed go through
                        // QuickBindingActivity first. The return stops the direct upload below
                        // from also running.
                        if (adapter.getGoodsList().get(position).getZhw_open() == 1) {
                            if (!goods.getLogin_password().equals(psd)) {
                                Log.e("QuickLogin", "走了预处理");
                                showProgressWithTips(new String[]{"处理中...\n预计两分钟", "请稍后...\n预计两分钟"});
                                // Started with request code 999; onActivityResult then branches on
                                // a result code of 999.
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), QuickBindingActivity.class);
                                intent.putExtra("qq", goods.getLogin_name());
                                intent.putExtra("pwd", psd);
                                intent.putExtra("secret", "YOUR_QUICK_LOGIN_SECRET");
                                startActivityForResult(intent, 999);
                                return;
                            }
                        }
                        Log.e("QuickLogin", "不走预处理，直接上传编辑信息");

                        ((ProfilePresenter2) mPresenter).loadMessages(buildPasswordParams(goods.getId() + "", username, psd));

                    }

                    @Override
                    public void onClose() {
                        LogUtils.debug(TAG, "cancel: ");
                    }
                });

            }

            // The row and position are stored only when the remark is confirmed, so cancelling
            // leaves the earlier selection untouched.
            @Override
            public void onSetRemark(int position, SearchMyGoodsListBean.DataBean.ListBean goods) {
                final RemarkDialog remarkDialog = new RemarkDialog(getContext());
                remarkDialog.show();
                // 按类名依次匹配，由 ClickAspect 记录这次弹窗显示
                boolean handled = false;
                if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.showDialog((Dialog) remarkDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.showToast((Toast) (Object) remarkDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) remarkDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.showPopupMenu((PopupMenu) (Object) remarkDialog);
                }
                // Pre-fills the dialog with the row's current remark.
                remarkDialog.setRemark(goods.getGoods_remark());
                remarkDialog.setListener(new RemarkDialog.RemarkDialogListener() {
                    @Override
                    public void onConfirm(String remark) {
                        remarkDialog.cancel();
                        selectedGoods = goods;
                        selectedPosition = position;
                        // Kept so that handleRemark can write the same text into the row once the
                        // server accepts it.
                        SearchUpperAndLowerFragment.this.remark = remark;
                        showLoading();
                        ((ProfilePresenter2) mPresenter).loadHistory(buildRemarkParams(String.valueOf(goods.getId()), remark));
                    }

                    @Override
                    public void onCancel() {
                        remarkDialog.cancel();

                    }
                });


            }

            @Override
            public void onItemClick2(int position, SearchMyGoodsListBean.DataBean.ListBean bean) {
                // Opens the detail screen with the id as a string, this tab's status, and the
                // row's zhw_open flag.
                previousStatus = status;
                Intent intent = new Intent(getActivity(), HaoZhuAccountDetailsActivity.class);
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("status", status);    //跳到详情页面的页面状态
                intent.putExtra("zhw_open", adapter.getGoodsList().get(position).getZhw_open());
                startActivity(intent);
            }

        };
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    /**
     * 编辑账号密码的请求参数，附带设备信息
     */
    private Map<String, String> buildPasswordParams(String id, String newPsw, String oldPsw) {
        // The second argument goes into confirm_password and the third into login_password. Both
        // callers pass the username second and the newly entered password third.
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", id);
        map.put("login_password", oldPsw);
        map.put("confirm_password", newPsw);
        // A JSONException is only printed, so whatever fields were added before it are still sent
        // as "devices".
        JSONObject jb = new JSONObject();
        try {
            jb.put("get_IMSI", DeviceUtils.get_IMSI(getActivity()));
            jb.put("get_android_id", DeviceUtils.getAndroidId(getActivity()));
            jb.put("get_apn_string", DeviceUtils.get_apn_string(getActivity()));
            jb.put("get_bssid_addr", DeviceUtils.get_bssid_addr(getActivity()));
            jb.put("get_imei_id", DeviceUtils.get_IMSI(getActivity()));
            jb.put("get_mac_addr", DeviceUtils.getMacAddress(getActivity()));
            jb.put("get_network_type", DeviceUtils.get_network_type(getActivity()));
            jb.put("get_proxy_ip", DeviceUtils.get_proxy_ip());
            jb.put("get_proxy_port", DeviceUtils.get_proxy_port());
            jb.put("get_sim_operator_name", DeviceUtils.get_sim_operator_name(getActivity()));
            jb.put("get_ssid_addr", DeviceUtils.get_ssid_addr(getActivity()));
            jb.put("get_os_version", DeviceUtils.get_os_version());
            jb.put("get_model", DeviceUtils.get_model());
            jb.put("get_brand", DeviceUtils.get_brand());
            jb.put("get_sdk_int", DeviceUtils.get_sdk_int());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("devices", jb.toString());
        return map;
    }

    private Map<String, String> buildListParams(String status, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("status", status);
        map.put("page", page);
        map.put("limit", limit);
        return map;
    }

    /**
     * Callers pass "1" to put a row on the shelf and "3" to take it off.
     */
    private Map<String, String> buildStatusParams(String status, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("status", status);
        map.put("goods_id", goodsId);
        return map;
    }

    private Map<String, String> buildIdParams(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("id", id);
        return map;
    }

    private Map<String, String> buildRemarkParams(String goodsId, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", goodsId);
        map.put("remark", content);
        return map;
    }

    /**
     * Example: status 9, keyword "abc", pageNumber 2 gives token, keywords=abc, page=2, status="".
     * With status 3 there is no keywords entry and status is "3".
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        if (status == 9) {
            map.put("keywords", keyword);
        }
        map.put("page", pageNumber + "");
        map.put("status", status == 9 ? "" : status + "");

        return map;
    }

    @Override
    public void handleListData(BaseResultData response) {
        // Unlike handleGoodsList, this only toggles the empty view against the list; it builds no
        // adapter and changes no paging state.
        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            goodsListResponse = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(response), SearchMyGoodsListBean.class);
            // An empty page ends both a refresh and a load-more, so the spinner stops and further
            // load-more is blocked.
            if (goodsListResponse.getData().getList() == null || goodsListResponse.getData().getList().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (recyclerView.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }

    /**
     * 编辑信息后调用上架接口的回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditIssueCallBack(BaseResultData response) {
        // Handles a shelf-status result posted on EventBus with the same row removal as a direct
        // request. It relies on selectedGoods set by onEdit.
        handleGoodsStatus(response);
        LogUtils.debug(TAG, "EditIssueCallBack: 调用上架回调");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoSearch(SearchContentBean bean){
        LogUtils.debug(TAG,"gotoSearch: "+status);
        if(status!=9)
            return;
        pageNumber = 1;
        isFirstPage = true;
        keyword=bean.content;
        showLoading();
        ((ProfilePresenter2) mPresenter).loadStatistics(buildQueryParams());
    }


    @Override
    public void handleGoodsStatus(BaseResultData response) {

        // On success the stored row is removed and the empty view returns if it was the last one.
        // The message is shown either way.
        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            adapter.removeItem(selectedGoods);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            // listener is called without a null check, so the host must set it for the status 1
            // and status 3 tabs.
            if (1 == status) {
                listener.onRefreshStatusOne();
            } else if (3 == status) {
                listener.onRefreshStatusThree();
            }

            ToastUtil.showToast(response.getMsg());
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void handleDeleteGoods(BaseResultData response) {

        // The message is shown before the code check, so it appears for both success and failure.
        ToastUtil.showToast(response.getMsg());

        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            adapter.removeItem(selectedGoods);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void handleRemark(BaseResultData response) {
        ToastUtil.showToast(response.getMsg());

        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            // 修改成功
            if (selectedPosition >= 0 && adapter.getGoodsList() != null) {
                adapter.getGoodsList().get(selectedPosition).setGoods_remark(remark);
                adapter.notifyItemChanged(selectedPosition);
            }
        }

    }

    @Override
    public void handleGoodPassword(BaseResultData response) {
        LogUtils.debug(TAG, "handleGoodPassowrd: "+response.getMsg());
        // A saved password continues straight into the same put-on-shelf request that onUpShelf
        // sends, using selectedGoods.
        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            // 编辑信息成功，执行上架操作
            ((ProfilePresenter2)mPresenter).loadCoupons(buildStatusParams("1", String.valueOf(selectedGoods.getId())));

        } else{ if(ApiEndpoints.BOND_REQUIRED_CODE.equals(response.getCode())) {
           // Loading is hidden here and on other failures; on success the dialog stays up for the
           // shelf request that follows.
           hideLoading();
            //去缴纳保证金
            Intent intent = new Intent(getActivity(), PayBondActivity.class);
            intent.putExtra("goodsId",goodsId);
            startActivity(intent);

        }else {
            showMessage(response.getMsg());
            hideLoading();
        }
        }

    }

    @Override
    public void handleGoodsList(BaseResultData response) {
        // Loading is hidden before the code check, so a failed response also clears the progress
        // dialog.
        hideLoading();
        if (ApiEndpoints.SUCCESS_CODE.equals(response.getCode())) {
            goodsListResponse = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(response), SearchMyGoodsListBean.class);
            // A missing data object counts as empty, just like a null or empty list.
            if (goodsListResponse.getData() == null || goodsListResponse.getData().getList() == null || goodsListResponse.getData().getList().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The first page records totals, creates a fresh adapter with the shared listener and
            // finishes the refresh. Later pages append to it and finish load-more.
            if (isFirstPage) {
                isFirstPage = false;
                totalCount = goodsListResponse.getData().getTotal();
                pageCount = goodsListResponse.getData().getPage_count();
                adapter = new SearchUpperAndLowerAdapter(getContext(), goodsListResponse.getData().getList());
                adapter.setOnItemClickListener(itemClickListener);
                recyclerView.setAdapter(adapter);
                pageNumber++;
                refreshLayout.finishRefresh();
            } else {
                pageNumber++;
                adapter.appendItems(goodsListResponse.getData().getList());
                refreshLayout.finishLoadMore();
            }
            // Switches from the empty view the first time rows arrive after the list was hidden.
            if (recyclerView.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the conditional registration in onStart.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_status;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Filled in by the password dialog's confirm callback and read back in onActivityResult and
     * handleGoodPassword.
     */
    private String goodsId="",username="";
    private String password="";

    @Override
    public void setData(Object event) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful edit patches the title, login name and rent of the row stored by onEdit,
        // then redraws only that row.
        if (requestCode == REQUEST_EDIT_ISSUE) {
            if (resultCode == getActivity().RESULT_OK) {
                String title = data.getStringExtra("title");
                String account = data.getStringExtra("account");
                String price = data.getStringExtra("price");

                // The size check skips the update if the list shrank below the stored position.
                if (adapter.getGoodsList() != null && adapter.getGoodsList().size() > selectedPosition) {
                    adapter.getGoodsList().get(selectedPosition).setTitle(title);
                    adapter.getGoodsList().get(selectedPosition).setLogin_name(account);
                    adapter.getGoodsList().get(selectedPosition).setRent(price);

                    adapter.notifyItemChanged(selectedPosition);

                }
            }
            }

       if (requestCode == REQUEST_IGNORED_RESULT) {
            if (resultCode == getActivity().RESULT_OK) {

        }
        }
         // This branch keys on resultCode alone. A missing status extra defaults to 1 and so
         // counts as success.
         if (resultCode==999){
             int status=data.getIntExtra("status",1);
             String msg=data.getStringExtra("msg");

             Log.e("QuickLogin", "预处理结果:" +status+"  "+msg);
             // Status 1 submits the password with the values stored at confirm time. Other codes
             // hide loading and go to QuickLoginErrorHandler.
             if (status == 1) {
                 ((ProfilePresenter2) mPresenter).loadMessages(buildPasswordParams(goodsId ,username, password));
             } else {
                 hideLoading();
                 QuickLoginErrorHandler.handleErrorCode(status,msg);
             }
         }
        }


    /**
     * Set by the host; handleGoodsStatus calls it when status is 1 or 3.
     */
    public void setOnfragToActivityListener(OnFragToActivityListener listener) {
        this.listener = listener;
    }
}
