/*
 * A centred, full-width dialog that shows a username and a password taken from the fragment
 * arguments and lets each be copied to the clipboard. It also collects a new value typed twice
 * into two inputs. All four clickable views share one onClick that switches on the view id.
 * Confirm runs validateInput: on success PasswordCallback.onConfirm gets both trimmed inputs and
 * the dialog dismisses, and on failure a toast gives the reason and the dialog stays open. Close
 * calls onClose and then dismisses.
 */
package com.solrovan.ne.rentalnumber.han.utils.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.ToastUtil;

public class UpdatePasswordDialog extends DialogFragment implements View.OnClickListener{
    private View rootView;
    private Window window;
    private TextView usernameView, passwordView, confirmView, closeView;
    private LinearLayout usernameCopyLayout, passwordCopyLayout;
    private EditText usernameInput, passwordInput;
    public PasswordCallback callback;//回调
    /**
     * These start as "" and stay so when there are no arguments. If the bundle lacks a key,
     * getString returns null and that null replaces the default.
     */
    private String username = "";
    private String password = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_update_password_layout,null);

        // Initialization
        bindViews(rootView);
        Bundle bundle = getArguments();
        if(bundle != null){
            username = bundle.getString("username");
            password = bundle.getString("password");
        }

        usernameView.setText(username);
        passwordView.setText(password);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Initialize Window
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is the screen width in pixels, and Gravity.CENTER centres the window both
        // ways.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.dimAmount = 0.2f;
        window.setAttributes(params);
    }

    public void setCallback(PasswordCallback callback){
        this.callback = callback;
    }

    private void bindViews(View rootView){
        usernameView = (TextView) rootView.findViewById(R.id.tv_username);
        usernameCopyLayout = (LinearLayout) rootView.findViewById(R.id.ll_username_copy);
        passwordView = (TextView) rootView.findViewById(R.id.tv_password);
        passwordCopyLayout = (LinearLayout) rootView.findViewById(R.id.ll_password_copy);
        usernameInput = (EditText) rootView.findViewById(R.id.et_username);
        passwordInput = (EditText) rootView.findViewById(R.id.et_password);
        closeView = (TextView) rootView.findViewById(R.id.tv_close);
        confirmView = (TextView) rootView.findViewById(R.id.bn_upper);

        // The dialog itself listens to all four views, and onClick tells them apart by id.
        usernameCopyLayout.setOnClickListener(this);
        passwordCopyLayout.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        ClickAspect.trackClick(this,v);
        // The clipboard service is fetched on every click, including confirm and close, which do
        // not use it.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()){
            case R.id.ll_username_copy:
                ClipData mClipData = ClipData.newPlainText("VV", username);
                // What is copied is the displayed value from the arguments, not anything typed
                // into the inputs.
                cm.setPrimaryClip(mClipData);
                showCopiedToast();
                break;
            case R.id.ll_password_copy:
                mClipData = ClipData.newPlainText("VV", password);
                cm.setPrimaryClip(mClipData);
                showCopiedToast();
                break;
            case R.id.bn_upper:
                // A failed check returns before dismiss, so the dialog stays open and keeps what
                // was typed.
                if (validateInput()){
                    // With no callback set, a valid confirm still dismisses but tells nobody.
                    if (callback != null)
                        callback.onConfirm(usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim());
                }else {
                    return;
                }

                dismiss();
                break;
            case R.id.tv_close:
                // Close skips validation completely and always dismisses, whether or not a
                // callback is set.
                if (callback != null){
                    callback.onClose();
                }
                dismiss();
                break;
            default: break;

        }
    }

    private void showCopiedToast(){
        // The same confirmation toast is used for both copy targets.
        ToastUtil.show("已复制到剪切板");
    }

    /**
     * 验证输入
     */
    private boolean validateInput(){
        // Checks run on trimmed text, and onConfirm receives the same trimmed input.
        String username = usernameInput.getText().toString().trim();
        // These locals shadow the username and password fields, so validation reads only the two
        // EditTexts and never the displayed values.
        String password = passwordInput.getText().toString().trim();

        // 密码格式验证
        if(TextUtils.isEmpty(username)){
            ToastUtil.show("密码不能为空");
            return false;
        }

        // The allowed length is 6 to 30 characters after trimming: "abcde" (5) fails, "abcdef" (6)
        // passes, and any 31-character entry fails at the next check.
        if (username.length() < 6){
            ToastUtil.show("密码不能小于六位");
            return false;
        }

        if(username.length() > 30){
            ToastUtil.show("密码不能大于三十位");
            return false;
        }

        // An empty second entry is caught before the comparison, so the user sees the confirm
        // prompt and not the mismatch message.
        if(TextUtils.isEmpty(password)){
            ToastUtil.show("请确认密码");
            return false;
        }

        // The comparison is exact and case-sensitive on the trimmed text, so "Abc123" and "abc123"
        // fail, while " abc123 " and "abc123" pass.
        if(!username.equals(password)){
            ToastUtil.show("请确认两次密码一致");
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface PasswordCallback{
        void onConfirm(String username, String password);
        void onClose();
    }
}
