package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not on this build's class path): no
 * Alipay app or server here, so every payment ends as if the user cancelled it (resultStatus "6001"), unless a
 * test sets resultStatus.
 */
public class PayTask {
    /** The resultStatus payV2 answers; "9000" is paid. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and showLoading; result and memo stay empty, unlike Alipay's SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
