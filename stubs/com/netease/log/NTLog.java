// Stand-in for NetEase's logging library (com.netease.log): writes each line to logcat and, once
// init has named the app, appends it to a log file that zipLogFile packs for upload.
package com.netease.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class NTLog {
    private static File logDir;

    private NTLog() {
    }

    /** Logs go to <external storage>/<namespace>/log/log.txt from now on. */
    public static synchronized void init(String namespace) {
        logDir = new File(Environment.getExternalStorageDirectory(), namespace + "/log");
        logDir.mkdirs();
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    /** The file of this name in the log folder. */
    public static File openAbsoluteFile(String name) {
        return new File(logDir, name);
    }

    /** Packs the log file into the named zip in the log folder; false when there is nothing to pack. */
    public static synchronized boolean zipLogFile(String zipName) {
        File log = logFile();
        if (log == null || !log.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(log);
                ZipOutputStream out = new ZipOutputStream(new FileOutputStream(openAbsoluteFile(zipName)))) {
            out.putNextEntry(new ZipEntry(log.getName()));
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            out.closeEntry();
            return true;
        } catch (IOException e) {
            Log.w("NTLog", "zip failed", e);
            return false;
        }
    }

    private static File logFile() {
        return logDir == null ? null : new File(logDir, "log.txt");
    }

    private static synchronized void write(int level, String tag, String msg) {
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        File log = logFile();
        if (log == null) {
            return;
        }
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter w = new FileWriter(log, true)) {
            w.write(time + " " + "VDIWE".charAt(level - Log.VERBOSE) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // the log folder is gone or not writable: logcat still has the line
        }
    }
}
