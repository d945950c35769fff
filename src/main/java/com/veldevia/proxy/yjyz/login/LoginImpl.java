/*
 * Adds per-operator disable flags. The constructor sets up sp by calling h with YJYZ_SP and 1, and
 * getOperaters reloads the three flags from sp. Until getOperaters runs, every flag stays false.
 */
package com.veldevia.proxy.yjyz.login;

/**
 * 类名：LoginImpl 本机号码认证实现类
 * 
 * 
 */
public abstract class LoginImpl extends Login {
    public boolean ctccDisabled;
    public boolean cuccDisabled;
    public boolean cmccDisabled;
    public j.r.c.d.i_2 sp;

    public LoginImpl() {
        sp = new j.r.c.d.i_2(j.r.e_2.b());
        sp.h("YJYZ_SP", 1);
    }

    public void getOperaters() {
        ctccDisabled = sp.b("disable_ctcc");
        cuccDisabled = sp.b("disable_cucc");
        cmccDisabled = sp.b("disable_cmcc");
    }
}
