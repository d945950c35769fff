/*
 * Builds, once per process, a map from name to NativeMethodModel by scanning the INativeMethods
 * implementations that ServiceLoader finds for methods marked @UniMethod. getInstance creates it
 * on the first call, and getmCommands returns that same map.
 */
package com.fenvolin.uniapp;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class UniNativeMethods {

    /**
     * volatile makes the instance written inside the locked block visible and fully built to
     * threads that skip the lock.
     */
    private static volatile UniNativeMethods instance;
    private Map<String, NativeMethodModel> mCommands = new HashMap<>();

    private UniNativeMethods() {
        // Collects every @UniMethod of each registered INativeMethods; the first one found for a name wins
        for (INativeMethods iNativeMethods : ServiceLoader.load(INativeMethods.class)) {
            for (Method method : iNativeMethods.getClass().getDeclaredMethods()) {
                // Lets private annotated methods be invoked later through the stored Method.
                method.setAccessible(true);
                UniMethod uniMehtod = method.getAnnotation(UniMethod.class);
                if (uniMehtod != null) {
                    String methodName = uniMehtod.methodName();
                    // An empty annotation name falls back to the Java name, so a method scan
                    // annotated with an empty methodName is registered as scan.
                    if (TextUtils.isEmpty(methodName)) {
                        methodName = method.getName();
                    }
                    NativeMethodModel nativeMethodModel = new NativeMethodModel(methodName, method,
                            iNativeMethods);
                    if (!mCommands.containsKey(methodName)) {
                        mCommands.put(methodName, nativeMethodModel);
                    }
                }
            }
        }

    }

    public static UniNativeMethods getInstance() {
        if (instance == null) {
            synchronized (UniNativeMethods.class) {
                if (instance == null) {
                    instance = new UniNativeMethods();
                }
            }
        }
        return instance;
    }

    public Map<String, NativeMethodModel> getmCommands() {
        return mCommands;
    }
}
