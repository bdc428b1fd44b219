/*
 * Shows a centered dialog that the back key and outside touches cannot close. It has a content
 * text, an image and three actions: confirm, cancel and a close button, each forwarded to its own
 * ClickListener method. The views are bound in onCreate, so the setters only work after the dialog
 * is created. Only confirm closes the dialog itself. Cancel and close leave dismissal to the
 * listener, which must therefore implement all three callbacks.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

public class PraiseDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;

    LinearLayout buttonBar;
    ImageView imageView;
    ImageView closeButton;

    /**
     * Must be set through setListener before any tap, because onClick calls it without a null
     * check.
     */
    ClickListener listener;

    public PraiseDialog(Context context) {
        // Uses the app's CustomDialog style; the second constructor lets the caller choose the
        // theme resource.
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public PraiseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_praise_dialog);
        //设置居中显示
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        //按下返回键或者按下窗口外面的时候不会被取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //初始化控件
        contentView = findViewById(R.id.tv_content);

        buttonBar = findViewById(R.id.ll_common_bt);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancle);
        imageView = findViewById(R.id.iv_image);
        closeButton = findViewById(R.id.closeDialogButton);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The close button is registered like the two text buttons, so all three taps go through
        // onClick and its tracking.
        closeButton.setOnClickListener(this);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setContentTextAndColor(String text, int color) {
        contentView.setText(text);
        contentView.setTextColor(color);
    }

    /**
     * The color is a resolved ARGB int, and setTextSize(float) reads the size in scaled pixels.
     */
    public void setContentTextAndStyle(String text, int color, int textSize) {
        contentView.setText(text);
        contentView.setTextColor(color);
        contentView.setTextSize(textSize);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setConfirmTextAndColor(String text, int color) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }

    public void setConfirmTextAndStyle(String text, int color, int textSize) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
        confirmView.setTextSize(textSize);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setCancelTextAndColor(String text, int color) {
        cancelView.setText(text);
        cancelView.setTextColor(color);
    }

    public void setCancelTextAndStyle(String text, int color, int textSize) {
        cancelView.setText(text);
        cancelView.setTextColor(color);
        cancelView.setTextSize(textSize);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The tap is reported to ClickAspect before dispatch; ids other than the three registered
        // views are ignored.
        ClickAspect.trackClick(this, v);
        switch (v.getId()) {
            // onConfirm runs while the dialog is still showing; cancel() then closes it and fires
            // any OnCancelListener set on the dialog.
            case R.id.tv_confirm:
                listener.onConfirm();
                cancel();
                break;

            case R.id.tv_cancle:
                listener.onCancel();
                break;

            // Only the listener's onClose is called; the dialog stays open unless the listener
            // dismisses it.
            case R.id.closeDialogButton:
                listener.onClose();
                break;
        }
    }

    /**
     * Each callback matches exactly one view id in onClick: confirm, cancel and the close button.
     */
    public interface ClickListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
