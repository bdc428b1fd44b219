/*
 * Shows a centered, non-cancelable dialog with a password field and a repeat field, each with an
 * eye icon that switches its text between masked and plain. Confirm trims both entries and checks
 * them in a fixed order, showing a toast at the first failure, and passes only a valid pair to the
 * SetPasswordListener. The dialog does not dismiss itself on confirm or cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 设置密码
 */
public class SetPasswordDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public TextView titleText;
    public TextView  confirmButton;
    public ImageView passwordToggle;

    public ImageView repeatToggle;
    public ImageView cancelIcon;

    public EditText passwordInput, repeatInput;

    /**
     * Each flag tracks one field on its own: true means the next tap on that eye icon reveals the
     * text and sets the flag to false.
     */
    private boolean passwordVisible = true;
    private boolean repeatVisible = true;

    SetPasswordListener listener;

    public SetPasswordDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public SetPasswordDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_exit_set_pwd);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        passwordInput = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.IV_close);
        repeatInput = findViewById(R.id.et_passwordagen);
        repeatToggle = findViewById(R.id.IV_close_age);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelIcon = findViewById(R.id.iv_cancle);

        passwordToggle.setOnClickListener(this);
        repeatToggle.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }


    /**
     * Works only after onCreate, since confirmButton is bound there.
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

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(this, view);
        int id = view.getId();
        if (id == R.id.IV_close) {
            if (passwordVisible) {
                passwordToggle.setImageResource(R.mipmap.icon_open_eyes);
                // The visible-password variation shows plain text; switching back to
                // TYPE_TEXT_VARIATION_PASSWORD masks it again.
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordVisible = false;
            } else {
                passwordToggle.setImageResource(R.mipmap.icon_close_eyes);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisible = true;
            }
        } else if (id == R.id.IV_close_age) {
            if (repeatVisible) {
                repeatVisible = false;
                repeatToggle.setImageResource(R.mipmap.icon_open_eyes);
                repeatInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                repeatToggle.setImageResource(R.mipmap.icon_close_eyes);
                repeatInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                repeatVisible = true;
            }
        } else if (id == R.id.tv_confirm) {
            // Both entries are trimmed first, so surrounding spaces neither count toward the
            // length nor reach the listener; for example " abc12 " trims to five characters and
            // fails the length check.
            String password = passwordInput.getText().toString().trim();
            String confirmPassword = repeatInput.getText().toString().trim();
            // The length rule comes first: if either entry is under 6 characters, the format and
            // match checks are skipped.
            if (password.length() < 6 || confirmPassword.length() < 6)
                ToastUtil.show("密码不能少于6位");
            else {
                // Only the first entry goes through CommonUtils.isPassword; the equality check
                // that follows covers the repeat entry, so on success both strings passed to
                // onConfirm are equal.
                if (!CommonUtils.isPassword(password)) {
                    ToastUtil.show("密码填写规则不正确");
                } else if (!password.equals(confirmPassword))
                    ToastUtil.show("密码不一致，请确认！");
                else
                    listener.onConfirm(password, confirmPassword);
            }
        } else if (id == R.id.iv_cancle) {
            // Cancel goes to the listener without clearing the fields or dismissing.
            listener.onCancel();
        }
    }

    public void setListener(SetPasswordListener listener) {
        this.listener = listener;
    }

    public interface SetPasswordListener {
        void onConfirm(String pwd, String confirmPwd);

        void onCancel();
    }
}
