/*
 * Formats a nullable Int or Float to count decimal places with String.format in the default
 * locale, treating null as 0, so null with 2 gives 0.00.
 */
package com.fenvolin.common.extension

/**
 * 描述：Int类型数据格式化转换
 */
fun  Int?.decimalFormat(count: Int? = 2): String {
    val toString = "%.${count}f"
    return String.format(toString, this?.toFloat()?:0F)
}

/**
 * 描述：Float类型数据格式化转换
 */
fun  Float?.decimalFormat( count: Int? = 2): String {
    val toString = "%.${count}f"
    return String.format(toString,this?:0F)
}
