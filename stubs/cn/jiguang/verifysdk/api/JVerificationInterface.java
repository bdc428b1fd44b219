// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry). One-tap
// login needs the carrier's network and the SDK's service, which are not here: verification is
// reported unavailable, and every request answers its callback with a failure code.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The failure code every request reports; 6000 would mean a login token. */
    static final int CODE_UNAVAILABLE = 6001;
    static final String MESSAGE_UNAVAILABLE = "one-tap login is not available";

    private static JVerifyUIConfig uiConfig;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE, null);
        }
    }

    /** No login page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }
}
