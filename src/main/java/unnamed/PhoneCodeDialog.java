/*
 * Shows a centered, non-cancelable dialog where the user asks for a verification code, types it,
 * and then confirms or cancels. Each action is passed to a PhoneCodeListener. The views are looked
 * up in onCreate, so the public view fields and the text setters work only after the dialog has
 * been shown once. The dialog never dismisses itself; the listener decides when to close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 获取手机验证码
 */
public class PhoneCodeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public TextView titleText;
    public TextView phoneText, getCodeButton, confirmButton, cancelButton;
    public EditText codeInput;

    PhoneCodeListener listener;

    public PhoneCodeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public PhoneCodeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_code);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        phoneText = findViewById(R.id.tv_current_phone);
        codeInput = findViewById(R.id.et_get_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancle);

        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    /**
     * Each overload replaces the label; the longer ones also set color and size, and
     * TextView.setTextSize reads the size in scaled pixels.
     */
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

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setCancelText(String text, int color) {
        cancelButton.setText(text);
        cancelButton.setTextColor(color);
    }

    public void setCancelText(String text, int color, int size) {
        cancelButton.setText(text);
        cancelButton.setTextColor(color);
        cancelButton.setTextSize(size);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            listener.onGetCode();
            // After a code is requested, focus moves to the input and the keyboard opens, so the
            // user can type the code straight away.
            codeInput.setFocusable(true);
            CommonUtils.focusAndShowKeyboard(codeInput, getContext());
        } else if (id == R.id.tv_confirm) {
            // An empty input shows a toast and returns early, leaving the dialog open and the
            // listener uncalled.
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                ToastUtil.show("验证码不能为空！");
                return;
            }
            listener.onConfirm(codeInput.getText().toString());
            // The input is cleared only after the listener has received the code, so a reopened
            // dialog starts empty.
            codeInput.setText("");
        } else if (id == R.id.tv_cancle) {
            // Cleared before onCancel so the typed code does not linger if the listener keeps the
            // dialog open or shows it again.
            codeInput.setText("");
            listener.onCancel();
        }
    }

    public void setListener(PhoneCodeListener listener) {
        this.listener = listener;
    }

    public interface PhoneCodeListener {
        void onGetCode();

        void onConfirm(String code);

        void onCancel();
    }
}
