/*
 * Base for the authorization page flow, parameterized by its own subclass type so that the setters
 * chain. setUiConfig and autoDismissAuthActivity pass settings to n_2 and return self. openAuth
 * builds a LoginCallCallback, lets the caller's LoginResultCallback register its handlers into it,
 * and wraps it. It then registers an m_2 listener with n_2.n that turns each page event into a
 * numbered call on the wrapper. Last, it runs the subclass's openAuthActivity, and any
 * YJYZException thrown there goes to the wrapper's error handler.
 */
package com.veldevia.proxy.yjyz.login;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.callback.LoginResultCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigHzt;
import com.veldevia.proxy.yjyz.exception.YJYZException;

import j.r.f.m_2;
import j.r.f.n_2;

/**
 * 类名：Login 授权验证页面
 * 
 * 
 */
public abstract class Login<V extends Login<V>> {

    private UiConfig uiConfig;
    private UiConfigHzt uiConfigHzt;
    private V self = (V) this;

    public V setUiConfig(UiConfig config, UiConfigHzt cfgHzt) {
        // The second config goes through the landscape transfer and reaches n_2.k before the first
        // config is passed to n_2.j.
        j.r.f.d.d sdkConfig = Transfer.transferUisettings(config);
        j.r.f.d.d sdkConfig2 = Transfer.transferLandUisettings(cfgHzt);
        n_2.k(sdkConfig2);
        n_2.j(sdkConfig);
        return self;
    }

    public V autoDismissAuthActivity(boolean autoDismiss) {
        // The same flag goes to both n_2.o and n_2.b.
        n_2.o(autoDismiss);
        n_2.b(autoDismiss);
        return self;
    }

    public final void openAuth(final LoginResultCallback callback) {

        final LoginCallCallback loginCallback = new LoginCallCallback();
        // A null callback is allowed: the LoginCallCallback then stays empty, and every event and
        // result below finds null handlers and is ignored.
        if (callback != null) {
            callback.register(loginCallback);
        }
        final LoginCallbackWrapper wrapper = new LoginCallbackWrapper(loginCallback);

        // The event listener is registered before openAuthActivity starts the flow.
        n_2.n(new m_2() {
            @Override
            public void initCallback(m_2.f callbacks) {
                // The eight parameterless events map to codes 1 through 8 in this order: k, o, n,
                // r, j, m, l, q. Each code is sent only when authActivityOtherCallback is set.
                callbacks.k(new m_2.c() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(1);
                        }
                    }
                });
                callbacks.o(new m_2.h_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(2);
                        }
                    }
                });
                callbacks.n(new m_2.g_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(3);
                        }
                    }
                });
                callbacks.r(new m_2.k_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(4);
                        }
                    }
                });
                callbacks.j(new m_2.a_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(5);
                        }
                    }
                });
                callbacks.m(new m_2.e_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(6);
                        }
                    }
                });
                callbacks.l(new m_2.d() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(7);
                        }
                    }
                });
                callbacks.q(new m_2.j_2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(8);
                        }
                    }
                });
                // The boolean event gives code 9 when the state is false and code 10 when it is
                // true. For example, p called with true leads to handle(10).
                callbacks.p(new m_2.i_2() {
                    @Override
                    public void handle(boolean cbState) {
                        if (wrapper.authActivityOtherCallback != null) {
                            if (!cbState) {
                                wrapper.authActivityOtherCallback.handle(9);
                            } else {
                                wrapper.authActivityOtherCallback.handle(10);
                            }
                        }
                    }
                });
            }
        });

        // Only a YJYZException thrown synchronously by openAuthActivity is caught here. If onError
        // is null, the exception is dropped instead of reaching the caller.
        try {
            openAuthActivity(wrapper);
        } catch (YJYZException error) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(error);
            }
        }
    }

    public abstract void openAuthActivity(LoginCallbackWrapper wrapper) throws YJYZException;


}
