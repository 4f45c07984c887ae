// Stand-in for NetEase's utility library (com.netease.util.date.FormatTime): how long ago a time
// was, as a unit type and a count of that unit.
package com.netease.util.date;

public class FormatTime {
    /** The time is in the future. */
    public static final int TYPE_FUTURE = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_MINUTE = 2;
    public static final int TYPE_HOUR = 4;
    public static final int TYPE_DAY = 5;
    public static final int TYPE_MONTH = 6;
    public static final int TYPE_YEAR = 7;

    private final int type;
    private final int interval;

    public FormatTime(int type, int interval) {
        this.type = type;
        this.interval = interval;
    }

    public int getType() {
        return type;
    }

    /** Whole units of getType() elapsed. */
    public int getInterval() {
        return interval;
    }
}
