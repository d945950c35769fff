/*
 * Requests a pre-login verification token after checking that the current cellular operator has
 * not been disabled. The disabled-operator flags come from stored preferences through
 * getOperaters. If the operator type matches a disabled flag, onError receives
 * C_UNSUPPORTED_OPERATOR and no request is made. Otherwise AuthManager.preVerify runs, and its
 * result is turned into the wrapper's completion or error callback.
 */
package com.veldevia.proxy.yjyz.prelogin;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.callback.resultcallback.CallBackWrapper;
import com.veldevia.proxy.yjyz.callback.resultcallback.CompleteCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.ErrorCallback;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import lib.verify.auth.error.AuthException;
import lib.verify.auth.AuthCallback;
import lib.verify.auth.AuthManager;

public class DefaultImpl extends PreLoginImpl {

    @Override
    public void doGetToken(final CallBackWrapper wrapper) throws YJYZException {
        // Must run first, because the three disabled fields are refreshed from preferences only
        // here; without it the checks would see stale or default false values.
        getOperaters();
        // Operator type 3 is paired with the ctcc flag, 2 with cucc and 1 with cmcc, so any other
        // type skips all three checks.
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            ErrorCallback errorCallback = wrapper.onError;
            if(errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            ErrorCallback errorCallback = wrapper.onError;
            if(errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            ErrorCallback errorCallback = wrapper.onError;
            if(errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        //获取预登录鉴权口令
        AuthManager.preVerify(new AuthCallback() {
            @Override
            public void onComplete(Object data) {
                CompleteCallback completeCallback = wrapper.onComplete;
                if (completeCallback != null) {
                    // Success carries no payload, and the data from preVerify is dropped.
                    completeCallback.handle(null);
                }
            }

            @Override
            public void onFailure(AuthException wrong) {
                if (wrapper.onError != null) {
                    YJYZException yjyzException;
                    // A transferred code of 0 means there is no mapped error, so only the message
                    // is wrapped; a non-zero code becomes YJYZErr.valueOf(code), keeping the cause
                    // when there is one.
                    int transferCode = Transfer.transferCode(wrong.getCode());
                    if (transferCode != 0) {
                        if (wrong.getCause() != null) {
                            yjyzException = new YJYZException(YJYZErr.valueOf(transferCode), wrong.getCause());
                        } else {
                            yjyzException = new YJYZException(YJYZErr.valueOf(transferCode));
                        }
                    } else {
                        yjyzException = new YJYZException(new Throwable(wrong.getMessage()));
                    }
                    wrapper.onError.handle(yjyzException);
                }
            }
        });
    }
}
