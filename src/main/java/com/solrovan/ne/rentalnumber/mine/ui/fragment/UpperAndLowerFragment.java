/*
 * Shows a paged list of the user's goods filtered by a status code. Each row can be taken off or
 * put on shelf, edited, deleted, given a new password or given a new remark. Every row action
 * stores the chosen row in selectedGood, and sometimes its index in selectedPosition, then sends a
 * token-bearing parameter map through the presenter. The View callbacks read those fields back to
 * update the adapter. Paging state lives in page, firstPage, total and totalPage. Fragments with
 * status 1 or 3 also receive EventBus events between onStart and onDestroy, and they report
 * removed rows to the host through FragToActivityListener.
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
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.dialog.UpdatePasswordDialog;
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.bean.SearchSynDataBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.EditIssueActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.UpperAndLowerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.GsonHolder;
import unnamed.LogUtils;
import unnamed.LoggerModule;
import unnamed.RecordListPresenter;
import unnamed.RemarkDialog;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.UpperAndLowerComponentImpl;
import unnamed.UpperAndLowerContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ClickAspect;

/**
 * 账号状态
 */
public class UpperAndLowerFragment extends WEFragment<RecordListPresenter> implements UpperAndLowerContract.View {

    /*显示*/
    RelativeLayout emptyLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    UpperAndLowerAdapter adapter;
    /**
     * Built in initListener and attached to each new adapter in onGoodsList, so initListener must
     * run before the first list response arrives.
     */
    UpperAndLowerAdapter.OperationListener itemClickListener;
    /*实体*/
    MyGoodsListBean.DataBean.ListBean selectedGood;
    /**
     * Last list response, converted from BaseResultData.
     */
    MyGoodsListBean goodsListBean;
    /*数据*/
    int selectedPosition = -1;
    /**
     * While true, the next non-empty list response replaces the adapter instead of appending to
     * it.
     */
    boolean firstPage = true;
    /**
     * Item count and page count reported by the most recent first-page response. Both are used
     * only by load-more to decide whether more pages exist.
     */
    int total = 0;
    /**
     * Number of the next page to request. It starts at 1 and goes up only after a response that
     * contains items.
     */
    int page = 1;
    int totalPage = 0;
    /**
     * New remark text kept until onRemarkUpdated writes it into the row.
     */
    String remark;
    /**
     * List filter sent as the "status" parameter. The values 1 and 3 also turn on EventBus
     * registration and the host callbacks in onStatusChanged.
     */
    int status = 0;
    //请求编辑
    private static final int REQUEST_EDIT_ISSUE = 107;

    private FragToActivityListener fragToActivityListener;

    public static UpperAndLowerFragment newInstance() {
        return new UpperAndLowerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent dcAppComponent) {
        UpperAndLowerComponentImpl.builder()//
                .setComponent(dcAppComponent)//
                .setModule(new LoggerModule(this))//
                .build()//
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(View root) {
        super.initView(root);
        emptyLayout = root.findViewById(R.id.rl_empty);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_status;
    }

    @Override
    public void initWidget() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {

        // Only the fragment whose status equals the activity's currentStatus shows the loading
        // dialog. The others load their first page silently.
        if (UpperAndLowerActivity.currentStatus == status) {
            showLoading();
        }
        presenter.loadGoodsList(listParams(String.valueOf(status), String.valueOf(page), String.valueOf(10)));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reuses this fragment for another filter. It shows loading and restarts paging from page 1.
     */
    public void switchStatus(int status) {
        this.status = status;
        showLoading();
        loadFirstPage();
    }

    public void loadFirstPage() {
        page = 1;
        firstPage = true;
        presenter.loadGoodsList(listParams(String.valueOf(status), String.valueOf(page), String.valueOf(10)));
        // Clears any earlier no-more-data state so that load-more works again after the reset.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initListener() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadGoodsList(listParams(String.valueOf(status), String.valueOf(page), String.valueOf(10)));
                firstPage = true;
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops when the first page reported no items, or when every page has been
                // fetched. For example, with totalPage 3, after pages 1 to 3 have arrived page is
                // 4, and 4 > 3 ends paging.
                if (total <= 0 || page > totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    presenter.loadGoodsList(listParams(String.valueOf(status), String.valueOf(page), String.valueOf(10)));
                }
            }
        });
        itemClickListener = new UpperAndLowerAdapter.OperationListener() {
            @Override
            public void onOffShelf(int position, MyGoodsListBean.DataBean.ListBean good) {
                selectedGood = good;
                // Asks the server to set status "3" for this goods id. selectedGood is kept so the
                // success handler can remove this row from the list.
                presenter.loadDetail(goodsStatusParams("3", String.valueOf(good.getId())));
            }

            @Override
            public void onOnShelf(int position, MyGoodsListBean.DataBean.ListBean good) {
                selectedGood = good;
                // Same request as taking a row off the shelf, but with status "1".
                presenter.loadDetail(goodsStatusParams("1", String.valueOf(good.getId())));
            }

            @Override
            public void onEdit(int position, MyGoodsListBean.DataBean.ListBean good) {
                selectedGood = good;
                selectedPosition = position;
                Intent intent = new Intent(getContext(), EditIssueActivity.class);
                // Maps the row's category label to the code "1" to "4". A label that matches none
                // of them adds no "type" extra.
                if ("手游".equals(good.getType())) {
                    intent.putExtra("type", "1");
                } else if ("端游".equals(good.getType())) {
                    intent.putExtra("type", "2");
                } else if ("影视".equals(good.getType())) {
                    intent.putExtra("type", "3");
                } else if ("加速器".equals(good.getType())) {
                    intent.putExtra("type", "4");
                }
                intent.putExtra("goodId", good.getId());
                intent.putExtra("gameId", good.getGame_id());
                intent.putExtra("gameName", good.getName());
                // The edited values come back in onActivityResult, which updates the row at
                // selectedPosition.
                startActivityForResult(intent, REQUEST_EDIT_ISSUE);
            }

            @Override
            public void onDelete(int position, MyGoodsListBean.DataBean.ListBean good) {
                selectedGood = good;
                // Deletion request keyed by the goods id. onDeleted removes selectedGood when it
                // succeeds.
                presenter.loadStatus(idParams(String.valueOf(good.getId())));
            }

            @Override
            public void onChangePassword(int position, MyGoodsListBean.DataBean.ListBean good) {
                selectedGood = good;
                UpdatePasswordDialog dialog = new UpdatePasswordDialog();
                Bundle bundle = new Bundle();
                bundle.putString("username", good.getLogin_name());
                bundle.putString("password", good.getLogin_password());
                dialog.setArguments(bundle);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialog.show(fm, "update_password");
                // 按实际类型转发显示事件
                if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/han/utils/dialog/UpdatePasswordDialog", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackDialogFragmentShow((DialogFragment) dialog, fm, "update_password");
                }
                // The callback is set after show(). onConfirm receives the new password first and
                // the old one second, and passwordParams maps them in that order.
                dialog.setCallback(new UpdatePasswordDialog.PasswordCallback() {
                    @Override
                    public void onConfirm(String newPsw, String oldPsw) {
                        showLoading();
                        LogUtils.log(TAG, "confirm: ");
                        // On success, onPasswordUpdated then sends a status "1" request for the
                        // same row.
                        presenter.updatePassword(passwordParams(good.getId() + "", newPsw, oldPsw));
                    }

                    @Override
                    public void onClose() {
                        LogUtils.log(TAG, "cancel: ");
                    }
                });
            }

            @Override
            public void onRemark(int position, MyGoodsListBean.DataBean.ListBean good) {
                RemarkDialog setRemarksDialog = new RemarkDialog(getContext());
                setRemarksDialog.show();
                // 按实际类型转发显示事件
                boolean handled = false;
                if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.trackDialogShow((Dialog) setRemarksDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.trackToastShow((Toast) (Object) setRemarksDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) setRemarksDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvSetRemarksDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenuShow((PopupMenu) (Object) setRemarksDialog);
                }
                // The dialog is filled with the row's current remark before the user edits it.
                setRemarksDialog.setRemark(good.getGoods_remark());
                setRemarksDialog.setListener(new RemarkDialog.RemarkDialogListener() {
                    @Override
                    public void onConfirm(String newRemark) {
                        setRemarksDialog.cancel();
                        // The row and its index are recorded only when the user confirms, so
                        // cancelling leaves the previous selection in place.
                        selectedGood = good;
                        selectedPosition = position;
                        remark = newRemark;
                        showLoading();
                        presenter.updateRemark(remarkParams(String.valueOf(good.getId()), newRemark));
                    }

                    @Override
                    public void onCancel() {
                        setRemarksDialog.cancel();
                    }
                });
            }
        };
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void close() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life. The isRegistered check avoids
        // registering twice, which EventBus rejects. Only status 1 and 3 fragments receive the
        // events.
        if (!EventBus.getDefault().isRegistered(this)) {
            if (status == 3 || status == 1) {
                LogUtils.log(TAG, "onStart: 注册EventBus" + this);
                EventBus.getDefault().register(this);
            }
        }
    }

    private Map<String, String> passwordParams(String goodId, String newPassword, String oldPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", goodId);
        map.put("login_password", oldPassword);
        // The old password goes under "login_password" and the new one under "confirm_password".
        map.put("confirm_password", newPassword);

        return map;
    }

    /**
     * Every call site passes a limit of "10" rows per page.
     */
    private Map<String, String> listParams(String b, String c, String d) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("status", b);
        map.put("page", c);
        map.put("limit", d);
        return map;
    }

    private Map<String, String> goodsStatusParams(String b, String c) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("status", b);
        map.put("goods_id", c);
        return map;
    }

    private Map<String, String> idParams(String idCard) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("id", idCard);
        return map;
    }

    private Map<String, String> remarkParams(String idCard, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("goods_id", idCard);
        map.put("remark", remark);
        return map;
    }

    @Override
    public void onGoodsList(BaseResultData data) {

        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Converts the generic response into MyGoodsListBean by turning it into JSON and
            // parsing that JSON back.
            goodsListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), MyGoodsListBean.class);
            if (goodsListBean.getData().getList() != null && goodsListBean.getData().getList().size() > 0) {
                if (firstPage) {
                    firstPage = false;
                    total = goodsListBean.getData().getTotal();
                    totalPage = goodsListBean.getData().getTotalPage();
                    // A new adapter drops all earlier rows, which is how a refresh replaces the
                    // list. total and totalPage are read only from this first page.
                    adapter = new UpperAndLowerAdapter(getContext(), goodsListBean.getData().getList());
                    adapter.setOnItemClickListener(itemClickListener);
                    recyclerView.setAdapter(adapter);
                    page++;
                    refreshLayout.finishRefresh();
                } else {
                    page++;
                    // Later pages are appended, and page moves to the next page number.
                    adapter.addItems(goodsListBean.getData().getList());
                    refreshLayout.finishLoadMore();
                }
                // Leaves the empty state entered earlier by an empty first page or by removing the
                // last row.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                // A null or empty first page shows the empty layout. Any empty list leaves page
                // unchanged.
                if (firstPage) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On a failed code the indicators are stopped, and page and firstPage stay as they
            // were so the same request can be repeated.
            ToastUtil.showToast(data.getMsg());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Any BaseResultData posted on the bus is handled as a status change. It removes the row
     * stored in selectedGood, as a direct server response would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditIssueCallBack(BaseResultData msg) {
        onStatusChanged(msg);
        LogUtils.log(TAG, "EditIssueCallBack: 调用上架回调");
    }

    /*同步*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synData(SearchSynDataBean msg) {
        // Events whose isRefresh is false are ignored. The others reload from page 1, but unlike
        // loadFirstPage this path leaves the no-more-data state as it was.
        if (!msg.isRefresh) {
            return;
        }
        showLoading();
        page = 1;
        firstPage = true;
        presenter.loadGoodsList(listParams(String.valueOf(status), String.valueOf(page), String.valueOf(10)));
    }

    @Override
    public void onStatusChanged(BaseResultData data) {
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Drops the row that was acted on and shows the empty layout once no rows remain.
            adapter.removeItem(selectedGood);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // For status 1 or 3, fragToActivityListener must be set before any status change
            // succeeds, because it is called here.
            if (1 == (status)) {
                fragToActivityListener.onStatusOne();
            } else if (3 == (status)) {
                fragToActivityListener.onStatusThree();
            }
            ToastUtil.showToast(data.getMsg());
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onDeleted(BaseResultData data) {
        // The message toast appears whether or not the code is a success. The row is removed only
        // on success.
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            adapter.removeItem(selectedGood);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRemarkUpdated(BaseResultData data) {
        ToastUtil.showToast(data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Writes the stored remark into the row at selectedPosition and redraws only that row.
            // Nothing happens while no position has been selected.
            if (selectedPosition >= 0 && adapter.getData() != null) {
                adapter.getData().get(selectedPosition).setGoods_remark(remark);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public void onPasswordUpdated(BaseResultData data) {
        LogUtils.log(TAG, "handleGoodPassowrd: " + data.getMsg());
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // After a successful password change, a status "1" request is sent for the same row.
            // On failure the loading dialog is hidden here.
            presenter.loadDetail(goodsStatusParams("1", String.valueOf(selectedGood.getId())));
        } else {
            showMessage(data.getMsg());
            hideLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT_ISSUE) {
            if (resultCode == getActivity().RESULT_OK) {
                String title = data.getStringExtra("title");
                String account = data.getStringExtra("account");
                String price = data.getStringExtra("price");
                // The size check keeps selectedPosition within the adapter's current list before
                // that row is updated with the returned title, account and price.
                if (adapter.getData() != null && adapter.getData().size() > selectedPosition) {
                    adapter.getData().get(selectedPosition).setTitle(title);
                    adapter.getData().get(selectedPosition).setLogin_name(account);
                    adapter.getData().get(selectedPosition).setRent(price);
                    adapter.notifyItemChanged(selectedPosition);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnfragToActivityListener(FragToActivityListener fragToActivityListener) {
        this.fragToActivityListener = fragToActivityListener;
    }

    public interface FragToActivityListener {
        void onStatusOne();

        void onStatusThree();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the conditional registration in onStart. The isRegistered check covers fragments
        // that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
