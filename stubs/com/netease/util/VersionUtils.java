// Stand-in for NetEase's utility library (com.netease.util.VersionUtils): the platform's API level.
package com.netease.util;

import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }
}
