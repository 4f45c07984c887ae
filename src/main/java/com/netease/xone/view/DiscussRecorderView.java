/*
 * An image button that, while recording, draws a bar following the latest microphone amplitude and
 * an arc over its shell. startRecording resets the statistics, registers this view with the shared
 * amplitude recorder and posts the sampler; onAmplitude updates the last, minimum, maximum and
 * average readings that onDraw reads; stopRecording unregisters and cancels the sampler. onMeasure
 * sets the center and the arc rectangle used when drawing, and the view needs an image drawable,
 * whose bounds the shell and highlight take.
 */
package com.netease.xone.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.log.NTLog;
import com.netease.xone.xym.R;
import com.netease.framework.theme.ResourceManager;
import app.util.AppEnvironment;
import app.util.LogUtil;
import media.AmplitudeListener;
import media.AmplitudeRecorder;
import media.PlayerController;

public class DiscussRecorderView extends ImageView implements AmplitudeListener {
    public static final String TAG = DiscussRecorderView.class.getSimpleName();

    private boolean recording = false;    
    private int centerX = 0;
    private int centerY = 0;    
    TextView statusView;
    
    /**
     * Delay passed to postDelayed for the first sampler run.
     */
    int sampleInterval = 20; // ms
    long maxDuration = 90 * 1000;
    long minDuration = 70 * 1000;
    long startTime;
    
    float fullSweep = 360;
    float sweepAngle;
    /**
     * Opacity for bar and arc; onDraw turns 0.8 into (int)(0.8 * 255) = 204.
     */
    private float alpha =0.8f;

    //images and drawings
    private Drawable shellDrawable;
    private Drawable highlightDrawable;    
    private Paint wavePaint;
    private RectF waveRect;
    private Paint arcPaint;
    private RectF arcRect;    
    /**
     * -90 degrees starts the arc at twelve o'clock, since Canvas angles start at three o'clock and
     * run clockwise.
     */
    private float startAngle = -90.0f;    
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;
    private float circleDx;    
    private float waveTop;
    private int waveWidth;
    private float waveHeight;
    private int cornerX;
    private int cornerY;
    
    /**
     * Running amplitude statistics, reset by startRecording and fed by onAmplitude.
     */
    private int avgAmplitude;
    private int minAmplitude;
    private int maxAmplitude;
    private int sampleCount;
    private long amplitudeSum;
    private int lastAmplitude;

    /**
     * Posted by startRecording and removed by stopRecording.
     */
    Runnable sampler = new AmplitudeSampler(this);

    public DiscussRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public DiscussRecorderView(Context context) {
        this(context, null);
    }

    public DiscussRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        Resources resources = getContext().getResources();
        ResourceManager resourceManager = ResourceManager.getInstance(null);
        
        fillColor = resourceManager.getColor(R.color.discuss_recorder_color);
        strokeColor = resourceManager.getColor(R.color.discuss_recorder_color);
        shellDrawable = resourceManager.getDrawable(R.drawable.btn_recorder_shell);
        highlightDrawable = resourceManager.getDrawable(R.drawable.btn_recorder_highlight);        
        strokeWidth = resources.getDimensionPixelSize(R.dimen.discuss_size_6);
        circleDx = resourceManager.getDimension(R.dimen.discuss_circle_dx);

        waveTop = resourceManager.getDimension(R.dimen.discuss_wave_top);
        waveWidth = resources.getDimensionPixelSize(AppEnvironment.isXLargeScreen() ? R.dimen.discuss_size_24 : R.dimen.discuss_size_35);
        waveHeight = resourceManager.getDimension(R.dimen.discuss_wave_height);
        cornerX = resources.getDimensionPixelSize(AppEnvironment.isXLargeScreen() ? R.dimen.discuss_size_10 : R.dimen.discuss_size_15);
        cornerY = cornerX;

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(fillColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth + 2);
        arcPaint.setColor(strokeColor);
        
        waveRect = new RectF(0, 0, 0, 0);
        arcRect = new RectF(0, 0, 0, 0);
    }

    public void startRecording() {
        NTLog.d(TAG, LogUtil.getMethodName());

        recording = true;
        avgAmplitude = 0;
        maxAmplitude = 0;
        // Starts high so the first positive sample becomes the minimum; e.g. a first sample of 300
        // sets minimum, maximum and average to 300.
        minAmplitude = 65565;
        sampleCount = 0;
        amplitudeSum = 0;
        startAngle = -90;
        sweepAngle =  0.0f;

        // Stops the shared player before this view registers for amplitude callbacks.
        PlayerController.getInstance().stop();
        AmplitudeRecorder.getInstance().setListener(this);
        startTime = System.currentTimeMillis();
        
        // Only this first post happens here, sampleInterval (20 ms) after start.
        postDelayed(sampler, sampleInterval);
    }

    @Override
    public void onAmplitude(int amplitude) {
        NTLog.d(TAG, LogUtil.getMethodName() + " mMaxAmplitude=" + amplitude);
        // Zero or negative readings are ignored, so they neither lower the minimum nor count
        // toward the average.
        if (amplitude > 0) {
            lastAmplitude = amplitude;
            amplitudeSum += amplitude;
            sampleCount++;

            if (amplitude > maxAmplitude) {
                maxAmplitude = amplitude;
            }
            if (minAmplitude > amplitude) {
                minAmplitude = amplitude;
            }

            // Integer mean of the accepted samples; e.g. 300 and 500 give 800 / 2 = 400.
            avgAmplitude = (int) amplitudeSum / sampleCount;
        }        
    }

    public void setStatusView(TextView statusView) {
        this.statusView = statusView;
    }

    public void stopRecording() {
        NTLog.d(TAG, LogUtil.getMethodName());

        // Unregisters first, so no further samples change the statistics after recording ends.
        AmplitudeRecorder.getInstance().setListener(null);

        recording = false;        
        if (statusView != null) {
            statusView.setText(null);
        }
        
        // Cancels a pending sampler run.
        removeCallbacks(sampler);

        NTLog.d(TAG, LogUtil.getMethodName() + " mAvg=" + avgAmplitude + " mMax=" + maxAmplitude
                + " mMin=" + minAmplitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // getDrawable() must return a drawable here; its bounds are reused for the shell and
        // highlight.
        Rect bounds = getDrawable().getBounds();
        // Midpoint of the wave band from waveTop to waveTop + waveHeight.
        float baseLine = waveTop + (waveHeight / 2);
        
        final int intAlpha = (int) (alpha * 255);     
        
        canvas.save();
        if (recording) {
            float top = baseLine;
            int maxGap = maxAmplitude - avgAmplitude;
            int minGap = avgAmplitude - minAmplitude;
            // Without spread on both sides, e.g. a single sample where minimum, maximum and
            // average are equal, the bar stays at half height and no division by zero occurs.
            if (maxGap != 0 && minGap != 0) {
                if (lastAmplitude > avgAmplitude) {
                    // e.g. average 400, maximum 800, last 600, waveHeight 40: the top rises by 20
                    // * 200 / 400 = 10 px.
                    top -= (waveHeight/2 * (lastAmplitude - avgAmplitude) / (maxAmplitude - avgAmplitude));
                } else {
                    // A last reading equal to the minimum puts the top at waveTop + waveHeight, a
                    // zero-height bar.
                    top += (waveHeight/2 * (avgAmplitude - lastAmplitude) / (avgAmplitude - minAmplitude));
                }
            }
            // The bar is waveWidth wide around the horizontal center, and its bottom is always
            // waveTop + waveHeight.
            waveRect.set(centerX - waveWidth / 2, top, centerX + waveWidth / 2, waveTop + waveHeight);
            wavePaint.setAlpha(intAlpha);
            canvas.drawRoundRect(waveRect, cornerX, cornerY, wavePaint);
        }

        // Drawn after the bar, so the shell and highlight paint over it.
        shellDrawable.setBounds(bounds);
        shellDrawable.draw(canvas);
        
        highlightDrawable.setBounds(bounds);
        highlightDrawable.draw(canvas);
        
        canvas.restore();
        if (recording) {
            canvas.save();
            // Moves the origin by padding, stroke and circleDx, matching the inset that onMeasure
            // subtracts from arcRect's size.
            canvas.translate(getPaddingLeft() + strokeWidth + circleDx,
                    getPaddingTop() + strokeWidth + circleDx);
            arcPaint.setAlpha(intAlpha);
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Per axis: measured size minus padding, twice the stroke and twice circleDx; e.g. width
        // 200, padding 10 + 10, stroke 6, circleDx 4 gives 200 - 20 - 12 - 8 = 160.
        arcRect.set(0, 0, getMeasuredWidth() - pl - pr - strokeWidth * 2 - circleDx * 2, getMeasuredHeight() - pt - pb - strokeWidth * 2 - circleDx * 2);
    }
    
}
