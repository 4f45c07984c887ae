// Stand-in for NetEase's utility library (com.netease.util.date.TimeUtil): sorts the time since a
// moment into the largest whole unit (FormatTime).
package com.netease.util.date;

public final class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtil() {
    }

    /** time in milliseconds since the epoch. */
    public static FormatTime getFormatTime(long time) {
        long d = System.currentTimeMillis() - time;
        if (d < 0) {
            return new FormatTime(FormatTime.TYPE_FUTURE, 0);
        }
        if (d < MINUTE) {
            return new FormatTime(FormatTime.TYPE_SECOND, (int) (d / 1000));
        }
        if (d < HOUR) {
            return new FormatTime(FormatTime.TYPE_MINUTE, (int) (d / MINUTE));
        }
        if (d < DAY) {
            return new FormatTime(FormatTime.TYPE_HOUR, (int) (d / HOUR));
        }
        if (d < 30 * DAY) {
            return new FormatTime(FormatTime.TYPE_DAY, (int) (d / DAY));
        }
        if (d < 365 * DAY) {
            return new FormatTime(FormatTime.TYPE_MONTH, (int) (d / (30 * DAY)));
        }
        return new FormatTime(FormatTime.TYPE_YEAR, (int) (d / (365 * DAY)));
    }
}
