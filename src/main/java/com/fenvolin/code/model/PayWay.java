/*
 * Gives each payment channel an integer code; toString returns that code, so WXPay gives "1".
 */
package com.fenvolin.code.model;

public enum PayWay {
    ALiPay(0), WXPay(1), UPPay(2), CMBPay(3), CCBPay(4), WXH5Pay(5);

    public int mPayWay;

    PayWay(int way) {
        mPayWay = way;
    }

    @Override
    public String toString() {
        return String.valueOf(mPayWay);
    }
}
