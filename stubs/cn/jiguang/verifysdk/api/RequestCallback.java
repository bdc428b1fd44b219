// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry):
// receives the result of a request such as closing the login page.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
