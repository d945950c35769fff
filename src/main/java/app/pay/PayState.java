/*
 * Integer codes for payment state: idle is 0, pending is 1 and done is 2, set in the static
 * initializer and read through static getters.
 */
package app.pay;

/**
 * 支付状态
 */
public final class PayState {

    public static final int stateDone;
    public static final int statePending;
    public static final int stateIdle;

    public static final int getStateDone() {
        return stateDone;
    }

    public static final int getStatePending() {
        return statePending;
    }

    public static final int getStateIdle() {
        return stateIdle;
    }

    static {
        stateIdle = 0;
        statePending = 1;
        stateDone = 2;
    }

}
