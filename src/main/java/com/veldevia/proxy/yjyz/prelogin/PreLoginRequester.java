/*
 * Creates pre-login implementations by reflection; any failure during construction is logged and
 * gives a null result.
 */
package com.veldevia.proxy.yjyz.prelogin;

import lib.verify.auth.log.AuthLog;

public class PreLoginRequester {

    private <T extends PreLoginImpl> T setImplement(Class<T> clz) {
        try {
            // Needs an accessible no-argument constructor, so callers of defaultImpl must handle
            // null.
            T impl = clz.newInstance();
            return impl;
        } catch (Throwable throwable) {
            AuthLog.getInstance().error(throwable);
            return null;
        }
    }


    /**
     * 默认实现
     */
    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }
}
