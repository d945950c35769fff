/*
 * Extends Callback for a YJYZResult with three more handlers: other-login, cancel and auth-page
 * events. Each one is stored by its own setter, which replaces any earlier value. A handler that
 * is never set stays null, so code that reads these fields must check for null before calling
 * them.
 */
package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;

/**
 * 类名：LoginCallCallback 本机认证回调内容
 * 
 */
public class LoginCallCallback extends Callback<YJYZResult> {
    public OtherLoginCallback otherLogin;
    public CancelCallback onCancel;
    public AuthActivityOtherCallback authActivityOtherCallback;

    public void authActivityOtherCallback(AuthActivityOtherCallback authActivityOtherCallback) {
        this.authActivityOtherCallback = authActivityOtherCallback;
    }
    public void onOtherLogin(OtherLoginCallback otherLogin) {
        this.otherLogin = otherLogin;
    }
    public void onCancel(CancelCallback onCancel) {
        this.onCancel = onCancel;
    }
}
