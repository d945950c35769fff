/*
 * Creates login implementations by reflection. defaultImpl returns a new login DefaultImpl, or
 * null if creation throws; in that case the throwable is first passed to a_2.a().f.
 */
package com.veldevia.proxy.yjyz.login;

import j.r.f.f.a_2;

/**
 * 类名：LoginRequester 本机号码认证请求器
 * 
 */

public class LoginRequester {

    private  <T extends LoginImpl> T setImplement(Class<T> tClass) {
        T t = null;
        try {
            t = tClass.newInstance();
        } catch (Throwable e) {
            a_2.a().f(e);
            return null;
        }
        return t;
    }

    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }

}
