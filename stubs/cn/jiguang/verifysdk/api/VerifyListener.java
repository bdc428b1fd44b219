// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry):
// receives the result of a one-tap login.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
