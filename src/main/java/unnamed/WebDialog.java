/*
 * Builds the notice box in code: a rounded white card with a teal header, a pager block hidden at
 * first, and a block holding a 300 dp web view with the confirm button beneath it, the whole card
 * 85% of the screen wide. Several public fields alias the same view so callers may use either
 * name: titleText, titleView and title are one TextView. Clicks on both buttons go through
 * onClick, which reports them to the DialogListener or, with none set, cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * A notice box: a title with a close button, then either a web page with a confirm button under it
 * (bottomLayout, also contentView; shown at first) or a row of pages with dots under them
 * (contentLayout, also pagerLayout; hidden at first). Both buttons only report to the listener;
 * the caller decides whether to close.
 */
public class WebDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;
    public TextView titleView;
    public TextView title;
    public TextView closeButton;
    public WebView webView;
    public LinearLayout contentLayout;
    public LinearLayout contentView;
    public LinearLayout pagerLayout;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public LinearLayout bottomLayout;
    public TextView confirmButton;

    private DialogListener listener;

    public WebDialog(Context context) {
        super(context, R.style.CustomDialog);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp padding scaled by density, used around the header and the button row; at density 3
        // it is 36 px, and the confirm button's vertical padding is half of that.
        int padding = (int) (12 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(background);

        // The title bar is dark teal, and its words white (the home notice sets its title white).
        GradientDrawable headerBackground = new GradientDrawable();
        headerBackground.setColor(Color.parseColor("#127D6F"));
        float radius = 8 * density;
        // The radii run in x,y pairs clockwise from top-left, so only the two top corners are
        // rounded, matching the card's 8 dp top corners while the header meets the content below
        // square.
        headerBackground.setCornerRadii(new float[] {radius, radius, radius, radius, 0, 0, 0, 0});
        FrameLayout header = new FrameLayout(context);
        header.setBackground(headerBackground);
        header.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        // setTextSize with a bare number is taken in sp.
        titleText.setTextSize(16);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        titleView = titleText;
        title = titleText;
        header.addView(titleText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeButton = new TextView(context);
        closeButton.setText(R.string.web_dialog_close);
        closeButton.setTextColor(Color.WHITE);
        header.addView(closeButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        contentView = bottomLayout;
        webView = new WebView(context);
        bottomLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        pagerLayout = new LinearLayout(context);
        pagerLayout.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden, so only the web block shows until a caller makes this visible.
        pagerLayout.setVisibility(View.GONE);
        contentLayout = pagerLayout;
        viewPager = new ViewPager(context);
        pagerLayout.addView(viewPager, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        pagerLayout.addView(indicatorLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The pager block is added before the web block, so when both are shown the pages sit
        // above the web view.
        root.addView(pagerLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setPadding(padding, padding, padding, padding);
        confirmButton = new TextView(context);
        confirmButton.setText("我知道了");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setPadding(padding, padding / 2, padding, padding / 2);
        confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
        buttonRow.addView(confirmButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The confirm row lives inside bottomLayout, so hiding that block to show the pages also
        // hides the confirm button; only the close button stays.
        bottomLayout.addView(buttonRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bottomLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 85% of the screen's pixel width, e.g. 918 px on a 1080 px wide screen; the height wraps
        // the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        setContentView(root, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Outside taps do nothing, but the dialog stays cancelable, so the back key still cancels
        // it without any listener call.
        setCanceledOnTouchOutside(false);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener; whichever of the two is called last wins.
     */
    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener either button cancels the dialog, so a plain notice can close itself.
        if (listener == null) {
            cancel();
        } else if (view == confirmButton) {
            listener.onConfirm();
        } else if (view == closeButton) {
            listener.onClose();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onClose();
    }
}
