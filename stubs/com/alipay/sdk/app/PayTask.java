// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). There is
// no Alipay here to pay through, so every payment answers unpaid: resultStatus 4000 (order not
// paid); it never answers 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order described by orderInfo; answers with the result map (resultStatus, result,
     * memo) the way the SDK does.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
