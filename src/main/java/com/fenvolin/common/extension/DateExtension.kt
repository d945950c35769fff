/*
 * Formats dates as text with SimpleDateFormat in the default locale and time zone, and parses
 * yyyy-MM-dd text back into a Date. getFirstDay and getLastDay move a Calendar set to the date
 * onto the month's first or last day, then format it through getYmd.
 */
package com.fenvolin.common.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 获取指定格式的日期数据
 */
fun  Date.getYmd():String{
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return sdf.format(this)
}

/**
 * 获取指定格式的日期数据
 */
fun  Date.getFullTime():String{
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return sdf.format(this)
}

fun  Date.getYm():String{
    val sdf = SimpleDateFormat("yyyy-MM")
    return sdf.format(this)
}

fun Date.getFirstDay(): String {
    val instance = Calendar.getInstance()
    instance.time = this
    instance[Calendar.DAY_OF_MONTH] = 1
    return instance.time.getYmd()
}

fun Date.getLastDay():String{
    val instance= Calendar.getInstance()
    instance.time=this
    // getActualMaximum follows the month's length and leap years, so a February date in a leap
    // year gives day 29.
    instance[Calendar.DAY_OF_MONTH]=
        instance.getActualMaximum(Calendar.DAY_OF_MONTH)
    return instance. time.getYmd()
}

@Throws(ParseException::class)
fun String.getParseToDate(): Date{
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return sdf.parse(this)
}
