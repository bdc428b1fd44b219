/*
 * Shows a centered notice that neither the back key nor an outside tap can dismiss, so the close
 * icon and the acknowledge text, which both just dismiss it, are its only exits in this class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.solrovan.ne.rentalnumber.R;

/**
 * 绑定身份证提示
 */
public class IdCardBindDialog extends Dialog {
    private Context context;

    public IdCardBindDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public IdCardBindDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_idcard_bind_layout);
        // Gravity is changed on the live attributes during onCreate, which runs before the window
        // is added, so no setAttributes call is needed.
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        // With cancel disabled the back key does nothing, which leaves the two click handlers
        // below as the way to close it.
        setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                dismiss();
            }
        });

        findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                dismiss();
            }
        });
    }
}
