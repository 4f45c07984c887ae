/*
 * Answers memory and storage queries for MemoryInfoProvider using ActivityManager, /proc/meminfo
 * and PackageManager methods looked up by reflection. getFreeMemory starts from available memory,
 * subtracts the threshold from getSecondaryServerThreshold, and adds the PSS of background
 * processes that sumBackgroundPss judges reclaimable. collectProcessMemory groups PSS into a
 * MemorySnapshot by importance. getPackageStats and isLowMemory invoke reflected methods with a
 * StatsCallback or RemoveDataCallback; the callback fills a shared holder and notifies a lock that
 * the caller waits on for at most 5 seconds. The reflected handles and the total-memory and
 * threshold caches are static, so every instance shares them.
 */
package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.SparseArray;

import com.netease.util.VersionUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class MemoryMonitor implements MemoryInfoProvider {

    /**
     * Bit masks tested against the flags field that isProtectedProcess reads by reflection.
     */
    private static final int FLAG_PERSISTENT = 1;

    private static final int FLAG_HAS_ACTIVITIES = 2;

    /**
     * Together with PERCEPTIBLE_IMPORTANCE this forms the half-open importance range [100, 170)
     * that isProtectedProcess treats as protected for processes without activities.
     */
    private static final int FOREGROUND_IMPORTANCE = 100;

    private static final int PERCEPTIBLE_IMPORTANCE = 170;

    /**
     * Reflected handles are set once in the static block, and each stays null if its lookup fails;
     * every user checks for null before calling it.
     */
    private static Method packageSizeMethod;

    private static Method freeStorageMethod;

    /**
     * -1 means /proc/meminfo has not yet been parsed; getTotalMemory then stores the total here.
     */
    private static long cachedTotalMemory = -1;
    /**
     * Zero or below means unknown, so getSecondaryServerThreshold retries the lookup on every call
     * until it gets a positive value.
     */
    private static long cachedSecondaryThreshold = 0;

    private static Field processFlagsField;

    static {
        // The three lookups share one try block, so one failure stops the rest: if
        // freeStorageAndNotify is missing, getPackageSizeInfo and flags are never looked up and
        // stay null.
        try {
            freeStorageMethod = PackageManager.class
                    .getDeclaredMethod("freeStorageAndNotify", long.class,
                            IPackageDataObserver.class);
            freeStorageMethod.setAccessible(true);
            packageSizeMethod = PackageManager.class.getDeclaredMethod(
                    "getPackageSizeInfo", String.class,
                    IPackageStatsObserver.class);
            packageSizeMethod.setAccessible(true);
            processFlagsField = ActivityManager.RunningAppProcessInfo.class
                    .getDeclaredField("flags");
            processFlagsField.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private ActivityManager activityManager;
    private PackageManager packageManager;

    private Context context;

    /**
     * Both managers are fetched once here and reused by every query method.
     */
    public MemoryMonitor(Context context) {
        this.context = context;
        packageManager = this.context.getPackageManager();
        activityManager = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Scratch buffer reused by every readFreeAndCachedKb call on this instance, so only the first
     * 1024 bytes of /proc/meminfo are ever examined.
     */
    byte[] readBuffer = new byte[1024];

    /**
     * Skips non-digit bytes up to the end of the line, parses the first run of digits and returns
     * it times 1024. For example, "   51200 kB" after a label yields 52428800. Returns 0 if the
     * line holds no digit.
     */
    private long parseMemValue(byte[] b, int pos) {
        while (pos < b.length && b[pos] != '\n') {
            if (b[pos] >= '0' && b[pos] <= '9') {
                final int start = pos++;
                while (pos < b.length && b[pos] >= '0' && b[pos] <= '9') {
                    pos++;
                }
                // The four-argument String constructor uses 0 as the high byte of each ASCII
                // digit. Integer.parseInt limits the number to int range, and multiplying by 1024L
                // makes the product a long.
                return Integer.parseInt(new String(b, 0, start, pos - start)) * 1024L;
            }
            pos++;
        }

        return 0;
    }

    /**
     * Returns true when the reflected flags have the persistent bit, or when the process has no
     * activities, an importance from 100 to 169 and reason code 0. For example, flags 0,
     * importance 130 and reason 0 give true. Without the flags field, or if reading it fails, the
     * answer is false.
     */
    private boolean isProtectedProcess(RunningAppProcessInfo processInfo) {
        if (processFlagsField == null) {
            return false;
        }
        try {
            final int flags = processFlagsField.getInt(processInfo);
            return (flags & FLAG_PERSISTENT) != 0
                    || ((flags & FLAG_HAS_ACTIVITIES) == 0
                            && processInfo.importance >= FOREGROUND_IMPORTANCE
                            && processInfo.importance < PERCEPTIBLE_IMPORTANCE && processInfo.importanceReasonCode == 0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true only when pref matches buf at off and off + pref.length() is strictly less than
     * buf.length, so a prefix ending exactly at the buffer end is rejected.
     */
    private boolean startsWithAt(byte[] buf, int off, String pref) {
        final int len = pref.length();
        if (off + len < buf.length) {
            for (int i = 0; i < len; i++) {
                if (buf[off + i] != pref.charAt(i)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Fills cachedSecondaryThreshold on first use. Below SDK 14 it reads a system property through
     * SystemProperties.get; from SDK 14 on it reads the secondaryServerThreshold field of a fresh
     * MemoryInfo. Every failure is printed and leaves the cache at 0, including a missing or
     * non-numeric property, since NumberFormatException is an IllegalArgumentException.
     */
    private long getSecondaryServerThreshold() {
        if (cachedSecondaryThreshold <= 0) {
            try {
                if (VersionUtils.getSDKVersionNumber() < 14) {
                    // get the size from system property
                    Class<?> clsSysProperties = Class.forName("android.os.SystemProperties");
                    Method methodGet = clsSysProperties.getDeclaredMethod("get", String.class);
    
                    String kmem = (String)methodGet.invoke(null, "ro.SECONDARY_SERVER_MEM");
    
                    // The product is computed in int arithmetic before being widened, for example
                    // "1024" gives 4194304.
                    cachedSecondaryThreshold = (Integer.valueOf(kmem) * 4) * 1024;
                } else {
                    final Field thresholdField = ActivityManager.MemoryInfo.class
                            .getDeclaredField("secondaryServerThreshold");
                    thresholdField.setAccessible(true);
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memInfo);
    
                    cachedSecondaryThreshold = thresholdField.getLong(memInfo);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        return cachedSecondaryThreshold;
    }

    /**
     * Estimates, in kB, the PSS that background processes could give back. A process hosting a
     * kept service leaves the candidate set unless it has no foreground service, an importance
     * under 300, and an importance-reason chain that reaches a process hosting a service or a
     * protected one. The remaining processes at or above IMPORTANCE_BACKGROUND have their total
     * PSS summed.
     */
    private long sumBackgroundPss() {
        // Accumulates kB values from getTotalPss; getFreeMemory scales the result to bytes.
        int totalPss = 0;

        // At most 100 services are listed. Entries never started and without a client label, and
        // entries in persistent processes, are removed in place; i-- and serviceCount-- keep the
        // index on the element that slides into the freed slot.
        List<RunningServiceInfo> services = activityManager.getRunningServices(100);
        int serviceCount = services == null ? 0 : services.size();

        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (!srvInfo.started && srvInfo.clientLabel == 0) {
                // service is bound by no one
                services.remove(i--);
                serviceCount--;
            } else if ((srvInfo.flags & RunningServiceInfo.FLAG_PERSISTENT_PROCESS) != 0) {
                services.remove(i--);
                serviceCount--;
            }
        }

        List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        final int procCount = processes == null ? 0 : processes.size();

        // Keyed by pid so the service passes and the importanceReasonPid walk each find a process
        // in one lookup.
        final SparseArray<ProcessRecord> procRecords = new SparseArray<ProcessRecord>();

        for (int i = 0; i < procCount; i++) {
            RunningAppProcessInfo procInfo = processes.get(i);
            procRecords.put(procInfo.pid, new ProcessRecord(this, procInfo));
        }

        // Marks which processes host a live service (not restarting, pid above 0) and which of
        // those host a foreground one.
        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (srvInfo.restarting == 0 && srvInfo.pid > 0) {
                final ProcessRecord rec = procRecords.get(srvInfo.pid);
                if (rec != null) {
                    rec.hasService = true;

                    if (srvInfo.foreground) {
                        rec.hasForegroundService = true;
                    }
                }
            }
        }

        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (srvInfo.restarting == 0 && srvInfo.pid > 0) {
                boolean continued = false;
                ProcessRecord procRec = procRecords.get(srvInfo.pid);
                // Only a process with no foreground service and importance below 300 gets the
                // chain check. The walk starts at its importanceReasonPid and follows each
                // record's own reason pid until a lookup finds nothing.
                if (procRec != null && !procRec.hasForegroundService && procRec.info.importance < 300) {
                    // check the importance chain
                    procRec = procRecords.get(procRec.info.importanceReasonPid);
                    while (procRec != null) {
                        if (procRec.hasService || isProtectedProcess(procRec.info)) {
                            continued = true;
                            break;
                        }
                        procRec = procRecords.get(procRec.info.importanceReasonPid);
                    }
                }

                if (continued) {
                    continue;
                }
            }

            // Reached for restarting services, pids of 0 or less, and processes the chain check
            // did not keep; SparseArray.remove ignores a pid that is not present.
            procRecords.remove(srvInfo.pid);
        }

        final ArrayList<Integer> pids = new ArrayList<Integer>();
        final int recordCount = procRecords.size();
        for (int i = 0; i < recordCount; i++) {
            ProcessRecord procRec = procRecords.valueAt(i);
            final RunningAppProcessInfo procInfo = procRec.info;
            // A process counts only if its importance value is IMPORTANCE_BACKGROUND or higher.
            if (procInfo.importance >= RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                pids.add(procInfo.pid);
            }
        }
        Log.i("freememory","backgroundProcess count:"+pids.size());
        if (pids.size() > 0) {
            final int[] pidArr = new int[pids.size()];
            for (int i = 0; i < pidArr.length; i++) {
                pidArr[i] = pids.get(i);
            }

            final Debug.MemoryInfo[] memoryInfos = activityManager
                    .getProcessMemoryInfo(pidArr);
            // Debug.MemoryInfo reports PSS in kB, so the sum is in kB.
            for (Debug.MemoryInfo mi : memoryInfos) {
                totalPss += mi.getTotalPss();
            }
        }

        return totalPss;
    }

    /**
     * Builds a MemorySnapshot of PSS grouped by importance. Service filtering and flagging match
     * sumBackgroundPss, but here there is no chain check, and every other process is measured
     * whatever its importance.
     */
    private MemorySnapshot collectProcessMemory() {
        final MemorySnapshot snapshot = new MemorySnapshot(this);

        List<RunningServiceInfo> services = activityManager.getRunningServices(100);
        int serviceCount = services == null ? 0 : services.size();

        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (!srvInfo.started && srvInfo.clientLabel == 0) {
                services.remove(i--);
                serviceCount--;
            } else if ((srvInfo.flags & RunningServiceInfo.FLAG_PERSISTENT_PROCESS) != 0) {
                services.remove(i--);
                serviceCount--;
            }
        }

        List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        final int procCount = processes == null ? 0 : processes.size();

        final SparseArray<ProcessRecord> procRecords = new SparseArray<ProcessRecord>();

        for (int i = 0; i < procCount; i++) {
            RunningAppProcessInfo procInfo = processes.get(i);
            procRecords.put(procInfo.pid, new ProcessRecord(this, procInfo));
        }

        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (srvInfo.restarting == 0 && srvInfo.pid > 0) {
                final ProcessRecord rec = procRecords.get(srvInfo.pid);
                if (rec != null) {
                    rec.hasService = true;

                    if (srvInfo.foreground) {
                        rec.hasForegroundService = true;
                    }
                }
            }
        }

        // drop every process hosting a running service
        for (int i = 0; i < serviceCount; i++) {
            RunningServiceInfo srvInfo = services.get(i);
            if (srvInfo.restarting == 0) {
                procRecords.remove(srvInfo.pid);
            }
        }

        long foregroundPss = 0;
        long visiblePss = 0;
        long servicePss = 0;
        long backgroundPss = 0;

        // pids follows SparseArray order, so memoryInfos[i] belongs to procRecords.valueAt(i).
        final ArrayList<Integer> pids = new ArrayList<Integer>();
        final int recordCount = procRecords.size();
        for (int i = 0; i < recordCount; i++) {
            pids.add(procRecords.valueAt(i).info.pid);
        }
        Log.i("freememory","backgroundProcess count:"+pids.size());
        if (pids.size() > 0) {
            final int[] pidArr = new int[pids.size()];
            for (int i = 0; i < pidArr.length; i++) {
                pidArr[i] = pids.get(i);
            }

            final Debug.MemoryInfo[] memoryInfos = activityManager
                    .getProcessMemoryInfo(pidArr);
            // Walks backwards, and the shared index still pairs each MemoryInfo with the record at
            // the same position.
            for (int i = pids.size() - 1; i >= 0; i--) {
                final RunningAppProcessInfo procInfo = procRecords.valueAt(i).info;
                final Debug.MemoryInfo mi = memoryInfos[i];
                // A background process is counted twice: here in backgroundPss, and in visiblePss
                // through the 300 test below.
                if (procInfo.importance >= RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    backgroundPss += mi.getTotalPss();
                }
                // Importance 300 or more goes to visiblePss, 200 or less to foregroundPss, and
                // anything between to servicePss. For example, 100 goes to foreground, 250 to
                // service, and 400 to visible and background.
                if (procInfo.importance >= 300) {
                    visiblePss += mi.getTotalPss();
                } else if (procInfo.importance <= 200) {
                    foregroundPss += mi.getTotalPss();
                } else {
                    servicePss += mi.getTotalPss();
                }
            }
        }

        snapshot.visiblePss = visiblePss;
        snapshot.foregroundPss = foregroundPss;
        snapshot.backgroundPss = backgroundPss;
        snapshot.servicePss = servicePss;
        return snapshot;
    }

    /**
     * Sums the MemFree and Cached values of /proc/meminfo, each as returned by parseMemValue. A
     * missing file or a read error is swallowed, and the method returns whatever was parsed so
     * far, or 0 if nothing was.
     */
    private long readFreeAndCachedKb() {
        long freeKb = 0;
        long cachedKb = 0;
        FileInputStream input = null;

        try {
            input = new FileInputStream("/proc/meminfo");
            // Makes a single read, so later lines are never seen; a return of -1 at end of file
            // makes the loop run zero times.
            final int readed = input.read(readBuffer);
            final int bufSize = readBuffer.length;
            for (int i = 0; i < readed; i++) {
                // Stops scanning as soon as both values are non-zero.
                if ((freeKb > 0 && cachedKb > 0)) {
                    break;
                }
                // Prefixes are tested only at line starts, because the inner loop skips to the
                // newline and i++ steps past it; so a "SwapCached" line never matches "Cached".
                if (startsWithAt(readBuffer, i, "MemFree")) {
                    i += "MemFree".length();
                    freeKb = parseMemValue(readBuffer, i);
                } else if (startsWithAt(readBuffer, i, "Cached")) {
                    i += "Cached".length();
                    cachedKb = parseMemValue(readBuffer, i);
                }

                while (i < bufSize && readBuffer[i] != '\n') {
                    i++;
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return freeKb + cachedKb;
    }

    /**
     * Returns the data partition's size in bytes as block size times block count. If the data
     * directory is null or the product is below 1024, it returns the fixed fallback instead.
     */
    private long getDataTotalBytes() {
        long totalBytes = 1024888192L;
        File path = Environment.getDataDirectory();
        StatFs stat;
        if (path != null) {
            stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long blockCount = stat.getBlockCount();
            totalBytes = blockSize * blockCount;
            if (totalBytes < 1024) {
                totalBytes = 1024888192L;
            }
        }

        return totalBytes;
    }

    @Override
    public long getFreeMemory() {
        MemoryInfo memInfo = new MemoryInfo();
        activityManager.getMemoryInfo(memInfo);

        // The result is in kB. For example, availMem 209715200, threshold 41943040 and PSS 51200
        // kB give 209715200 - 41943040 + 52428800 = 220200960, and 220200960 / 1024 = 215040.
        return (long)((memInfo.availMem - getSecondaryServerThreshold() + sumBackgroundPss() * 1024) / 1024.0f);
    }

    /**
     * Asks the reflected getPackageSizeInfo for the package's sizes and waits up to 5000 ms. It
     * returns whatever statsRef then holds: null when the method is unavailable, the invoke
     * throws, or no callback arrives in time. An interrupt ends the wait early and is not
     * rethrown.
     */
    @Override
    public PackageStats getPackageStats(String packageName) {
        final Object lock = new Object();
        AtomicReference<PackageStats> statsRef = new AtomicReference<PackageStats>(null);
        IPackageStatsObserver.Stub callback = new StatsCallback(this, statsRef, lock);
        if (packageSizeMethod == null) {
            return statsRef.get();
        }
        try {
            packageSizeMethod.invoke(packageManager, packageName, callback);
            synchronized (lock) {
                try {
                    lock.wait(5000); // wait a max of 5 seconds
                } catch (InterruptedException e) {
                }
            }
        } catch (Exception ex) {
            statsRef.set(null);
        }
        return statsRef.get();
    }

    /**
     * Queries each name in turn through getPackageStats, so each one can block for up to 5
     * seconds. The result keeps input order and holds null for names that gave no stats.
     */
    @Override
    public ArrayList<PackageStats> getPackageStatsList(List<String> packageNames) {
        ArrayList<String> leftArray = new ArrayList<String>(packageNames);
        ArrayList<PackageStats> rstList = new ArrayList<PackageStats>();

        for (String packageName : leftArray) {
            rstList.add(getPackageStats(packageName));
        }

        return rstList;
    }

    /**
     * Pairs each pid with the MemoryInfo at the same index from one getProcessMemoryInfo call and
     * leaves processName null. Null or empty input, or a null answer, returns null.
     */
    @Override
    public ProcessMemoryInfo[] getProcessMemoryInfoByPids(int[] pids) {
        if (pids != null && pids.length > 0) {
            Debug.MemoryInfo[] memInfos = activityManager.getProcessMemoryInfo(pids);
            if (memInfos != null) {
                ProcessMemoryInfo[] result = new ProcessMemoryInfo[memInfos.length];

                for (int i = 0; i < pids.length; i++) {
                    ProcessMemoryInfo procMemInfo = new ProcessMemoryInfo();
                    procMemInfo.pid = pids[i];
                    procMemInfo.memoryInfo = memInfos[i];
                    procMemInfo.processName = null;
                    result[i] = procMemInfo;
                }

                return result;
            }
        }

        return null;
    }

    /**
     * Matches names against each running process's package list, not its process name. procTable
     * maps each matching pid to its distinct matching packages, and the result holds one entry per
     * pid and package, with entries of one pid sharing one MemoryInfo. Returns null when nothing
     * matches; names must not be null, because Arrays.asList rejects a null array.
     */
    @Override
    public ProcessMemoryInfo[] getProcessMemoryInfoByNames(String[] names) {
        List<RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        final SparseArray<List<String>> procTable = new SparseArray<List<String>>();
        List<String> nameList = Arrays.asList(names);

        if (runningProcesses != null) {
            for (RunningAppProcessInfo procInfo : runningProcesses) {
                if (procInfo.pkgList == null || procInfo.pkgList.length == 0) {
                    continue;
                }

                for (String pkgName : procInfo.pkgList) {
                    if (nameList.contains(pkgName)) {
                        List<String> procName = procTable.get(procInfo.pid);
                        if (procName == null) {
                            procName = new ArrayList<String>();
                            procName.add(pkgName);
                            procTable.put(procInfo.pid, procName);
                        } else if (!procName.contains(pkgName)) {
                            procName.add(pkgName);
                        }
                    }
                }
            }
        }

        if (procTable.size() > 0) {
            // pids is filled in key order, so memInfos[i] belongs to procTable.keyAt(i).
            int[] pids = new int[procTable.size()];
            for (int i = 0; i < procTable.size(); i++) {
                pids[i] = procTable.keyAt(i);
            }

            Debug.MemoryInfo[] memInfos = activityManager.getProcessMemoryInfo(pids);
            List<ProcessMemoryInfo> memInfoList = new ArrayList<ProcessMemoryInfo>();
            for (int i = 0; i < procTable.size(); i++) {
                int pid = procTable.keyAt(i);
                List<String> procNames = procTable.valueAt(i);
                if (procNames == null) {
                    continue;
                }

                for (String procName : procNames) {
                    ProcessMemoryInfo procMemInfo = new ProcessMemoryInfo();
                    procMemInfo.pid = pid;
                    procMemInfo.memoryInfo = memInfos[i];
                    procMemInfo.processName = procName;
                    memInfoList.add(procMemInfo);
                }
            }

            if (memInfoList.size() > 0) {
                ProcessMemoryInfo[] result = new ProcessMemoryInfo[memInfoList.size()];
                return memInfoList.toArray(result);
            }
        }

        return null;
    }

    /**
     * Parses the second token of the first /proc/meminfo line. For example, "MemTotal:  2048000
     * kB" gives 2048000, which is then cached statically. When the file is missing or parsing
     * fails, nothing is cached and the next call tries again.
     */
    @Override
    public long getTotalMemory() {
        // A stored value of 0 or less is never returned; callers get at least 1.
        if (cachedTotalMemory != -1) {
            return cachedTotalMemory > 0 ? cachedTotalMemory : 1L;
        }

        File memInfo = new File("/proc/meminfo");

        if (!memInfo.exists()) {
            return cachedTotalMemory > 0 ? cachedTotalMemory : 1L;
        }

        DataInputStream memInfoStream = null;
        try {
            memInfoStream = new DataInputStream(new FileInputStream(memInfo));
            final String totalStr = memInfoStream.readLine();
            if (totalStr == null) {
                throw new IOException("/proc/meminfo is empty!");
            }
            final String[] blocks = totalStr.trim().split("[\\s]+");
            cachedTotalMemory = Long.parseLong(blocks[1]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (memInfoStream != null) {
                try {
                    memInfoStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return cachedTotalMemory > 0 ? cachedTotalMemory : 1L;
    }

    /**
     * Calls the reflected freeStorageAndNotify with the data partition's total size as the
     * requested byte count. It returns the success flag that RemoveDataCallback reports, or false
     * on failure or when no callback arrives within 5000 ms.
     */
    @Override
    public boolean isLowMemory() {
        final Object lock = new Object();
        final AtomicBoolean result = new AtomicBoolean(false);

        final long requiredStorage = getDataTotalBytes();
        IPackageDataObserver.Stub callback = new RemoveDataCallback(this, result, lock);
        try {
            if (freeStorageMethod == null) {
                // Turns a missing handle into an exception so it takes the same catch path and
                // leaves result false.
                throw new NullPointerException();
            }

            freeStorageMethod.invoke(packageManager, requiredStorage, callback);
        } catch (Exception ex) {
            ex.printStackTrace();
            result.set(false);
        }

        // This wait runs on both paths, so a failed invoke also blocks for the full 5000 ms unless
        // the thread is interrupted.
        synchronized (lock) {
            try {
                lock.wait(5000);
            } catch (InterruptedException e) {
            }
        }

        return result.get();
    }
}
