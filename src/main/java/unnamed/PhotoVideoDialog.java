/*
 * Shows a full-width bottom sheet with select, photo and cancel options and reports the chosen
 * option's view id to a PhotoVideoListener. Unlike the other dialogs, the single-argument
 * constructor inflates the layout and sizes the window at once, while the two-argument constructor
 * does neither.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 *     拍照或者视频
 */
public class PhotoVideoDialog extends Dialog implements View.OnClickListener {
    public TextView selectButton, photoButton, cancelButton;

    private View contentView;
    private PhotoVideoListener listener;
    public PhotoVideoDialog(Context context, int theme) {
        super(context, theme);
    }

    public PhotoVideoDialog(Context context) {
        this(context, R.style.PhotoDialog);
        initViews(context);
        setupWindow();
    }

    private void initViews(Context context) {
        // Inflated with a null parent, so the root layout's own params are dropped and the window
        // width set in setupWindow controls the size.
        contentView = LayoutInflater.from(context).inflate(R.layout.photovideo_main, null);
        selectButton = contentView
                .findViewById(R.id.id_btn_select);
        photoButton = contentView
                .findViewById(R.id.id_btn_photo);
        cancelButton = contentView
                .findViewById(R.id.id_btn_cancel);

        selectButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void setupWindow() {
        setContentView(contentView);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Outside taps are ignored, but the back key can still cancel, since setCancelable is not
        // called.
        setCanceledOnTouchOutside(false);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(this, view);
        int id = view.getId();
        if (id == R.id.id_btn_photo) {
            listener.onOptionSelected(R.id.id_btn_photo);
        } else if (id == R.id.id_btn_select) {
            listener.onOptionSelected(R.id.id_btn_select);
        }
        // Every click dismisses, including cancel, which reaches this point without calling the
        // listener.
        dismiss();
    }

    public void setOnPhotoOrVideoClickListener(PhotoVideoListener listener) {
        this.listener = listener;
    }

    public interface PhotoVideoListener {
        void onOptionSelected(int selectedId);
    }
}
