/*
 * Static date helpers built on SimpleDateFormat and Calendar: they format the current time,
 * convert between epoch seconds and text, shift a date by days, and describe the gap between two
 * millisecond timestamps. A new formatter is made on each call, so the default time zone and
 * locale apply, and an empty format argument selects a fixed default pattern. Parse errors are
 * caught and yield 0 or an empty string.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String formatCurrentTime(String format) {
        if (format.equals("")) {
            format = "yyyy.MM.dd HH:mm:ss";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static long parseToSeconds(String time, String format) {
        if (format.equals("")) {
            format = "yyyy.MM.dd HH:mm:ss";
        }
        long seconds = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            Date data = formatter.parse(time);
            // Integer division drops the milliseconds, e.g. 1999 ms becomes 1 second; a failed
            // parse leaves seconds at 0.
            seconds = data.getTime() / 1000;//转换成秒值
        } catch (Exception e) {
        }
        return seconds;
    }

    /**
     * 获取指定日期前30天
     *
     * @return String
     */
    public static String minusThirtyDays(String data, String format) {
        if (format.equals("")) {
            format = "yyyy.MM.dd";
        }
        // One formatter both parses and formats, so the result uses the same pattern as the input.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String temp = "";
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(data));
            c.add(Calendar.DATE, -30); // 指定日期减去30天
            Date date2 = c.getTime();
            temp = formatter.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * 把秒数转化成日期
     *
     * @param millSec (秒数)
     * @return String
     */
    public static String formatSeconds(long millSec, String format) {
        if (format.equals("")) {
            format = "yyyy.MM.dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The argument is in seconds and is multiplied by 1000 for Date, e.g. 90 becomes 90000 ms.
        Date date = new Date(millSec * 1000);
        return sdf.format(date);
    }

    /**
     * 获取昨天的时间
     */
    public static String yesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date.getTime());
    }

    /**
     * 两个毫秒时间之差，格式化为天/小时/分钟/秒
     */
    public static String formatElapsed(long time1, long time2) {

        long diffMilliSeconds;
        // Argument order does not matter; the absolute difference is used.
        if (time1 < time2) {
            diffMilliSeconds = time2 - time1;
        } else {
            diffMilliSeconds = time1 - time2;
        }
        // Each smaller unit subtracts the larger ones already counted, e.g. 90061000 ms gives 1
        // day, 1 hour, 1 minute and 1 second.
        long day = diffMilliSeconds / (24 * 60 * 60 * 1000);
        long hour = (diffMilliSeconds / (60 * 60 * 1000) - day * 24);
        long min = ((diffMilliSeconds / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diffMilliSeconds / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Leading zero units are dropped but inner zeros are kept, e.g. 3600000 ms gives 1小时0分钟0秒.
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
        } else if (hour != 0) {
            return hour + "小时" + min + "分钟" + s + "秒";
        } else if (min != 0) {
            return min + "分钟" + s + "秒";
        } else if (s != 0) {
            return s + "秒";
        } else {
            return "0秒";
        }
    }

    public static String nextDay(String time) {
        Calendar cal = Calendar.getInstance();
        Date date = null;
        SimpleDateFormat dd;
        try {
            // Any hyphen selects the dashed pattern, otherwise dots are expected; the output is
            // always dotted.
            if (time.contains("-")) {
                dd = new SimpleDateFormat("yyyy-MM-dd");
                date = dd.parse(time);
            } else {
                dd = new SimpleDateFormat("yyyy.MM.dd");
                date = dd.parse(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        cal.setTime(date);
        // Going past the month's last day relies on the lenient Calendar rolling over into the
        // next month or year.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        dd = new SimpleDateFormat("yyyy.MM.dd");
        String enddate = dd.format(cal.getTime());
        return enddate;

    }


}
