package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.BlackListBean;
import com.solrovan.ne.rentalnumber.mine.bean.BlackListDeletBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BlackListHomeActivity;
import com.solrovan.ne.rentalnumber.mine.ui.adapter.BlackListItemAdapter;

import common.WEFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CommonDialogListenerHolder;
import unnamed.DaggerBlackListOneComponent;
import unnamed.FourthContract;
import unnamed.FourthPresenter;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.TenthModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.CommonDialog;

/**
 * List of blacklisted users, paged from the server and shown inside the host activity's
 * NestedScrollView. Each row can be removed after the user confirms.
 */
public class BlackListOneFragment extends WEFragment<FourthPresenter> implements FourthContract.FourthView {

    private RecyclerView recyclerView;
    private BlackListItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private NestedScrollView nestedScrollView;
    private BlackListBean blackListBean = null;
    private List<BlackListBean.DataBean.ListBean> list = null;
    private TextView sizeText;
    /**
     * True only when the last page came back as a non-empty multiple of 10 rows.
     */
    private boolean hasMore = false;
    /**
     * Besides guarding a request in flight, this stays true once the last page is reached, which
     * stops further scroll-triggered loads.
     */
    private boolean loading = false;
    /**
     * Row index of the pending delete, read again when the delete result arrives.
     */
    public int selectedPosition = 0;
    /**
     * Next page to request. It only advances while the server reports more pages than this one.
     */
    private int page = 1;
    private int totalPage = 1;
    private int total = 0;

    public static BlackListOneFragment newInstance() {
        return new BlackListOneFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBlackListOneComponent
                .builder()
                .appComponent(appComponent)
                .tenthModule(new TenthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_list_one;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.black_list_one_recyclerview);
        sizeText = rootView.findViewById(R.id.black_list_size_tv);
        // The scroll container belongs to the activity, so this fragment must be hosted in
        // BlackListHomeActivity; the cast below depends on it.
        nestedScrollView = getActivity().findViewById(R.id.black_list_home_nestedscrollview);

        list = new ArrayList<>();
        // The adapter keeps this same list, so adding to or removing from either one changes what
        // is shown.
        adapter = new BlackListItemAdapter(list);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole list. That is
        // why paging listens to the activity's scroll instead of the RecyclerView's.
        recyclerView.setNestedScrollingEnabled(false);

        ((BlackListHomeActivity)getActivity()).setScrollListener(scrollListener);
    }

    @Override
    public void initData() {
        showLoading();
        presenter.fetchList(buildListParams());
    }

    @Override
    public void initListener() {

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.black_list_item_delet:
                        // Kept for showDeleteResult, which removes this row once the server
                        // answers.
                        selectedPosition = position;
                        final CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.show();
                        // pass the shown dialog on to the show hook
                        boolean handled = false;
                        // Only the first matching hook runs; every later check is skipped once
                        // handled is set.
                        if (ClickAspect.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) dialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) dialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
                        }
                        dialog.setContent("是否要移除此黑名单用户");
                        dialog.contentView.setGravity(Gravity.LEFT);
                        dialog.setConfirmText("确认");
                        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                                // 删除黑名单
                                showLoading();
                                // The buyer id is read at confirm time using the position captured
                                // at click. The loading dialog stays up until the delete result or
                                // the refill load hides it.
                                presenter.fetchDetail(buildBlockParams(""
                                        + BlackListOneFragment.this.adapter.getData().get(position).getBuyer_id()));
                            }

                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * One dialog is reused across calls and created on first use.
     */
    @Override
    public void showLoading() {
        boolean handled = false;
        if (loadingDialog != null) {
            loadingDialog.show();
            // pass the shown dialog on to the show hook
            if (ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        } else {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
            if (ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.showDialog((Dialog) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.showToast((Toast) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
                handled = true;
            }
            if (!handled && ClickAspect.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.showPopupMenu((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creating the dialog when absent keeps isShowing from dereferencing null. A new dialog is
        // not showing, so nothing is cancelled.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.startActivity(intent);
    }

    @Override
    public void showListData(BaseResultData model) {
        hideLoading();
        if(model == null){
            return;
        }

        // The generic result is round-tripped through JSON to read it as a BlackListBean.
        blackListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(model), BlackListBean.class);
        // Example: page 1 with totalPage 3 moves page to 2 and clears loading. With totalPage 1,
        // loading stays true and page stays 1.
        if(blackListBean.getData().getTotalPage() <= page) {
            loading = true;
        }else {
            loading = false;
            page++;
        }
        totalPage = blackListBean.getData().getTotalPage();
        total = blackListBean.getData().getTotal();
        sizeText.setText(total + "");

        // This appends rather than replaces, so each page lands below the rows already shown.
        list.addAll(blackListBean.getData().getList());
        adapter.notifyDataSetChanged();

        // Example: 10 rows sets hasMore true and 7 rows sets it false. An empty page returns early
        // and leaves hasMore as it was.
        if (blackListBean.getData().getList().size()%10 == 0) {
            if(blackListBean.getData().getList().size() == 0) {
                return;
            }
            hasMore = true;
        }else {
            hasMore = false;
        }
    }

    @Override
    public void showDeleteResult(BaseResultData model) {
        if(model == null){
            return;
        }

        BlackListDeletBean blackListDeletBean = GsonHolder
                .getGson()
                .fromJson(GsonHolder.getGson().toJson(model), BlackListDeletBean.class);

        if(blackListDeletBean.getMsg().contains("成功")) {
            showMessage("移除成功");
        } else {
            hideLoading();
            showMessage(blackListDeletBean.getMsg());
            return;
        }

        // The count drops by one for every successful result.
        total--;
        sizeText.setText(total + "");

        // This removes from the shared list, so list shrinks as well.
        adapter.getData().remove(selectedPosition);
        adapter.notifyDataSetChanged();

        // With 8 or fewer rows left, the list is reloaded from the first page to refill the screen, unless a load
        // is running or the last page was reached. loading is set before the request so the scroll
        // listener cannot send the same one.
        if(adapter.getData().size() > 8) {
            hideLoading();
            return;
        }else {
            if (!loading) {
                loading = true;
                // 加载更多
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.fetchList(buildListParams());
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Sends page as it stands; showListData advances it only while more pages remain.
     */
    private Map<String, String> buildListParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("page", page + "");
        return params;
    }

    private Map<String, String> buildBlockParams(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("buyer_id", id);
        return params;
    }

    private BlackListHomeActivity.ScrollListener scrollListener = new BlackListHomeActivity.ScrollListener() {
        @Override
        public void onScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            View contentView = v.getChildAt(0);

            // Fires within 200 px of the bottom. Example: content 2000 px tall in an 800 px view
            // triggers once scrollY reaches 1000.
            if(scrollY + v.getHeight() >= contentView.getHeight() - 200 && !loading) {
                if (hasMore) {
                    loading = true;
                    // 加载更多
                    showLoading();
                    presenter.fetchList(buildListParams());
                }

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list the adapter shares before detaching the adapter.
        list.clear();
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public void setData(Object model) {

    }

    @Override
    public void onLazyLoad() {

    }
}
