// Stand-in for ARouter's NoRouteFoundException, thrown by LogisticsCenter.completion for an unknown path.
package com.alibaba.android.arouter.exception;

/**
 * This extends RuntimeException directly, whereas ARouter's extends HandlerException.
 */
public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String message) {
        super(message);
    }
}
