// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry):
// called when a custom view on the login page is tapped.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
