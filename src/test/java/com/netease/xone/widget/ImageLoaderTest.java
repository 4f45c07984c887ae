/*
 * Puts a 40×20 red PNG into the server's files table and loads it into LoadingImageView in the
 * round and circle kinds. It checks the output pixels, the disk store file, a memory-cache hit
 * after the file is removed from the server, and that a failed load keeps the placeholder. NATIVE
 * graphics mode makes the pixel checks run on real drawing.
 */
package com.netease.xone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.netease.cache.CacheManager;
import com.netease.image.ImageManager;
import com.netease.image.ImageType;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import protocol.ServerTestBase;
import standin.UiEndpoints;

/** Images: loaded from the server into the view (round and circle kinds), then from memory; a missing one keeps the default. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest extends ServerTestBase {
    @Test
    public void loadsShapesCachesAndKeepsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The picture is not square, so the circle kind visibly crops to the shorter side: 40 wide
        // becomes 20.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.table("files").put("pic.png", png.toByteArray());
        String url = UiEndpoints.fileUrl("pic.png");
        // Starting with an empty memory cache makes the first load go to the server.
        ImageManager.getInstance().clearMemoryCache();

        final LoadingImageView round = new LoadingImageView(activity);
        // With a corner radius of 8, the corner pixel (0,0) is transparent, the centre (20,10)
        // stays red, and the width stays 40.
        round.loadImage(url, ImageType.RoundMemCache, 8);
        await(() -> round.getDrawable() != null);
        Bitmap rounded = bitmapOf(round);
        assertEquals(40, rounded.getWidth());
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(20, 10));
        assertTrue(CacheManager.getStoreFile(LoadingImageView.getCacheKey(null, url, 0, 0)).exists());

        final LoadingImageView circle = new LoadingImageView(activity);
        circle.loadImage(url, ImageType.CircleMemCache);
        await(() -> circle.getDrawable() != null);
        Bitmap circled = bitmapOf(circle);
        // The circle has a radius of 10 around (10,10). Pixel (2,2) lies about 11.3 px away,
        // outside the circle, so it is transparent.
        assertEquals(20, circled.getWidth());
        assertEquals(Color.TRANSPARENT, circled.getPixel(2, 2));
        assertEquals(Color.RED, circled.getPixel(10, 10));

        // Gone from the server, the picture still comes from memory, at once.
        server.table("files").clear();
        LoadingImageView again = new LoadingImageView(activity);
        again.loadImage(url, ImageType.RoundMemCache, 8);
        assertSame(rounded, bitmapOf(again));

        final boolean[] failed = {false};
        LoadingImageView missing = new LoadingImageView(activity) {
            @Override
            public void onLoadFailed(int transactionId) {
                failed[0] = true;
            }
        };
        // The placeholder is set before the load, and acceptEmpty is turned on. After onLoadFailed
        // the view still holds the same placeholder drawable.
        missing.setAcceptEmpty(true);
        missing.setImageResource(R.drawable.image_default);
        Drawable placeholder = missing.getDrawable();
        missing.loadImage(UiEndpoints.fileUrl("gone.png"));
        await(() -> failed[0]);
        assertSame(placeholder, missing.getDrawable());
    }

    private static Bitmap bitmapOf(LoadingImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
