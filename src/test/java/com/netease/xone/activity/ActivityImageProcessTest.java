/*
 * Checks the filter screen. A red PNG is saved and passed as the intent data, with the output path
 * in "extra_path". A filter button is tapped and Done is pressed from the menu. The saved file and
 * the returned intent are then inspected.
 */
package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.netease.image.util.ImageUtil;
import com.netease.xone.ScreenDriver;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Image filter screen: a chosen filter changes the picture, Done saves it to the given path and returns the choice. */
@RunWith(RobolectricTestRunner.class)
public class ActivityImageProcessTest {
    @Test
    public void appliesTheChosenFilterAndSavesIt() {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File source = new File(dir, "red.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The source must exist on disk before the screen starts, since the screen is given it as
        // a file URI.
        assertTrue(ImageUtil.saveBitMaptoFile(red, source.getPath()));
        File out = new File(dir, "image_preview_k.png");
        Intent intent = new Intent().setData(Uri.fromFile(source)).putExtra("extra_path", out.getPath());

        ActivityImageProcess screen = Robolectric.buildActivity(ActivityImageProcess.class, intent).setup().get();
        ViewGroup filters = (ViewGroup) screen.findViewById(R.id.filter_layout);
        // Ten filter buttons are expected; child 4 is tapped, and its first child must then be
        // marked selected.
        assertEquals(10, filters.getChildCount());
        filters.getChildAt(4).performClick(); // black and white
        assertTrue(((ViewGroup) filters.getChildAt(4)).getChildAt(0).isSelected());
        ScreenDriver.tapMenuItem(screen, R.id.action_done);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The chosen filter's index comes back under "extra_duration", so tapping child 4 must
        // return 4; the default -1 appears if the extra is missing.
        assertEquals(4, result.getIntExtra("extra_duration", -1));
        assertEquals(out.getPath(), result.getStringExtra("extra_path"));
        int pixel = BitmapFactory.decodeFile(out.getPath()).getPixel(10, 10);
        // The pure red source (255, 0, 0) must come out grey, so red equals green, and darker than
        // 200.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertTrue(Color.red(pixel) < 200);
        // Advances the main looper 200 ms so a delayed finish can run before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }
}
