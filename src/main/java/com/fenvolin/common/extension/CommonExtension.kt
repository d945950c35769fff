/*
 * Collects display-unit conversions, Moshi JSON encoding and decoding, an ARouter postcard launch
 * through an activity result launcher, coloured spans and Bundle building from key-value pairs.
 * Several extensions have top-level twins with @JvmName so Java or bridge code can call them as
 * plain static functions. Every unit conversion reads Resources.getSystem(), so it uses the system
 * display metrics rather than any particular context's configuration. Each JSON helper builds a
 * new Moshi instance per call.
 */
package com.fenvolin.common.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard

import androidx.activity.result.ActivityResultLauncher

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.Serializable
import java.lang.reflect.Type


/**
 * dp 转 px
 * @param dpValue
 * @return
 */
fun Any.dp2px(dpValue: Float): Int{
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
    // which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * px 转 dp
 * @param pxValue
 * @return
 */
fun Any.px2dp(pxValue: Int): Float {
    val scale = Resources.getSystem().displayMetrics.density
    // Plain division keeps the Float result, so 28 px at density 2.75
    // gives about 10.18.
    return pxValue / scale
}

/**
 * 传递float类型的字段，进行px转换
 */
fun Float.getPx():Float{
    // applyDimension returns the unrounded Float, so 10f at density 2.75 stays 27.5.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this,  Resources.getSystem().displayMetrics);
}

/**
 * 传递一般类型的字段，进行px转换
 */
fun Int.getPx():Int{
    val scale =Resources.getSystem().displayMetrics.density
    // This uses the same rounding as dp2px: 3 at density 1.5 is 4.5, plus 0.5 gives 5.
    return (this * scale + 0.5f).toInt()
}

@JvmName("pxOf")
fun getPx(dp: Int): Int = dp.getPx()

/**
 * dp 转 px
 * @param dpValue
 * @return
 */
fun Any.dp2px(dpValue: Int): Int{
    val scale = Resources.getSystem().displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * sp 转 px
 * @param spValue
 * @return
 */
fun Any.sp2px(spValue: Int): Int {
    val  fontScale = Resources.getSystem().displayMetrics.scaledDensity
    // No 0.5 is added, so this truncates: 15 sp at scaled density 2.75 is 41.25, giving 41.
    return (spValue * fontScale).toInt()
}

/**
 * px 转 dp
 * @param pxValue
 * @return
 */
fun Any.px2dp(pxValue: Float): Float {
    val  scale = Resources.getSystem().displayMetrics.density
    return pxValue / scale
}

/**
 * 获取屏幕高度
 */
fun Context.getWindowHeight():Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * This is the static twin of Context.getWindowHeight; the context is not consulted for the value,
 * because the system metrics are read.
 */
@JvmName("windowHeightOf")
fun getWindowHeight(context: Context): Int = context.getWindowHeight()
/**
 * 获取屏幕宽度
 */
fun Context.getWindowWidth():Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * 对象转换json
 */
fun Any.toJson(): String = Moshi.Builder().build().adapter(javaClass).toJson(this)


/**
 * json转实体类
 */
fun <T> String.toModel(clazz: Class<T>): T?=Moshi.Builder().build().adapter(clazz).fromJson(this)


/**
 * Map<String, Any?>转换json
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.toJson(): String = Moshi.Builder().build().adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).toJson(this )

/**
 * json转Map<String, Any?>
 */
@Suppress("UNCHECKED_CAST")
fun String.json2map():Map<String, Any?>? = Moshi.Builder().build().adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(this)

/**
 * Map按指定type转换json
 */
fun Map<*, *>.toJson(type: Type): String = Moshi.Builder().build().adapter<Map<*, *>>(type).toJson(this)


/**
 * Intent跳转
 */
@Suppress("DEPRECATION")
fun ActivityResultLauncher<Intent>.navigation(
    context: Context,
    postcard: Postcard
) {
    try {
        // completion looks up the postcard's route and fills in the destination class that the
        // intent needs.
        LogisticsCenter.completion(postcard)
        val intent = Intent(context, postcard.destination)
        // Only the postcard's extras are copied onto the explicit intent.
        intent.putExtras(postcard.extras)
        this.launch(intent)
    } catch (ex: NoRouteFoundException) {
        // The exception is passed to e() and not rethrown, so the caller sees neither a launch nor
        // an error.
        ex.e()
    }
}

@JvmName("navigationOf")
fun navigation(launcher: ActivityResultLauncher<Intent>, context: Context, postcard: Postcard) =
    launcher.navigation(context, postcard)

/**
 * The text with the characters start until end in the given colour.
 */
fun String.spannableString(color: Int, start: Int, end: Int): SpannableString =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * The span covers start up to but not including end, so "Total 12" with 6 and 8 colours only "12".
 */
@JvmName("spannableStringOf")
fun spannableString(text: String, color: Int, start: Int, end: Int): SpannableString = text.spannableString(color, start, end)

/**
 * 传入类型为array可变长参数key-value参数，构建bundle
 */
@Suppress("UNCHECKED_CAST")
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    // Each pair is stored with the typed put matching its runtime value, tested in the order of
    // the when below.
    val bundle = Bundle()
    forEach {
        // Branch order decides the put. Strings match CharSequence first, and boxed numbers match
        // before Serializable. Anything Serializable, JVM arrays included, goes in through
        // putSerializable even if it is also Parcelable. Values that match no branch are skipped.
        when (val value = it.second) {
            // A null value still creates the key, so containsKey returns true for it.
            null -> bundle.putSerializable(it.first, null)
            is Int -> bundle.putInt(it.first, value)
            is Long -> bundle.putLong(it.first, value)
            is CharSequence -> bundle.putCharSequence(it.first, value)
            is String -> bundle.putString(it.first, value)
            is Float -> bundle.putFloat(it.first, value)
            is Double -> bundle.putDouble(it.first, value)
            is Char -> bundle.putChar(it.first, value)
            is Short -> bundle.putShort(it.first, value)
            is Boolean -> bundle.putBoolean(it.first, value)
            is Serializable -> bundle.putSerializable(it.first, value)
            is Parcelable -> bundle.putParcelable(it.first, value)
            is IntArray -> bundle.putIntArray(it.first, value)
            is LongArray -> bundle.putLongArray(it.first, value)
            is FloatArray -> bundle.putFloatArray(it.first, value)
            is DoubleArray -> bundle.putDoubleArray(it.first, value)
            is CharArray -> bundle.putCharArray(it.first, value)
            is ShortArray -> bundle.putShortArray(it.first, value)
            is BooleanArray -> bundle.putBooleanArray(it.first, value)
            is Array<*> -> when {
                value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(it.first, value as Array<CharSequence>)
                value.isArrayOf<String>() -> bundle.putStringArray(it.first, value as Array<String>)
                value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(it.first, value as Array<Parcelable>)
            }
        }
    }
    return bundle
}

/**
 * The function forms that the uni-app bridge calls: toJson(map), json2map(text) and a map's text value.
 */
@JvmName("mapToJson")
fun toJson(map: Map<String, Any?>): String = map.toJson()

/**
 * This is the static twin of String.json2map; it returns null when Moshi reads a JSON null.
 */
@JvmName("textToMap")
fun json2map(json: String): Map<String, Any?>? = json.json2map()

/**
 * Falls back to defValue when the key is missing, null or holds a non-String such as a number.
 */
fun getString(map: Map<String, Any?>, key: String, defValue: String): String = map[key] as? String ?: defValue
