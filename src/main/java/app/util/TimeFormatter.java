/*
 * Turns millisecond timestamps into Chinese display strings. formatTimestamp picks a prefix from
 * local-calendar boundaries (empty for today, 昨天, 前天, a weekday, month-day, or full date) and
 * appends either the time_now resource or HH:mm. describeTime instead maps the type reported by
 * TimeUtil.getFormatTime to a relative count of minutes, hours or days, or to a date in GMT+8. The
 * two methods are independent and share no state.
 */
package app.util;

import android.content.Context;

import com.netease.util.date.FormatTime;
import com.netease.util.date.TimeUtil;
import app.BaseApplication;
import com.netease.xone.xym.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {
	/** 12 * 30 天的毫秒数（超出 int 范围后溢出的值） */
	private static final int ONE_YEAR = 1039228928;
	/** 30 天的毫秒数（超出 int 范围后溢出的值） */
	private static final int ONE_MONTH = -1702967296;

    /** 一秒 */
    private static final int ONE_SECOND = 1000;

    /** 一分钟的毫秒数 */
    private static final int ONE_MINUTE = 60 * 1000;
    /** 一小时的毫秒数 */
    private static final int ONE_HOUR = 60 * 60 * 1000;
    /** 一天的毫秒数 */
    private static final int ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * 以一定格式表示时间戳。例如：05-12 09:08 周二 09:08 前天 09:08 昨天 09:08
     * 
     * @param timestamp 时间戳,单位为毫秒
     * @return 格式化后的字符串形式表示的时间戳
     */
    public static String formatTimestamp(long timestamp) {
        String formated = "";
       
        // The calendar starts at the current time and is changed in place, so each set call builds
        // on the last: first today's midnight, then January 1 of this year.
        Calendar calendar = Calendar.getInstance();
        
        //现在的时间
        long currentTime = calendar.getTimeInMillis();
        
        //当天0点的时间
        calendar.set(Calendar.HOUR_OF_DAY, 0); 
        calendar.set(Calendar.MINUTE, 0); 
        calendar.set(Calendar.SECOND, 0);
        long todayTime = calendar.getTimeInMillis();
        
        //今年一月一号0点
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startYearTime = calendar.getTimeInMillis();
        
        SimpleDateFormat dateFormate = new SimpleDateFormat("MM-dd E", Locale.CHINA);

        SimpleDateFormat df = null;
        // The year check comes first, so a timestamp from yesterday that falls in last year gets
        // the full date. Example: 30 hours before today's midnight is older than todayTime -
        // ONE_DAY but within two days, so it gets 前天.
        if (timestamp >= startYearTime) {// 今年
            if (timestamp >= todayTime) {// 今天
                // An empty pattern formats to an empty string, so times from today show only the
                // part appended below.
                df = new SimpleDateFormat("", Locale.CHINA);
            } else if (timestamp >= todayTime - ONE_DAY) {// 昨天
                df = new SimpleDateFormat("昨天 ", Locale.CHINA);
            } else if (timestamp >= todayTime - ONE_DAY - ONE_DAY) {// 前天
                df = new SimpleDateFormat("前天 ", Locale.CHINA);
            } else if (timestamp >= todayTime - ONE_DAY - ONE_DAY - ONE_DAY) {// 大前天
                df = new SimpleDateFormat("E ", Locale.CHINA);
            } else {// 今年
                df = new SimpleDateFormat("MM-dd ", Locale.CHINA);
            }
        } else {// 今年之前
            df = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
        }

        Date date = new Date(timestamp);
        formated = df.format(date);
       
        // A timestamp less than a minute old, or one in the future where the difference is
        // negative, gets the time_now resource instead of HH:mm.
        if (currentTime - timestamp < ONE_MINUTE) {// 小于1分钟
            formated += 
                    BaseApplication.getInstance().getString(R.string.time_now);
        } else { 
            df = new SimpleDateFormat("HH:mm");
            formated += df.format(date);
        }

        return formated;
    }

    /**
     * 描述时间.较近的时间显示为相对时间,否则显示yyyy-MM-dd
     * 
     * @param context
     * @param time 时间戳, 单位为毫秒
     * @return
     */
    public static String describeTime(Context context, long time) {
        String info = null;
        // Types 0 and 1 both read as now; 2 appends the interval with the minutes resource, 4 with
        // the hours resource, 5 with the days resource.
        FormatTime ftime = TimeUtil.getFormatTime(time);
        switch (ftime.getType()) {
        case 0:
        case 1:
            info = context.getString(R.string.time_now);
            break;
        case 2:
            info = ftime.getInterval() + context.getString(R.string.time_before_minutes);
            break;
        case 4:
            info = ftime.getInterval() + context.getString(R.string.time_before_hour);
            break;
        case 5:
            int interval = ftime.getInterval();
            // E.g. interval 2 gives "2" plus time_before_day; interval 5 skips the break and falls
            // into case 6, which formats a date.
            if (interval <= 3) {// 三天以内显示相对天数
                info = interval + context.getString(R.string.time_before_day);
                break;
            }
            // 超过三天时按日期显示
        case 6:
        case 7:
            Date date = new Date(time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The date is rendered in GMT+8 whatever the device's own time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            info = format.format(date);
            break;
        // Any other type, including 3, leaves info null, which is then returned.
        default:
            break;
        }
        return info;
    }
}
