package com.fenvolin.common.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object SpUtil {
    /**
     * The default MMKV instance is required at load time. If MMKV is not initialised, the !!
     * throws when SpUtil is first used.
     */
    var mmkv: MMKV = MMKV.defaultMMKV()!!

    /**
     * 清空数据
     */
    fun clearAll() {
        mmkv.clearAll()
    }

    /**
     * 保存Parcelable类型的对象
     *
     * @param key    key
     * @param obj    要保存的对象
     */
    operator fun <T : Parcelable> get(key: String, obj: T?) {
        // A null object is ignored, so any value already stored under the key is kept.
        if (null == obj) {
            return
        }
        // Despite the name get, this operator stores the object under the key.
        mmkv.encode(key, obj)
    }

    /**
     * 获取对应key的value值得Boolean值
     * defaultValue为false
     *
     * @param key     key
     * @return boolean value
     */
    fun getBoolean(key: String): Boolean? {
        return getBoolean(key, false)
    }

    /**
     * 获取byte数组
     *
     * @param key     key
     * @return byte数组
     */
    fun getByteArray(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    /**
     * 获取对应key的value值去double值
     * defalutValue为0.0d;
     *
     * @param key     key
     * @return double value
     */
    fun getDouble(key: String): Double {
        return getDouble(key, 0.0)
    }

    /**
     * 获取对应key的value值得Float值
     * defalutValue为0
     *
     * @param key     key
     * @return float value
     */
    fun getFloat(key: String): Float? {
        return getFloat(key, 0f)
    }

    /**
     * 获取对应key的value值得int值，
     * defalutValue为0
     *
     * @param key     key
     * @return int value
     */
    fun getInt(key: String): Int {
        return getInt(key, 0)
    }

    /**
     * 获取对应key的value值得long类型的值
     * defaultValue 为0L
     *
     * @param key     key
     * @return long value
     */
    fun getLong(key: String): Long {
        return getLong(key, 0L)
    }

    /**
     * 获取保存的对象
     *
     * @param key     key
     * @param tClass  该对象的Class类型
     * @return T类型 的对象
     */
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    /**
     * 获取对象的String值
     * defaultValue为"" 空字符串
     *
     * @param key     key
     * @return string value
     */
    fun getString(key: String): String? {
        return getString(key, "")
    }

    /**
     * 保存object类型的值
     * 根据value的类型调用对应的encode方法保存数据
     * object 为null时，该方法不起作用
     * 该方法可能因为传入的参数的类型和key对应的值得类型不匹配而出现类型不匹配异常
     *
     * @param key   key
     * @param value key对应的value值
     */
    fun put(key: String, value: Any?) {
        // Only String, Float, Boolean, Int, Long, Double and ByteArray are stored. Any other type,
        // or null, is silently ignored.
        if (value is String) {
            mmkv.encode(key, value)
        } else if (value is Float) {
            mmkv.encode(key, value)
        } else if (value is Boolean) {
            mmkv.encode(key, value)
        } else if (value is Int) {
            mmkv.encode(key, value)
        } else if (value is Long) {
            mmkv.encode(key, value)
        } else if (value is Double) {
            mmkv.encode(key, value)
        } else if (value is ByteArray) {
            mmkv.encode(key, value)
        }
    }

    /**
     * 保存字符串set类型的参数
     *
     * @param key  key
     * @param sets value
     */
    fun putStringSet(key: String, sets: Set<String>?) {
        if (null == sets) {
            return
        }
        mmkv.encode(key, sets)
    }

    /**
     * 移除key对应的数据
     *
     * @param key key
     */
    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }


    /**
     * 获取对应key的value值得Boolean值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return boolean value
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }


    /**
     * 获取对应key的value值去double值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return double value
     */
    fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    /**
     * 获取对应key的value值得Float值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return float value
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    /**
     * 获取对应key的value值得int值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return int value
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    /**
     * 获取对应key的value值得long类型的值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return long value
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    /**
     * 获取对象的String值
     *
     * @param key          key
     * @param defaultValue key不存在或对应的value值出错时使用defaultValue作为默认值返回
     * @return string value
     */
    fun getString(key: String, defaultValue: String): String {
        // If decodeString returns null, the result is an empty string rather than defaultValue.
        return mmkv.decodeString(key, defaultValue) ?: ""
    }

    /**
     * 获取存储的字符串set类型的参数
     *
     * @param key key
     */
    fun putStringSet(key: String): Set<String>? {
        // Despite the name, this reads the set, and an empty set is used when the key is missing.
        return mmkv.decodeStringSet(key, Collections.emptySet())
    }
}
