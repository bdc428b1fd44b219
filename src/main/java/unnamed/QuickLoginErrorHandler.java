/*
 * Maps quick-login error codes to user-facing messages, showing exactly one toast through
 * ToastUtil.show per call.
 */
package unnamed;

public class QuickLoginErrorHandler {
    public static void handleErrorCode(int code, String message) {
        // Code -1003 and unknown codes include the caller's message, and unknown codes also append
        // the number. -2002, -2050 and -2051 share one text, as do -2003 and -2052.
        switch (code) {
            case -1001:
                ToastUtil.show("请检查网络后重试");
                break;
            case -1002:
                ToastUtil.show("快速上号开通超时，请重试");
                break;
            case -1003:
                ToastUtil.show("上号预处理失败请重试," + message);
                break;
            case -2000:
                ToastUtil.show("数据异常");
                break;
            case -2001:
                ToastUtil.show("快速上号开通失败，请在本机登录该账号后重试");
                break;
            case -2002:
                ToastUtil.show("快速上号开通失败，数据异常");
                break;
            case -2003:
                ToastUtil.show("快速上号开通失败");
                break;
            case -2004:
                ToastUtil.show("未开启快速上号功能");
                break;
            case -2050:
                ToastUtil.show("快速上号开通失败，数据异常");
                break;
            case -2051:
                ToastUtil.show("快速上号开通失败，数据异常");
                break;
            case -2052:
                ToastUtil.show("快速上号开通失败");
                break;
            default:
                ToastUtil.show("快速上号开通失败 " + message + "  " + code);
                break;
        }
    }
}
