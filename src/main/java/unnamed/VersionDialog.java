/*
 * Builds the new-version prompt entirely in code, with no layout file: a white rounded vertical
 * card holding the title, the notes, a filled full-width update button and a plain cancel line,
 * set 280 dp wide. The views are public so callers can restyle them directly, and the dialog
 * ignores the back key and outside taps, so it stays up until code dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * The new-version prompt: the version title, the release notes and an update button whose label
 * the caller changes while the package downloads ("已下载N%", "安装"). Both buttons only report to
 * the UpdateClickListener; whether the dialog closes is up to it.
 */
public class VersionDialog extends Dialog {

    public TextView titleView;
    public TextView tipsView;
    public TextView updateView;
    public TextView cancelView;

    private UpdateClickListener listener;

    public VersionDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Sizes below are in dp, turned into pixels by the screen density; at density 3 the 20 dp
        // padding becomes 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#151A1F"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tipsView = new TextView(context);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipsView.setTextColor(Color.parseColor("#666666"));
        // Half the padding above the notes and the full padding below set them apart from the
        // title and the button; at density 2 that is 20 px and 40 px.
        tipsView.setPadding(0, padding / 2, 0, padding);
        root.addView(tipsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        updateView = new TextView(context);
        updateView.setText("立即更新");
        updateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        updateView.setTextColor(Color.WHITE);
        updateView.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#25C5AC"));
        // A 22 dp radius on a 44 dp tall button is half its height, so the ends come out fully
        // round.
        buttonBackground.setCornerRadius(22 * density);
        updateView.setBackground(buttonBackground);
        root.addView(updateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * density)));

        cancelView = new TextView(context);
        cancelView.setText("以后再说");
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancelView.setTextColor(Color.parseColor("#999999"));
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, padding / 2, 0, 0);
        root.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener is called, or after it is set to null, do nothing.
                if (listener != null) {
                    listener.onUpdateClick();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        // Width is fixed at 280 dp while height wraps the content, so long notes make the card
        // taller rather than wider.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        // With cancelable off, the back key cannot close the dialog either; only dismiss() from
        // code does.
        setCancelable(false);
    }

    public void setVersionTitle(String title) {
        titleView.setText(title);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    public void setButtonText(String text) {
        updateView.setText(text);
    }

    /**
     * Returns the label currently shown, which starts as 立即更新, so the caller can tell which stage
     * its own setButtonText calls have reached.
     */
    public String getButtonText() {
        return updateView.getText().toString();
    }

    public void setListener(UpdateClickListener listener) {
        this.listener = listener;
    }

    public interface UpdateClickListener {
        void onUpdateClick();

        void onCancelClick();
    }
}
