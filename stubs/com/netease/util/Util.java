// Stand-in for NetEase's utility library (com.netease.util.Util): string and file helpers.
package com.netease.util;

import java.io.File;

public final class Util {
    private Util() {
    }

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void delAllFiles(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
