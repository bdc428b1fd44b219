// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the base of its screens: it
// shows the screen's layout, puts the title bar's title on the window, then lets the screen set
// up its widgets.
package com.kf5.sdk.system.base;

import android.app.Activity;
import android.os.Bundle;

import com.kf5.sdk.system.entity.TitleBarProperty;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app's theme draws no window title, so the SDK's screens take the platform's light
        // theme, whose action bar shows the title set below.
        setTheme(android.R.style.Theme_Material_Light);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        TitleBarProperty titleBar = getTitleBarProperty();
        if (titleBar != null && titleBar.getTitleContent() != null) {
            setTitle(titleBar.getTitleContent());
        }
        initWidgets();
    }

    public abstract int getLayoutId();

    public TitleBarProperty getTitleBarProperty() {
        return null;
    }

    public void initWidgets() {
    }
}
