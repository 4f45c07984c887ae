/*
 * Decodes, scales, rotates, rounds and saves bitmaps. The size-limited decoders read the bounds
 * first and pick the largest power-of-two sample size that keeps the measured side at or above the
 * limit. They then decode and scale down exactly with limit. ImageManager's round and circle kinds
 * come from getRoundedCornerBitmap.
 */
package com.netease.image.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the image loader: decoding within a size limit, rotating, rounding and saving.
 */
public class ImageUtil {

    /**
     * Decodes the picture behind uri so that its longer side is at most maxSize (a power-of-two
     * sample size, then an exact scale). Returns null when it cannot be read.
     */
    public static Bitmap getBitmapFromUriLimitSize(Context context, Uri uri, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass returns no bitmap but fills outWidth and outHeight; a picture that
        // cannot be read leaves outWidth not above zero.
        if (!decode(context, uri, options)) {
            return null;
        }
        options.inSampleSize = sampleSize(Math.max(options.outWidth, options.outHeight), maxSize);
        options.inJustDecodeBounds = false;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return limit(BitmapFactory.decodeStream(in, null, options), maxSize, true);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static boolean decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // A positive width means the picture's header could be read.
            return options.outWidth > 0;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /** Decodes a file so that its longer side is at most maxSize. */
    public static Bitmap getBitmapFromFileLimitSize(String path, int maxSize) {
        return decodeFile(path, maxSize, true);
    }

    /** Decodes a file so that its shorter side is at most maxSize. */
    public static Bitmap getBitmapFromFileLimitShortSize(String path, int maxSize) {
        return decodeFile(path, maxSize, false);
    }

    private static Bitmap decodeFile(String path, int maxSize, boolean longSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be read gives null before any full decode.
        if (options.outWidth <= 0) {
            return null;
        }
        // A 4000x3000 picture with maxSize 1000 measures 4000 by the long side and 3000 by the
        // short side.
        int side = longSide ? Math.max(options.outWidth, options.outHeight)
                : Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = sampleSize(side, maxSize);
        options.inJustDecodeBounds = false;
        return limit(BitmapFactory.decodeFile(path, options), maxSize, longSide);
    }

    private static int sampleSize(int side, int maxSize) {
        int sample = 1;
        // With side 3000 and maxSize 1000, 3000/2 = 1500 still fits, giving 2, but 3000/4 = 750
        // falls below, so 2 is returned. A maxSize of 0 or less keeps 1.
        while (maxSize > 0 && side / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap limit(Bitmap bitmap, int maxSize, boolean longSide) {
        if (bitmap == null || maxSize <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int side = longSide ? Math.max(w, h) : Math.min(w, h);
        if (side <= maxSize) {
            return bitmap;
        }
        // Continuing, a 1500x1000 result limited to 1000 by the long side gets scale 0.667 and
        // becomes 1000x667. Each side stays at least 1 pixel.
        float scale = (float) maxSize / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
    }

    /** Decodes a resource scaled to width x height. */
    public static Bitmap getBitmap(Resources res, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        // Scaled to exactly width x height, without keeping the aspect ratio.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own bitmap.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so the canvas is kept at least 1x1.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Turns the bitmap clockwise by degree; 0 returns it as it is. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Any multiple of 360, such as 720 or -360, returns the same bitmap.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the turned pixels; a turn of 90 swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A copy with rounded corners; a negative radius rounds to half the shorter side.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (radius < 0) {
            // A 100x60 bitmap gets radius 30, which turns its short ends into half circles, and a
            // square one into a circle.
            radius = Math.min(w, h) / 2f;
        }
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is painted through a shader, so only pixels inside the rounded rectangle are
        // drawn and the corners of the ARGB_8888 output stay transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return output;
    }

    /**
     * A circle of the given diameter cut from the middle of the bitmap, which is left as it is.
     */
    public static Bitmap getCircleBitmapNoRecycleSource(Bitmap bitmap, int diameter) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The middle square of a 120x80 bitmap starts at x 20, y 0 and is 80 pixels wide.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        // Radius -1 rounds the square to half its side, which cuts a circle.
        return getRoundedCornerBitmap(Bitmap.createScaledBitmap(square, diameter, diameter, true), -1);
    }

    /** Writes the bitmap as JPEG of the given quality; false when it cannot be written. */
    public static boolean saveBitmap2File(Bitmap bitmap, int quality, com.netease.cache.file.StoreFile file) {
        try {
            java.io.OutputStream out = file.openOutputStream();
            try {
                // The result of compress is returned after the finally block closes the stream; an
                // IOException from opening or closing gives false.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitMaptoFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // Missing parent folders are created first; a bare file name has no parent.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A name ending in .png, in any letter case, is saved as PNG; any other name is saved
            // as JPEG at quality 90.
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG;
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                // A failure to close is ignored.
                c.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
