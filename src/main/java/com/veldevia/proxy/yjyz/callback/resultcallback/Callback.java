/*
 * Holds the completion and error handlers for a result of type R; each setter stores its handler
 * and replaces any earlier one, so an unset handler stays null.
 */
package com.veldevia.proxy.yjyz.callback.resultcallback;

/**
 * 类名：Callback 回调内容基类
 * 
 *
 */
public class Callback<R> {
    public CompleteCallback<R> onComplete;
    public ErrorCallback onError;

    public void onComplete(CompleteCallback<R> onComplete) {
        this.onComplete = onComplete;
    }
    public void onError(ErrorCallback onError) {
        this.onError = onError;
    }
}
