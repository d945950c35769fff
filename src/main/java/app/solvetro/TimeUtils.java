/*
 * Time helpers for timetables and labels: picking the next upcoming "HH:mm" entry in a list for
 * today, and formatting seconds or a Date as short text. Each method builds its own formatters, so
 * nothing is shared between calls.
 */
package app.solvetro;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间处理
 */
public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    /**
     * 找到最近的时间 的索引
     * 例如列表 09:00  09:10  09:15   10:00 ；当前时间09:12   找到09:15
     */
    public static Integer findNearestTimeIndex(List<String> timeList) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Date currentTime = calendar.getTime();

        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = apiFormat.format(new Date());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        int nearestIndex = -1;
        Date nearestTime = null;

        int index = 0;
        for (String timeStr : timeList) {
            try {
                // Each entry is anchored to today's date so it can be compared with the current
                // moment; an entry that fails to parse is skipped, but index still advances,
                // keeping returned indexes aligned with list positions.
                String fullDateTime = today + " " + timeStr;
                Date timePoint = dateFormat.parse(fullDateTime);

                // 检查时间是否在当前时间之后
                if (timePoint.after(currentTime)) {
                    // 如果是第一个找到的时间或者比之前找到的时间更早，则更新最近时间
                    if (nearestTime == null || timePoint.before(nearestTime)) {
                        nearestTime = timePoint;
                        nearestIndex = index;
                    }

                }
            } catch (Exception ignored) {
            }
            index++;
        }

        // Null when no entry is strictly later than now, e.g. ["08:00", "bad", "23:59"] returns 2
        // at 12:00 and null at 23:59.
        return nearestIndex != -1 ? nearestIndex : null;
    }

    /**
     * 秒数格式化时间
     */
    public static String formatSeconds(long second) {
        String usedTime;
        if (second > 3600) {
            long hour = second / 3600;
            long min = second % 3600 / 60;
            // An exact number of hours shows as one minute, so 7200 gives "2小时1分钟"; 3600 itself is
            // not over the limit and gives "60分钟".
            if (min <= 0) {
                min = 1;
            }
            usedTime = hour + "小时" + min + "分钟";
        } else if (second >= 60) {
            long min = second / 60;
            if (min <= 0) {
                min = 1;
            }
            usedTime = min + "分钟";
        } else {
            usedTime = second + "秒";
        }
        return usedTime;
    }

    /**
     * date对象转换例如12:00
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(Date date) {
        // Null gives an empty string; otherwise the 24-hour hour and minute in the default time
        // zone, e.g. "09:05".
        if (date == null) {
            return "";
        }
        String dateFormat = "";
        try {
            //创建一个日期格式对象
            SimpleDateFormat spf0 = new SimpleDateFormat("HH:mm");
            dateFormat = spf0.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormat;
    }
}
