/*
 * Shows a centered dialog with a set-mode button and an acknowledge button, each forwarded to a
 * ClickListener. The back key and outside touches cannot close it. Both buttons notify the
 * listener first and then close the dialog, so either tap ends it.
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

public class TeenagersModeDialog extends Dialog implements View.OnClickListener{

    private Context context;
    public TextView setModeView;
    public TextView knowView;

    /**
     * Must be set through setListener before any tap, because onClick calls it without a null
     * check.
     */
    ClickListener listener;

    public TeenagersModeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context=context;
    }

    public TeenagersModeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teenagers_mode);
        //设置居中显示
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        //按下返回键或者按下窗口外面的时候不会被取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //初始化控件
        setModeView=findViewById(R.id.tv_set_mode);
        knowView=findViewById(R.id.tv_know);
        setModeView.setOnClickListener(this);
        knowView.setOnClickListener(this);
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        // Each tap is reported to ClickAspect before dispatch; ids other than the two buttons are
        // ignored.
        ClickAspect.trackClick(this, v);
        switch (v.getId()){
            // The listener runs while the dialog is still showing; cancel() then closes it and
            // fires any OnCancelListener set on the dialog.
            case R.id.tv_set_mode:
                listener.onSetMode();
                cancel();
                break;
            case R.id.tv_know:
                listener.onKnow();
                cancel();
                break;
        }
    }
    public interface ClickListener{
        void onSetMode();
        void onKnow();

    }
    public void setListener(ClickListener listener){
        this.listener=listener;
    }
}
