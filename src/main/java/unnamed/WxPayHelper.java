package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order with WeChat through the WeChat open SDK: pay() hands the server's pay parameters
 * to WeChat, and WeChat's answer comes back through the pay entry activity to onPayResult, which
 * tells the callback. Without WeChat installed (or one too old to pay) the callback hears
 * onFailure with code 1 at once, so nothing is paid.
 */
public class WxPayHelper {
    /**
     * Failure code for "WeChat cannot pay here"; its message is meant for the user.
     */
    public static final int CODE_NO_WECHAT = 1;

    private static WxPayHelper instance;

    private final Context context;
    private IWXAPI wxApi;
    private WxPayCallback callback;

    private WxPayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WxPayHelper with(Context context) {
        if (instance == null) {
            instance = new WxPayHelper(context);
        }
        return instance;
    }

    public static WxPayHelper getInstance(Context context) {
        return with(context);
    }

    /**
     * The WeChat API of the last payment, null before any.
     */
    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                    String sign, WxPayCallback callback) {
        this.callback = callback;
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        if (!wxApi.isWXAppInstalled()) {
            finish().onFailure(CODE_NO_WECHAT, "未安装微信");
            return;
        }
        if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            finish().onFailure(CODE_NO_WECHAT, "微信版本过低，不支持支付");
            return;
        }
        wxApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!wxApi.sendReq(req)) {
            finish().onFailure(-1, "支付失败");
        }
    }

    /**
     * WeChat's answer: 0 paid, -2 cancelled by the user, anything else failed.
     */
    public void onPayResult(int errCode, String errStr) {
        if (callback == null) {
            return;
        }
        WxPayCallback current = finish();
        if (errCode == 0) {
            current.onSuccess();
        } else if (errCode == -2) {
            current.onCancel();
        } else {
            current.onFailure(errCode, errStr);
        }
    }

    /**
     * Takes the callback of the running payment, so each payment is answered once.
     */
    private WxPayCallback finish() {
        WxPayCallback current = callback;
        callback = null;
        return current;
    }

    public interface WxPayCallback {
        void onSuccess();

        void onFailure(int code, String errMsg);

        void onCancel();
    }
}
