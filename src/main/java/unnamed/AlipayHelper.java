package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order with Alipay: pay() hands the server's order string to Alipay's PayTask on a worker
 * thread (it blocks until Alipay answers) and tells the callback on the main thread. resultStatus
 * 9000 is paid, 6001 cancelled by the user, anything else failed.
 */
public class AlipayHelper {
    private final Activity activity;

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public static AlipayHelper with(Activity activity) {
        return new AlipayHelper(activity);
    }

    public void pay(final String orderInfo, final AlipayCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, callback);
                    }
                });
            }
        }).start();
    }

    private static void deliver(Map<String, String> result, AlipayCallback callback) {
        String status = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        if ("9000".equals(status)) {
            callback.onSuccess();
        } else if ("6001".equals(status)) {
            callback.onCancel();
        } else {
            int code = -1;
            if (!TextUtils.isEmpty(status) && TextUtils.isDigitsOnly(status)) {
                code = Integer.parseInt(status);
            }
            callback.onFailure(code, memo);
        }
    }

    public interface AlipayCallback {
        void onSuccess();

        void onFailure(int code, String errMsg);

        void onCancel();
    }
}
