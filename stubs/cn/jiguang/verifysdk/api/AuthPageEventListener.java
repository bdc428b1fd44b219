// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry):
// receives the events of the login page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
