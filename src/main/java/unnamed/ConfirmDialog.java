/*
 * Shows a centered confirm dialog that the back key and outside touches cannot close, with a
 * title, a content text and confirm and cancel buttons. Taps on the buttons go to a ClickListener.
 * The views are looked up in onCreate, which Dialog runs on the first show() or create(). Until
 * then the view fields are null, so every setter must be called after that. Confirm notifies the
 * listener and then closes the dialog; cancel only notifies it and leaves closing to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

    private Context context;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;

    /**
     * Receives the button taps; it must be set through setListener before any button is tapped,
     * because onClick calls it without a null check.
     */
    ClickListener listener;

    public ConfirmDialog(Context context) {
        // This constructor applies the app's CustomDialog style; the second constructor lets the
        // caller choose another theme resource.
        super(context, R.style.CustomDialog);
        this.context=context;
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_idcard_bind);
        //设置居中显示
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        //按下返回键或者按下窗口外面的时候不会被取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //初始化控件
        titleView=findViewById(R.id.tv_go_idcard_bind_title);
        contentView=findViewById(R.id.tv_go_idcard_bind_content);
        confirmView=findViewById(R.id.tv_confirm);
        cancelView=findViewById(R.id.tv_cancle);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setTitleVisibility(int visibility){
        titleView.setVisibility(visibility);
    }
    public void setTitleText(String text){
        titleView.setText(text);
    }
    /**
     * The AndColor and AndStyle variants set the same text and add a color. The color is a
     * resolved ARGB int, not a resource id. The Style variant also sets a size, which
     * setTextSize(float) reads in scaled pixels.
     */
    public void setTitleTextAndColor(String text, int color){
        titleView.setText(text);
        titleView.setTextColor(color);
    }
    public void setTitleTextAndStyle(String text,int color,int textSize){
        titleView.setText(text);
        titleView.setTextColor(color);
        titleView.setTextSize(textSize);
    }
    public void setContentText(String text){
        contentView.setText(text);
    }
    public void setContentTextAndColor(String text, int color){
        contentView.setText(text);
        contentView.setTextColor(color);
    }
    public void setContentTextAndStyle(String text,int color,int textSize){
        contentView.setText(text);
        contentView.setTextColor(color);
        contentView.setTextSize(textSize);
    }
    public void setConfirmText(String text){
        confirmView.setText(text);
    }
    public void setConfirmTextAndColor(String text,int color){
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }
    public void setConfirmTextAndStyle(String text,int color,int textSize){
        confirmView.setText(text);
        confirmView.setTextColor(color);
        confirmView.setTextSize(textSize);
    }
    public void setCancelText(String text){
        cancelView.setText(text);
    }
    public void setCancelTextAndColor(String text,int color){
        cancelView.setText(text);
        cancelView.setTextColor(color);
    }
    public void setCancelTextAndStyle(String text,int color,int textSize){
        cancelView.setText(text);
        cancelView.setTextColor(color);
        cancelView.setTextSize(textSize);
    }
    @Override
    @SingleClick
    public void onClick(View v) {
        // The tap is reported to ClickAspect before dispatch, so each handled tap is tracked
        // whichever button it was.
        ClickAspect.trackClick(this, v);
        switch (v.getId()){
            // onConfirm runs while the dialog is still showing, and only then does cancel() close
            // it; cancel also fires any OnCancelListener set on the dialog.
            case R.id.tv_confirm:
                listener.onConfirm();
                cancel();
                break;
            // The dialog stays open here; the listener decides whether to dismiss it.
            case R.id.tv_cancle:
                listener.onCancel();
                break;
            case R.id.tv_pay_confirm:
                listener.onConfirm();
                break;
            case R.id.iv_turn_off:
                listener.onCancel();
                break;
        }
    }
    public interface ClickListener{
        void onConfirm();
        void onCancel();

    }
    public void setListener(ClickListener listener){
        this.listener=listener;
    }
}
