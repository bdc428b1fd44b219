/*
 * Shows a bottom-anchored dialog that spans the full screen width, slides in with the platform
 * input-method animation and closes when its confirm view is tapped. Both constructors only store
 * the context; all window setup happens in onCreate, which reads that context for the screen
 * width.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solrovan.ne.rentalnumber.R;

/**
 * 从底部弹出dialog.
 */
public class BottomDialog extends Dialog {
    /**
     * Kept for the display-metrics lookup in onCreate.
     */
    private Context context;
    private Window window;

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BottomDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below; without it the confirm view
        // lookup returns null.
        setContentView(R.layout.dialog_bottom_on);
        //获取Dialog所在的窗体
        window = getWindow();
        //设置Dialog的背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置Dialog的从底部弹出
        WindowManager.LayoutParams params = window.getAttributes();
        // The edits to params are pushed back to the window by the setAttributes call at the end
        // of this block.
        params.gravity = Gravity.BOTTOM;
        //获得手机的宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        //设置Dialog的宽度为手机的宽度
        params.width = width;
        //设置Dialog弹出的动画
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Dims whatever is behind the dialog; the range runs from 0 (no dimming) to 1 (fully
        // dark), so 0.4 is a light shade.
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                // Closing is the only action here; nothing is reported back to the code that
                // showed the dialog.
                dismiss();

            }
        });
    }

}
