/*
 * startCrop puts the bitmap and the fixed-aspect flag into the intent, and onCreate reads them
 * back and fits the picture with its frame. Save cuts the frame's rectangle, in bitmap pixels,
 * from that same bitmap and returns it under "data". Discard returns RESULT_CANCELED, and both
 * buttons finish the activity.
 */
package com.netease.xone.image.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.netease.xone.xym.R;

/**
 * Avatar crop screen: shows the picture with a crop frame and returns the framed part as the
 * Bitmap extra "data".
 */
public class ActivityCropImage extends Activity implements View.OnClickListener {
    /**
     * The request intent and the result intent share this key, so the caller reads the cropped
     * bitmap under the key it sent.
     */
    static final String EXTRA_DATA = "data";
    static final String EXTRA_FIXED_ASPECT = "fixed_aspect";

    private Bitmap bitmap;
    private CropImageView imageView;

    /** Opens the crop screen for bitmap; the result comes back to fragment with requestCode. */
    public static void startCrop(Fragment fragment, int requestCode, Bitmap bitmap, boolean fixedAspect) {
        Intent intent = new Intent(fragment.getActivity(), ActivityCropImage.class);
        intent.putExtra(EXTRA_DATA, bitmap);
        intent.putExtra(EXTRA_FIXED_ASPECT, fixedAspect);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        bitmap = getIntent().getParcelableExtra(EXTRA_DATA);
        // Without a bitmap the activity closes before any setResult, which the caller receives as
        // RESULT_CANCELED.
        if (bitmap == null) {
            finish();
            return;
        }
        imageView = (CropImageView) findViewById(R.id.image);
        imageView.setFitToScreen(true);
        imageView.setImageBitmap(bitmap);
        imageView.setupHighlight(bitmap.getWidth(), bitmap.getHeight(),
                getIntent().getBooleanExtra(EXTRA_FIXED_ASPECT, true));
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.discard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            Rect crop = imageView.highlight.getCropRect();
            // Clips the frame to the bitmap so createBitmap gets no pixels outside it. On an 80 x
            // 200 bitmap, (-10, 20, 90, 120) becomes (0, 20, 80, 120), an 80 x 100 crop.
            crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, cropped));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
