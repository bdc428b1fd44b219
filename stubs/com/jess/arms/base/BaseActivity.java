// Stand-in for MVPArms' BaseActivity (me.jessyan:arms, not served by any registry): an activity
// that shows the subclass's layout and then runs its set-up steps in order: hook, views, text
// styles, data, listeners.
package com.jess.arms.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initHook();
        initViews();
        initTextStyles();
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    public void initHook() {
    }

    public void initViews() {
    }

    public void initTextStyles() {
    }

    public void initData() {
    }

    public void initListeners() {
    }
}
