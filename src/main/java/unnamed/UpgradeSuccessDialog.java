/*
 * Shows a centred upgrade-success dialog that back presses and outside taps cannot dismiss.
 * onCreate inflates the layout and binds a content text, a confirm text and a close image. The
 * setContent and setConfirm variants change text, colour and size, and need the dialog shown first
 * so those views exist. Confirm and close taps go to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 升级成功提示
 */
public class UpgradeSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be set before the user taps either view, because onClick calls it directly.
     */
    UpgradeSuccessListener listener;

    public interface UpgradeSuccessListener {
        //确定监听
        void onConfirm();

        void onClose();
    }


    private Context context;

    public UpgradeSuccessDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public UpgradeSuccessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TextView contentView;
    public TextView confirmView;
    public ImageView closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_upgrade_suc_tip);
        getWindow().getAttributes().gravity = Gravity.CENTER;//设置居中
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.iv_turn_off);


        confirmView.setOnClickListener(this);
        // Passing this::onClick sends close taps to the same onClick as confirm taps.
        closeView.setOnClickListener(this::onClick);
    }

    /**
     * 设置内容
     */
    public void setContent(String title) {
        contentView.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContentWithColor(String title, int color) {
        contentView.setText(title);
        contentView.setTextColor(color);
    }


    /**
     * 设置内容
     */
    public void setContentWithColorAndSize(String title, int color, int textsize) {
        contentView.setText(title);
        contentView.setTextColor(color);
        // setTextSize with a plain number uses scaled pixels; for example, 16 gives 16sp.
        contentView.setTextSize(textsize);
    }


    /**
     * 设置确定文本
     */
    public void setConfirmText(String text) {
        confirmView.setText(text);
    }


    /**
     * 设置确定文本
     */
    public void setConfirmTextWithColor(String text, int color) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }

    /**
     * 设置确定文本
     */
    public void setConfirmTextWithColorAndSize(String text, int color, int textsize) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
        confirmView.setTextSize(textsize);
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The dialog is not dismissed here; the listener decides whether to close it.
                listener.onConfirm();
                break;
            case R.id.iv_turn_off:
                listener.onClose();
                break;
        }

    }

    public void setListener(UpgradeSuccessListener listener) {
        this.listener = listener;
    }
    /**
     * Only calls the superclass; nothing is cleared when the dialog stops.
     */
    @Override
    protected void onStop() {
        super.onStop();

    }





}
