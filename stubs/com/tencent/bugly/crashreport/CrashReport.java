// Stand-in for Bugly's CrashReport (a native crash reporter whose server can't be had), written for this
// project: it keeps the strategy it is started with. The served package installs an uncaught-exception
// handler that ends the whole JVM on any background thread's exception, which would end a test run.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static class UserStrategy {
        String appChannel, appPackageName, appVersion, deviceModel, deviceId;

        public UserStrategy(Context context) {}

        public UserStrategy setAppChannel(String channel) { appChannel = channel; return this; }
        public UserStrategy setAppPackageName(String packageName) { appPackageName = packageName; return this; }
        public UserStrategy setAppVersion(String version) { appVersion = version; return this; }
        public UserStrategy setDeviceModel(String model) { deviceModel = model; return this; }
        public UserStrategy setDeviceID(String deviceId) { this.deviceId = deviceId; return this; }
    }
}
