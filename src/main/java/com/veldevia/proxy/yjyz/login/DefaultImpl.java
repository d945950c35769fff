/*
 * Default phone-number authentication. It first refuses the current cellular operator if that
 * operator is disabled in stored settings. Otherwise it passes a listener to n_2.m, and that
 * listener turns each outcome into a call on the wrapper: a YJYZResult for completion, and a
 * YJYZException for a missing result or a failure. Cancel and other-login go to their own
 * handlers. A handler on the wrapper that is null is skipped, so that outcome is dropped.
 */
package com.veldevia.proxy.yjyz.login;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import j.r.f.n_2;

/**
 * 类名：DefaultImpl 本机号码认证默认实现类
 * 
 * 
 */
public class DefaultImpl extends LoginImpl {

    @Override
    public void openAuthActivity(final LoginCallbackWrapper wrapper) throws YJYZException {
        // Reloads the three disable flags from storage now, so a change saved since the object was
        // created takes effect on this call.
        getOperaters();
        // 运营商类型：1 移动，2 联通，3 电信
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }

        n_2.m(new j.r.f.j_2() {
            @Override
            public void onComplete(j.r.f.d.f verifyResult) {
                // Everything here depends on onComplete being set. Without it, even a null result
                // is not reported to onError.
                if (wrapper.onComplete != null) {
                    if (verifyResult != null) {
                        String strMobile = verifyResult.c();
                        String token = verifyResult.b();
                        String openId = verifyResult.a();

                        // The constructor takes mobile, openId, token, which differs from the
                        // order in which the getters are read above.
                        YJYZResult yjyzResult = new YJYZResult(strMobile, openId, token);
                        wrapper.onComplete.handle(yjyzResult);
                    } else if (wrapper.onError != null) {
                        wrapper.onError.handle(new YJYZException(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
                    }
                }
            }

            @Override
            public void onUserCanceled() {
                if (wrapper.onCancel != null) {
                    wrapper.onCancel.handle();
                }
            }

            @Override
            public void onOtherLogin() {
                if (wrapper.otherLogin != null) {
                    wrapper.otherLogin.handle();
                }
            }

            @Override
            public void onFailure(j.r.f.g.a_2 errorExtra) {
                if (wrapper.onError != null) {

                    // A nonzero translated code picks the matching YJYZErr and keeps the cause if
                    // there is one. A code of 0 wraps a new Throwable with the failure message, so
                    // the exception's own code stays 0 and its message reads java.lang.Throwable:
                    // followed by that text.
                    int code = Transfer.transferCode(errorExtra.a());
                    YJYZException error;
                    if (code != 0) {
                        if (errorExtra.getCause() != null) {
                            error = new YJYZException(YJYZErr.valueOf(code), errorExtra.getCause());
                        } else {
                            error = new YJYZException(YJYZErr.valueOf(code));
                        }
                    } else {
                        error = new YJYZException(new Throwable(errorExtra.getMessage()));
                    }

                    wrapper.onError.handle(error);
                }
            }
        });
    }
}
