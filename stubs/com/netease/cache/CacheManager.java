// Stand-in for NetEase's cache library (com.netease.cache.CacheManager): the app's file cache, a
// folder under external storage named by FileCacheRoot; each key (a URL) is one file named by the
// key's MD5.
package com.netease.cache;

import android.os.Environment;

import com.netease.cache.file.StoreDir;
import com.netease.cache.file.StoreFile;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheManager {
    /** The cache folder, relative to external storage. */
    public static String FileCacheRoot = "/netease/.cache";

    private CacheManager() {
    }

    /** The cache folder's absolute path, ending with a separator. */
    public static String getCacheRoot() {
        return new File(Environment.getExternalStorageDirectory(), FileCacheRoot).getPath() + File.separator;
    }

    /** The cache file of key, whether or not it has been written. */
    public static StoreFile getStoreFile(String key) {
        return new StoreFile(new StoreDir(getCacheRoot()), md5(String.valueOf(key)));
    }

    /** Bytes held in the cache folder. */
    public static long getCacheSize() {
        return size(new File(getCacheRoot()));
    }

    /** Empties the cache folder. */
    public static void deleteCache() {
        File[] files = new File(getCacheRoot()).listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    private static long size(File f) {
        File[] files = f.listFiles();
        if (files == null) {
            return f.isFile() ? f.length() : 0;
        }
        long n = 0;
        for (File c : files) {
            n += size(c);
        }
        return n;
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                delete(c);
            }
        }
        f.delete();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
