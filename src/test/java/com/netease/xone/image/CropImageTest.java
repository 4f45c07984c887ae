/*
 * Checks the avatar crop screen end to end. The screen is handed a 200 x 100 picture, the frame is
 * dragged with touch events and save is pressed. The bitmap in the result intent must then be the
 * area the frame was dragged to. The picture is red on its left half and blue on its right, so two
 * pixels of the crop show where it was cut.
 */
package com.netease.xone.image;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.netease.xone.image.cropimage.ActivityCropImage;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Avatar crop: dragging the frame chooses the area that comes back as the "data" bitmap. */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {
    @Test
    public void returnsTheChosenArea() {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Columns 0 to 99 turn red; 100 to 199 stay blue.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // With fixed_aspect set, the test expects a square 80 x 80 crop.
        Intent intent = new Intent().putExtra("data", picture).putExtra("fixed_aspect", true);
        Activity activity = Robolectric.buildActivity(ActivityCropImage.class, intent).setup().get();
        View image = activity.findViewById(R.id.image);
        // Sizing the view exactly to the picture makes one view pixel one picture pixel, which the
        // frame positions below count in.
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 200, 100);

        // the 80 x 80 frame starts in the middle (x 60..140); drag it 30 px to the left (x 30..110)
        touch(image, MotionEvent.ACTION_DOWN, 100);
        touch(image, MotionEvent.ACTION_MOVE, 85);
        touch(image, MotionEvent.ACTION_MOVE, 70);
        touch(image, MotionEvent.ACTION_UP, 70);
        activity.findViewById(R.id.save).performClick();

        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Bitmap cropped = result.getParcelableExtra("data");
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        // Crop column 0 is picture x 30, left of 100, so red; column 79 is x 109, so blue.
        assertEquals(Color.RED, cropped.getPixel(0, 40));
        assertEquals(Color.BLUE, cropped.getPixel(79, 40));
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time are the same instant. y stays 50, the middle row, so only x
        // moves the frame.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        // Recycled once dispatched, as obtained events are meant to be.
        event.recycle();
    }
}
