package com.solrovan.ne.rentalnumber.mine.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.BlackListBean;

import common.WEFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerBlackListTwoComponent;
import unnamed.EleventhModule;
import unnamed.FifthContract;
import unnamed.FifthPresenter;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

/**
 * Shows the blacklist count over a background that animates in the first time the tab becomes
 * visible.
 */
public class BlackListTwoFragment extends WEFragment<FifthPresenter> implements FifthContract.FifthView {

    private LinearLayout bgLayout;
    private ImageView bgImage;
    private TextView countText;
    private boolean hasAnimated = false;

    public static BlackListTwoFragment newInstance() {
        return new BlackListTwoFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBlackListTwoComponent
                .builder()
                .appComponent(appComponent)
                .eleventhModule(new EleventhModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_list_two;
    }

    @Override
    public void initView() {
        bgLayout = (LinearLayout) rootView.findViewById(R.id.black_list_two_bg_layout);
        bgImage = (ImageView) rootView.findViewById(R.id.black_list_bg_iv);
        countText = (TextView) rootView.findViewById(R.id.black_list_size_tv);

        // The image and layout start transparent and the image at zero scale, so the entrance
        // animation starts from nothing.
        bgImage.setAlpha(0f);
        bgLayout.setAlpha(0f);

        bgImage.setScaleX(0f);
        bgImage.setScaleY(0f);
        bgImage.setRotation(0);
        hasAnimated = false;
        if (getUserVisibleHint()) {
            playEntrance();
        }
    }

    @Override
    public void initData() {
        showLoading();
        // Only the count is loaded here; no page is tracked.
        presenter.fetchList(buildParams());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs once per created view. Before initView binds the views, initView starts it instead.
        if(isVisibleToUser && !hasAnimated && bgImage != null) {
            playEntrance();
        }
    }

    private void playEntrance() {
        // Each start() launches its property with the duration set just before it. Rotation
        // takes 1400 ms, the image scale and fade take 800 ms, and the layout fade takes 1000
        // ms.
        bgImage.animate().rotation(360).setDuration(1400).start();
        bgImage.animate().scaleX(1).setDuration(800).start();
        bgImage.animate().scaleY(1).setDuration(800).start();
        bgImage.animate().alpha(1).setDuration(800).start();
        bgLayout.animate().alpha(1).setDuration(1000).start();
        hasAnimated = true;
    }

    /**
     * Only the token is sent, since this request has no paging.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        return params;
    }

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
    public void setData(Object model) {

    }

    @Override
    public void showCountData(BaseResultData model) {
        hideLoading();
        if(model == null){
            return;
        }

        // The generic result is round-tripped through JSON into a BlackListBean.
        BlackListBean blackListBean = GsonHolder
                .getGson()
                .fromJson(GsonHolder.getGson().toJson(model),BlackListBean.class);
        // Shows the count field of data, not the length of any list.
        countText.setText(blackListBean.getData().getCount() + "");
    }

    @Override
    public void onLazyLoad() {

    }
}
