/*
 * Backs the comment-submission screen: it supplies the layout and the title "发布评价", and
 * setupActivityComponent builds a component from the app component and a SessionModule2 bound to
 * this activity, which fills the injected fields. Loading feedback goes through one lazily created
 * LoadingDialog kept in the inherited loadingDialog field, which showLoading and hideLoading
 * share. Messages and activity launches go through ToastUtils after a null check, and each click
 * is reported to ClickAspect as it arrives.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;

import common.WEActivity;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ContactPresenter;
import unnamed.LoadingDialog;
import unnamed.ContactContract;
import unnamed.Navigator;
import unnamed.SessionModule2;
import unnamed.SingleClick;
import unnamed.SubmitCommentComponentImpl;
import unnamed.ToastUtils;
import dagger.internal.Preconditions;

public class SubmitCommentActivity extends WEActivity<ContactPresenter> implements View.OnClickListener,ContactContract.ContactView {
    @Inject
    public Navigator navigator;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_comment;
    }

    /**
     * 获取标题的内容
     */
    @Override
    public String getTitleText() {
        return "发布评价";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection happens in this call, so navigator is only set once it has run; the module
        // receives this activity as its argument.
        SubmitCommentComponentImpl.newBuilder()
            .setAppComponent(appComponent)
            .setModule(new SessionModule2(this))
            .build()
            .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void showLoading() {
        // after showing, the dialog is reported to the click aspect under the first matching type
        if(loadingDialog!=null) {
            loadingDialog.show();
            // The flag makes the checks below act as an else-if chain: once one type matches and
            // the dialog is reported, the later type checks are skipped.
            boolean reported = false;
            // Each check asks the aspect whether the show()V call on the named dialog class
            // targets the given type, and the four types are tried in the order Dialog, Toast,
            // TimePickerDialog, PopupMenu.
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShown((Dialog) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShown((Toast) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShown((TimePickerDialog) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShown((PopupMenu) (Object) loadingDialog);
            }
        }else {
            // No dialog exists yet, so one is created against this activity and kept in the shared
            // field, and later showLoading and hideLoading calls reuse that instance; the
            // reporting steps then repeat those of the branch above.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            boolean reported = false;
            if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.onDialogShown((Dialog) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.onToastShown((Toast) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.onTimePickerShown((TimePickerDialog) (Object) loadingDialog);
                reported = true;
            }
            if (!reported && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.onPopupMenuShown((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Creating a dialog here keeps the isShowing call below from running on null when
        // hideLoading is called before any showLoading.
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with a NullPointerException before it reaches ToastUtils.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The click goes to ClickAspect, with this activity and the clicked view, before any other
        // handling.
        ClickAspect.onViewClicked(this, view);
        view.getId();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
