/*
 * Shows a centered, non-cancelable payment confirmation. Its confirm and close views both go
 * through one onClick, which passes the choice to a PayConfirmListener. The dialog never dismisses
 * itself, so onConfirm and onClose must close it if needed, and setListener must be called before
 * either view is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

/**
 * 确认支付
 */
public class PayConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Null until onCreate runs on the first show, so callers can restyle it only after that.
     */
    public TextView confirmButton;

    /**
     * Set through setListener; being package-private, code in this package can also assign it
     * directly.
     */
    PayConfirmListener listener;

    public PayConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public PayConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_public);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The pay-confirm and close views are wired to onClick here.
        confirmButton = findViewById(R.id.tv_pay_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.iv_turn_off).setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_pay_confirm) {
            listener.onConfirm();
        } else if (id == R.id.iv_turn_off) {
            listener.onClose();
        }
    }

    public void setListener(PayConfirmListener listener) {
        this.listener = listener;
    }

    public interface PayConfirmListener {
        void onConfirm();

        void onClose();
    }
}
