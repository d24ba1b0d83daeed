package com.fensazo.wsjtds.util;

import java.util.Map;

/**
 * The result map of an Alipay payment call; BaseActivity reads its resultStatus.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or one without the key, leaves resultStatus null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
