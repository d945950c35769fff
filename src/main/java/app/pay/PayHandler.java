/*
 * Contract for one payment method, given the order info, the host activity and the result
 * callbacks.
 */
package app.pay;

import android.app.Activity;

/**
 * 支付方式处理接口
 */
public interface PayHandler {

    void pay(String payInfo, Activity activity, PayActions payActions);
}
