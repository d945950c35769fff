/*
 * Holds static SDK identity values and a per-instance creation time; the getters return the shared
 * statics, and toJsonString serializes the instance through JsonUtils.
 */
package com.sdk.base.module.config;

import com.sdk.base.framework.bean.JsonBean;
import com.sdk.base.framework.utils.json.JsonUtils;

public class BaseConfig implements JsonBean {
    public static String apk = "com.cucc.sdk.api_key";
    public static int c = 37;
    public static String cm = "CUCC";
    public static String n = "SDKFactory"; //sdkf实体类名称
    public static String v = "\u5b89\u53533.9.1.3\u5f00\u653e\u7248K200225";
    /**
     * Set when the object is built, so each instance carries its own time.
     */
    public long r = System.currentTimeMillis(); //sdkf实体创建时间

    public String getApiKey() {
        return apk;
    }

    public String getCM() {
        return cm;
    }

    public String toJsonString() {
        return JsonUtils.toJson(this);
    }
}
