/*
 * Stand-in for Alipay's PayTask, written for this project from the app's calls (payV2 only). No
 * Alipay app or pay page is here, so every payment ends as one whose pay page the user closed:
 * resultStatus 6001 (cancelled by the user), unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, as Alipay does when the user closes its pay page: 6001, nothing paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
