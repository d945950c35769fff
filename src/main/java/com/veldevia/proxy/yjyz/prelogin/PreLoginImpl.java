/*
 * Adds fields that cache the operator-disable flags, loaded from the shared preferences each time
 * getOperaters is called.
 */
package com.veldevia.proxy.yjyz.prelogin;

public abstract class PreLoginImpl extends PreLogin {

    public boolean ctccDisabled;
    public boolean cuccDisabled;
    public boolean cmccDisabled;

    public void getOperaters() {
        ctccDisabled = sp.getBoolean("disable_ctcc");
        cuccDisabled = sp.getBoolean("disable_cucc");
        cmccDisabled = sp.getBoolean("disable_cmcc");
    }
}
