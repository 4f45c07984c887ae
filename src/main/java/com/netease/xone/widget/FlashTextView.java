/*
 * TextView that paints its own single line of text and sweeps a bitmap highlight across it on an
 * endless loop. onDraw draws the text into an offscreen layer and then draws flashBitmap with
 * SRC_ATOP, so the bitmap shows only over text pixels. A Scroller moves the bitmap's X, and when a
 * pass ends startFlash begins the next. The invalidate at the end of each onDraw makes it redraw
 * every frame. Shadow values come from setShadowLayer and are drawn outside the layer unless
 * paused.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.util.ImageUtil;
import com.netease.xone.xym.R;

public class FlashTextView extends TextView {

    public static final int DIRECTION_RIGHT_TO_LEFT = 0;
    public static final int DIRECTION_LEFT_TO_RIGHT = 1;

    /**
     * 0 is DIRECTION_RIGHT_TO_LEFT; any value other than DIRECTION_LEFT_TO_RIGHT takes the default
     * branch of startFlash.
     */
    private int direction = 0;
    private TextPaint textPaint;
    private Paint maskPaint;
    private Scroller scroller;
    private Bitmap flashBitmap;
    private Rect clipRect;
    private int duration;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    private boolean paused = false;

    public FlashTextView(Context context) {
        this(context, null);
    }

    public FlashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void startFlash() {
        switch (direction) {
        case DIRECTION_LEFT_TO_RIGHT:
            // Example: width 300 and bitmap 50 scroll left to right from -50 by 400 to 350, so the
            // bitmap starts fully off the left edge and ends fully off the right; the other branch
            // runs from 350 by -400 to -50.
            scroller.startScroll(-flashBitmap.getWidth(), 0, getMeasuredWidth()
                    + (flashBitmap.getWidth() * 2), 0, duration);
            break;
        default:
            scroller.startScroll(getMeasuredWidth() + flashBitmap.getWidth(),
                    0, -(getMeasuredWidth() + (flashBitmap.getWidth() * 2)), 0,
                    duration);
            break;
        }
    }

    private void initPaints(Context context) {
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.density = getResources().getDisplayMetrics().density;
        maskPaint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps bitmap pixels only where the layer already has text, weighted by the
        // text's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // The linear interpolator keeps the sweep speed steady over each pass.
        scroller = new Scroller(context, new LinearInterpolator());
        clipRect = new Rect();
        // Each pass lasts 2000 ms unless setDuration changes it.
        duration = 2000;
        flashBitmap = ImageUtil.getBitmapFromDrawable(ResourceManager
                .getInstance(null).getDrawable(R.drawable.bg_text_flash));
    }

    private boolean hasTextShadow() {
        return shadowRadius != 0;
    }

    /**
     * Applies on the next frame; startFlash reads the bitmap width at the start of each pass.
     */
    public void setFlashBitmapResource(int bitmapResId) {
        flashBitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
    }

    public void setFlashBitmap(Bitmap bitmap) {
        flashBitmap = bitmap;
    }

    /**
     * 
     * @param paused
     *            when true, the text shadow is not drawn
     */
    public void setPaused(boolean paused) {
        // The sweep keeps running while paused.
        this.paused = paused;
    }

    /**
     * 
     * @param duration
     *            duration of flash animation
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 
     * @param direction
     *            direction of flash animtion, can be
     *            {@link #DIRECTION_LEFT_TO_RIGHT} or
     *            {@link #DIRECTION_RIGHT_TO_LEFT}
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow pass goes to the main canvas before the layer opens, so the flash mask does
        // not cover the shadow.
        if (hasTextShadow() && !paused) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                    shadowColor);
            canvas.drawText(getText().toString(), 0, getTextSize(), textPaint);
        }
        // The layer holds only the text, which limits SRC_ATOP to the glyphs; restore composites
        // it back.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getTextColors().getDefaultColor());
        if (hasTextShadow() && !paused) {
            // The shadow is cleared for the layer copy so the mask follows the glyph shapes only.
            textPaint.setShadowLayer(0, 0, 0, 0);
        }
        canvas.drawText(getText().toString(), 0, getTextSize(), textPaint);
        // computeScrollOffset returns false before the first pass and after each one ends; that
        // frame starts a new pass and draws no bitmap.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            clipRect.set(currX, 0, currX + flashBitmap.getWidth(),
                    getMeasuredHeight());
            canvas.drawBitmap(flashBitmap, null, clipRect, maskPaint);
        } else {
            startFlash();
        }
        canvas.restore();
        // Keeps the view redrawing every frame, which drives the Scroller.
        invalidate();
    }

    /**
     * should call if shadows needed
     */
    @Override
    public void setShadowLayer(float shadowRadius, float shadowDx,
            float shadowDy, int shadowColor) {
        // Stored for onDraw rather than passed to the superclass. The null check covers calls made
        // before initPaints creates textPaint.
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        if (textPaint != null) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }
}
