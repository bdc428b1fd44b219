// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the chat screen. Chatting
// needs KF5's servers, which are not here: the screen only says the chat is not available.
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class KF5ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Customer service chat is not available");
        setContentView(text);
    }
}
