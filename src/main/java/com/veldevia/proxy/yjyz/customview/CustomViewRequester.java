/*
 * Creates custom-UI implementations by reflection through their no-argument constructor.
 * defaultImpl returns a new customview DefaultImpl, or null if creation throws; in that case the
 * throwable is first passed to a_2.a().f.
 */
package com.veldevia.proxy.yjyz.customview;

import j.r.f.f.a_2;

/**
 * 类名：CustomViewRequester 自定义UI请求器
 *
 */

public class CustomViewRequester {


    private  <T extends CustomViewImpl> T setImplement(Class<T> tClass) {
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
