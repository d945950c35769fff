/*
 * Holds one callable native entry: the name it is looked up by, the reflected Method, and the
 * INativeMethods instance the method is invoked on. UniNativeMethods builds one for each annotated
 * method, and every field has a setter, so an entry can be changed after registration.
 */
package com.fenvolin.uniapp;

import java.io.Serializable;
import java.lang.reflect.Method;

public class NativeMethodModel implements Serializable {

    private static final long serialVersionUID = 4053739487475584474L;
    private String methodName;
    private Method method;
    private INativeMethods target;

    public NativeMethodModel(String methodName, Method method, INativeMethods target) {
        this.methodName = methodName;
        this.method = method;
        this.target = target;
    }

    public Method getMethod() {
        return method;
    }

    public String getMethodName() {
        return methodName;
    }

    public INativeMethods getTarget() {
        return target;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setTarget(INativeMethods target) {
        this.target = target;
    }
}
