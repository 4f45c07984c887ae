/*
 * Fixes two settings of ImageViewTouch: small pictures are enlarged to fill the view, and zooming
 * is on. Both constructors take the same path.
 */
package com.netease.xone.image.zoom;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.xone.image.ImageViewTouch;

/**
 * The picture of the filter screen: fitted to the view, zoomed by pinching and moved by dragging.
 */
public class ImageZoomView extends ImageViewTouch {
    public ImageZoomView(Context context) {
        this(context, null);
    }

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToScreen(true);
        setZoomEnabled(true);
    }
}
