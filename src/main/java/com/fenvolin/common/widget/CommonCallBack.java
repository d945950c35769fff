/*
 * Callback contract delivering either a typed result or a failure code with message.
 */
package com.fenvolin.common.widget;

public interface CommonCallBack<T> {
    void onSuccess(T t);

    void onFailure(String code, String message);
}
