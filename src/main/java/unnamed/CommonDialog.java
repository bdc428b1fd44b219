/*
 * Builds the whole dialog in code: a vertical LinearLayout with a hidden title, the message, a
 * thin divider and a row of two equal-width buttons, set as content 280 dp wide. Every size is
 * given in dp or sp and turned into pixels by multiplying with the screen density. After
 * construction the setters only change text, colour, gravity or visibility of the views kept in
 * the public fields. Both button handlers read the listener field at click time, so a listener set
 * after show() still takes effect.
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
 * A centred white prompt: an optional title (shown once setTitle is called), a message, and a
 * cancel and a confirm button ("取消", "确定" until changed). The buttons only report to the
 * ClickListener; closing the dialog is up to it. Without a listener a button just closes the
 * dialog. The views exist from construction, so the setters work before and after show().
 * messageText, contentText, messageView and contentView are the same message view.
 */
public class CommonDialog extends Dialog {

    /**
     * Public so callers can style the views directly; the setters below change nothing beyond what
     * they touch on these views.
     */
    public TextView titleView;
    public TextView messageText;
    public TextView contentText;
    public TextView messageView;
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;

    /**
     * Shared by both button handlers; each setter below overwrites it, so the last one called
     * wins, and null brings back the close-on-click fallback.
     */
    private CommonDialogListenerHolder.ClickListener listener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Converts dp to pixels, e.g. density 2.0 gives padding (int)(20 * 2.0) = 40 px on every
        // side.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#151A1F"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        // Hidden until a setTitle call makes it visible, so a dialog without a title shows the
        // message first.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageText = new TextView(context);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageText.setTextColor(Color.parseColor("#151A1F"));
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(padding, padding, padding, padding);
        root.addView(messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The three aliases point at the same TextView, so styling any of them styles the message.
        contentText = messageText;
        messageView = messageText;
        contentView = messageText;

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        cancelView = button(context, "取消", Color.parseColor("#999999"));
        confirmView = button(context, "确定", Color.parseColor("#25C5AC"));
        // Width 0 with weight 1 on both buttons makes them share the row's spare width equally
        // around the fixed-width divider.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(Math.max(1, (int) density),
                ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open until the listener closes it; without one
                // the click cancels the dialog.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    cancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                } else {
                    cancel();
                }
            }
        });

        // The root's width is fixed in pixels from 280 dp, e.g. 840 px at density 3.0, and its
        // height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the two buttons alike; only the text and colour passed in differ.
     */
    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Also passes the title to Dialog's own setTitle, then puts the text into titleView and makes
     * it visible.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Colour and gravity stay in place after this call, so a later setMessage(String) keeps them
     * and changes only the text.
     */
    public void setMessage(String message, int color, int gravity) {
        messageText.setText(message);
        messageText.setTextColor(color);
        messageText.setGravity(gravity);
    }

    /**
     * setContent, setContentText and setStyledMessage are aliases that go through setMessage.
     */
    public void setContent(String message) {
        setMessage(message);
    }

    public void setContent(String message, int color, int gravity) {
        setMessage(message, color, gravity);
    }

    public void setContentText(String message, int color, int gravity) {
        setMessage(message, color, gravity);
    }

    public void setStyledMessage(String message, int color, int gravity) {
        setMessage(message, color, gravity);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    /**
     * Same effect as setCancelText(String); only the text changes and the colour is left as it
     * was.
     */
    public void setNegativeText(String text) {
        cancelView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    /**
     * The five listener setters below all assign the same field.
     */
    public void setClickListener(CommonDialogListenerHolder.ClickListener listener) {
        this.listener = listener;
    }

    public void setListener(CommonDialogListenerHolder.ClickListener listener) {
        this.listener = listener;
    }

    public void setOnDialogClickListener(CommonDialogListenerHolder.ClickListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(CommonDialogListenerHolder.ClickListener listener) {
        this.listener = listener;
    }

    public void setDialogListener(CommonDialogListenerHolder.ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes visibility; a later setTitle call makes the title visible again.
     */
    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setConfirmText(String text, int color) {
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }

    public void setCancelText(String text, int color) {
        cancelView.setText(text);
        cancelView.setTextColor(color);
    }

    /**
     * Shows the title in the given colour and size (sp).
     */
    public void setTitle(String title, int color, int size) {
        // Resolves to the setTitle(CharSequence) override, so the title becomes visible before its
        // colour and size are applied.
        setTitle(title);
        titleView.setTextColor(color);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Puts the dialog back as constructed: no title, an empty message and the default buttons.
     */
    public void reset() {
        // Restores the same values as the constructor, but the listener field is left as it was.
        titleView.setText("");
        titleView.setVisibility(View.GONE);
        titleView.setTextColor(Color.parseColor("#151A1F"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        messageText.setText("");
        messageText.setTextColor(Color.parseColor("#151A1F"));
        messageText.setGravity(Gravity.CENTER);
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#999999"));
        confirmView.setText("确定");
        confirmView.setTextColor(Color.parseColor("#25C5AC"));
    }
}
