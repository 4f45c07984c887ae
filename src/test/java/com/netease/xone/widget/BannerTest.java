/*
 * Inflates the banner layout into a bare activity, gives it two subjects with auto-scroll on, and
 * advances the main looper. It checks that the title, position and indicator follow each page, and
 * that a click on the gallery reaches the banner's item listener.
 */
package com.netease.xone.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import protocol.meta.Subject;

/** Banners: the banner pages by itself, shows the page's title and dot, and a tap opens its item. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void pagesAndOpensItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectBannerView banner = (SubjectBannerView) LayoutInflater.from(activity)
                .inflate(R.layout.view_recomm_banner, null);
        activity.setContentView(banner);
        final int[] opened = {-1};
        banner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                opened[0] = position;
            }
        });
        banner.setAutoScroll(true);
        banner.setSubjects(Arrays.asList(subject("first"), subject("second")));
        // Runs the work posted by setSubjects, so the title shows the first subject before any
        // scrolling.
        ShadowLooper.idleMainLooper();
        TextView title = (TextView) banner.findViewById(R.id.banner_title);
        assertEquals("first", title.getText().toString());

        // Advancing the clock by exactly one SCROLL_INTERVAL runs one auto-scroll step: the
        // position moves from 0 to 1, and the title and the indicator's active dot follow it.
        ShadowLooper.idleMainLooper(ScrollGallery.SCROLL_INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentPosition());
        assertEquals("second", title.getText().toString());
        assertEquals(1, ((AbsIndicator) banner.findViewById(R.id.banner_indicator)).getActiveIndex());

        ScrollGallery gallery = (ScrollGallery) banner.findViewById(R.id.banner_gallery);
        // The click is made on the inner gallery and arrives at the banner's listener with
        // position 1.
        gallery.performItemClick(gallery.getSelectedView(), 1, 1);
        assertEquals(1, opened[0]);
    }

    /**
     * Only subjectName is set, since it is the one field the banner title is checked against.
     */
    private static Subject subject(String name) {
        Subject subject = new Subject();
        subject.subjectName = name;
        return subject;
    }
}
