/*
 * Draws one animated, tappable message bubble whose position and size come from a jbox2d body,
 * scaling physics units by 4 to get canvas pixels. Each draw call advances one animation frame: an
 * idle wobble that slowly stretches width against height, or, after launchFrom, a 20-frame pulse
 * of shrinking amplitude together with a white overlay that fades out, after which the click
 * listener receives the bubble's label. setCount grows the physical radius with the message count
 * and recomputes drawing and text sizes.
 */
package com.netease.xone.widget.msgbubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class MessageBubble {

    // adjust the font size relative to circle
    private static final float SMALL_TEXT_RATIO = 0.4f;

    private static final float LARGE_TEXT_RATIO = 0.5f;

    private static final float ICON_SCALE = 0.6f;

    private final int animFrames = 20;

    private boolean growing;

    private int shrinkFrame;

    private boolean isShrinking;

    private int width;

    private int height;

    private int baseSize;

    private int baseWidth;

    private int baseHeight;

    private int titleTextSize;

    private int countTextSize;

    /**
     * Fractional progress toward the next one-pixel wobble step; wobbleStep is added each frame,
     * so a step happens about every tenth draw.
     */
    private float wobbleAccum;

    private int wobblePeriod = 5;

    private float wobbleStep = 0.1f;

    /**
     * Counts wobble steps since the last direction flip; starting at wobblePeriod / 2 = 2 makes
     * the first flip come after 4 steps and later ones after 6.
     */
    private int wobbleCounter = wobblePeriod / 2;

    private int fadeFrame;

    private boolean fadingOut;

    private int pulseAmplitude = 3;

    private int pulseRate = 4;

    private final int fadeOutFrames = 20;

    private BubbleClickListener listener;

    private String label;

    private int count;

    private Drawable iconDrawable;

    private Drawable backgroundDrawable;

    private Paint countPaint;

    private Paint titlePaint;

    private Paint fillPaint;

    private Paint fadePaint;

    private int hasMsgColor;

    private int noMsgColor;

    private int whiteColor;

    private int blackColor;

    private Body body;

    /**
     * Radius at construction; setCount always sets the shape radius to this plus the growth, so
     * growth does not pile up on earlier growth.
     */
    private final float radius;

    public MessageBubble(Drawable icon, Drawable background, Body bb, String title) {
        this.label = title;

        this.body = bb;
        this.body.m_userData = this;
        this.radius = body.getFixtureList().getShape().m_radius;
        countPaint = new Paint();
        // countTextSize is still 0 here; updateSizes sets the real sizes and needs both paints to
        // exist, so it runs only after they are created.
        countPaint.setTextSize(countTextSize);
        countPaint.setAntiAlias(true);
        countPaint.setColor(Color.WHITE);
        countPaint.setAlpha(200);
        countPaint.setFakeBoldText(true);
        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setAlpha(200);

        updateSizes();

        fadePaint = new Paint();
        fadePaint.setColor(Color.WHITE);
        fadePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        iconDrawable = icon;
        backgroundDrawable = background;

        hasMsgColor = ResourceManager.getInstance(null).getColor(R.color.bubble_has_msg);
        noMsgColor = ResourceManager.getInstance(null).getColor(R.color.bubble_no_msg);

        whiteColor = ResourceManager.getInstance(null).getColor(R.color.white);
        blackColor = ResourceManager.getInstance(null).getColor(R.color.black);
    }

    /**
     * Derives pixel sizes from the current shape radius: baseSize is the radius in pixels and the
     * base oval is twice that. Example: radius 10 gives baseSize 40, an 80 × 80 oval, 16 px title
     * text and 20 px count text; width and height are reset too, ending any stretch.
     */
    private void updateSizes() {
        baseSize = (int) (body.getFixtureList().getShape().m_radius * 4);
        baseWidth = (int) (body.getFixtureList().getShape().m_radius * 4 * 2);
        baseHeight = (int) (body.getFixtureList().getShape().m_radius * 4 * 2);
        width = baseWidth;
        height = baseHeight;
        titleTextSize = (int) (baseSize * SMALL_TEXT_RATIO);
        countTextSize = (int) (baseSize * LARGE_TEXT_RATIO);
        titlePaint.setTextSize(titleTextSize);
        countPaint.setTextSize(countTextSize);
    }

    // shrinking
    private void pulse() {
        // Each frame width and height move oppositely by pulseAmplitude - shrinkFrame / 5, which
        // is 3 for frames 0-4, then 2, 1 and 0 for each following 5 frames; the integer divisor
        // needs pulseRate to stay no larger than animFrames.
        if (shrinkFrame < animFrames) {
            if (growing) {
                width += pulseAmplitude - shrinkFrame / (animFrames / pulseRate);
                height -= pulseAmplitude - shrinkFrame / (animFrames / pulseRate);
            } else {
                width -= pulseAmplitude - shrinkFrame / (animFrames / pulseRate);
                height += pulseAmplitude - shrinkFrame / (animFrames / pulseRate);
            }

            shrinkFrame++;
            // The direction flips when the frame count modulo 5 equals 2, i.e. after frames 2, 7,
            // 12 and 17.
            if (shrinkFrame % (animFrames / pulseRate) == (animFrames / pulseRate) / 2) {
                growing = !growing;
            }
        } else {
            endShrink();
        }
    }

    // fading
    private void startFadeOut() {
        fadeFrame = 0;
        fadePaint.setAlpha(255);
        fadingOut = true;
        beginShrink();
    }

    private void finishFade() {
        fadingOut = false;

        // The label is reported only here, when the fade finishes, not at the moment of the tap.
        if (listener != null) {
            listener.onBubbleClick(label);
        }
    }

    // displaying
    public void wobble() {
        wobbleAccum += wobbleStep;

        if (wobbleAccum >= 1.0f) {

            wobbleAccum -= (int) wobbleAccum;

            if (growing) {
                width++;
                height--;
            } else {
                width--;
                height++;
            }

            // periodically reverse growing, until we hit the period and reset
            // the timer
            wobbleCounter++;
            if (wobbleCounter > wobblePeriod) {
                wobbleCounter = 0;
                growing = !growing ? true : false;
            }
        }
    }

    public void launchFrom(float x, float y) {
        float bubbleX = this.body.getPosition().x;
        float bubbleY = this.body.getPosition().y;
        // Velocity is 1.5 times the vector from the given point to the body's centre, both in
        // physics units, so the bubble flies away from the point; a point at (9, 10) on a bubble
        // at (10, 10) gives (1.5, 0).
        this.body.setLinearVelocity(new Vec2((bubbleX - x) * 1.5f, (bubbleY - y) * 1.5f));
        startFadeOut();
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            float ratio = this.count / 6f;
            // Growth in physics units: up to baseSize / 4 × 0.25 over the first 6 messages plus up
            // to twice baseSize / 4 × 0.075 from 6 to 18, nothing beyond 18, with baseSize from
            // the radius before this call. Example with baseSize 40: count 3 gives 1.25, truncated
            // to 1; count 12 gives 2.5 + 0.75, truncated to 3.
            int px = (int) (Math.min(ratio, 1) * baseSize * 0.25 / 4 + Math.min(Math.max(ratio - 1, 0), 2) * baseSize
                    * 0.075 / 4);
            // Changing the shape radius also enlarges the bubble for collisions and taps, once the
            // body's broad-phase box is made again from it (jbox2d keeps a grown box as it was).
            this.body.getFixtureList().getShape().m_radius = radius + px;
            this.body.setActive(false);
            this.body.setActive(true);
            updateSizes();
        }
    }

    // general draw
    public void draw(Canvas canvas) {
        if (count > 0) {
            fillPaint.setColor(hasMsgColor);
            countPaint.setColor(whiteColor);
            titlePaint.setColor(whiteColor);
        } else {
            fillPaint.setColor(noMsgColor);
            countPaint.setColor(blackColor);
            titlePaint.setColor(blackColor);
        }

        if (isShrinking) {
            pulse();
        } else {
            wobble();
        }

        // Body position converted to pixels with the factor 4 used in updateSizes; the result is
        // the bubble's centre.
        int x = (int) (this.body.getPosition().x * 4);
        int y = (int) (this.body.getPosition().y * 4);
        int w = width;
        int h = height;
        String countString = String.valueOf(count);
        String titleString = label;

        float[] titleWidths = new float[titleString.length()];
        float[] countWidths = new float[countString.length()];

        titlePaint.getTextWidths(titleString, titleWidths);
        countPaint.getTextWidths(countString, countWidths);

        float titleStringWidth = 0;
        for (float width : titleWidths) {
            titleStringWidth += width;
        }

        float countStringWidth = 0;
        for (float width : countWidths) {
            countStringWidth += width;
        }

        if (backgroundDrawable != null) {
            canvas.save();
            // The background is shifted up by only a quarter of its height, so it sits lower than
            // the oval.
            canvas.translate(-w / 2, -h / 4);
            backgroundDrawable.setBounds(x, y, x + w, y + h);
            backgroundDrawable.draw(canvas);
            canvas.restore();
        }

        // saves prev translation
        canvas.save();

        // undo translate to circle's center
        canvas.translate(-w / 2, -h / 2);

        // draw bubble background
        RectF r = new RectF(x, y, x + w, y + h);
        canvas.drawOval(r, fillPaint);

        // restores translate to circle's center
        canvas.restore();

        // drawn fit the circle
        // draws the bubble icon
        canvas.save();
        int w1 = (int) (w * ICON_SCALE);
        int h1 = (int) (h * ICON_SCALE);
        canvas.translate(-w1 / 2, -h1 / 2);
        iconDrawable.setBounds(x, y, x + w1, y + h1);
        iconDrawable.draw(canvas);
        canvas.restore();

        // draw count
        canvas.save();
        // The count is centred horizontally with its baseline a third of the height below the
        // centre; the title uses the centre itself as its baseline.
        canvas.translate(-countStringWidth / 2, height / 3);
        countPaint.setTextScaleX(w / (float) baseWidth);
        canvas.drawText(countString, x, y, countPaint);
        canvas.restore();

        // draw title
        canvas.save();
        canvas.translate(-titleStringWidth / 2, 0);
        titlePaint.setTextScaleX(w / (float) baseWidth);
        canvas.drawText(titleString, x, y, titlePaint);
        canvas.restore();

        // draws fade over
        canvas.save();
        canvas.translate(-w / 2, -h / 2);
        if (fadingOut) {
            if (fadeFrame < fadeOutFrames) {
                // Alpha halves before each overlay, giving 127, 63, 31 and so on and 0 from the
                // 8th frame, while fadeFrame keeps counting to 20.
                fadePaint.setAlpha(fadePaint.getAlpha() / 2);
                RectF r2 = new RectF(x, y, x + w, y + h);
                canvas.drawOval(r2, fadePaint);
            } else {
                // Reached on the 21st draw after startFadeOut; fadingOut is cleared there, so it
                // runs once per launch.
                finishFade();
            }

            fadeFrame++;

        }
        canvas.restore();

    }

    public void setListener(BubbleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Restarts the pulse from the base size and resets the wobble counter so wobbling resumes from
     * its midpoint afterwards.
     */
    public void beginShrink() {
        wobbleCounter = wobblePeriod / 2;
        width = baseWidth;
        height = baseHeight;
        shrinkFrame = 0;
        isShrinking = true;
    }

    public void endShrink() {
        wobbleCounter = wobblePeriod / 2;
        width = baseWidth;
        height = baseHeight;
        isShrinking = false;
    }
}
