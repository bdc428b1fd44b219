// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry):
// receives the result of a pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
