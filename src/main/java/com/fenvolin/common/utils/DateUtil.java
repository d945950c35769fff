/*
 * Formats and compares dates in the default zone for display. It turns epoch milliseconds into
 * relative labels such as "刚刚", "N分钟前", "N小时前" or "今天/昨天/前天 HH:mm", counts days between a
 * yyyy-MM-dd string and today, and converts strings between patterns. It also checks whether the
 * current clock lies within an HH:mm window or a parsed date range. Four static SimpleDateFormat
 * instances are shared by every caller; other methods build a new formatter on each call. Most
 * parse failures are caught and turned into "", false or Long.MIN_VALUE instead of being thrown.
 */
package com.fenvolin.common.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * These instances are shared static state; reassigning one changes the output of every method
     * that uses it.
     */
    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat MM_dd_HH_mm = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm");

    /**
     * Same calendar day: under 3 minutes gives "刚刚", under an hour gives whole minutes, otherwise
     * whole hours, for example 45 minutes ago gives 2,700,000 / 60,000 = "45分钟前" and 2h59m gives
     * "2小时前". Any other day gives "MM-dd HH:mm".
     */
    public static String convertTime(long time) {
        String timeLag = "";
        long currentTime = System.currentTimeMillis();

        String currentDate = yyyy_MM_dd.format(currentTime);
        String dateStr = yyyy_MM_dd.format(time);

        // Days are compared as formatted yyyy-MM-dd strings in the default zone, not by elapsed
        // time, so 23:59 yesterday falls to the MM-dd HH:mm branch even one minute later.
        if (TextUtils.equals(currentDate, dateStr)) {
            long minuteSecond = currentTime - time;
            if (minuteSecond >= 0L && minuteSecond < 180 * 1000L) {
                timeLag = "刚刚";
            } else if (minuteSecond < 3600 * 1000L) {
                timeLag = minuteSecond / (60 * 1000L) + "分钟前";
            } else if (minuteSecond < 24 * 3600 * 1000L) {
                timeLag = minuteSecond / (3600 * 1000L) + "小时前";
            }
        } else {
            timeLag = MM_dd_HH_mm.format(time);
        }
        return timeLag;
    }

    /**
     * 与今天相差的天数
     * 输入yyyy-MM-dd
     */
    public static long diffDayWithToday(String dateStr) {
        // Long.MIN_VALUE marks both empty input and a parse failure, so callers must test for it
        // before treating the result as a day count.
        if (TextUtils.isEmpty(dateStr)) {
            return Long.MIN_VALUE;
        }

        long dateCurrent = System.currentTimeMillis();
        String dateString = yyyy_MM_dd.format(new Date(dateCurrent));
        Calendar cal = Calendar.getInstance();
        long days;
        try {
            // Both dates are parsed from yyyy-MM-dd, so each is local midnight; the difference
            // divided by 86,400,000 gives whole days, for example a date two days ahead gives 2
            // and yesterday gives -1.
            cal.setTime(yyyy_MM_dd.parse(dateStr));
            long time1 = cal.getTimeInMillis();
            cal.setTime(yyyy_MM_dd.parse(dateString));
            long time2 = cal.getTimeInMillis();
            days = Integer.parseInt(String.valueOf((time1 - time2) / (1000 * 3600 * 24)));

            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return Long.MIN_VALUE;

    }

    /**
     * Formats the clock part as HH:mm, then steps a calendar back one day at a time to build
     * today, yesterday and the day before as yyyy-MM-dd strings, and matches the input against
     * them. Older or future dates fall back to "yyyy-MM-dd HH:mm".
     */
    public static String getCreateTimeText(Date date) {
        String time = HH_mm.format(date);
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        String currentDateText = yyyy_MM_dd.format(cal.getTime());
        cal.add(Calendar.DAY_OF_YEAR, -1);
        String lastDay = yyyy_MM_dd.format(cal.getTime());
        cal.add(Calendar.DAY_OF_YEAR, -1);
        String before = yyyy_MM_dd.format(cal.getTime());
        String dateText = yyyy_MM_dd.format(date);
        if (dateText.equals(currentDateText)) {
            return "今天 " + time;
        }
        if (dateText.equals(lastDay)) {
            return "昨天 " + time;
        }
        if (dateText.equals(before)) {
            return "前天 " + time;
        }
        return dateText + " " + time;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * A null time gives "--"; the pattern is applied as given with a new formatter on each call.
     */
    public static String getDateFormatToShow(Long dateTime, String pattern) {
        if (dateTime == null) {
            return "--";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(dateTime));
    }

    public static String getDiffYearDateAfter(int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, count);
        Date date = calendar.getTime();
        return yyyy_MM_dd.format(date);

    }

    public static String getDiffYearDateBefore(int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -count);
        Date date = calendar.getTime();
        return yyyy_MM_dd.format(date);

    }

    /**
     * Reads a date written as "yyyy年MM月dd日" and rewrites it as "yyyy-MM-dd"; unparsable input
     * gives "".
     */
    public static String getStringDateFormat(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != date) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            String dd = sdf1.format(date);
            return sdf1.format(date);
        }
        return "";
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" and keeps only the year and month as "yyyy年MM月"; unparsable input
     * gives "".
     */
    public static String getStringDateShort(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != date) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
            return sdf1.format(date);
        }
        return "";
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" and rewrites it as "MM月dd日 HH:mm", dropping the year; unparsable
     * input gives "".
     */
    public static String getStringDateWithMDHS(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != date) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm");
            String dd = sdf1.format(date);
            return sdf1.format(date);
        }
        return "";
    }

    public static String getTodayDate() {
        Date currentDate = new Date();
        return yyyy_MM_dd.format(currentDate);
    }

    /**
     * 指定当前时间是否在此区间
     */
    public static boolean isCurrentInTimeScope(String startTime, String endTime) {
        // Both arguments must be "H:mm"-style with a colon; a missing part or a non-number throws
        // instead of returning false.
        String[] split = startTime.split(":");
        int beginHour = Integer.parseInt(split[0]);
        int beginMin = Integer.parseInt(split[1]);
        String[] split1 = endTime.split(":");
        int endHour = Integer.parseInt(split1[0]);
        int endMin = Integer.parseInt(split1[1]);

        final long currentTimeMillis = System.currentTimeMillis();
        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTimeTime = new Time();
        startTimeTime.set(currentTimeMillis);
        startTimeTime.hour = beginHour;
        startTimeTime.minute = beginMin;


        Time endTimeTime = new Time();
        endTimeTime.set(currentTimeMillis);
        endTimeTime.hour = endHour;
        endTimeTime.minute = endMin;

        // 区间跨越午夜
        if (endHour < beginHour) {
            // Only an end hour smaller than the begin hour counts as crossing midnight. For
            // 22:00–06:00, the time 05:30 is on or before the end and gives true, 23:00 is past
            // the begin and gives true, and 12:00 is before 22:00 and gives false.
            if (now.hour < endHour || (now.hour == endHour && now.minute <= endMin)) {
                return true;
            }
            if (now.hour > 23 || now.minute > 59) {
                return false;
            }
            if (now.hour < beginHour || (now.hour == beginHour && now.minute < beginMin)) {
                return false;
            }
            return true;
        }

        // Non-crossing windows compare against today's date with the hour and minute replaced, so
        // both ends are inclusive; the seconds still come from the current time.
        if (now.before(startTimeTime)) {
            return false;
        }
        if (now.after(endTimeTime)) {
            return false;
        }
        return true;
    }

    /**
     * 判断当前日期是否在开始时间和结束时间之间
     *
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param dateFormat 日期格式
     * @return true or false
     */
    public static boolean isDateInRange(String startTime, String endTime, SimpleDateFormat dateFormat) {
        // A null format falls back to the shared yyyy-MM-dd HH:mm:ss instance.
        if (dateFormat == null) {
            dateFormat = yyyy_MM_dd_HH_mm_ss;
        }
        try {
            Date startDate = dateFormat.parse(startTime);
            Date endDate = dateFormat.parse(endTime);
            if (startDate != null && endDate != null) {
                Date currentDate = new Date();
                // Both ends are inclusive; any parse exception is caught below and yields false.
                return currentDate.getTime() >= startDate.getTime() && currentDate.getTime() <= endDate.getTime();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否是今天（输入yyyy-MM-dd）
     */
    public static boolean isToday(String dateStr) {
        // True only when the day difference is exactly 0; empty or bad input gives Long.MIN_VALUE
        // and so false.
        if (diffDayWithToday(dateStr) == 0) {
            return true;
        }

        return false;
    }

    /**
     * Empty or unparsable input leaves the calendar at the current moment instead of failing.
     */
    public static Calendar transDateToCalendar(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                calendar.setTime(yyyy_MM_dd.parse(dateStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    /**
     * Any exception during formatting, such as a null date, is caught and gives "".
     */
    public static String transDateToStr(Date date) {
        try {
            String format = yyyy_MM_dd.format(date);
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empty input gives "" before any formatter is built; a parse failure also gives "".
     */
    public static String transferDateFormat(String dateStr, String inputFormat, String outputFormat) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != date) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(outputFormat);
            String dd = sdf1.format(date);
            return sdf1.format(date);
        }
        return "";
    }

}
