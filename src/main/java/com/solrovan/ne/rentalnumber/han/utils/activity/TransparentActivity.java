/*
 * Shows a RefundTipDialog that cannot be cancelled from outside, in a window as wide as the screen
 * and as tall as its content. The dialog's text comes from the launching Intent's "msg" extra. Its
 * confirm button cancels the dialog and calls ToastUtil.onTipConfirmed, and its close button
 * cancels it and finishes the activity. The dialog is shown first and only then given its text,
 * button label and listener, so those setters act on a dialog that is already visible.
 */
package com.solrovan.ne.rentalnumber.han.utils.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.RefundTipDialog;
import unnamed.ToastUtil;

public class TransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        //宽度全屏，高度自适应
        Window window = this.getWindow();
        // The attributes are edited and then handed back through setAttributes, which is what
        // makes the window use the new size.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        //Dialog
        final RefundTipDialog dialog = new RefundTipDialog(this);
        // Outside touches and the back key do not cancel the dialog, so leaving it goes through
        // the listener set below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        //统计对话框显示
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) dialog);
        } else if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) dialog);
        } else if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
        } else if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
        }
        // If the Intent has no "msg" extra, getStringExtra returns null and that null is passed on
        // unchanged.
        dialog.setContentText(getIntent().getStringExtra("msg"));
        dialog.setConfirmText("确定", getResources().getColor(R.color.white));
        // The confirm button is reached through a public field so it can get a background that no
        // setter offers.
        dialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
        dialog.setListener(new RefundTipDialog.RefundTipListener() {
            @Override
            public void onConfirm() {
                // Confirm cancels the dialog and then notifies ToastUtil, while close cancels it
                // and finishes this screen.
                dialog.cancel();
                ToastUtil.onTipConfirmed();
            }

            @Override
            public void onClose() {
                // Closing ends the activity as well, while confirming leaves it running.
                dialog.cancel();
                finish();
            }
        });
    }
}
