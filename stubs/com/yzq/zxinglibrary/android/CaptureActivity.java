// Stand-in for zxinglibrary's scan screen (com.yzq.zxinglibrary, not served by any registry).
// Scanning needs a camera, which is not here: the screen says so and finishes with
// RESULT_CANCELED, so no scanned content comes back.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("QR code scanning is not available");
        setContentView(text);
        setResult(RESULT_CANCELED);
        finish();
    }
}
