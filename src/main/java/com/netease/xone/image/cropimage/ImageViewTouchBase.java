/*
 * Draws its bitmap through baseMatrix, which fits the bitmap into the view, followed by
 * suppMatrix, which holds the user's zoom and pan. Each change recomputes displayMatrix and passes
 * it to setImageMatrix. A new bitmap clears the zoom and refits, and a layout change refits. Loads
 * through ImageManager report back through the ImageAsyncCallback methods, and only the last
 * recorded transaction may set the bitmap.
 */
package com.netease.xone.image.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.image.ImageAsyncCallback;
import com.netease.image.ImageManager;
import com.netease.image.ImageNetControl;
import com.netease.image.ImageType;
import com.netease.image.task.ImageTransaction;

/**
 * An ImageView that shows its bitmap through a matrix: a base matrix fits the bitmap into the
 * view, a second one holds the user's zoom and pan. It can load its bitmap through ImageManager.
 */
public class ImageViewTouchBase extends ImageView implements ImageAsyncCallback {
    /**
     * Upper bound of the user's zoom, relative to the fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * Scratch array that every getScale call reuses.
     */
    private final float[] values = new float[9];
    private Bitmap bitmap;
    private boolean fitToScreen;
    /**
     * Size to fit into before layout, and the target size for loadImage.
     */
    private int screenWidth, screenHeight;
    private int transactionId;
    private ImageTransaction transaction;

    public ImageViewTouchBase(Context context) {
        super(context);
        // MATRIX is needed for setImageMatrix to decide how the bitmap is drawn.
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** true: small bitmaps are enlarged to fit too (by default they keep their size). */
    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
    }

    /** The size to fit into while the view has not been laid out yet. */
    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        suppMatrix.reset();
        fitBase();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmap != null) {
            fitBase();
        }
    }

    private void fitBase() {
        baseMatrix.reset();
        if (bitmap != null) {
            float w = getWidth() > 0 ? getWidth() : screenWidth;
            float h = getHeight() > 0 ? getHeight() : screenHeight;
            // With neither a laid-out size nor a given size, baseMatrix stays identity and the
            // bitmap is drawn unscaled at the top left.
            if (w > 0 && h > 0) {
                // A 540 x 720 bitmap in a 1080 x 1920 view gives scale 2 and offset (0, 240).
                // Without fitToScreen the scale is capped at 1, and the offset becomes (270, 600).
                float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
                if (!fitToScreen) {
                    scale = Math.min(scale, 1f);
                }
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
            }
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** The matrix the bitmap is drawn with: fit, then zoom and pan. */
    public Matrix getImageViewMatrix() {
        // displayMatrix is one object that each call overwrites, so a caller that keeps the result
        // must copy it.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The user's zoom (1 = fitted). */
    public float getScale() {
        suppMatrix.getValues(values);
        // Only the x scale is read. In this class suppMatrix is only ever scaled evenly on both
        // axes, so that value stands for both.
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Zooms to scale (kept between 1 and 4) around the view point (centerX, centerY). */
    public void zoomTo(float scale, float centerX, float centerY) {
        // Clamped before the ratio is taken: from zoom 2, zoomTo(6) targets 4 and posts a factor
        // of 2.
        scale = Math.max(1f, Math.min(MAX_ZOOM, scale));
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Recentres after the zoom so that zooming out leaves no gap at an edge.
        center(true, true);
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        // Moves without any limit. Only center corrects the position.
        setImageMatrix(getImageViewMatrix());
    }

    /** Where the bitmap is drawn, in view pixels. */
    protected RectF getDisplayRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    /**
     * Pulls the bitmap back so that no gap shows on an axis where it is larger than the view, and
     * centres it on an axis where it is smaller.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (bitmap == null) {
            return;
        }
        RectF rect = getDisplayRect();
        float dx = 0, dy = 0;
        if (horizontal) {
            dx = offset(rect.left, rect.right, getWidth());
        }
        if (vertical) {
            dy = offset(rect.top, rect.bottom, getHeight());
        }
        if (dx != 0 || dy != 0) {
            panBy(dx, dy);
        }
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            // In a 1080 wide view, a span at 100..700 moves by 140 to 240..840. A wider span at
            // 50..1500 moves by -50, and one at -500..900 moves by 180.
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    /**
     * How far the bitmap can still move right (index 0) and left (index 1); 0 at an edge.
     */
    public float[] getTranslation() {
        RectF rect = getDisplayRect();
        // A span from -200 to 1300 in a 1080 wide view gives [200, 220].
        return new float[] {Math.max(0, -rect.left), Math.max(0, rect.right - getWidth())};
    }

    /** Loads url through ImageManager, fitted to the screen size. */
    public void loadImage(String url, ImageType type) {
        // The result comes back through onUiGetImage, after startImageTransacion has recorded this
        // load as the current one.
        ImageManager.getInstance().getImage(url, screenWidth, screenHeight, -1, type, ImageNetControl.All, this);
    }

    /** Drops the bitmap and any load in progress. */
    public void release() {
        if (transaction != null) {
            transaction.doCancel();
            transaction = null;
        }
        // With the id cleared, isValid no longer matches the cancelled load, unless that load's id
        // was 0.
        transactionId = 0;
        // Removes every pending callback and message on handler, whoever posted it.
        handler.removeCallbacksAndMessages(null);
        // Calls the parent directly, so no refit runs.
        super.setImageBitmap(null);
        bitmap = null;
    }

    /** Called instead of onUiGetImage's bitmap when the load failed. */
    public void onImageLoadFailed(int transactionId) {
    }

    @Override
    public void startImageTransacion(ImageTransaction trans) {
        transaction = trans;
        // Each new transaction replaces the last, so replies carrying an older id fail isValid.
        transactionId = trans.getId();
    }

    @Override
    public boolean isValid(int transactionId) {
        return this.transactionId == transactionId;
    }

    @Override
    public String onRedirectUrl(String originalUrl, String targetUrl) {
        return targetUrl;
    }

    @Override
    public boolean onPreUiGetImage(int transactionId, Bitmap bitmap) {
        // Accepts the bitmap only for the current load.
        return isValid(transactionId);
    }

    @Override
    public void onUiGetImage(int transactionId, Bitmap bitmap) {
        // A null bitmap means the load failed, and the current picture stays.
        if (bitmap == null) {
            onImageLoadFailed(transactionId);
        } else {
            setImageBitmap(bitmap);
        }
    }
}
