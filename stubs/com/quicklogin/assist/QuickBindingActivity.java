// Stand-in for the quicklogin SDK's quick binding screen (not served by any registry). Binding a
// game account through the game's own login service cannot be done here: the screen says so and
// finishes with RESULT_CANCELED.
package com.quicklogin.assist;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class QuickBindingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Quick binding is not available");
        setContentView(text);
        setResult(RESULT_CANCELED);
        finish();
    }
}
