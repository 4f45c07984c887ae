/*
 * Converts between dp and px using screen density, turns timestamps into relative labels, shortens
 * large counts and renders byte counts in binary units. Both byte formatters find a unit level by
 * repeated division by 1024. Each then hands the scaled value to formatDecimal, which keeps fewer
 * decimals as the number grows. formatRelativeTime reads string resources through the application
 * instance, so that instance must exist first.
 */
package com.netease.x3.gametutorials.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.netease.util.date.FormatTime;
import com.netease.util.date.TimeUtil;
import app.BaseApplication;
import com.netease.xone.xym.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SizeFormatUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.0, 3.3dp gives 6.6 +
     * 0.5 = 7.1, so 7px.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
        int px = (int)(metrics.density * dp + 0.5f); 
        return px;
    }
    
    public static int pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
        // Same rounding in reverse: 7px at density 2.0 gives 3.5 + 0.5 = 4.0, so 4dp.
        int dp = (int)(px / metrics.density + 0.5f); 
        return dp;
    }
    
    public static String formatRelativeTime(long time) {
        String timeStr = null;

        FormatTime ft = TimeUtil.getFormatTime(time);
        Context context = BaseApplication.getInstance();
        // type 0-1: just now, 2: minutes, 4: hours, 5: days, 6-7: full date
        switch (ft.getType()) {
        case 0:
        case 1:
            timeStr = context.getString(R.string.time_now);
            break;
        case 2:
            timeStr = ft.getInterval() + context.getString(R.string.time_before_minutes);
            break;
        case 4:
            timeStr = ft.getInterval() + context.getString(R.string.time_before_hour);
            break;
        // Type 5 breaks only for three days or fewer; with more days it falls through to the
        // full-date branch below.
        case 5:
            int interval = ft.getInterval();
            if (interval <= 3) {
                timeStr = interval + context.getString(R.string.time_before_day);
                break;
            }
        case 6:
        case 7:
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date is always formatted in GMT+8, whatever the device time zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            timeStr = sdf.format(date);
            break;
        // Any other type, including 3, leaves timeStr null, so the method returns null.
        default:
            break;
        }

        return timeStr;
    }
    
    /**
     * Negative counts show as 0. From 10000 up the value is shown in whole ten-thousands with the
     * suffix, truncated: 25999 gives "2万".
     */
    public static String formatCount(int number) {
        String countStr = null;
        
        if (number < 0) {
            countStr = String.valueOf(0);
        } else if (number >= 0 && number < 10000) {
            countStr = String.valueOf(number);
        } else if (number >= 10000) {
            countStr = String.valueOf(number / 10000) + "万";
        }
        return countStr;
    }

    /**
     * Binary units: each step multiplies the previous one by 1024.
     */
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;
    public static final long BYTES_PER_GB = BYTES_PER_MB * BYTES_PER_KB;
    public static final long BYTES_PER_TB = BYTES_PER_GB * BYTES_PER_KB;

    /**
     * The caller's scale holds only below 100; from 100 to 999 one decimal is kept, and from 1000
     * up none. Extra digits are cut rather than rounded: 123.456 with scale 2 becomes 123.4.
     */
    private static String formatDecimal(double size, int scale) {
        if (size >= 1000) {
            scale = 0;
        } else if (size >= 100) {
            scale =1;
        }

        
        BigDecimal sizeBD = new BigDecimal(size);
        
        try {
            // floatValue narrows to float, so the value given to DecimalFormat may carry a small
            // float error, which the pattern then rounds away.
            size = (scale > 0) ? sizeBD.setScale(scale, BigDecimal.ROUND_DOWN).floatValue()
                    : sizeBD.setScale(0, BigDecimal.ROUND_DOWN).floatValue();
        } catch (ArithmeticException e) {
            Log.w("Unit.getFloatValue", e.getMessage());
        }

        // Optional '#' fraction digits drop trailing zeros, so 1.50 prints as 1.5 and 2.0 as 2.
        String decimal = "#";
        // Scale 0 still yields the pattern "###.#", but the value is already truncated to a whole
        // number, so no fraction is printed.
        if (scale <= 0) {
            decimal = "#";
        } else {
            decimal = "";
            for (int i = 0; i < scale; i++) {
                decimal += "#";
            }
        }

        DecimalFormat df = new DecimalFormat("###." + decimal);
        return df.format(size);
    }

    /**
     * A negative size is formatted by its magnitude and gets a "-" prefix.
     */
    public static String formatFileSize(long size, boolean trimOne) {
        String result = null;

        boolean isNegative = false;
        if (size < 0) {
            isNegative = true;
            size = -size;
        }

        // level counts how many times 1024 divides in. For 1536 bytes, 1536/1024 = 1 raises level
        // to 1, then 1536/1048576 = 0 stops the loop, so the output is 1.5K.
        long unitBytes = BYTES_PER_KB;
        int level = 0;
        while (true) {
            if (size / unitBytes > 0) {
                unitBytes *= 1024;
                level++;
            } else {
                break;
            }
        }

        // Sizes of 1024 TB or more reach level 5 or higher, fall to the default branch and leave
        // result null.
        switch (level) {
        case 0:
            result = size + "B";
            break;
        case 1: {
            result = formatDecimal((double) size / BYTES_PER_KB, 1);
            result += "K";
            break;
        }
        case 2: {
            result = formatDecimal((double) size / BYTES_PER_MB, 1);
            result += "M";
            break;
        }
        case 3: {
            // GB and TB pass scale 2, so values under 100 keep two decimals: 1.234 GB shows as
            // 1.23G.
            result = formatDecimal((double) size / BYTES_PER_GB, 2);
            result += "G";
            break;
        }
        case 4: {
            result = formatDecimal((double) size / BYTES_PER_TB, 2);
            result += "T";
            break;
        }
        default:
            break;
        }

        return (isNegative) ? ("-" + result) : result;
    }

    /**
     * Uses the same unit search as formatFileSize, but anything under 1024 bytes prints as "0K".
     */
    public static String formatFileSizeCompact(long size, boolean trimOne) {
        String result = null;

        boolean isNegative = false;
        if (size < 0) {
            isNegative = true;
            size = -size;
        }

        long unitBytes = BYTES_PER_KB;
        int level = 0;
        while (true) {
            if (size / unitBytes > 0) {
                unitBytes *= 1024;
                level++;
            } else {
                break;
            }
        }

        switch (level) {
        case 0:
            result = "0" + "K";
            break;
        case 1: {
            // This division runs in long arithmetic before widening, so the fraction is lost: 1536
            // bytes gives 1K, where formatFileSize gives 1.5K.
            result = formatDecimal(size / BYTES_PER_KB, 1);
            result += "K";
            break;
        }
        case 2: {
            result = formatDecimal((double) size / BYTES_PER_MB, 1);
            result += "M";
            break;
        }
        case 3: {
            result = formatDecimal((double) size / BYTES_PER_GB, 2);
            result += "G";
            break;
        }
        case 4: {
            result = formatDecimal((double) size / BYTES_PER_TB, 2);
            result += "T";
            break;
        }
        default:
            break;
        }

        return (isNegative) ? ("-" + result) : result;
    }
}
