/*
 * Shows a centered, non-cancelable refund notice with a confirm button, a close icon and an
 * optional checkbox. Clicks go to a RefundTipListener and checkbox changes go to a
 * RefundTipCheckListener. Callers show the dialog first, since onCreate binds the views. They can
 * then restyle the text, toggle the checkbox and call startCountdown, which locks the confirm
 * button until a CountDownHelper reports completion. onStop cancels that countdown when the dialog
 * goes away.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 退款提示
 */
public class RefundTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public TextView confirmButton, contentText;

    public ImageView closeButton;

    public CheckBox tipCheckBox;

    RefundTipListener listener;

    RefundTipCheckListener checkListener;

    //倒计时
    CountDownHelper countdown;


    public RefundTipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public RefundTipDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Only this constructor creates the helper; after the theme constructor it stays null,
        // which onStop checks for.
        this.countdown = new CountDownHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refund_tip_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_confirm);
        closeButton = findViewById(R.id.iv_turn_off);
        tipCheckBox = findViewById(R.id.cb_is_tip);

        confirmButton.setOnClickListener(this);
        // The method reference targets the same onClick as passing this, so both views share one
        // dispatcher.
        closeButton.setOnClickListener(this::onClick);

        tipCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(this, buttonView, isChecked);
                // Each check change is passed on without a null check, so a check listener must be
                // set before the user can tap the box.
                checkListener.onChecked(isChecked);
            }
        });
    }


    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setContentText(String text, int color) {
        contentText.setText(text);
        contentText.setTextColor(color);
    }

    public void setContentText(String text, int color, int size) {
        contentText.setText(text);
        contentText.setTextColor(color);
        contentText.setTextSize(size);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmText(String text, int color) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
    }

    public void setConfirmText(String text, int color, int size) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
        confirmButton.setTextSize(size);
    }

    /**
     * Zero, which equals View.VISIBLE, shows the checkbox; any other value, View.INVISIBLE
     * included, hides it with GONE so it takes no space.
     */
    public void setTipVisible(int isVisible){
        if (isVisible == 0) {
            tipCheckBox.setVisibility(View.VISIBLE);
        } else {
            tipCheckBox.setVisibility(View.GONE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            listener.onConfirm();
        } else if (id == R.id.iv_turn_off) {
            listener.onClose();
        }
    }

    @SuppressLint("StringFormatInvalid")
    public void startCountdown() {
        countdown.startCountdown(4, (num, complete) -> {
            if (!complete) {
                // The label shows 3 minus the tick value from the helper, so num 1 gives "(2)",
                // and the button stays disabled while ticks arrive.
                confirmButton.setText("我知道了  (" + String.valueOf(3 - num) + ")");
                setConfirmEnabled(false);
            } else {
                // On completion the label, text color and background switch to the active style
                // before the button is enabled again.
                confirmButton.setText("我知道了");
                confirmButton.setTextColor(context.getResources().getColor(R.color.white));
                confirmButton.setBackgroundResource(R.mipmap.recharge_bn_bg_img);
                setConfirmEnabled(true);
            }
        });
    }

    /**
     * 确保按钮状态与样式同步
     * @param enabled
     */
    private void setConfirmEnabled(boolean enabled) {
        // Disabled means not clickable and drawn at half opacity; enabling restores full opacity.
        confirmButton.setEnabled(enabled);
        confirmButton.setClickable(enabled);
        confirmButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setListener(RefundTipListener listener) {
        this.listener = listener;
    }

    public void setCheckListener(RefundTipCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    protected void onStop() {
        if (countdown != null) {
            // Cancelled here because onStop runs when the dialog is dismissed, so later ticks do
            // not update the views of a closed dialog; the callback passed is a no-op.
            countdown.cancelCountdown((num, complete) -> {
            });
        }
        super.onStop();
    }

    public interface RefundTipListener {
        void onConfirm();

        void onClose();
    }

    public interface RefundTipCheckListener {
        void onChecked(boolean isChecked);
    }
}
