/*
 * Shows a centered order-confirmation dialog that the back key and outside touches cannot close.
 * It has a title, a set of order detail text views, and confirm and cancel buttons that are
 * forwarded to a ClickListener. All views are looked up in onCreate, so the public view fields and
 * title setters can only be used after the dialog is created. The detail views have no setters and
 * are exposed as public fields. Neither button closes the dialog here, so the listener has to
 * dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

public class GameOrderConfirmDialog extends Dialog implements View.OnClickListener{

    private Context context;
    public TextView titleView;
    public TextView gameNameView;
    public TextView gameRegionView;
    public TextView gameTimeView;
    public TextView gameMoneyView;
    public TextView gameDepositView;
    public TextView redPacketView;
    public TextView allMoneyView;
    public TextView confirmView;
    public TextView cancelView;
    LinearLayout contentLayout;
    /**
     * Must be set through setListener before a button is tapped, because onClick calls it without
     * a null check.
     */
    ClickListener listener;

    public GameOrderConfirmDialog(Context context) {
        // Uses the app's CustomDialog style; the other constructor takes a theme resource from the
        // caller.
        super(context, R.style.CustomDialog);
        this.context=context;
    }

    public GameOrderConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_zuhao_sure);
        //设置居中显示
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        //按下返回键或者按下窗口外面的时候不会被取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //初始化控件
        contentLayout=findViewById(R.id.content_layout);
        titleView=findViewById(R.id.tv_title);
        gameNameView=findViewById(R.id.tv_game_name);
        gameRegionView=findViewById(R.id.tv_game_region);
        gameTimeView=findViewById(R.id.tv_game_time);
        gameMoneyView=findViewById(R.id.tv_game_money);
        gameDepositView=findViewById(R.id.tv_game_deposit);
        redPacketView=findViewById(R.id.tv_redp);
        allMoneyView=findViewById(R.id.tv_all_money);
        confirmView=findViewById(R.id.tv_confirm);
        cancelView=findViewById(R.id.tv_cancle);
        // A method reference to onClick behaves the same as passing this, since the class is
        // itself the View.OnClickListener.
        confirmView.setOnClickListener(this::onClick);
        cancelView.setOnClickListener(this::onClick);
    }

    public void setTitleVisibility(int visibility){
        titleView.setVisibility(visibility);
    }
    public void setTitleText(String text){
        titleView.setText(text);
    }
    public void setTitleTextAndColor(String text,int color){
        titleView.setText(text);
        titleView.setTextColor(color);
    }
    /**
     * The color is a resolved ARGB int, and setTextSize(float) reads the size in scaled pixels.
     */
    public void setTitleTextAndStyle(String text,int color,int textSize){
        titleView.setText(text);
        titleView.setTextColor(color);
        titleView.setTextSize(textSize);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The tap is reported to ClickAspect before dispatch. A view id that matches neither case
        // is tracked but ignored.
        ClickAspect.trackClick(this, v);
        switch (v.getId()){
            case R.id.tv_cancle:
                listener.onCancel();
                break;
            // Confirm only notifies the listener and, unlike cancel paths elsewhere, does not call
            // cancel(), so the dialog stays visible until the listener closes it.
            case R.id.tv_confirm:
                listener.onConfirm();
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
