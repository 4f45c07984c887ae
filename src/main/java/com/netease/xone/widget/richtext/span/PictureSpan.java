/*
 * Clickable span that draws a picture button over a picture marker and reports taps, with the text
 * it was built with, to its RichSpanListener as PICTURE_TYPE. attach places an image span and this
 * span over the same range, so the button both shows and responds to touch through
 * RichLinkMovementMethod.
 */
package com.netease.xone.widget.richtext.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.richtext.RichSpanListener;
import com.netease.xone.xym.R;

/**
 * Fake clickable span to render picture button
 */
public class PictureSpan extends ClickableSpan {

    /**
     * Same shape as the audio marker pattern: group 1 is the run of non-space characters up to the
     * first closing bracket.
     */
    public final static String PICTURE_PATTERN = "\\[图(\\S+?)\\]";

    private String text;
    private RichSpanListener listener;

    public PictureSpan() {
    }

    public PictureSpan(String text, RichSpanListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void attach(Context c, Spannable spannable, int start, int end) {

        Drawable pictureButton = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.btn_image_selector);
        // Bounds are required for the drawable to have a size; the intrinsic size keeps the
        // button's natural dimensions.
        pictureButton.setBounds(0, 0, pictureButton.getIntrinsicWidth(), pictureButton.getIntrinsicHeight());

        // The image span covers the marker text visually, while this span over the same range
        // receives the taps.
        spannable.setSpan(new ImageSpan(pictureButton, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View widget) {
        // The text reported is whatever was passed to the constructor; with the no-argument
        // constructor it is null.
        if (listener != null) {
            listener.onSpanClick(widget, text, RichSpanListener.PICTURE_TYPE);
        }
    }
}
