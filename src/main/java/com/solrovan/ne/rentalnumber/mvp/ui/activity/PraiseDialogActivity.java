/*
 * Runs a dialog-styled activity that asks the user to rate the app. Each of its three buttons
 * saves the long extra "endTime" (0 when absent) under "VVpraisetime" in the "VVtime" preference
 * store and then finishes the activity. Confirm also opens the app market and sets "VVispraise" to
 * true. Cancel also opens FeedbackActivity, and close only saves the timestamp. showPraiseDialog
 * wires the same three outcomes to a separate PraiseDialog instead of this layout's buttons.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FeedbackActivity;

import unnamed.ClickAspect;
import unnamed.CommonUtils;
import unnamed.PraiseDialog;
import unnamed.SingleClick;
import unnamed.SpUtils;

public class PraiseDialogActivity extends Activity {
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;
    LinearLayout dialogLayout,buttonBar;
    ImageView imageView,closeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not close it, so the only ways out here are the three
        // buttons.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.layout_praise_dialog);
        contentView = findViewById(R.id.tv_content);
        buttonBar = (LinearLayout) findViewById(R.id.ll_common_bt);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancle);
        imageView = (ImageView) findViewById(R.id.iv_image);
        closeButton=(ImageView)findViewById(R.id.closeDialogButton);


        // Listeners are bound after every view is found, because each listener dereferences its
        // view.
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Confirm saves the timestamp, opens the market, then records that the user rated the app.
        // "VVispraise" is set only on this path.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                //保存赞扬时间戳信息
                SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVpraisetime", getIntent().getLongExtra("endTime", new Long("0")));
                //跳转应用商店
                CommonUtils.gotoMarket(PraiseDialogActivity.this);
                SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVispraise", true);
                PraiseDialogActivity.this.finish();
            }
        });
        // Cancel saves the timestamp and opens feedback but leaves "VVispraise" unset.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                //保存赞扬时间戳信息
                SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVpraisetime", getIntent().getLongExtra("endTime", new Long("0")));
                // Feedback opens before this activity finishes, so it becomes the next screen.
                startActivity(new Intent(PraiseDialogActivity.this, FeedbackActivity.class));
                PraiseDialogActivity.this.finish();
            }
        });
        // Close records only the timestamp before finishing.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                //保存赞扬时间戳信息
                SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVpraisetime", getIntent().getLongExtra("endTime", new Long("0")));
                PraiseDialogActivity.this.finish();
            }
        });
    }

    /**
     * Shows PraiseDialog only while the activity is not finishing. Even so, the listener is
     * attached and the timestamp is saved in either case.
     */
    private void showPraiseDialog() {
        PraiseDialog dialog = new PraiseDialog(PraiseDialogActivity.this);
        if (!isFinishing()) {
            dialog.show();
            //按弹窗实际类型上报显示事件
            int tracked = 0;
            // tracked limits reporting to the first matching type, checked in the order Dialog,
            // Toast, TimePickerDialog, PopupMenu.
            if (ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show", "()V",
                    "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show", "()V",
                    "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show", "()V",
                    "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }

        // The callbacks mirror the layout buttons. onCancel and onClose cancel the dialog before
        // finishing; onConfirm finishes without cancelling it.
        dialog.setListener(new PraiseDialog.ClickListener() {
            @Override
            public void onConfirm() {
                //跳转应用商店
                CommonUtils.gotoMarket(PraiseDialogActivity.this);
                SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVispraise", true);

                PraiseDialogActivity.this.finish();
            }

            @Override
            public void onCancel() {
                //跳转反馈界面
                startActivity(new Intent(PraiseDialogActivity.this, FeedbackActivity.class));
                dialog.cancel();
                PraiseDialogActivity.this.finish();
            }

            @Override
            public void onClose() {
                dialog.cancel();
                PraiseDialogActivity.this.finish();
            }
        });
        //保存赞扬时间戳信息
        SpUtils.put(PraiseDialogActivity.this, "VVtime", "VVpraisetime", getIntent().getLongExtra("endTime", new Long("0")));
    }

}
