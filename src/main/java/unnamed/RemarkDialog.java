/*
 * Shows a centred dialog in which the user edits a short remark and then confirms or cancels.
 * Dialog.onCreate runs on the first show, so setRemark and the setConfirm methods need the dialog
 * shown first, because they use views found there. On confirm, the trimmed text is validated
 * before being passed to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 备注相关dialog
 */
public class RemarkDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be set through setListener before either view is tapped, because onClick calls it
     * directly.
     */
    RemarkDialogListener listener;
    /**
     * Holds the value last given to setRemark, so that confirm can reject unchanged text.
     */
    String remark;

    public interface RemarkDialogListener {
        //确定监听
        void onConfirm(String  content);
        //取消监听
        void onCancel();
    }


    private Context context;
    public RemarkDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public RemarkDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TextView titleView;
    public EditText remarkEdit;
    public TextView confirmButton;

    /**
     * confirmView is bound to iv_cancle and triggers onCancel.
     */
    public TextView confirmView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remark_dialog);
        getWindow().getAttributes().gravity= Gravity.CENTER;//设置居中
        // With both flags set to false, back presses and outside taps do nothing, so the dialog
        // stays open until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable( false);

        remarkEdit = findViewById(R.id.et_remark);
        confirmButton = findViewById(R.id.tv_confirm);
        confirmView = findViewById(R.id.iv_cancle);



        confirmButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        remarkEdit.addTextChangedListener(textWatcher);
    }

    /**
     * 设置备注内容
     */
    public void setRemark(String remark){
        this.remark = remark;
        // A null remark or the literal 号主备注 leaves the field as it is. Otherwise the text is
        // filled in and the cursor is moved to its end; for example, "abc" gives selection 3.
        if(remark != null && !"号主备注".equals(remark)){
            remarkEdit.setText(remark);
            remarkEdit.setSelection(remark.length());
        }
    }



    /**
     * 设置确定文本
     */
    public void setConfirmText(String text){
        confirmButton.setText(text);
    }


    /**
     * 设置确定文本
     */
    public void setConfirmTextWithColor(String text,int color){
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
    }

    /**
     * 设置确定文本
     */
    public void setConfirmTextWithColorAndSize(String text,int color,int textsize){
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
        confirmButton.setTextSize(textsize);
    }





    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        switch (v.getId()){
            case R.id.tv_confirm:
                // The checks run in order and stop at the first failure with a toast: empty after
                // trimming, longer than 6 characters, then equal to the stored remark. For
                // example, "  hello " trims to "hello" and passes unless setRemark was given
                // "hello".
                String remark = remarkEdit.getText().toString().trim();
                if(TextUtils.isEmpty(remark)){
                    ToastUtil.show("备注不能为空!");
                    return;
                }
                if(remark.length() > 6){
                    ToastUtil.show("最多备注6个字符");
                    return;
                }
                if(remark.equals(this.remark)){
                    ToastUtil.show("不能备注相同的内容");
                    return;
                }
                // The dialog is not dismissed here; closing it is left to the listener.
                listener.onConfirm(remark);

                break;
            case R.id.iv_cancle:
                listener.onCancel();
                break;
        }

    }

    public void setListener(RemarkDialogListener listener){
        this.listener = listener;
    }


    /**
     * Enforces the 6-character limit by keeping the CharSequence given to beforeTextChanged and
     * checking its length after each edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence text;
        private int selectionStart;
        private int selectionEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.text = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The cursor and selection are read after the edit. For example, with the cursor at 7
            // after typing, delete(6, 7) removes the seventh character.
            selectionStart = remarkEdit.getSelectionStart();

            selectionEnd = remarkEdit.getSelectionEnd();



            if (text.length()>6){
                ToastUtil.show("最多备注6个字符");
                s.delete(selectionStart-1,selectionEnd);

            }

        }
    };

}
