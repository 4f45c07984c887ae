/*
 * Checks the image browser with two images served by the test server. The images are passed as a
 * JSON list in "extra_path", and the "extra_duration" extra picks the starting image. The title
 * must read position/count, each page loads its picture from the server's "files" table, and the
 * info panel shows the current image's text.
 */
package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import protocol.ServerTestBase;
import protocol.meta.AppImage;
import standin.UiEndpoints;

/** Image browser: pages through the images it is given, loading each from the server, with its number in the title. */
@RunWith(RobolectricTestRunner.class)
public class ActivityImageBrowserTest extends ServerTestBase {
    @Test
    public void pagesThroughTheImages() {
        // A small solid blue PNG is stored under two names so both pages have real bytes to
        // decode.
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.table("files").put("a.png", png.toByteArray());
        server.table("files").put("b.png", png.toByteArray());
        AppImage first = new AppImage("1", UiEndpoints.fileUrl("a.png"), "first text");
        AppImage second = new AppImage("2", UiEndpoints.fileUrl("b.png"), "second text");
        // An "extra_duration" of 0 starts on the first image, so the title is expected as "1/2";
        // the second test passes 1 and expects "2/2".
        Intent intent = new Intent().putExtra("extra_duration", 0).putExtra("extra_operate", 2)
                .putExtra("extra_path", new Gson().toJson(Arrays.asList(first, second)));

        ActivityImageBrowser browser = Robolectric.buildActivity(ActivityImageBrowser.class, intent).setup().get();
        ViewPager pager = (ViewPager) browser.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", browser.getTitle().toString());

        pager.setCurrentItem(1, false);
        assertEquals("2/2", browser.getTitle().toString());
        // After the jump to index 1, child 0 is taken as the page in view; its image loads
        // asynchronously, so the test waits until the ImageView has a drawable instead of
        // asserting at once.
        final ImageView shown = (ImageView) pager.getChildAt(0).findViewById(R.id.image);
        await(() -> shown.getDrawable() != null);
    }

    @Test
    public void theStartingImageFillsTheInfoPanel() {
        // No picture bytes are put on the server here; only the panel text is checked, not the
        // image load.
        AppImage first = new AppImage("1", UiEndpoints.fileUrl("a.png"), "first text");
        AppImage second = new AppImage("2", UiEndpoints.fileUrl("b.png"), "second text");
        Intent intent = new Intent().putExtra("extra_duration", 1).putExtra("extra_operate", 2)
                .putExtra("extra_path", new Gson().toJson(Arrays.asList(first, second)));

        ActivityImageBrowser browser = Robolectric.buildActivity(ActivityImageBrowser.class, intent).setup().get();
        assertEquals("2/2", browser.getTitle().toString());
        // Takes the pager's parent so the panel can be picked from among the pager's siblings
        // instead of being searched by id from the root.
        ViewGroup screen = (ViewGroup) browser.findViewById(R.id.pager).getParent();
        View panel = screen.getChildAt(screen.getChildCount() - 1); // the info panel, not a page's
        assertEquals("second text", ((TextView) panel.findViewById(R.id.content)).getText().toString());
    }
}
