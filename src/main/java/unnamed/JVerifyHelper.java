/*
 * Static wrappers around the JVerification SDK for checking availability, pre-login, clearing the
 * pre-login cache and closing the login screen, plus a static slot for a click listener. TAG is
 * also the log tag CommonUtils uses.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;

public class JVerifyHelper {
    static String TAG = "AppLog";

    public interface UmSdkListener {
        void onResult2(int code, String content, String jwt);

        void onCancelClick();//关闭授权页面

        void onLoginClick();

        void onOtherLoginClick();

        void onSwitchAccountClick();
    }

    public static void preLogin(Context context) {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        // Pre-login is skipped entirely when the SDK reports verification as unavailable.
        // Otherwise its result is only logged with its code and message.
        if (!verifyEnable) return;

        JVerificationInterface.preLogin(context, 3000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                Log.d(TAG, "[" + code + "]message=" + message);
            }

        });
    }

    public static void clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache();
    }

    public static void dismissLoginAuth(boolean isAnimation) {
        JVerificationInterface.dismissLoginAuthActivity(isAnimation, new RequestCallback() {
            @Override
            public void onResult(int code, Object content) {
                handleResult(code, (String) content);
            }

            public void handleResult(int code, String content) {
            }
        });
    }

    public static void setUmSdkOnClickListener(UmSdkListener listener) {
        // Replaces any earlier listener; one listener is held for the whole process.
        umSdkListener = listener;
    }

    private static UmSdkListener umSdkListener;
}
