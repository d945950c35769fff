/*
 * Copies three known entries of a raw payment result map, resultStatus, result and memo, into
 * string fields that toString then prints in one line.
 */
package app.pay;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支付结果
 */
public final class PayResult {

    public String resultStatus;

    public String memo;

    public String result;

    public final String getResultStatus() {
        return this.resultStatus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(this.resultStatus).append("};memo={").append(this.memo).append("};result={").append(this.result).append("}");
        return sb.toString();
    }

    /**
     * @param rawResult 原始结果
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map is rejected before iteration starts.
        Intrinsics.checkNotNull(rawResult);
        // Keys other than the three names are skipped, and a missing key leaves its field null.
        // For example, a map holding only resultStatus=A prints as
        // resultStatus={A};memo={null};result={null}.
        Iterator<String> keys = rawResult.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            // A null key never equals these literals, so it falls through all three branches and
            // is ignored.
            if (TextUtils.equals((CharSequence) key, (CharSequence)"resultStatus")) {
                this.resultStatus = rawResult.get(key);
            } else if (TextUtils.equals((CharSequence)key, (CharSequence)"result")) {
                this.result = rawResult.get(key);
            } else if (TextUtils.equals((CharSequence)key, (CharSequence)"memo")) {
                this.memo = rawResult.get(key);
            }
        }

    }
}
