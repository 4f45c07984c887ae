/*
 * Shows one zoomable gallery image with a progress bar and reports single taps. initView inflates
 * the layout, builds a GalleryDetailImageView and adds it to the container. Touches on the image
 * go to GalleryDetailTouchListener, which feeds both the image view and gestureDetector, whose
 * GalleryDetailGestureListener calls the tap listener. Those helper classes read the
 * package-private fields directly. setImage starts a load whose callbacks hide the progress bar
 * again.
 */
package com.netease.xone.gallery.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.image.ImageViewTouch;
import com.netease.xone.itemview.GalleryItemView;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;

import protocol.meta.AppImage;

public class GalleryDetailItemView extends FrameLayout {
    private static final String TAG = GalleryDetailItemView.class
            .getSimpleName();
    /* inner widgets */
    ProgressBar progressBar;
    ImageViewTouch imageView;
    /* listener */
    OnItemTapListener listener;
    /* gestures */
    GestureDetector gestureDetector;

    public GalleryDetailItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Get default drawable with specified id from the resource manager.
     */
    private Drawable getDefaultDrawable(int defaultId) {
        Context ctx = null;
        ResourceManager manager = ResourceManager.getInstance(ctx);
        return manager.getDrawable(defaultId);
    }

    /**
     * Initialize view.
     */
    private void initView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        LayoutInflater.from(getContext()).inflate(R.layout.item_view_gallery_detail, this,
                true);
        // progressBar must be found before any load starts, because the image view's callbacks
        // hide it through the owner.
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // gestureDetector exists before the touch listener is attached, since onRawTouch passes
        // every event to it.
        gestureDetector = new GestureDetector(new GalleryDetailGestureListener(
                this));
        /*
         * try to add inner ImageViewTouch.
         */
        imageView = new GalleryDetailImageView(this, getContext());
        imageView.setBackgroundDrawable(getDefaultDrawable(R.drawable.image_default_large));
        imageView.setFitToScreen(true);
        imageView.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        imageView.setZoomEnabled(true);
        imageView.setOnTouchListener(new GalleryDetailTouchListener(this));

        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        container.addView(imageView, params);
    }

    /**
     * Reset zoom component;
     */
    public void resetZoom() {
        // Returns the image to a zoom factor of 1.0, dropping any zoom the user applied.
        imageView.zoomTo(1.0F);
    }

    /**
     * Set tap listener.
     * 
     * @param listener listener notified on single tap
     */
    public void setOnItemTapListener(OnItemTapListener listener) {
        this.listener = listener;
    }

    /**
     * Try to set image asynchronously.
     * 
     * @param image image to show; the view is hidden when it has no url
     */
    public void setImage(AppImage image) {
        // A null image or an empty URL hides the whole item. Otherwise the item is made visible
        // again, which matters when it was hidden by an earlier call.
        if (image == null || TextUtils.isEmpty(image.getUrl())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            String image_url = image.getUrl();
            try {
                // Shows the spinner, restores the placeholder and clears the previous drawable, so
                // an old image does not show while the new one loads without cache. A malformed
                // URL is only printed, and no load starts.
                progressBar.setVisibility(View.VISIBLE);
                imageView.setBackgroundDrawable(getDefaultDrawable(R.drawable.image_default_large));
                imageView.setImageDrawable(null);
                imageView.loadImage(
                        GalleryItemView.buildEncodedUrl(new URL(image_url)),
                        ImageType.NoCache);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // The tag is set to the image even when its URL could not be parsed.
            imageView.setTag(image);
        }
    }

}
