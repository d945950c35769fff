// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt): it takes no payment and
// answers "user cancelled" (6001), unless a test's own call has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;
    private static Runnable whilePaying;

    public PayTask(Activity activity) {}

    /** for tests only: the resultStatus the next payV2 answers with */
    public static void setNextResultStatus(String resultStatus) {
        setNextResultStatus(resultStatus, null);
    }

    /** for tests only: also what happens while the rider pays (the provider telling the merchant's server) */
    public static void setNextResultStatus(String resultStatus, Runnable whilePaying) {
        nextResultStatus = resultStatus;
        PayTask.whilePaying = whilePaying;
    }

    /**
     * Answers at once with no payment screen, whereas Alipay's payV2 blocks while the payment
     * runs.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (whilePaying != null) whilePaying.run();
        whilePaying = null;
        Map<String, String> result = new HashMap<>();
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
