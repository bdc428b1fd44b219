/*
 * Wraps a Dialog built from dialog_share that sits at the bottom of the screen at full width and
 * has five tappable views. create() inflates it and wires every view through bind(), and show()
 * calls create() first when no dialog exists yet. Each tap dismisses the dialog and then maps the
 * tapped view's id to one listener method. The listener is read at tap time, so it may be set
 * before or after create().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solrovan.ne.rentalnumber.R;

/**
 * The share dialog: a row of targets (WeChat friends, Moments, QQ, Weibo) at the bottom of the
 * screen and a cancel button. create() builds the dialog; a tap closes it and tells the listener
 * which target was chosen, and the caller does the sharing.
 */
public class ShareDiaog {
    private final Context context;
    /**
     * Null until create() runs; calling create() again replaces it with a new dialog and rebinds
     * all five views.
     */
    private Dialog dialog;
    private OnShareClickListener listener;

    public ShareDiaog(Context context) {
        this.context = context;
    }

    public ShareDiaog create() {
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // With no window, the bottom gravity and full width are not applied, and the dialog keeps
        // what its style gives.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        bind(R.id.tv_share_wechat);
        bind(R.id.tv_share_moments);
        bind(R.id.tv_share_qq);
        bind(R.id.tv_share_weibo);
        bind(R.id.tv_share_cancel);
        return this;
    }

    private void bind(final int id) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it closes even when no listener
                // is set.
                dialog.dismiss();
                if (listener == null) {
                    return;
                }
                if (id == R.id.tv_share_wechat) {
                    listener.onWechat();
                } else if (id == R.id.tv_share_moments) {
                    listener.onMoments();
                } else if (id == R.id.tv_share_qq) {
                    listener.onQQ();
                } else if (id == R.id.tv_share_weibo) {
                    listener.onWeibo();
                } else {
                    // Of the five bound ids, only tv_share_cancel reaches this branch.
                    listener.onCancel();
                }
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // On the first show() without create(), the dialog is built here; later calls show the
        // same dialog again.
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    public interface OnShareClickListener {
        void onWechat();

        void onMoments();

        void onQQ();

        void onWeibo();

        void onCancel();
    }
}
