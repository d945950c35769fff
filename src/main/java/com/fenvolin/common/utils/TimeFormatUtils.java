/*
 * Turns epoch milliseconds into relative Chinese labels and converts date strings between
 * patterns. The three convert*TimeLag methods share one ladder: under a minute gives "刚刚", under
 * an hour gives whole minutes, and under a day gives whole hours if isSameDay confirms the same
 * local day. Anything else is formatted with formatTime, and the three differ only in the fallback
 * pattern (MM-dd HH:mm, MM-dd or yyyy-MM-dd). isSameDay relies on millis2Days to count whole local
 * days from the epoch.
 */
package com.fenvolin.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {

    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatMD = "MM-dd";
    public static final String dateFormatYMD = "yyyy-MM-dd";

    public static String convertMDHMTimeLag(long time) {
        long currentTime = System.currentTimeMillis();
        long minuteSecond = currentTime - time;
        String timeLag;
        // Thresholds are in milliseconds, for example 5 hours ago is 18,000,000 / 3,600,000 =
        // "5小时前" if it is still the same local day; 20 hours ago across midnight drops to the date
        // format.
        if (minuteSecond >= 0L && minuteSecond < 60 * 1000L) {
            timeLag = "刚刚";
        } else if (minuteSecond < 3600 * 1000L) {
            timeLag = minuteSecond / (60 * 1000L) + "分钟前";
        } else if (minuteSecond < 24 * 3600 * 1000L
                && isSameDay(time, currentTime, TimeZone.getDefault())) {
            timeLag = minuteSecond / (3600 * 1000L) + "小时前";
        } else {
            // formatTime can return null when the pattern is rejected; the three constant patterns
            // here are valid.
            timeLag = formatTime(time, dateFormatMDHM);
        }
        return timeLag;
    }

    public static String convertMDTimeLag(long time) {
        long currentTime = System.currentTimeMillis();
        long minuteSecond = currentTime - time;
        String timeLag;
        if (minuteSecond >= 0L && minuteSecond < 60 * 1000L) {
            timeLag = "刚刚";
        } else if (minuteSecond < 3600 * 1000L) {
            timeLag = minuteSecond / (60 * 1000L) + "分钟前";
        } else if (minuteSecond < 24 * 3600 * 1000L
                && isSameDay(time, currentTime, TimeZone.getDefault())) {
            timeLag = minuteSecond / (3600 * 1000L) + "小时前";
        } else {
            timeLag = formatTime(time, dateFormatMD);
        }
        return timeLag;
    }

    public static String convertTimeLag(long time) {
        long currentTime = System.currentTimeMillis();
        long minuteSecond = currentTime - time;
        String timeLag;
        if (minuteSecond >= 0L && minuteSecond < 60 * 1000L) {
            timeLag = "刚刚";
        } else if (minuteSecond < 3600 * 1000L) {
            timeLag = minuteSecond / (60 * 1000L) + "分钟前";
        } else if (minuteSecond < 24 * 3600 * 1000L
                && isSameDay(time, currentTime, TimeZone.getDefault())) {
            timeLag = minuteSecond / (3600 * 1000L) + "小时前";
        } else {
            timeLag = formatTime(time, dateFormatYMD);
        }
        return timeLag;
    }

    /**
     * Both formatters use Locale.CHINA; a parse failure leaves the result as "".
     */
    public static String format(String string, String parseFormat, String format) {
        SimpleDateFormat sdf_parse = new SimpleDateFormat(parseFormat, Locale.CHINA);
        SimpleDateFormat sdf_format = new SimpleDateFormat(format, Locale.CHINA);
        String format1 = "";
        try {
            Date parse = sdf_parse.parse(string);
            format1 = sdf_format.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format1;
    }

    /**
     * 按指定格式格式化时间
     */
    public static String formatTime(long ms, String format) {
        // An invalid pattern throws inside the try block, so the result stays null rather than "".
        SimpleDateFormat sdf;
        String formatTime = null;
        try {
            sdf = new SimpleDateFormat(format);
            formatTime = sdf.format(new Date(ms));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formatTime;
    }

    public static String getStringDateShort(String dateStr, String patter, String patter1) {
        SimpleDateFormat sdf = new SimpleDateFormat(patter);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != date) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(patter1);
            return sdf1.format(date);
        }
        return "";
    }

    public static String getTimeShort() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date currentDate = new Date();
        return format.format(currentDate);
    }

    /**
     * Requires the two times to be less than 24 hours apart in either direction, and also to map
     * to the same local day index.
     */
    public static boolean isSameDay(long referenceTime, long timeToCompare, TimeZone timeZone) {
        long dayLength = 1000L * 3600L * 24L;
        long dif = referenceTime - timeToCompare;
        // The range check comes first, so times a day or more apart return false without a zone
        // lookup.
        if (dif < dayLength && dif > -dayLength) {
            return millis2Days(referenceTime, timeZone) == millis2Days(timeToCompare, timeZone);
        } else return false;
    }

    /**
     * Adds the zone offset at that instant before dividing by 86,400,000, so the day index follows
     * local midnight. In UTC+8, 57,600,000 ms plus 28,800,000 is 86,400,000, which is day 1, not
     * day 0.
     */
    private static long millis2Days(long timeMillis, TimeZone timeZone) {
        return (timeMillis + timeZone.getOffset(timeMillis)) / 86400000;
    }
}
