/*
 * Lists the hot-game entries in a vertical list and, when an entry produces an intent, either
 * prompts for ID-card binding or starts that intent for a result. bindViews shows a loading
 * layout, initData sends a single token-based search, and onDataLoaded builds a fresh adapter from
 * the reply and hides the loading layout. gameType must be set by the parent before data arrives,
 * and sortType from Integer events, because both are handed to the adapter only when it is
 * created. A returned result with code 105 is turned into a sticky ToggleState(true) event.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.ZuHaoHotGameBean;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.adapter.HotGameRecyclerViewAdapter;

import common.WEFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.DaggerHotGameFragmentComponent;
import unnamed.GsonHolder;
import unnamed.StringQueryPresenter;
import unnamed.TokenPostContract;
import unnamed.TokenPostModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.ToggleState;

/*
 * 租号 热门游戏
 */

public class HotGameFragment extends WEFragment<StringQueryPresenter> implements TokenPostContract.View2 {


    RecyclerView recyclerView;
    HotGameRecyclerViewAdapter adapter;

    private LinearLayout loadingLayout;
    /**
     * Read only in onDataLoaded when the adapter is built; ZuHaoFragmentFragment sets it to 1
     * right after creating this fragment.
     */
    private String gameType;
    /**
     * Passed to the adapter as its vip flag only at creation time, so an Integer event that
     * arrives after the data has loaded does not reach the current adapter.
     */
    int sortType=0;

    /**
     * Request code for the intent started from the adapter; onActivityResult reacts only to this
     * code.
     */
    private static final int REQUEST_IDCARD_BIND = 104;
    /**
     * The result code that counts as a successful bind; any other result for REQUEST_IDCARD_BIND
     * is ignored.
     */
    private static final int RESULT_IDCARD_BOUND = 105;

    public static HotGameFragment newInstance() {
        return new HotGameFragment();
    }

    public void setGameType(String gameType){
        this.gameType=gameType;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHotGameFragmentComponent.builder()
               .setAppComponent(appComponent)
               .setModule(new TokenPostModule(this))
               .build().inject(this);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        recyclerView = view.findViewById(R.id.tv_recycler);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // Visible from the moment views are bound until onDataLoaded hides it.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Unlike the grid fragments, no parameter map is built; the presenter gets a single
        // endpoint value, and this fragment has no refresh control to repeat the call.
        presenter.search(ApiEndpoints.vvToken);
    }


    @Override
    public void receiveEvent(Object event) {
        if (event instanceof Integer) {
            sortType=(int)event;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void showMessage(@NonNull Intent intent) {
        ToastUtils.showMessage(intent);
        ToastUtil.showMessage(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDataLoaded(BaseResultData data) {
        ZuHaoHotGameBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), ZuHaoHotGameBean.class);

        // Each reply creates a new layout manager and a new adapter, so a second reply replaces
        // the list and its intent listener entirely.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HotGameRecyclerViewAdapter(getContext(), bean.getData(),gameType);
        adapter.setVipFlag(sortType);
        recyclerView.setAdapter(adapter);
        adapter.setOnIntentListener(new HotGameRecyclerViewAdapter.OnIntentListener() {
            @Override
            public void onIntentReady(Intent intent) {
                // The session's login state decides the path: the ID-card prompt in one case, the
                // adapter's intent started for a result with a slide transition in the other.
                if(app.sessionStore.getUserStore().isLogin()){
                    showIdCardBindDialog();
                }else{
                    startActivityForResult(intent, REQUEST_IDCARD_BIND);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }
        });
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUEST_IDCARD_BIND){
            if(resultCode==RESULT_IDCARD_BOUND) {
                // Posted sticky, so EventBus also delivers it to subscribers that register after
                // it was sent.
                EventBus.getDefault().postSticky(new ToggleState(true));
            }
        }
        // The superclass still receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showIdCardBindDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        // The dialog is shown before its texts and listener are set.
        confirmDialog.show();
        // tracking hooks for the shown dialog
        int tracked;
        // ClickAspect is asked, in order, whether this show call matches each of four target
        // types; tracked stops further checks after the first match.
        if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) confirmDialog);
            tracked = 1;
        } else {
            tracked = 0;
        }
        if (tracked == 0 && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) confirmDialog);
            tracked = 1;
        }
        if (tracked == 0 && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) confirmDialog);
            tracked = 1;
        }
        if (tracked == 0 && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "",
                "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) confirmDialog);
        }
        confirmDialog.setTitleTextAndStyle("",
               getResources().getColor(R.color.black),20);
        confirmDialog.setContentText("");
        confirmDialog.setCancelText("");
        confirmDialog.setConfirmText("");
        confirmDialog.setListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getActivity(), IdcardBindActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                // Cancel only closes the dialog; confirm opens IdcardBindActivity with a plain
                // startActivity, so no result comes back to this fragment.
                confirmDialog.cancel();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_main;
    }
}
