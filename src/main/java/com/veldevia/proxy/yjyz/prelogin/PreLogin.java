/*
 * Base for pre-login token requesters, with chained setters that return the subclass type. The
 * setters pass debug, timeout and cache options to AuthManager, while the operator-disable flags
 * are stored in the YJYZ_SP preferences for subclasses to read later. getToken wraps the caller's
 * callback and hands it to the subclass's doGetToken.
 */
package com.veldevia.proxy.yjyz.prelogin;

import com.veldevia.proxy.yjyz.callback.ResultCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.CallBackWrapper;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;
import com.veldevia.proxy.yjyz.exception.YJYZException;

import lib.verify.common.storage.SharedPrefs;
import lib.verify.ContextHolder;
import lib.verify.auth.AuthManager;

public abstract class PreLogin<PV extends PreLogin<PV>> {
	
    /**
     * Unchecked cast that lets each setter return the concrete subclass for chaining.
     */
    private PV self = (PV) this;

    public SharedPrefs sp = new SharedPrefs(ContextHolder.getContext());
    {
        // Runs after the field initializer, so sp is opened before any constructor body or setter
        // uses it.
        sp.open("YJYZ_SP", 1);
    }

    public abstract void doGetToken(CallBackWrapper wrapper) throws YJYZException;

    /**
     * PreLogin初始化
     */
    public PreLogin() {

    }

    public final void getToken(ResultCallback<Void> resultCallback) {
        Callback callbackInner = new Callback<>();
        if (resultCallback != null) {
            resultCallback.register(callbackInner);
        }
        CallBackWrapper callBackWrapper = new CallBackWrapper<>(callbackInner);
        try {
            // A YJYZException thrown synchronously goes to the same onError callback that handles
            // asynchronous failures.
            doGetToken(callBackWrapper);
        } catch (YJYZException e) {
            if (callBackWrapper.onError != null) {
                callBackWrapper.onError.handle(e);
            }
        }
    }

    /**
     * 设置debug开关
     *
     * @param debug true打开
     */
    public PV setDebug(boolean debug) {
        AuthManager.setDebug(debug);
        return self;
    }

    /**
     * 设置超时时间
     */
    public PV setTimeOut(int timeOut) {
        AuthManager.setTimeout(timeOut);
        return self;
    }

    /**
     * 设置是否关闭cache
     *
     * @param needClose true关闭cache
     */
    public PV closeCache(boolean needClose) {
        // Inverted, so passing true turns the cache off.
        AuthManager.setCacheEnabled(!needClose);
        return self;
    }

    /**
     * 设置disable运营商
     *
     * @param cmcc true禁用移动
     * @param cucc true禁用联通
     * @param ctcc true禁用电信
     */
    public PV disableOperator(boolean cmcc, boolean cucc, boolean ctcc) {
        sp.putBoolean("disable_ctcc", ctcc);
        sp.putBoolean("disable_cmcc", cmcc);
        sp.putBoolean("disable_cucc", cucc);
        return self;
    }

    public final void getToken() {
        getToken(null);
    }

}
