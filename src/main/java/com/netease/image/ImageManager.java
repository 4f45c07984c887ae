/*
 * Serves getImage from an LRU memory cache keyed by kind, radius, size and address, or else queues
 * a LoadTransaction. That transaction fetches the bytes, following up to five redirects itself,
 * and saves them to the file cache. It then decodes them down near the asked size, shapes them and
 * stores the cached kinds. Every result, even null, passes through deliver, which moves to the
 * main thread and drops the result when the load was cancelled or the callback no longer wants it.
 */
package com.netease.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.netease.cache.CacheManager;
import com.netease.image.task.ImageTransaction;
import com.netease.image.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads images over HTTP on a small thread pool, shapes them (rounded, circle) and keeps the
 * cached kinds in a memory cache, so the second request for the same image is answered at once.
 * The bytes of each picture fetched also go to the file cache under its address
 * (CacheManager.getStoreFile(url)), where the save actions of the browsers find them.
 * A file:// picture is read from its file.
 */
public class ImageManager {
    /** 0 downloads images; 1 (text-only reading) shows only images already in memory. */
    public static int DownloadType = 0;

    private static ImageManager instance;

    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);

    private ImageManager() {
        // One eighth of the heap, counted in kilobytes: a 64 MB heap gives 65536 / 8 = 8192 KB.
        int kilobytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(kilobytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes in kilobytes to match the limit, at least 1 so even tiny bitmaps count
                // toward it.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /**
     * Loads url into callback, scaled to fit width x height when both are positive.
     *
     * @param roundRadius corner radius in pixels for the Round kinds (negative: half the shorter
     *            side)
     */
    public void getImage(String url, int width, int height, int roundRadius, ImageType type,
            ImageNetControl netControl, ImageAsyncCallback callback) {
        // Each variant of an image gets its own entry: RoundMemCache, radius 8, 100x100 for
        // address u gives "RoundMemCache/8/100x100/u".
        String key = type + "/" + roundRadius + "/" + width + "x" + height + "/" + url;
        LoadTransaction transaction = new LoadTransaction(nextId.getAndIncrement(), url, width, height,
                roundRadius, type, key, callback);
        // Called on the caller's thread before loading starts, so the callback can keep the
        // transaction and cancel it.
        callback.startImageTransacion(transaction);
        Bitmap cached = type.isCached() ? memoryCache.get(key) : null;
        // In text-only mode a miss is delivered as null, and nothing is loaded.
        if (cached != null || DownloadType == 1) {
            deliver(transaction, cached);
        } else {
            executor.execute(transaction);
        }
    }

    /** Drops the images kept in memory. */
    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    void deliver(final LoadTransaction transaction, final Bitmap bitmap) {
        // Calls from the loader threads repost themselves, so the checks and callbacks below
        // always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(transaction, bitmap);
                }
            });
            return;
        }
        ImageAsyncCallback callback = transaction.callback;
        // Checked on the main thread just before showing, so a result that arrives after the
        // callback stopped wanting it is dropped.
        if (transaction.isCancelled() || !callback.isValid(transaction.getId())) {
            return;
        }
        if (callback.onPreUiGetImage(transaction.getId(), bitmap)) {
            callback.onUiGetImage(transaction.getId(), bitmap);
        }
    }

    private class LoadTransaction extends ImageTransaction {
        final String url;
        final int width, height, radius;
        final ImageType type;
        final String key;
        final ImageAsyncCallback callback;

        LoadTransaction(int id, String url, int width, int height, int radius, ImageType type, String key,
                ImageAsyncCallback callback) {
            super(id);
            this.url = url;
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.type = type;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A load cancelled while still queued does no network work.
            if (isCancelled()) {
                return;
            }
            Bitmap bitmap = null;
            try {
                byte[] data = download();
                keep(data);
                bitmap = shape(decode(data));
            } catch (IOException e) {
                bitmap = null;
            }
            // Failed loads are not cached, so the next request for the image tries again.
            if (bitmap != null && type.isCached()) {
                memoryCache.put(key, bitmap);
            }
            deliver(this, bitmap);
        }

        private byte[] download() throws IOException {
            if (url.startsWith("file:")) {
                return read(new URL(url).openStream());
            }
            String current = url;
            // At most five connections; running out of hops or being cancelled yields null.
            for (int hops = 0; hops < 5 && !isCancelled(); hops++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
                // Redirects are followed by hand so the callback can pick each next address.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    int code = connection.getResponseCode();
                    if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null) {
                        // A relative Location is resolved against the address that answered.
                        String target = new URL(new URL(current), connection.getHeaderField("Location")).toString();
                        current = callback.onRedirectUrl(url, target);
                        continue;
                    }
                    if (code != HttpURLConnection.HTTP_OK) {
                        // A non-200 answer yields null, which keep and decode pass through as no
                        // image.
                        return null;
                    }
                    return read(connection.getInputStream());
                } finally {
                    // Runs after read has taken the whole body, since the return value is computed
                    // first.
                    connection.disconnect();
                }
            }
            return null;
        }

        private byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        }

        /** A picture that cannot be written to the file cache is still shown. */
        private void keep(byte[] data) {
            if (data != null) {
                try {
                    // Stored under the address first asked for, not the one reached through
                    // redirects.
                    OutputStream out = CacheManager.getStoreFile(url).openOutputStream();
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    // not kept
                }
            }
        }

        private Bitmap decode(byte[] data) {
            if (data == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                // Halves while both sides stay at least the target: 1000x800 for 200x200 gives 2,
                // then 4 (250x200), and stops before 8 (125x100).
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                // Fresh options, so the real decode is not bounds-only.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }

        private Bitmap shape(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            switch (type) {
                case RoundMemCache:
                case RoundNoCache:
                    return ImageUtil.getRoundedCornerBitmap(bitmap, radius);
                case CircleMemCache:
                    // The diameter is the shorter side, so a 120x80 bitmap becomes an 80-pixel
                    // circle.
                    return ImageUtil.getCircleBitmapNoRecycleSource(bitmap,
                            Math.min(bitmap.getWidth(), bitmap.getHeight()));
                default:
                    return bitmap;
            }
        }
    }
}
