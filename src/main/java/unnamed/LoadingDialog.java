package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solrovan.ne.rentalnumber.R;

/**
 * A small dark rounded box with a spinner, shown while a request runs. A touch outside does not
 * close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int box = (int) (90 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(8 * density);

        FrameLayout content = new FrameLayout(context);
        content.setBackground(background);
        ProgressBar spinner = new ProgressBar(context);
        int spinnerSize = (int) (40 * density);
        content.addView(spinner, new FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));

        setContentView(content, new FrameLayout.LayoutParams(box, box));
        setCanceledOnTouchOutside(false);
    }
}
